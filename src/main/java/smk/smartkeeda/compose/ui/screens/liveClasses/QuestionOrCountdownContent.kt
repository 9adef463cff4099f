/*
 * Shows a live class's countdown animation or its current question, depending on the Boolean
 * passed when it is invoked. Callers build it with the UI state, a question key and an event
 * callback, then call it like a function during composition. In the question branch, the reveal
 * and time-up flags decide whether the answer shows and whether input is locked. A tapped option
 * is sent out as an OnOptionSelect event, and changes come back through a new uiState.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.theme.halfGeneralPadding

internal class QuestionOrCountdownContent(
    private val uiState: LiveClassMainUiState,
    private val targetState : String,
    private val onEvent: (LiveClassMainEvent) -> Unit,
    ) {
    @Composable
    operator fun invoke(target: Boolean) {
       if (target) {
           Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
               // The animation plays only while showCountDown is set, so this box can stay empty
               // even when target is true.
               LottieLoader(
                   modifier = Modifier.size(200.dp),
                   shouldShow = uiState.showCountDown,
                   spread = 1f,
                   scale = ContentScale.Fit,
                   resId = R.raw.lottie_countdown
               )
           }
       } else {

           val isAnswerRevealed = uiState.revealAnswer

           // Give stable & meaningful keys so Compose knows which question changed:
           val liveQuestion = remember(
               targetState,
               isAnswerRevealed,
               uiState.getQuestion(targetState)?.selectedOption?.ordinal ?: -1
           ) {
               // The lookup reruns only when the key, the reveal flag or the selected option's
               // ordinal changes; a missing question or selection gives the key -1, and a null
               // question ends composition here with nothing drawn.
               uiState.getQuestion(targetState)
           } ?: return


           // The visible and locked flags are read straight from uiState on each recomposition,
           // not from the remembered value.
           LiveQuestionLayout(
               question = liveQuestion,
               visible = uiState.revealAnswer,
               locked = uiState.isTimeUp,
               values = PaddingValues(
                   0.dp, 0.dp, 0.dp, halfGeneralPadding
               ),
           ) { option ->
               onEvent(LiveClassMainEvent.OnOptionSelect(option))
           }
       }
    }
}
