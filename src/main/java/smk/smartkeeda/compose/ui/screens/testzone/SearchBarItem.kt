/*
 * Draws a tappable search bar as a lazy-list item, but only while isSearchShow is true; otherwise
 * it emits nothing. The bar is a fixed 45 dp high row whose single child, a SearchLayout
 * displaying searchList, is given a shadowed, rounded and filled modifier and made clickable. A
 * tap navigates to the search screen with "fullLength" as the route argument.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import smk.smartkeeda.compose.ui.component.SearchLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.legacyColorShapeElevation

class SearchBarItem(
    private val isSearchShow: Boolean,
    private val appState: SmartKeedaAppState,
    private val searchList: SnapshotStateList<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (isSearchShow) {
            Row(
                Modifier
                    .padding(bottom = legacyGeneralPadding / 1)
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val searchShape = Shapes.xLarge


                // The shadow and background are drawn with the rounded shape before clip trims the
                // content to that same outline. weight(1f) is available only because this modifier
                // is built inside the Row's scope, and it makes the bar take the remaining row
                // width.
                val searchModifier = Modifier
                    .shadow(
                        elevation = 2.dp,
                        shape = searchShape,
                        ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                        spotColor = MaterialTheme.colors.legacyColorShapeElevation
                    )
                    .background(MaterialTheme.colors.colorFieldBackground, Shapes.xLarge)
                    .clip(Shapes.xLarge)
                    .fillMaxSize()
                    .weight(1f)

                // Remembered per appState so the same click lambda survives recomposition.
                val onSearchClick = remember(appState) {
                    {
                        appState.navController.navigate(
                            Screen.SearchScreen.getRoute(
                                "fullLength"
                            )
                        )
                    }
                }

                // clickableSingle is applied before padding, so the 5 dp inner padding lies inside
                // the clickable area.
                val searchModifierClickable= searchModifier
                    .clickableSingle(onClick = onSearchClick)
                    .padding(5.dp)

                SearchLayout(
                    modifier = searchModifierClickable,
                    list = searchList
                )
            }
        }
    }
}
