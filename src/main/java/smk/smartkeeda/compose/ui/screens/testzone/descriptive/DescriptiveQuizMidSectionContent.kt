/*
 * Renders the body of one quiz pager page: either the optional-section picker for the given
 * section or the answer editor for the question at pageIndex. Both branches read the shared
 * uiState and send user actions back only through onEvent, so state changes happen outside this
 * class.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.SectionOptionalLayout
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

class DescriptiveQuizMidSectionContent(
    private val uiState: DescriptiveQuizUiState,
    private val sectional: DescriptiveSection,
    private val onEvent: (DescriptiveQuizUiEvent) -> Unit,
    private val pageIndex: Int
){
    @Composable
    fun Content(isOpt:Boolean){
        if (isOpt) {
            SectionOptionalLayout(
                modifier = Modifier.fillMaxSize(),
                sectionsData = uiState.optionalSectionData[sectional.id] ?: emptyList(),
                onSectionSelected = {
                    onEvent(DescriptiveQuizUiEvent.OnOptionalSectionSelected(it))
                })
        } else {
            // When no question exists for this page, nothing is drawn rather than an empty editor.
            val data = uiState.currentQuestion(pageIndex) ?: return
            QuizLayout(
                modifier = Modifier.fillMaxSize(),
                data = data,
                text = uiState.quesStates[data.id]?.userAnswer ?: "",
                onTextUpdate = {
                    onEvent(DescriptiveQuizUiEvent.UpdateTextAnswer(it))
                },
            )
        }
    }
}
