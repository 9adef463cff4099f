/*
 * Collects interaction events and keeps a shared flag true while the image is pressed or dragged.
 * A press or drag start sets the flag at once. A release, a stop or either cancel clears it after
 * 50 ms, and no further interaction is handled during that wait because emit suspends.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionImageDragCollector constructor(private val onDraged: MutableState<Boolean>) :
    FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Any other interaction type, such as hover or focus, leaves the flag as it is.
        when (interaction) {
            is PressInteraction.Press -> onDraged.value = true
            is PressInteraction.Release -> {
                delay(50)
                onDraged.value = false
            }
            is PressInteraction.Cancel -> {
                delay(50)
                onDraged.value = false
            }
            is DragInteraction.Start -> onDraged.value = true
            is DragInteraction.Stop -> {
                delay(50)
                onDraged.value = false
            }
            is DragInteraction.Cancel -> {
                delay(50)
                onDraged.value = false
            }
        }
    }


}
