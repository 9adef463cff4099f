/*
 * Supplies the video reviews section to the home list as an Item, carrying the view model, a
 * device Configuration and the actions interface into VideoReviews.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.res.Configuration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.component.VideoReviews
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/*----------------------------ID(11) : VIDEO REVIEWS
 * --------------------------------------------------*/
internal class VideoReviewsItem(
    private val viewModel: HomeViewModel,
    private val configuration: Configuration,
    private val actions: HomeScreenInterface
    ) : Item {
    /**
     * The Configuration passed here is the object captured when the item was built, not one looked
     * up at composition time.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope)= VideoReviews(viewModel, configuration, actions)
}
