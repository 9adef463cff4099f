/*
 * Wraps the test home section as a home list Item that stores the view model, app state and
 * actions at construction and hands them to TestHome when composed.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.component.TestHome
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/*----------------------------ID(6) : Test home --------------------------------------------------*/
internal class TestHomeItem(
    private val viewModel: HomeViewModel,
    private val appState: SmartKeedaAppState,
    private val actions: HomeScreenInterface
) : Item {
    /**
     * No state is created here. All of it lives in the caller's objects, so each recomposition of
     * this entry simply re-runs TestHome with the same references.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope)
        = TestHome(viewModel, appState, actions)
}
