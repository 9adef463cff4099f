/*
 * Draws the home top bar, which opens settings on a profile click. Its content slot animates
 * between two versions of the bar's content, selected by showSearchBar, and HomeTopBarContent
 * supplies the content itself.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import smk.smartkeeda.compose.ui.component.HomeTopBar
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

@Composable
fun MainUiTopBarContent(
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    actions: HomeScreenInterface,
    showSearchBar: MutableState<Boolean>,
    uiState: HomeScreenUiState
) {

     HomeTopBar(
        viewModel, appState, actions,
        onProfileClick = remember(appState) {
             {appState.navController.navigate(Screen.SettingScreen.route)}
        },
    ) {

        AnimatedContent(targetState = showSearchBar.value, modifier = Modifier.weight(1f),
            // Slide direction flips depending on whether the search bar is being shown or hidden
            transitionSpec = remember {
                    {if (targetState) {
                        // When showing, the new content enters from below (offset +height) while
                        // the old content leaves upward (offset -height).
                        slideInVertically { it } togetherWith slideOutVertically { -it }
                    } else {
                        // When hiding, both directions are reversed.
                        slideInVertically { -it } togetherWith slideOutVertically { it }
                    }
                }
            },label = ""){
                // HomeTopBarContent returns a function, which is then called with the
                // AnimatedContent scope and the current target value.
                HomeTopBarContent(this@HomeTopBar, appState, uiState, actions)(this, it)
            }


    }
}
