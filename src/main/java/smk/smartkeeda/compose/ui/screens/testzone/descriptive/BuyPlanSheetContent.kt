/*
 * Renders the plan-purchase bottom sheet from the descriptive-test UI state and connects its
 * callbacks to the view model, navigation and payment. Retry asks again for plans of args.examId.
 * Buying runs addToCart first and opens payment only from inside its callback.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.BuyPlanBottomSheetLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.compose.ui.screens.testzone.findActivity

class BuyPlanSheetContent(
    private val viewModel: DescriptiveExamTestViewModel,
    private val args: DescriptiveTestArgs,
    private val appState: SmartKeedaAppState,
    private val context: Context,
    private val uiState: State<DescTestUiState>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Reading uiState.value here makes the sheet recompose whenever that state changes.
        val planStatus = uiState.value.planStatus
        val planList = uiState.value.planList
        BuyPlanBottomSheetLayout(
            status = planStatus,
            items = planList,
            retry = {
                viewModel.getPlanByExamId(
                    args.examId
                )
            },
            onMoreDetailClick = {
                appState.navController.navigate(
                    Screen.WebScreen.getRoute(
                        it
                    )
                )
            },
            onExplorePlanClick = {
                appState.navController.navigate(
                    Screen.BuyWOBottomBar.getRoute()
                )
            }, onBuyPlanClick = {
                viewModel.addToCart(it) {
                    // If the context resolves to no activity, the callback returns and no payment
                    // screen opens.
                    val activity = context.findActivity() ?: return@addToCart
                    // Here it is the value addToCart hands its callback, not the plan that was
                    // clicked.
                    activity.navigateToPaymentActivity(it)
                }
            }
        )
    }
}
