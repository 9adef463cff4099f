/*
 * Hides the buy-plan sheet by setting its shared visibility flag to false.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

val dismissBuyPlan: (buyPlanState: MutableState<Boolean>) -> Unit = { buyPlanState ->
    buyPlanState.value = false
}
