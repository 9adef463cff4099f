package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

// Lays out the question screen: the top bar, the animated question
// area and the waiting message shown when no question is active.
@Composable
private fun QuestionLayout(state: LiveClassMainUiState, onEvent: (LiveClassMainEvent) -> Unit) {

    // The question area overlaps the top bar in this Box and is pushed below it by topBarHeight
    // padding. The bar gets a duration of 0 when getQuestion() returns null.
    Box(modifier = Modifier.fillMaxSize()) {

        //TopBar
        QuesTopBar(
            state.timerFlow,
            state.getQuestion()?.duration ?: 0L,
            state.question.size,
            state.noOfQuestions,
            state.liveParticipants,
            state.isTimeUp
        )

        //Question area
        AnimatedContent(
            targetState = state.currentQuestionId,
            label = "", modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight)
        ) { questionId ->

            if (questionId.isNotEmpty()) {

                // Fades between states whenever showCountDown flips while the same question id
                // stays active.
                Crossfade(targetState = state.showCountDown, label = "") {
                    // questionId is the id this AnimatedContent slot was built for, so a screen
                    // that is animating out keeps showing its own question, not the new current
                    // one.
                    questionCountdown(state, questionId, onEvent)
                }

            } else {
                // An empty currentQuestionId means no question is active yet, so a waiting message
                // is shown instead.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = legacyGeneralPadding),
                        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "You have joined the live drill midway. Kindly wait for the next question.",
                            color = MaterialTheme.colors.primaryTextColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h4
                        )
                        // Int.MAX_VALUE iterations keeps the animation looping for as long as the
                        // waiting message stays on screen.
                        LottieLoader(
                            modifier = Modifier.height(150.dp),
                            isPlaying = true,
                            iterations = Int.MAX_VALUE,
                            rawRes = R.raw.lottie_knight,
                            contentScale = ContentScale.FillHeight
                        )
                        Text(
                            "Get ready with your arsenal!",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.h4
                        )
                    }
                }

            }

        }
    }
}
