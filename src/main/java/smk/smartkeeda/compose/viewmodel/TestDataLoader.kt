/*
 * Stores loaded test data in the view model and restores the resume point. Only when categoryId is
 * 0, it launches on the IO dispatcher, saves the model into testData, and records the saved
 * question position as the last question of the section at the saved category position.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.start.TestDataModel

private class TestDataLoader(
    private val categoryId: Int,
    private val viewModel: TestZoneViewModel
) : suspend (TestDataModel) -> Unit {
    override suspend fun invoke(data: TestDataModel) {
        if (categoryId == 0) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.testData.value = data

                val section = viewModel.testData.value.sectionList[data.testData.currentCategoryPosition]
                section.lastQuestionNo = data.testData.currentQuestionPositionInSection
            }
        }
    }
}

internal fun getTestDataCallback(categoryId: Int, viewModel: TestZoneViewModel): suspend (TestDataModel) -> Unit =
    TestDataLoader(categoryId, viewModel)
