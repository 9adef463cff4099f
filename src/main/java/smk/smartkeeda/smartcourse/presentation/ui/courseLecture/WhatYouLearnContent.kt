/*
 * Renders the what-you-learn section as a lazy-list item from the course's learning points, using
 * an empty list when courseInfo or learning points are null.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class WhatYouLearnContent(
    private val uiState: CourseLectureUiState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        WhatYouLearnSection(uiState.courseInfo?.learningPoints.orEmpty())
    }
}
