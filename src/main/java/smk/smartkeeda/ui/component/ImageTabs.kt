/*
 * Draws one tab per image URL, marking a tab as selected when its index equals the pager's current
 * page; each tab's content is that URL's image.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun ImageTabs(images: List<String>, pagerState: PagerState) {
    images.forEachIndexed { index, url ->
        val selected: Boolean = pagerState.currentPage == index
        val onClick = remember {{ }}
        Tab(selected = selected, onClick = onClick, content = {
            TabImage(url)
        })
    }
}
