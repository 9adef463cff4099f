/*
 * Turns each navigation request collected from a flow into a screen launch. Chat support and PDF
 * viewing start SettingActivity and PdfViewActivity through the held context, with their
 * parameters passed as extras. Plan confirmation goes to the payment screen, and SmartRead opens a
 * feature module through HomeActivity using the app state's coroutine scope.
 */
package smk.smartkeeda.compose.ui

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector
import smk.smartkeeda.compose.ui.navigation.ScreenNavBar
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.settings.view.PdfViewActivity
import smk.smartkeeda.ui.settings.view.SettingActivity

internal class NavigationManagerCollector(
    private val activity: HomeActivity,
    private val context: Context,
) : FlowCollector<INavigationManager> {
    override suspend fun emit(value: INavigationManager) {
        when (value) {
            is INavigationManager.NavigateToConfirmPlan -> navigateToPaymentActivity(activity, value.plan)
            is INavigationManager.NavigateToChatSupport -> {
                // Despite its name this is a Bundle of extras, not an Intent; its keys are copied
                // as written onto the launched intent.
                val intent = bundleOf("DESTINATION" to "ChatSupport", "Responce" to value.supportType)
                val chatIntent = Intent(context, SettingActivity::class.java)
                chatIntent.putExtras(intent)
                context.startActivity(chatIntent)
            }
            is INavigationManager.NavigateToPdfViewer -> {
                val intent = Intent(context, PdfViewActivity::class.java)
                // The path extra joins folder and title with a slash; for example, path "docs" and
                // title "a.pdf" give "docs/a.pdf".
                intent.putExtra("path", "${value.path}/${value.title}")
                intent.putExtra("name", value.title)
                intent.putExtra("isShare", value.isShareable)
                context.startActivity(intent)
            }
            INavigationManager.NavigateToSmartRead -> activity.navigateToFeatureModule(
                activity.appState.coroutineScope, context, ScreenNavBar.SmartRead
            )
        }
    }
}
