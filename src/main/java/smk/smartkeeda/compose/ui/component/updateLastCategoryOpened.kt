/*
 * Stores the pager's current page index in the shared lastCategoryOpened state, replacing any
 * earlier value.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

internal fun updateLastCategoryOpened(lastCategoryOpened: MutableIntState, pagerTabState: PagerState) {
    lastCategoryOpened.intValue = pagerTabState.currentPage
}
