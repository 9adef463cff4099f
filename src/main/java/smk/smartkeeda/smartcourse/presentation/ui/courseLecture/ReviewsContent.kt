/*
 * Renders the reviews section as a lazy-list item, passing the state's reviews straight through
 * without defaulting or filtering.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ReviewsContent(
    private val uiState: CourseLectureUiState,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ReviewsSection(uiState.reviews)
    }
}
