/*
 * Draws a centered h4 tab title, white when the pager's current page matches this tab's index.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.ui.theme.colorTextSecondary

private class TabTitle(
    private val pagerTabState: PagerState,
    private val index: Int,
    private val title: String
):@Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = title,
            color = if (pagerTabState.currentPage == index) Color.White else {
                MaterialTheme.colors.colorTextSecondary
            }, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4
        )
    }

}
