/*
 * Lays out a horizontal pager of banner images, one per page at a 2:1 width-to-height ratio,
 * stretched to fill that box, with half the general padding between pages.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * The reading module's banners, one image per page; nothing is drawn without banners.
 */
@Composable
fun SmartReadBanners(
    modifier: Modifier = Modifier,
    data: List<SliderData>,
) {
    // Returning before the pager state is remembered means an empty list lays out no pager at all.
    if (data.isEmpty()) return
    // The count is read through a lambda, so a new list of another size changes the number of
    // pages.
    val pagerState = rememberPagerState(pageCount = { data.size })
    // Page indexes run from 0 to data.size - 1, so data[page] stays in range: three banners give
    // pages 0, 1 and 2.
    HorizontalPager(state = pagerState, modifier = modifier, pageSpacing = halfGeneralPadding) { page ->
        ImageFromUrl(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            imageUrl = data[page].imageURL,
            size = null,
            scale = ContentScale.FillBounds
        )
    }
}
