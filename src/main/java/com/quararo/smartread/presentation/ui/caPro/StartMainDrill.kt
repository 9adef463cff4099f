/*
 * Starts a mock drill either by preparing a new test or by reusing the drill's stored one, then
 * emits one NavigateToQuiz event on the one-off start stream. Preparation goes through call, which
 * sets the start UI state to loading and, on failure, to the failure's status; on that path the
 * event is emitted only from the success callback. Both paths read isEnglish from the start UI
 * state when the event is built.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.stringToTestStatus

import kotlinx.coroutines.flow.update

import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

internal suspend fun CaViewModel.startMainDrill(
    item: CaMockDrill,
    chapterList: List<ChapterListItemDto>,
    vocabCount: Int,
    language: AvailableLanguage
) {
    // The raw status string is parsed once and reused by both the condition and the direct path.
    val testStatus = stringToTestStatus(item.status)
    // Any non-empty chapter list forces preparation regardless of status; for example, a SUBMIT
    // drill with no chapters skips straight to navigation.
    if (testStatus == TestStatus.START || chapterList.isNotEmpty()) {
        call(
            method = {
                repository.prepareTest(
                    testId = item.id,
                    vocabCount = vocabCount,
                    language = language,
                    chapterList = chapterList
                )
            },
            onStart = { _startUiState.update { it.copy(status = Status.Loading) } },
            onFailure = { failure ->
                _startUiState.update {
                    it.copy(status = failure.asStatus())
                }
            },
            onSuccess = {
                // the prepared test name is the part before the first dash
                val utr = it.split("-").first()
                _oneOffStartEvent.emit(
                    CaOneOffEvent.NavigateToQuiz(
                        CaQuizArgs(
                            testId = item.id,
                            utsr = utr,
                            status = TestStatus.START,
                            isReAttempt = false,
                            vocabCount = vocabCount,
                            isEnglish = startUiState.value.isEnglish
                        )
                    )
                )
            }
        )
    } else {
        // This path reuses the stored name and status; isReAttempt is true only for SUBMIT.
        _oneOffStartEvent.emit(
            CaOneOffEvent.NavigateToQuiz(
                CaQuizArgs(
                    testId = item.id,
                    utsr = item.utsr,
                    status = testStatus,
                    isReAttempt = testStatus == TestStatus.SUBMIT,
                    vocabCount = vocabCount,
                    isEnglish = startUiState.value.isEnglish
                )
            )
        )
    }
}
