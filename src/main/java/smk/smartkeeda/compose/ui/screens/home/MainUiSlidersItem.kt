/*
 * Renders the home sliders as an item in a lazy list. It passes the shared offset state, the view
 * model, the app state's selected group, the configuration and the actions to HomeSlidersMain.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.res.Configuration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import smk.smartkeeda.compose.ui.component.HomeSlidersMain
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

@Composable
fun LazyItemScope.MainUiSlidersItem(
    secondElementOffset: MutableIntState,
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    configuration: Configuration,
    actions: HomeScreenInterface
) {
    // The offset is passed as the state object itself, so reads and writes inside HomeSlidersMain
    // act on the caller's state.
    HomeSlidersMain(
        secondElementOffset,
        viewModel,
        appState.slectedGroup,
        configuration,
        actions
    )

}
