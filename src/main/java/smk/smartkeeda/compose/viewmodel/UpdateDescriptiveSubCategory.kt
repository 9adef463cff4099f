/*
 * Fills a subcategory screen once descriptive exams have loaded. It adds a Full Length tab and
 * replaces the full test list with exam models flagged as descriptive. It then marks the status
 * successful at screen level.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay

internal fun TestZoneViewModel.updateDescriptiveSubCategory(
    data: List<DescExamData>,
    state: SubCategoryTestScreenUiState
) {
    // add appends, so each call adds another Full Length entry with id 1.
    state.listCategory.add(Pair("Full Length", 1))
    state.fullTestList.clear()
    state.fullTestList.addAll(data.map {
        // Only id and name carry over from each exam.
        ExamMainModel(
            objectId = it.id,
            examName = it.name,
            isDescTest = true,
        )
    })
    state.status.value = state.status.value.copy(
        progress = Progress.SUCCESS,
        display = ProgressDisplay.SCREEN
    )
}
