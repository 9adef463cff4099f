/*
 * Builds the home backdrop's top content: a column that holds the home top bar, with a search
 * field in its slot, followed by the help section. Each click handler is wrapped in remember,
 * keyed on the state objects it captures, so the same lambda instance survives recomposition until
 * one of those objects changes. The search and help actions both check the backdrop state and do
 * nothing unless it reports revealed. The profile action always navigates to settings.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import smk.smartkeeda.compose.ui.component.HomeTopBar
import smk.smartkeeda.compose.ui.component.SearchLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.GernalFunctions
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.theme.colorFieldBackground

@Composable
fun MainUiBackdropContent(
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    actions: HomeScreenInterface,
    backdropScaffoldState: BackdropScaffoldState
) {
    // zIndex 1 draws this column above siblings in the same parent that have a lower z value.
    Column(
        modifier = Modifier.zIndex(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      HomeTopBar(
            viewModel = viewModel,
            appState = appState,
            actions = actions,
                        onProfileClick = remember(appState){
                { appState.navController.navigate(Screen.SettingScreen.route) }
            }
        ) {
            // Height is applied before the 8dp padding, so the field keeps topBarHeight overall
            // while its coloured, clipped area is 16dp shorter. weight(1f) lets it take the space
            // left over in the slot.
            SearchLayout(modifier =  Modifier
                .padding(
                    horizontal = 0.dp
                )
                .height(topBarHeight)
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1f)
                .background(
                    MaterialTheme.colors.colorFieldBackground,
                    shape = shapes.xLarge
                )
                .clip(
                    shape = shapes.xLarge
                ).clickableSingle (onClick = remember(backdropScaffoldState,appState){
                    // Only react while the front layer is revealed
                    {   if (backdropScaffoldState.isRevealed) {
                        // Opens search with the "all" route argument.
                        appState.navController.navigate(
                            Screen.
                                SearchScreen.getRoute("all")
                        ) }
                    }
                }) , list = GernalFunctions.homeSearchList
            )
        }

        HelpUs(viewModel,remember(backdropScaffoldState,actions){
            {
                // A tap while the state is not revealed is simply dropped.
                if (backdropScaffoldState.isRevealed) {
                    actions.callUs()
                }}
        })
    }

}
