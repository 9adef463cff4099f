/*
 * Adds a button on the recorded-lectures tab that jumps the pager back to its first page, shown
 * only when the course also has a live tab.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.theme.halfGeneralPadding

internal class NextClassItem(
    private val tab: LectureTab,
    private val uiState: CourseLectureUiState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) {

    @Composable
    operator fun invoke() {
        // Both conditions must hold. For RECORDED when classTabs lacks LIVE, or for any other tab,
        // nothing is composed.
        if (
            tab == LectureTab.RECORDED && uiState.classTabs.contains(LectureTab.LIVE)
        ) {
            NextClassButton(
                modifier = Modifier.padding(
                    top = halfGeneralPadding
                )
            ) {
                scope.launch {
                    // Always targets index 0 rather than a position looked up in classTabs. It
                    // suspends, so it runs in the passed scope.
                    pagerState.animateScrollToPage(0)
                }
            }
        }
    }
}
