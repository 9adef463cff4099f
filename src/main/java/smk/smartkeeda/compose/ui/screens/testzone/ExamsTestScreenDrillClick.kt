/*
 * Invoking it sets the passed buy-plan flag to true, like ExamsTestScreenBuyNowClick does.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

internal class ExamsTestScreenDrillClick(
    private val buyPlanState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        buyPlanState.value = true
    }
}
