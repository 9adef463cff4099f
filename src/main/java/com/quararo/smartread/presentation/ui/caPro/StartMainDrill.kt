package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.stringToTestStatus

import kotlinx.coroutines.flow.update

import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

private suspend fun CaViewModel.startMainDrill(
    item: CaMockDrill,
    chapterList: List<ChapterListItemDto>,
    vocabCount: Int,
    language: AvailableLanguage
) {
    val testStatus = stringToTestStatus(item.status)
    // A non-empty chapter list forces a newly prepared test whatever the stored status; otherwise
    // the stored test is opened directly.
    if (testStatus == TestStatus.START || chapterList.isNotEmpty()) {
        // A prepared test always opens as START and not submitted. A result like "abc-12" gives
        // the name "abc"; a result with no dash is used whole.
        call(
            call = {
                repository.prepareTest(
                    testSeriesId = item.id,
                    count = vocabCount,
                    availableLang = language,
                    cutOffList = chapterList
                )
            },
            onCall = { _startUiState.update { it.copy(status = Status.Loading) } },
            onFailure = { failure ->
                _startUiState.update {
                    // On failure no navigation event is sent; the screen stays put and shows the
                    // error status.
                    it.copy(status = failure.asStatus())
                }
            },
            onSuccess = {
                // the prepared test name is the part before the first dash
                val utr = it.split("-").first()
                _oneOffStartEvent.emit(
                    CaOneOffEvent.NavigateToQuiz(
                        CaQuizArgs(
                            testSeries = item.id,
                            name = utr,
                            status = TestStatus.START,
                            isSubmitted = false,
                            noOfQues = vocabCount,
                            isEnglish = startUiState.value.isEnglish
                        )
                    )
                )
            }
        )
    } else {
        // This path reuses the stored name and status; isSubmitted is true only for SUBMIT.
        _oneOffStartEvent.emit(
            CaOneOffEvent.NavigateToQuiz(
                CaQuizArgs(
                    testSeries = item.id,
                    name = item.utsr,
                    status = testStatus,
                    isSubmitted = testStatus == TestStatus.SUBMIT,
                    noOfQues = vocabCount,
                    isEnglish = startUiState.value.isEnglish
                )
            )
        )
    }
}
