/*
 * Closes the modal drawer and then animates the pager to the given page index.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal suspend fun closeDrawerAndScrollTo(
    drawerState: DrawerState,
    pagerState: PagerState,
    page: Int
) {
    // Both calls suspend in sequence, so the page scroll starts only after the drawer has finished
    // closing.
    drawerState.close()
    pagerState.animateScrollToPage(page)

}
