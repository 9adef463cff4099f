/*
 * Scrolls the list to the last submitted test, unless that test sits near the top.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.lazy.LazyListState

import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.TestStatus

suspend fun scrollToLastSubmitted(uiState: HomeUiState, listState: LazyListState) {
    val lastSubmittedIndex = uiState.testList.indexOfLast {
        it.status == TestStatus.SUBMIT
    }
    // indexOfLast returns -1 when no test is submitted, so that case skips scrolling too.
    if (lastSubmittedIndex > 10) {
        listState.scrollToItem(lastSubmittedIndex, -100)
    }
}
