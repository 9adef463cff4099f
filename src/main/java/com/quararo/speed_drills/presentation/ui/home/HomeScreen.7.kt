package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.presentation.component.FeatureLargeDialog
import com.quararo.speed_drills.utils.SdFeature
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import smk.smartkeeda.ui.component.HorizontalPagerIndicator
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import kotlin.math.absoluteValue

// Auto-scrolling carousel of speed-drill features with a page indicator below it.
@Composable
fun SdFeatureLayout() {
    val featureCount = SdFeature.entries.size
    // Start near the middle of the virtual page range so the carousel can scroll both ways.
    val initialPage = (1000 - 2 - featureCount) / 2
    // With 4 features, the carousel starts on page (1000 - 2 - 4) / 2 = 497.
    val pagerState = rememberPagerState(pageCount = { 1000 }, initialPage = initialPage)
    var pageSize by remember { mutableStateOf(IntSize.Zero) }
    val localDensity = LocalDensity.current
    val showDefaultDialog = remember { mutableStateOf(false) }
    var selectedGameCategory by remember { mutableStateOf<SdFeature?>(null) }

    // The key flips each time the pager leaves or settles on a page boundary, which cancels the
    // loop and restarts it with a fresh 3-second wait.
    LaunchedEffect(Unit, pagerState.currentPageOffsetFraction == 0f) {
        yield()
        delay(3000)
        while (true) {
            pagerState.animateScrollBy(
                animationSpec = tween(1400),
                value = (pageSize.width + with(localDensity) { quarterGeneralPadding.toPx() })
            )
            yield()
            delay(3000)
        }
    }
    LaunchedEffect(Unit) {
        // On first composition, a pager left between two pages snaps back to its current page.
        if (pagerState.currentPageOffsetFraction != 0f) {
            pagerState.animateScrollToPage(pagerState.currentPage)
            delay(300)
        }
    }
    selectedGameCategory?.let {
        FeatureLargeDialog(showDialog = showDefaultDialog, feature = it)
    }
    val pageIndexState = remember { derivedStateOf { mutableIntStateOf(0) } }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 36.dp),
            pageSpacing = quarterGeneralPadding
        ) { page ->
            with(pagerState) {
                // This value is the page's distance from the current page, counted in pages. It is
                // positive for pages to the left and negative for pages to the right.
                var offset = (currentPage - page) + currentPageOffsetFraction
                val pageOffset = offset.absoluteValue.takeIf {
                    offset < .35f
                }
                val alpha = (1f - .6f).takeIf { offset < -.5f || offset > .8f } ?: 1f
                val scale = (1f - .16f).takeIf { offset < -.5f || offset > .35f } ?: 1f
                // Pages at offset 0.35 or more are remapped linearly: 0.35 gives 1 and 0.8 gives
                // 0. For example, 0.575 gives 0.5 and 1.0 gives about -0.44.
                offset = pageOffset ?: (1f - (offset.absoluteValue - .35f) / (.8f - .35f))
                val interactionSource = remember { MutableInteractionSource() }
                // Press feedback applies only to full-size pages.
                val isPressed = interactionSource.collectIsPressedAsState().value && scale == 1f
                val coroutineScope = rememberCoroutineScope()
                Box(
                    modifier = Modifier
                        .onSizeChanged {
                            // Every page writes its size here; the auto-scroll distance reads the
                            // result.
                            pageSize = it
                        }
                        .offset(x = (5 * offset).dp)
                        .fillMaxWidth()
                        .padding(end = 5.dp)
                        .graphicsLayer {
                            this.alpha = alpha
                            scaleX = scale
                            scaleY = scale
                        }
                        .clickable(
                            indication = null,
                            interactionSource = interactionSource
                        ) {
                            // This uses the same index mapping as the card, so the dialog shows
                            // the tapped feature.
                            selectedGameCategory = SdFeature.entries[infiniteListPosition(page, -1, SdFeature.entries.size)]
                            showDefaultDialog.value = true
                            // Only a page left of the current one is scrolled into place. The
                            // current page and pages to the right just open the dialog.
                            if (pagerState.currentPage > page)
                                coroutineScope.launch {
                                    pageSize = IntSize.Zero
                                    pagerState.animateScrollToPage(page)
                                }
                        }
                ) {
                    val darkTheme = LocalDarkTheme.current
                    GameCategoryBox(
                        category = SdFeature.entries[infiniteListPosition(
                            page,
                            -1,
                            SdFeature.entries.size
                        )],
                        scaleX = scale, scaleY = scale, darkTheme = darkTheme,
                        isPressed = isPressed
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = SdFeature.entries.size,
            currentPageIndexMapping = { pagerState.currentPage % SdFeature.entries.size },
            spacing = 6.dp
        )
    }
}
