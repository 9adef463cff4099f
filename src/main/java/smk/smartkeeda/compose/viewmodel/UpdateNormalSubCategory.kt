/*
 * Fills the subcategory screen's tabs and test lists from one response. Full length, sectional and
 * topic test groups each add a tab only when non-empty. That tab is paired with the mainCatId of
 * the group's first entry, and the group's list is replaced. sectional2 replaces its list without
 * adding a tab.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.SubCategoryTestZoneModel
import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreenUiState

internal fun TestZoneViewModel.updateNormalSubCategory(
    data: SubCategoryTestZoneModel,
    state: SubCategoryTestScreenUiState,
) {
    if (data.fullLength.size > 0) {
        // A first entry with mainCatId 2 labels the tab Mock Drill; any other id labels it Full
        // Length. Both branches fill fullTestList the same way.
        if (data.fullLength[0].mainCatId == 2) {
            state.listCategory.add(
                Pair(
                    "Mock Drill", data.fullLength[0].mainCatId
                )
            )
            state.fullTestList.clear()
            state.fullTestList.addAll(data.fullLength)
        }
        else {
            state.listCategory.add(
                Pair(
                    "Full Length", data.fullLength[0].mainCatId
                )
            )
            state.fullTestList.clear()
            state.fullTestList.addAll(data.fullLength)
        }

    }
    if (data.sectional.size > 0) {
        state.listCategory.add(Pair("Sectional", data.sectional[0].mainCatId))
        state.sectionalTestList.clear()
        state.sectionalTestList.addAll(data.sectional)
    }
    // isNullOrEmpty also skips a null sectional2.
    if (data.sectional2.isNullOrEmpty().not()) {
        state.sectional2TestList.clear()
        state.sectional2TestList.addAll(data.sectional2)
    }
    if (data.topicTest.size > 0) {
        // The id comes from the first exam of the first topic, so an empty examList there throws.
        state.listCategory.add(
            Pair(
                "Topic Test",
                data.topicTest[0].examList[0].mainCatId
            )
        )
        state.topicTestList.clear()
        state.topicTestList.addAll(data.topicTest)
    }
}
