/*
 * Rebuilds the main category lists. mainCategoryList2 gets a fixed Free Quizzes entry with id 101
 * ahead of the given list.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.MainCategory
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.filter

internal fun TestZoneViewModel.updateMainCategory(list: List<MainCategory>, state: CategoryTestScreenUiState, isMockDrill: Boolean) {
    state.mainCategoryList2.clear()
    state.mainCategoryList2.add(MainCategory("101", "Free Quizzes"))
    state.mainCategoryList2.addAll(list)
    state.mainCategoryList.clear()
    // mainCategoryList is derived from the freshly built mainCategoryList2, so that list must be
    // filled first.
    state.mainCategoryList.addAll(state.mainCategoryList2.filter( mockdrill = isMockDrill))
}
