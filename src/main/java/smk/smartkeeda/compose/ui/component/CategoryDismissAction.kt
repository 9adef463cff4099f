/*
 * Carries out the dismissal of one exam group by reporting it to onDismiss and then clearing a
 * shared flag.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.shared.util.ExamGroup

private class CategoryDismissAction(
    private val onDismiss: (ExamGroup) -> Unit,
    private val group: ExamGroup,
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onDismiss(group)
        // Cleared after onDismiss returns, so the flag still reads true while the callback runs.
        state.value = false
    }
}
