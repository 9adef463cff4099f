/*
 * Draws the home top bar's content inside a caller's row and switches between two layouts on the
 * showSearch flag. The search layout opens the search screen when tapped. The other layout shows a
 * group dropdown, when groups are enabled, followed by filler space. The captured row scope is
 * what lets the search field take a weight in the caller's row.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.HomeTopDropDown
import smk.smartkeeda.compose.ui.component.SearchLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.getShapes
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.GernalFunctions
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.getColorFieldBackground

/**
 * The row scope must belong to the Row this content is placed in, because the weight modifier
 * built from it only takes effect there.
 */
internal class HomeTopBarContent(
    private val rowScope: RowScope,
    private val appState: SmartKeedaAppState,
    private val uiState: HomeScreenUiState,
    private val actions: HomeScreenInterface
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, showSearch: Boolean) {
        if (showSearch) {
            // with(rowScope) brings RowScope's weight into reach, and weight(1F) gives the field
            // all the width left after the row's other children.
            val modifier =  with(rowScope) {
                // Padding comes before background and clip, so the 8 dp margin stays outside the
                // rounded, filled field.
                Modifier
                    .padding(horizontal = 0.dp)
                    .height(topBarHeight)
                    .padding(8.dp)
                    .weight(1F)
                    .fillMaxWidth()
                    .background(getColorFieldBackground(MaterialTheme.colors), getShapes().xLarge)
                    .clip(getShapes().xLarge)
            }
            // The tap handler covers the whole field, so tapping anywhere in it opens the search
            // screen with the "all" argument.
            SearchLayout(modifier = modifier.clickableSingle {
                appState.navController.navigate(
                    Screen.SearchScreen.getRoute("all")
                )
            }, list= GernalFunctions.homeSearchList )

        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dropdown shows only while groups are enabled. Its title is the selected
                // group's title, or null when no group is selected, and a tap asks the actions to
                // show categories.
                if (uiState.isGroupEnable.value) {
                    HomeTopDropDown(
                        modifier = Modifier.padding(vertical = 0.dp),
                        title =  appState.slectedGroup.value?.title,
                        onClick = { actions.showCategory() }
                    )
                }
                // The weighted spacer takes the leftover width, which keeps the dropdown pinned to
                // the start.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
            }
        }
    }
}
