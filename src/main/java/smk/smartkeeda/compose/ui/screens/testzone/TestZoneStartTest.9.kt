package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.QuestionLanguageData
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.bluePrimary

// Lays out the direction section: the direction and summary blocks animate in and out,
// and a toggle row below shows or hides them.
@Composable
fun ColumnScope.DirectionLayout(
    question: () -> QuestionData,
    questionData: QuestionLanguageData,
    interactionSource: MutableState<Boolean>
) {

    // Fade and size change run together over 800 ms on both enter and exit, so the height animates
    // while the content fades.
    AnimatedVisibility(
        visible = question().isShowSummary.value,
        enter = fadeIn(tween(800)) + expandVertically(tween(800)),
        exit = fadeOut(tween(800)) + shrinkVertically(tween(800))
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = legacyGeneralPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Keyed on questionData so the lambda is rebuilt only when the language data
                // changes, and the list is read when the lambda is called.
                SetQuestionSection(remember(questionData) { { questionData.finalDirection } }, interactionSource)
                SetQuestionSection(remember(questionData) { { questionData.finalSummary } }, interactionSource, true)
            }
        }
    }

    // The toggle row appears only when there is direction text; with an empty list nothing here
    // can change isShowSummary.
    if (questionData.finalDirection.size > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Clip comes before clickableSingle so the press feedback is bounded by the shape;
            // padding comes after, so the padded area is also clickable.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shapes.midLarge)
                    .clickableSingle {
                        // This one state drives the AnimatedVisibility above and the label and
                        // arrow below, so all three flip together.
                        question().isShowSummary.value = !question().isShowSummary.value
                    }
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = if (question().isShowSummary.value) "Hide Direction" else "Show Direction",
                    color = bluePrimary
                )
                Icon(
                    painter = painterResource(id = if (question().isShowSummary.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = bluePrimary
                )
            }
        }
        // Set during composition whenever direction text exists, and never reset to false here.
        question().directionLoaded = true
    }
}
