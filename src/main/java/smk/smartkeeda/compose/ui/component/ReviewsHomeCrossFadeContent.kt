/*
 * Loads the home-screen reviews once and shows them in a crossfading layout. The layout follows
 * the review status, and the content is a sliding pager of review cards; tapping a card passes
 * that review to the screen actions.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.compose.util.Progress
import com.google.accompanist.pager.ExperimentalPagerApi
import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

@ExperimentalPagerApi
private class ReviewsHomeCrossFadeContent(
    private val uiState: HomeScreenUiState,
    private val actions: HomeScreenInterface
) {

    @ExperimentalFoundationApi
    @Composable
    operator fun invoke(crossFadeLayout: BoxScope) {


        HorizontalSliderReview(
            lightReviewList = uiState.listReview.size,
            isReviewAutoSlide = uiState.isAutoSlides.value
        ) { index: Int ->

            val review = uiState.listReview.getOrNull(index)
                ?: return@HorizontalSliderReview

            ReviewCard(review = review,
                onClick = remember(actions, review) {
                    { actions.onReview(true, review) }
                })


        }


    }
}

/**
 * The reviews of users, sliding one after another.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
@Composable
fun ReviewsHome(actions: HomeScreenInterface, viewModel: HomeViewModel) {
    val uiState = viewModel.homeScreenUiState
    // Because the effect is keyed on Unit, it runs once each time this enters composition, and it
    // only fetches while the status is still IDLE.
    LaunchedEffect(Unit) { if (uiState.reviewStatus.value.progress == Progress.IDLE) viewModel.getReviewHome() }
    CrossFadeLayout(status = uiState.reviewStatus, onRetryClick = {}) {
        // Builds the content from the current state and draws it inside the layout's BoxScope.
        ReviewsHomeCrossFadeContent(uiState, actions)(this)
    }
}
