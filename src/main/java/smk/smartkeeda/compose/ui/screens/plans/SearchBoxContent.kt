/*
 * Draws the bordered search field inside an animated visibility transition and reports its
 * geometry and focus back to the caller through shared mutable states. On entering composition it
 * requests focus on the field, so input lands there as soon as the box appears. Each layout
 * placement writes the field's size and its position below the status bar, and each focus change
 * is mirrored into isSearchBoxFocused so the caller can react to the field gaining or losing
 * focus.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.component.GeneralSearchBar
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.adaptive
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.newColorSurfaceColor

@Composable
fun AnimatedVisibilityScope.SearchBoxContent(
    searchBoxSize: MutableState<IntSize>,
    searchBoxOffset: MutableState<Offset>,
    focusRequester: FocusRequester,
    searchQuery: MutableState<String>,
    isSearchBoxFocused: MutableState<Boolean>
) {
    // Top status-bar inset in whole pixels for the current density, read again on each
    // recomposition.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    val boxBorderThreshold = 1
    // Keyed on Unit, so focus is requested once when the box enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) { requestSearchFocus(focusRequester) }
    GeneralSearchBar(
        Modifier
            .padding(horizontal = legacyGeneralPadding)
            .fillMaxWidth()
            .border(
                width = boxBorderThreshold.dp,
                color = MaterialTheme.colors.dividerColor,
                shape = MaterialTheme.shapes.xLarge
            )
            .onGloballyPositioned {
                // Size and offset are rewritten on every placement, so callers see the box's
                // latest geometry after any move or resize.
                searchBoxSize.value = it.size
                // positionInRoot is in pixels, so with a 72 px status bar a box at root y 200
                // stores an offset y of 128.
                val position = it.positionInRoot()
                // offset measured from below the status bar
                searchBoxOffset.value =
                    position - Offset(0f, statusBarHeight.toFloat())
            }
            .focusRequester(focusRequester)
            .onFocusChanged { isSearchBoxFocused.value = it.isFocused },
        searchQuery,
        "Search",
        null,
        true,
        textStyle = MaterialTheme.typography.body2.copy(
            fontSize = adaptive(16.sp),
            letterSpacing = 0.2.sp
        ),
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
    )
}
