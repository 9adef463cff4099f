/*
 * Replaces the item list of one category entry in place.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreenUiState

internal fun TestZoneViewModel.updateCategoryList(list: List<TestZoneCategory>, state: CategoryTestScreenUiState, index: Int) {
        // index must lie within categoryList or this throws; clearing first means the list is
        // replaced, not appended to.
        val model = state.categoryList[index]
        model.list.clear()
        model.list.addAll(list)
}
