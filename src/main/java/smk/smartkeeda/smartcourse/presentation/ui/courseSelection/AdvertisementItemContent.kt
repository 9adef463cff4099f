/*
 * Draws one advertisement cell of a lazy grid: it takes the item at the given index, treats it as
 * a CourseAdv and shows it in an AdvertisementCard with a remembered navigation action.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import smk.smartkeeda.smartcourse.domain.entities.CourseAdv

internal class AdvertisementItemContent(
    private val items: List<Any?>,
    private val onEvent: (CategorySelectionUiEvent) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws if the item at this index is not a CourseAdv.
        val item = items[index] as CourseAdv
        val modifier = Modifier.animateContentSize()
        // Keyed on onEvent and item, so the action is rebuilt only when either changes.
        val clickAction = remember(onEvent, item) { AdvertisementClickAction(onEvent, item) }
        AdvertisementCard(
            modifier = modifier,
            adv = item,
            onNavigateTo = clickAction
        )
    }
}
