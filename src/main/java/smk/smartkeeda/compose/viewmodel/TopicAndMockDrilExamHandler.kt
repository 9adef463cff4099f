/*
 * Refreshes the home screen's topic, mock-drill and sectional lists from a loaded
 * GetTopicAndMockDrilExamModel. Each list is cleared before being refilled, so repeated calls
 * replace its entries rather than appending to them.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.GetTopicAndMockDrilExamModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

class TopicAndMockDrilExamHandler(private val state: HomeScreenUiState) {

    operator fun invoke(model: GetTopicAndMockDrilExamModel) {

        state.topicList.clear()
        state.topicList.addAll(model.topicTest)

        state.mockDrillList.clear()
        state.mockDrillList.addAll(model.mockDrill)

        state.sectionalList.clear()
        state.sectionalList.addAll(model.sectional)
    }
}
