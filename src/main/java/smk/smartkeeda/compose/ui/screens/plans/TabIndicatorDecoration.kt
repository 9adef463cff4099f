/*
 * Draws the selected-tab indicator for a Material tab row: a box moved and sized to the tab at
 * selectedIndex, filled with a faint red tint and outlined by a golden gradient border, both in
 * the theme's small shape. It is invoked with the row's tab positions.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.goldenGradientLight

/**
 * selectedIndex must be a valid index into the list passed to invoke, or the lookup throws.
 */
class TabIndicatorDecoration(
    private val selectedIndex: Int
) {

    @Composable
    operator fun invoke(
        tabPositions: List<TabPosition>
    ) {

        Box(
            modifier = with(TabRowDefaults) {
                // tabIndicatorOffset is a TabRowDefaults member extension, so the with block
                // brings it into scope; zIndex 3 draws the indicator above siblings with a lower
                // z-index.
                Modifier
                    .zIndex(3f)
                    .tabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedIndex]
                    )
            }
                .fillMaxSize()
                .border(
                    width = 2.dp,
                    brush = Brush.linearGradient(
                        colors = goldenGradientLight
                    ),
                    shape = MaterialTheme.shapes.small
                )
                .background(
                    color = colorThemeRed.copy(alpha = 0.08f),
                    shape = MaterialTheme.shapes.small
                )
        )
    }

}
