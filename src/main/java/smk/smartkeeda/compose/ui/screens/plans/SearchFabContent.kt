/*
 * Draws a red floating search button pinned to the bottom-end corner of the given box scope,
 * raised by a bottom padding read from animatedBottomHeight as dp, so each change to that value
 * moves the button. Tapping it opens the search bar, hides the search icon and sets the highlight
 * flag.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Composable content for the search floating action button.
 */
@Composable
fun AnimatedVisibilityScope.SearchFabContent(
    boxScope: BoxScope,
    searchBoxHighlight: MutableState<Boolean>,
    animatedBottomHeight: State<Int>,
    showSearchBar: MutableState<Boolean>,
    showSearchIcon: MutableState<Boolean>,
) {
    // The click lambda is remembered keyed only on searchBoxHighlight, so if different
    // showSearchBar or showSearchIcon state objects are passed later, the old lambda keeps writing
    // to the earlier ones until that key changes.
    FloatingActionButton(
        onClick =
            remember(searchBoxHighlight) {
                {
                    showSearchBar.value = true
                    showSearchIcon.value = false
                    // highlight the search box once it opens
                    searchBoxHighlight.value = true
                }
            },
        modifier =
            with(boxScope) { Modifier.align(Alignment.BottomEnd) }
                .padding(halfGeneralPadding)
                .padding(bottom = animatedBottomHeight.value.dp),
        backgroundColor = colorThemeRed,
        contentColor = Color.White,
    ) { Icon(painter = painterResource(id = R.drawable.ic_search), contentDescription = null) }
}
