package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategoryBaseModel
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreenUiState

/**
 * The index must be in range and that entry a TestZoneCategoryBaseModel, or this throws. Its
 * quizzes are replaced, not appended.
 */
internal suspend fun handleCategoryQuizzes(
    state: CategoryTestScreenUiState,
    index: Int,
    list: List<QuizzesCategory>
) {
    (state.categoryList[index] as TestZoneCategoryBaseModel).quizzesList.clear()
    (state.categoryList[index] as TestZoneCategoryBaseModel).quizzesList.addAll(list)
}
