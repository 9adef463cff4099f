/*
 * Shows a centered h4 tab title that highlights the selected tab: the title at index turns the
 * theme red while that page is current, and other titles use titleColor.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * Reading pagerState.currentPage recomposes the title whenever the current page changes, so the
 * highlight follows swipes as well as taps.
 */
@Composable
fun ScrollableTabTitle(
    pagerState: PagerState,
    index: Int,
    titleColor: Color,
    title: String
) {

    Text(
        text = title,
        style = MaterialTheme.typography.h4,
        // The title of the current page is shown in the theme red
        color = if (pagerState.currentPage == index) colorThemeRed else titleColor,
        textAlign = TextAlign.Center
    )
}
