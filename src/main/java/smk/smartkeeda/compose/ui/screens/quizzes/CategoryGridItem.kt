/*
 * Renders one cell of the quizzes category grid, chosen by the cell index the grid passes in.
 * Index 0 becomes a full-width search bar that reports taps through onSearch. Every later index
 * shows the category at index minus one in uiState.categoryList, and a tap on it calls onClick
 * with that category. The class only holds the screen state and the two callbacks, so the grid
 * calls invoke once per cell and the class keeps no state between calls.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.component.SearchLayout
import smk.smartkeeda.compose.ui.theme.getShapes
import smk.smartkeeda.compose.ui.theme.getXLarge
import smk.smartkeeda.compose.util.GernalFunctions
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.getColorFieldBackground
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation

/**
 * With N categories the grid needs N + 1 cells: cell 0 is the search bar and cells 1..N show
 * categories 0..N-1.
 */
class CategoryGridItem(
    private val uiState: QuizzesMainScreen,
    private val onSearch: () -> Unit,
    private val onClick: (QuizzesCategory) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The first cell is the search bar; the following cells map to categories shifted by one.
        when (index) {

            // Search cell: a fixed 45dp row whose only child stretches across the row's width.
            0 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .padding(horizontal = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier order matters here: shadow, background and clip all use the same
                    // extra-large shape, so the click area added after clip stays inside the
                    // rounded field. The padding comes last, so it only insets the search content
                    // and not the clickable area. The second argument is a snapshot state list
                    // built from GernalFunctions.quizSearchList.
                    SearchLayout(
                        modifier = Modifier
                            .shadow(
                                elevation = 2.dp,
                                shape = getXLarge(getShapes()),
                                ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                                spotColor = getLegacyColorShapeElevation(MaterialTheme.colors)
                            )
                            .background(
                                getColorFieldBackground(MaterialTheme.colors),
                                getXLarge(getShapes())
                            )
                            .clip(getXLarge(getShapes()))
                            .fillMaxSize()
                            .weight(1f)
                            .clickableSingle { onSearch() }
                            .padding(5.dp),
                        GernalFunctions.quizSearchList.toMutableStateList()
                    )
                }
            }

            else -> {
                // For example, index 3 shows categoryList[2]. An index past the end makes
                // getOrNull return null, so the cell is left empty instead of throwing.
                uiState.categoryList.getOrNull(index - 1)?.let { data ->
                    QuizzesCategoryCard(
                        imageUrl = data.imageIcon,
                        title = data.categoryName,
                        onClick = { onClick(data) }
                    )
                }
            }
        }
    }

}
