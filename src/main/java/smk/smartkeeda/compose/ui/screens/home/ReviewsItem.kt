/*
 * Wraps the reviews section in an object whose invoke, run inside a lazy list item's scope,
 * renders ReviewsHome with the stored actions and view model.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.component.ReviewsHome
import smk.smartkeeda.compose.viewmodel.HomeViewModel

internal class ReviewsItem(
    private val actions: HomeScreenInterface,
    private val viewModel: HomeViewModel
){
    @Composable
    operator fun LazyItemScope.invoke() {
        ReviewsHome(actions, viewModel)
    }
}
