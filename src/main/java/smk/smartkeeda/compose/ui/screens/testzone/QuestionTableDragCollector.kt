/*
 * Turns interaction events into a shared flag that stays true while the table is touched or
 * dragged. The flag rises at once on a press or drag start. On release, stop or cancel it falls
 * only after a 50 ms suspension, so the next event waits until then.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionTableDragCollector constructor(private val onDraged: MutableState<Boolean>) :
    FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Interaction types not listed here pass through without changing the flag.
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
