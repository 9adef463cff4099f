package com.quararo.smartread.presentation.ui.drill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Language
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quararo.smartread.presentation.component.DoubtSheet
import com.quararo.smartread.presentation.ui.drill.DrillEvent.OnBack
import com.quararo.smartread.presentation.ui.drill.DrillEvent.ReportQuestion
import com.quararo.smartread.presentation.ui.drill.DrillEvent.ToggleLanguage
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackground
import smk.smartkeeda.ui.theme.srBlueColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit
) {
    // Held with remember, not rememberSaveable, so an open sheet closes when the activity is
    // recreated.
    val reportSheetStatus = remember { mutableStateOf(false) }
    BottomSheetLayout(
        isShow = reportSheetStatus,
        backgroundColor = MaterialTheme.colors.newBackground,
        sheetContent = {
            DoubtSheet {
                // The question is looked up when the report is submitted, not when the sheet
                // opens, so it follows vocabCurrentQuesId.second at that moment.
                val currQue = uiState.getVocabQues(uiState.vocabCurrentQuesId.second)
                onEvent(
                    ReportQuestion(
                        questionId = currQue.quesId,
                        masterId = currQue.masterId,
                        message = it,
                        vocab = false
                    )
                )
                // The sheet closes right after the event is sent, without waiting for the result.
                // Progress then shows only through the bar under the divider.
                reportSheetStatus.value = false
            }
        }
    )

    Column{
        Box(
            modifier = modifier
                .height(topBarHeight)
                .fillMaxWidth()
        ) {
            BackIcon {
                onEvent(OnBack)
            }
            Text(
                if (uiState.isMockDrill) "News" else "Vocabulary Quiz",
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.h2
            )
            Row(
                modifier = Modifier
                    .padding(end = halfGeneralPadding)
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reporting is offered only once the question from getVocabQues() has been
                // answered. The button hides again whenever that flag is false.
                val showExtraButton = uiState.getVocabQues().isQuestionAnswered
                // The lambdas return the full width, so the button slides in from, and out past,
                // the right edge instead of fading.
                AnimatedVisibility(
                    visible = showExtraButton,
                    enter = slideInHorizontally { it },
                    exit = slideOutHorizontally { it }
                ) {
                    //Report Question
                    IconButton(
                        onClick = { reportSheetStatus.value = true },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.BrokenImage,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colors.onBackground.copy(0.5f)
                        )
                    }
                }
                //language
                if (uiState.isMockDrill) {
                    IconButton(
                        onClick = {
                            onEvent(ToggleLanguage)
                        },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            imageVector = Icons.Default.Language,
                            contentDescription = "",
                            tint = MaterialTheme.colors.onBackground.copy(0.5f)
                        )
                    }
                }
            }
        }
        QuestionTopLayout(Modifier, uiState)
        Box {
            Divider(color = MaterialTheme.colors.onBackground.copy(0.15f))
            // The Box stacks the progress bar over the one-pixel divider, so a loading report
            // reuses that line's space without shifting the layout.
            if (uiState.reportStatus == Status.Loading)
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = srBlueColor)
        }
    }
}
