/*
 * Wraps the last test activity section as a home list Item, holding everything
 * LastTestActivityHome needs and passing it through unchanged when the list renders this entry.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.component.LastTestActivityHome
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/*----------------------------ID(5) : Last Test Activity --------------------------------------------------*/
internal class LastTestActivityItem(
    private val viewModel: HomeViewModel,
    private val appState: SmartKeedaAppState,
    private val mockInterface: Boolean,
    private val context: Context,
    private val actions: HomeScreenInterface
) : Item {
    /**
     * The view model, app state, mockInterface flag, context and actions are passed positionally
     * in this order, so a change to LastTestActivityHome's parameter order must be mirrored here.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope)
        = LastTestActivityHome(viewModel, appState, mockInterface, context, actions)
}
