/*
 * Draws one shimmer placeholder whose height is derived from the current screen width in dp; as a
 * LazyGridItemScope extension it must be called inside a lazy grid item.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.AppShimmerItem

@Composable
fun LazyGridItemScope.VideoFeedShimmerItem() {
    // screenWidthDp is an Int, so the subtraction is integer math and only the division is
    // floating point; for a 360dp screen, (360 - 48) / 1.7777 ≈ 175.5dp, plus 22dp gives about
    // 197.5dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    AppShimmerItem(
        modifier = Modifier
            .padding(horizontal = legacyGeneralPadding)
            // 16:9 height for the screen width less 48dp, plus 22dp
            .height(((screenWidth - 48) / 1.7777f).dp + 22.dp)
            .fillMaxWidth(),
    )
}
