/*
 * Shows a timed drill section that lists the passage's questions before the passage itself is
 * shown. The screen collects the time flow from the UI state and draws it in a top bar as whole
 * seconds and as a progress bar. A card list of the questions fills the middle, and a bottom
 * button ends the section. Both the button and the QuizTimeOut one-off event send the same
 * OnCompletedSection(PassageQuesList) event to the caller, so either path closes the section in
 * the same way.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quararo.smartread.domain.entities.Question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

import kotlin.math.roundToInt

@Composable
fun DrillQuestionListScreen(
   uiState: DrillUiState,
   oneOffEvent: Flow<DrillMainOneOffEvent>,
   onEvent: (DrillEvent) -> Unit
) {

   // The list is read once, on first composition, and kept across recompositions, since remember
   // has no key.
   val list = remember {
      uiState.currentTest.passageQues
   }

   // Shows 0 until the flow first emits.
   val time by uiState.timeFlow.collectAsState(0L)

   // One-off events other than QuizTimeOut are ignored on this screen.
   ObserveAsEvents(oneOffEvent) {
      when(it) {
         DrillMainOneOffEvent.QuizTimeOut -> {
            // When time runs out, the section is completed
            onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuesList))
         }

         else -> {

         }
      }
   }

   Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      // The time is passed as a lambda, so the state is read inside TopLayout rather than here.
      TopLayout(
         timeMs = { time }
      )

      Divider(color = dividerColor)

      // The weight gives the list all the height left between the top bar and the button, which
      // keeps the button pinned to the bottom.
      MidLayout(modifier = Modifier.weight(1f), list = list)


      BottomLayout(
         onEvent = onEvent
      )
   }
}

@Composable
private fun TopLayout(
   modifier: Modifier = Modifier,
   timeMs: () -> Long
) {

   // The bar fill is the time measured against a fixed 15,000 ms span.
   val progress = safeDivide(timeMs(), 15 * 1000L).toFloat()

   Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      Row(
         modifier = Modifier
            .height(topBarHeight)
            .fillMaxWidth(),
         horizontalArrangement = Arrangement.Center,
         verticalAlignment = Alignment.CenterVertically
      ) {

         // The value is whole seconds, rounded to the nearest one; for example, 1,499 ms gives
         // 1.499 and shows "1 Sec", while 1,500 ms gives 2.
         val minute = (timeMs().toFloat() / 1000f).roundToInt()

         val text = "${minute} Sec"

         Text(
            text = text,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
         )
      }

      // The colour is a fixed RGB value, so it does not follow the theme.
      LinearProgressIndicator(
         progress = progress,
         modifier = Modifier.fillMaxWidth(),
         color = Color(34, 105, 255)
      )
   }

}

@Composable
private fun MidLayout(
   modifier: Modifier = Modifier,
   list: List<Question>
) {

   GeneralLazyColumn(
      modifier = modifier,
      values = PaddingValues(
         vertical = halfGeneralPadding
      ),
      horizontalPadding = halfGeneralPadding,
      verticalPadding = quarterGeneralPadding,
      items = list,
      content = { _, item, index ->
         PassageQuestionItem(
            modifier = Modifier,
            index = index + 1,
            question = item
         )
      }
   )
}

@Composable
internal fun PassageQuestionItem(
   modifier: Modifier,
   index: Int,
   question: Question
) {

   Card(
      modifier = modifier.fillMaxWidth()
   ) {
      Row(
         modifier = Modifier.padding(halfGeneralPadding),
         horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
         verticalAlignment = Alignment.Top
      ) {

         Text(
            text = "Q$index.",
            modifier = Modifier,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h5
         )
         // The question text is HTML, and the weight lets it wrap in the width left beside the
         // label.
         ParseHtml(
            data = question.ques,
            modifier = Modifier.weight(1f),
            isEnabled = true
         )
      }
   }
}

@Composable
private fun BottomLayout(
   modifier: Modifier = Modifier,
   onEvent: (DrillEvent) -> Unit
) {

   val buttonModifier = modifier
      .fillMaxWidth()
      .padding(
         horizontal = halfGeneralPadding,
         vertical = halfGeneralPadding
      )

   // This sends the same event as a timeout, so a user can end the section early.
   DrillFilledButton(
      modifier = buttonModifier,
      text = "Move To Passage",
      onClick = {
         onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuesList))
      }
   )


}

@ThemePreviews
@Composable
fun DrillQuestionListScreenPreview() {
   // Default state and an empty event flow mean the preview never receives a timeout.
   SmartReadTheme {
      DrillQuestionListScreen(
         uiState = DrillUiState(),
         oneOffEvent = emptyFlow(),
         onEvent = {}
      )
   }
}
