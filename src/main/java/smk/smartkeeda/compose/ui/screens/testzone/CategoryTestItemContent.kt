/*
 * Supplies grid item content for a list of quiz categories. From the grid index it looks up the
 * QuizzesCategory and builds a click handler that navigates to that item's QuizChapters route. It
 * then draws the item as a QuizzesCategoryCard with its icon and name.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class CategoryTestItemContent(
    val items: List<QuizzesCategory>,
    val appState: SmartKeedaAppState
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // index must be a valid position in items; an index out of range throws.
        val item = items[index]
        val onClick = remember(appState, item) {
            {
                appState.navController.navigate(
                    Screen.QuizChapters.getRoute(
                        item
                    )
                )
            }
        }
        QuizzesCategoryCard(
            image = item.imageIcon, title = item.categoryName, function = onClick
        )
    }
}
