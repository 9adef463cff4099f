/*
 * Holds the immutable screen state of a descriptive quiz: load and submit statuses, a timer flow,
 * section lists, per-question UI states keyed by question id, dialog flags and optional-section
 * selections. Helper methods derive the current question and section from currentSectionIndex.
 * currentQuesId and isCurrentQuesMarked both go through currentQuestion, so they see the same
 * filtered section list. currentQuestion indexes a filtered copy of sectionData, while
 * currentSection indexes availableSection with the same index.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.ui.Status

data class DescriptiveQuizUiState(
    val status: Status = Status.Idle,
    val submitStatus: Status = Status.Idle,
    val totalTime: Flow<Long> = flowOf(0L),
    val currentSectionIndex: Int = 0,
    val sectionData: List<DescriptiveQuesSection> = emptyList(),
    val quesStates: Map<String, DescQuestionUiState> = emptyMap(),
    val availableSection: List<DescriptiveSection> = emptyList(),
    val showPauseDialog: Boolean = false,
    val submitDialog: Boolean = false,
    val isLiveTest: Boolean = false,
    val currentQuesIndexInSection: Map<String, Int> = emptyMap(),
    val isTimeUp: Boolean = false,
    val lastSubmitStatus: DescTestStatus = DescTestStatus.PAUSE,
    val canNavigateToSummary: Boolean = false,
    val selectedOptionalSectionId: Map<String, String> = emptyMap(),
    val optionalSectionData: Map<String, List<DescriptiveQuesSection>> = emptyMap()
){
    /**
     * With an empty availableSection, lastIndex is -1, so the default index 0 gives false.
     */
    fun isLastQues(): Boolean{
        return currentSectionIndex == availableSection.lastIndex
    }

    fun currentQuestion(index: Int = currentSectionIndex): DescriptiveQuesData?{
        // Skip optional sections that are not a selected value but have a non-empty selection entry
        val sectionDataList = sectionData
            .filterNot {
                it.isOptional && !selectedOptionalSectionId.values.contains(it.section.id) && !selectedOptionalSectionId[it.section.id].isNullOrEmpty()
            }
        // An index past the filtered list gives null here, so currentQuestion returns null instead
        // of throwing.
        val sectionOptionalDataState = sectionDataList.getOrNull(index)
        return sectionOptionalDataState?.currentQues()
    }

    fun isCurrentQuesMarked(): Boolean{
        // A null id or a missing state gives false rather than failing.
        return quesStates[currentQuesId()]?.isMarked == true
    }

    fun currentQuesId(): String?{
        return currentQuestion()?.id
    }

    fun currentSection(index: Int = currentSectionIndex): DescriptiveSection{
        // An out-of-range index falls back to a default DescriptiveSection, so callers never get
        // null.
        return availableSection.getOrNull(index) ?: DescriptiveSection()
    }
}
