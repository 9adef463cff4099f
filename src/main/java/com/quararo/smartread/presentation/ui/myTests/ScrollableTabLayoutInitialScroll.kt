/*
 * Jumps the pager, without animation, to the tab page of a requested category. Because
 * scrollToPage suspends, this must be called from a coroutine.
 */
package com.quararo.smartread.presentation.ui.myTests

import android.util.Log

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.quararo.smartread.utils.RevisionCategories

internal suspend fun PagerState.scrollToInitialCategory(
    initialCategory: RevisionCategories?,
    tabTitles: State<List<RevisionCategories>>,
) {
    // A null initialCategory leaves the pager where it is and logs nothing.
    initialCategory?.let {
        // The page is the category's position in the tab list. For example, the second entry maps
        // to page 1.
        val initialPage = tabTitles.value.indexOf(it)
        scrollToPage(initialPage)
        Log.e("InitialCategory", "Category - ${it.displayText} $initialPage")
    }
}
