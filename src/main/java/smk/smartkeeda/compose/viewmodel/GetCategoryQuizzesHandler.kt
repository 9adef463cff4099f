package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreenUiState

/**
 * The index must be in range, or this throws. Its quizzes are replaced, not appended.
 */
internal suspend fun handleCategoryQuizzes(
    state: CategoryTestScreenUiState,
    index: Int,
    list: List<QuizzesCategory>
) {
    state.categoryList[index].quizzesList.clear()
    state.categoryList[index].quizzesList.addAll(list)
}
