/*
 * Suspend invokable that sets the shared buy-plan flag to true when called.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

internal class ExamsTestScreenBuyNowClick(
    private val buyPlanState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        buyPlanState.value = true
    }
}
