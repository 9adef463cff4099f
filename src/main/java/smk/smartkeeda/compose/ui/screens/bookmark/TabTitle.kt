package smk.smartkeeda.compose.ui.screens.bookmark

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.ui.theme.colorTextSecondary

/**
 * Title of a tab; drawn in white while its page is the current one.
 */
@Composable
internal fun TabTitle(pagerTabState: PagerState, index: Int, title: String) {
    // Reading currentPage here recomposes the title whenever the pager changes page, including
    // mid-swipe, so the white highlight follows the pager.
    Text(text = title,
        color = if (pagerTabState.currentPage == index) Color.White else MaterialTheme.colors.colorTextSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h4)
}
