/*
 * Renders the chapter picker as a category tab row above a horizontal pager in which each page
 * lists the chapters of one category. The tabs and the pages share one PagerState and the key
 * order of chapterMap, so the tab position, the page index and the category index stay aligned.
 * Picking a tab starts a scroll on the given scope.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Лямбда для Column содержимого MainContent
 */
internal class MainContentColumnLambda(
    private val pagerState: PagerState,
    private val uiState: MarathonChapterUiState,
    private val scope: CoroutineScope,
    private val onEvent: (MarathonEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column {
            CategoryHorizontalLayout(
                pagerTabState = pagerState,
                category = uiState.chapterMap.keys.toList(),
                onSelected = { category ->
                    onCategorySelected(scope, uiState, pagerState, category)
                }
            )
            // Page n shows the chapters of the n-th key of chapterMap. For keys [A, B], page 1
            // lists chapterMap[B], and orEmpty turns a null value into an empty list.
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = true
            ) { page ->
                ChapterVerticalListLayout(
                    chapters = uiState.chapterMap[uiState.chapterMap.keys.toList()[page]].orEmpty(),
                    selectedChapter = uiState.selectedChapters,
                    onEvent = { it: MarathonEvent -> onEvent(it) }
                )
            }
        }
    }

    private fun onCategorySelected(
        scope: CoroutineScope,
        uiState: MarathonChapterUiState,
        pagerState: PagerState,
        category: Category
    ) {
        scope.launch {
            // The scroll is animated with a spring while the pager can still move forward. When it
            // cannot, as on the last page, it jumps straight to the page. The target is the
            // category's position in the key list, with zero offset.
            if (pagerState.canScrollForward) {
                pagerState.animateScrollToPage(
                    uiState.chapterMap.keys.toList().indexOf(category), 0f, spring()
                )
            } else {
                pagerState.scrollToPage(
                    uiState.chapterMap.keys.toList().indexOf(category), 0f
                )
            }
        }
    }
}
