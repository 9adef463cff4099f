/*
 * Renders the trending exam section as a home list Item backed by the shared home view model and
 * app state.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.component.TrendingExamHome
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/*----------------------------ID(3) : Trending Exam Home Layout --------------------------------------------------*/
internal class TrendingExamItem(
    private val viewModel: HomeViewModel,
    private val appState: SmartKeedaAppState
) : Item {
    /**
     * Holds no state of its own, so what TrendingExamHome shows comes entirely from the view model
     * and app state given at construction.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) = TrendingExamHome(viewModel, appState)

}
