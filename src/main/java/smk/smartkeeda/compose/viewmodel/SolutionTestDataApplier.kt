/*
 * Applies a solution-test response to the solution screen state. When index is -1 it builds the
 * whole screen: test data, first section and question, menu entries, per-section question offsets
 * and the total count. Otherwise it swaps one reloaded section into place and keeps that section's
 * existing offset.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.ui.screens.testzone.SolutionTestScreenUiState
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

private class SolutionTestDataApplier(
    private val index: Int,
    private val uiState: SolutionTestScreenUiState,
    private val position: Pair<Int, Int>
) : suspend (Response<Unit>) -> Unit {

    override suspend fun invoke(data: Response<Unit>) {
        // -1 means the first load: fill the whole screen state; otherwise only one section is replaced
        if (index == -1) {
            uiState.testData.value = data.testData
            uiState.currentSection.value = data.sectionList[0]
            uiState.currentQuestion.value = data.sectionList[0].questionData[0]

            for ((sectionIndex, section) in data.sectionList.withIndex()) {
                // Questions in all earlier sections
                section.startWith = data.sectionList
                    .filterIndexed { index, _ -> index < sectionIndex }
                    .sumOf { it.noOfQuestion }

                uiState.menuItems.add(section.catgoryName)

                // A section that arrived without questions is queued in category by id and
                // position so it can be loaded later, and the other sections are marked loaded.
                if (section.questionData.isEmpty()) {
                    uiState.category.add(Pair(section.categoryId, sectionIndex))
                } else {
                    section.load = true
                }

                uiState.totalQuestionNo.value += section.noOfQuestion
            }

            uiState.sectionList.addAll(data.sectionList)
        } else {
            // position.second is used as the section index. The offset carried over is the one
            // computed on the first-load path, because only that path computes offsets.
            val newSection = data.sectionList[position.second]
            newSection.startWith = uiState.sectionList[position.second].startWith
            newSection.load = true
            uiState.sectionList[position.second] = newSection
        }
    }
}

internal fun getSolutionTestDataCallback(
    catId: Int,
    solutionTestScreenUiState: SolutionTestScreenUiState,
    category: Pair<Int, Int>
): suspend (Response<Unit>) -> Unit = SolutionTestDataApplier(catId, solutionTestScreenUiState, category)
