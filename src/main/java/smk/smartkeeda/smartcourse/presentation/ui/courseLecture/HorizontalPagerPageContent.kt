/*
 * Renders one page of the lecture pager, where the tab at the page index chooses between the
 * overview section and a lecture list for that tab. The screen state, event callback and context
 * drive the page content. The coroutine scope and pager state are handed to the list footer so it
 * can move the pager. Class clicks are checked against the purchase state before any event is
 * sent.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.util.toast

internal class HorizontalPagerPageContent(
    private val uiState: CourseLectureUiState,
    private val onEvent: (CourseLectureUiEvent) -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
){
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The page must be a valid index into classTabs, or the lookup throws.
        when (val tab = uiState.classTabs[page]) {
            LectureTab.OVERVIEW -> {
                OverViewSection(uiState = uiState, onEvent = onEvent)
            }
            else -> {
                LectureListLayout(
                    items = uiState.classDetailsList,
                    isEnabled = uiState.isBuy,
                    tabCategory = tab,
                    detail = uiState.currentClassDetail,

                    footer = {
                        NextClassItem(
                            tab = tab,
                            uiState = uiState,
                            scope = scope,
                            pagerState = pagerState
                        )()
                    },

                    onClassClick = remember(uiState, onEvent, context) {
                        {
                            // A paid class on an unbought course only shows a toast. A free class,
                            // or any class once the course is bought, sends OnClassSelected with
                            // its id and title.
                            if (!it.isFree && !uiState.isBuy)
                                context.toast("This course is not available for free")
                            else
                                onEvent(CourseLectureUiEvent.OnClassSelected(it.id, it.title))
                        }
                    }
                )
            }
        }
    }
}
