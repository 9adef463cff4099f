/*
 * Turns a stream of Compose press and drag interactions into one shared boolean. A press or drag
 * start sets it true at once, while a release, cancel or drag stop clears it after 50 ms. Any
 * other interaction leaves it unchanged.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DragStateCollector(private val onDrag: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is PressInteraction.Press -> onDrag.value = true
            is PressInteraction.Release -> {
                // The flag stays true for 50 ms after the gesture ends. The collector emits in
                // sequence, so it reaches the next interaction only after this clear.
                delay(50)
                onDrag.value = false
            }
            is PressInteraction.Cancel -> {
                delay(50)
                onDrag.value = false
            }
            is DragInteraction.Start -> onDrag.value = true
            is DragInteraction.Stop -> {
                delay(50)
                onDrag.value = false
            }
            is DragInteraction.Cancel -> {
                delay(50)
                onDrag.value = false
            }
        }
    }
}
