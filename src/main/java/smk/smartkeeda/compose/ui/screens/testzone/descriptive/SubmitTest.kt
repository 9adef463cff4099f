/*
 * Builds the descriptive test request from the current quiz state and sends it, both for the final
 * submit and for other statuses. It marks the submit as loading, collects each section's question
 * position, each question's answer, flags and time, and the chosen optional sections. It then runs
 * the repository call through newCall, whose failure and success callbacks either update
 * submitStatus or send a navigation event.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.update
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescSubmitRequest
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescQuesSubmitRequest
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.SelectedOptionId
import smk.smartkeeda.ui.Status

internal suspend fun DescriptiveViewModel.submitTest(
    status: DescTestStatus,
    utsr: String,
    testId: String,
    isRetake: Boolean
) {
    // Set before the request is built, so the UI shows loading for the whole submit.
    _quizUIState.update { state -> state.copy(lastSubmitStatus = status, submitStatus = Status.Loading) }

    // Pairs each section id with its current question index, in section order.
    val timeTaken = _quizUIState.value.sectionData.map {
        Pair(it.section.id, it.currentQuesIndex)
    }.toList()

    // Null when currentSectionIndex is out of range; the request then carries an empty string.
    val optSectionId =
        quizUiState.value.sectionData.getOrNull(quizUiState.value.currentSectionIndex)?.section?.id

    // Questions with no entry in the time-spent map are sent with a spent time of 0.
    val quesStatusMap = quizUiState.value.quesStates.map { state ->
        val timeSpent = _questionTimeSpentMap[state.key] ?: 0L
        DescQuesSubmitRequest(
            id = state.key,
            spendTime = timeSpent,
            answer = state.value.userAnswer,
            isSeen = state.value.isSeen,
            isAttempted = state.value.isAttempted,
            isMarked = state.value.isMarked,
        )
    }

    val selectedOptionalSectionId : MutableMap<String, String?> = quizUiState.value.selectedOptionalSectionId.toMutableMap()
    // Reads the original map while writing into the copy, so the map being iterated is never
    // changed. Only on SUBMIT does an empty or null choice default to that group's first optional
    // section.
    quizUiState.value.selectedOptionalSectionId.forEach { key, value ->
        if (value.isNullOrEmpty() && status == DescTestStatus.SUBMIT && !quizUiState.value.optionalSectionData.isEmpty()) {
            // A group missing from optionalSectionData gets an empty id, which is later sent as
            // null.
            val firstId = quizUiState.value.optionalSectionData[key]?.first()?.section?.id ?: ""
            selectedOptionalSectionId[key] = firstId
        }
    }
    // Empty ids become null, so a group with no chosen section is sent without an id.
    val selectedOptionList = selectedOptionalSectionId.map{SelectedOptionId(it.key.toInt(), it.value?.ifEmpty { null })}
    val request = DescSubmitRequest(
        utsr = utsr,
        testId = testId,
        status = status.apiValue,
        sectionQuesIndex = timeTaken,
        currentSection = _quizUIState.value.currentSectionIndex,
        currentSecId = optSectionId ?: "",
        questions = quesStatusMap,
        optionalSecId = selectedOptionList
    )
    // A failure only sets submitStatus; navigation happens on success alone.
    newCall(
        {
            submitDescriptive(request, isRetake)
        },
        onFailure = {
            onSubmitFailure(it)
        }, onSuccess = {
            handleSubmitResult(status)
        })
}
