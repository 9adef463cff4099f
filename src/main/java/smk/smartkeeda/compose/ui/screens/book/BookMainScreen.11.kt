package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.GeneralDialog
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Image carousel layout: a horizontal pager of images with a scrollable tab row beneath it.

@Composable
private fun ImageLayout(
    modifier: Modifier = Modifier,
    images: List<String>
) {
    // The page count lambda reads images.size, so the pager and the tab row below always agree on
    // how many entries exist. An empty list gives zero pages.
    val pagerState = rememberPagerState(initialPage = 0) {
        images.size
    }

    // Dialog, hidden until isAlertVisible is set
    val isAlertVisible = remember { mutableStateOf(false) }

    // This scope is tied to the composition, so a page animation still running is cancelled when
    // this layout leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    GeneralDialog(
        isVisible = isAlertVisible
    ) {
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState, modifier = modifier
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                // FillHeight scales each image to the 300dp box height, and the box centres it
                // horizontally.
                ImageFromUrl(
                    modifier = Modifier
                        .fillMaxHeight(),
                    imageUrl = images[page],
                    onClickPhoto = null,
                    contentScale = ContentScale.FillHeight,
                    backgroundColor = MaterialTheme.colors.background
                )
            }
        }


        // The selected tab is driven by the pager's current page, so swiping the images also moves
        // the highlighted thumbnail.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier,
            backgroundColor = Color.Unspecified,
            edgePadding = halfGeneralPadding,
            indicator = { tabPositions ->
                Box(
                    modifier = with(TabRowDefaults) {
                        // tabPositions holds one entry per tab, and there is one tab per image,
                        // the same count the pager uses for pages. So currentPage always indexes a
                        // tab position, and the 100dp bordered box follows the selected thumbnail.
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    }
                        .height(100.dp)
                        .border(2.dp, colorThemeRed, MaterialTheme.shapes.small)
                )
            },
            divider = {}
        ) {
            images.forEachIndexed { index: Int, s: String ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it must run in a coroutine rather
                            // than directly in the click callback.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.padding(
                        horizontal = halfGeneralPadding
                    )
                ) {
                    ImageFromUrl(
                        modifier = Modifier.height(100.dp),
                        imageUrl = s,
                        onClickPhoto = null
                    )
                }
            }
        }

    }

}
