package com.quararo.smartread.presentation.ui.drill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.utils.VocabQuesStatus
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.midLarge
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Bottom area of the vocabulary quiz: the answer status text, the solution button
// and the next or submit button.
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit,
) {
    // True when no important question is still unanswered or wrong; unimportant questions never
    // block it, and an empty list counts as done.
    val allDone = uiState.currentTest.vocabQues.none {
        !it.isAnswerCorrect() && it.isImportant()
    }
    // Keyed only on allDone, so a change in drill type or last-test state alone keeps the earlier
    // label until allDone flips.
    val nextText = remember(allDone) {
        if (allDone) {
            // First match wins, so a mock or free-vocab drill that is not on its last test gets
            // the "next" label even when it is also a reattempt or has a passage.
            when {
                uiState.isMockDrill() && !uiState.isLastTest() -> "Move To Next News"
                uiState.isFreeVocab() && !uiState.isLastTest() -> "Move To Next Vocab"
                uiState.isReattempt() -> "Back to Home"
                uiState.isPassageAvailable() -> "Proceed To Passage"
                else -> "Submit Test"
            }
        } else "Next"
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AnimatedVisibility(
            visible  = uiState.getVocabQues().isQuestionAnswered(),
            enter = slideInVertically(
                initialOffsetY = { fullHeight -> fullHeight },
            ),
            exit = slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight },
            ) + fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 0
                ),
                targetAlpha = 0f
            )
        ) {
            // This state lives inside the animated content, so it starts null each time the
            // content enters and the message stays blank until the effect below runs.
            var statusMsg: VocabQuesStatus? by remember {
                mutableStateOf(null)
            }
            var msgColor by remember {
                mutableStateOf(Color.Transparent)
            }

            // Re-runs on every status change; clearing first keeps an old verdict from showing
            // when the question is no longer answered, while msgColor keeps its last value.
            LaunchedEffect(key1 = uiState.getVocabQues().currentStatus) {
                statusMsg = null
                if (uiState.getVocabQues().isQuestionAnswered()) {
                    statusMsg = if (uiState.getVocabQues().isAnswerCorrect()) {
                        msgColor = Correct
                        VocabQuesStatus.Correct
                    } else {
                        msgColor = Wrong
                        VocabQuesStatus.Incorrect
                    }
                }
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Solution button
                if (statusMsg == VocabQuesStatus.Correct) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconTextButton(
                            icon = Icons.Default.KeyboardArrowUp,
                            text = "Check Solution",
                            color = MaterialTheme.colors.secondaryTextColor
                        ) {
                            onEvent(DrillEvent.ShowVocabSolutionOf)
                        }
                    }
                }

                // This line replaces the bordered status message, which is hidden once allDone is
                // true.
                if (allDone && uiState.isPassageAvailable()) {
                    Text(
                        text = "All Done! Let's move to RC",
                        modifier = Modifier.padding(vertical = quarterGeneralPadding),
                        color = Color(255, 214, 0, 255),
                        style = MaterialTheme.typography.h4
                    )
                }
                // Message
                if (!allDone) {
                    Box(
                        modifier = Modifier
                            .padding(top = halfGeneralPadding)
                            .padding(horizontal = halfGeneralPadding)
                            .border(
                                width = 1.dp,
                                color = msgColor,
                                shape = MaterialTheme.shapes.medium
                            )
                            .fillMaxWidth()
                            .padding(horizontal = quarterGeneralPadding, vertical = halfGeneralPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        statusMsg?.desc?.let {
                            Text(text = stringResource(it), color = msgColor, style = MaterialTheme.typography.h4)
                        }
                    }
                }

                // Next Button
                DrillFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                    text = nextText,
                    shape = MaterialTheme.shapes.midLarge,
                    onClick = {
                        if (allDone) onEvent(DrillEvent.OnCompletedSection(DrillSection.VocabQuiz))
                        else onEvent(DrillEvent.NextVocabQuestion)
                    }
                )
            }
        }
        // Placed outside the animated block, so the watermark shows in mock drills whether or not
        // the question is answered.
        if (uiState.isMockDrill()) SmartkeedaWaterMark(Modifier)
    }
}
