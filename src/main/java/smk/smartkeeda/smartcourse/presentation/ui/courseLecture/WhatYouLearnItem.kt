/*
 * Builds a lazy-list item that passes the course's learning points to WhatYouLearnSection, with an
 * empty value when courseInfo or the points are null.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class WhatYouLearnItem(private val uiState: CourseLectureUiState){

    operator fun invoke() : @Composable LazyItemScope.() -> Unit =
        {
            WhatYouLearnSection(
                learningPoints = uiState.courseInfo?.learningPoints.orEmpty()
            )
        }
}
