/*
 * Holds the revision-analysis screen state in one StateFlow. Every change goes through update with
 * copy, so each writer changes only its own fields. loadAnalysis and loadVocabAnalysis fetch the
 * same kind of analysis from two repositories through BaseViewModel's call, passing a fetch, a
 * start hook, a failure hook and a success block. Both success blocks turn the data into a summary
 * map with generateSummaryList. loadWordReference fetches single words into availableVocabs and
 * tracks them with its own referenceStatus.
 */
package com.quararo.smartread.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevAnalysisUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.domain.repository.SrgRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

@HiltViewModel
class RevAnalysisViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val repository: SmartReadRepository,
    private val srgRepository: SrgRepository
) : BaseViewModel() {
    /**
     * Only this class writes the flow; observers read the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(RevAnalysisUiState())
    val uiState = _uiState.asStateFlow()

    override fun onLoading() {
        _uiState.update { it.copy(status = Status.Loading) }
    }

    /**
     * asStatus turns the repository failure into a screen Status, so a failed fetch shows up as a
     * status and is not thrown.
     */
    override fun onError(error: Resource.Failure) {
        _uiState.update { it.copy(status = error.asStatus()) }
    }

    /**
     * The loading hook here only records isMockDrill and leaves status untouched, unlike
     * loadVocabAnalysis, which switches to Loading.
     */
    fun loadAnalysis(
        udsr: String,
        type: String,
        examId: String = "392",
        isMockDrill: Boolean = false
    ) = call(
        method = { repository.fetchVocabRevAnalysis(udsr = udsr, type = type, examId = examId) },
        onStart = { _uiState.update { it.copy(isMockDrill = isMockDrill) } },
        onFailure = { onError(it) }
    ) { data ->
        val userName = preferenceManager.getData(PreferenceKeys.USER_NAME)
        // An empty mock drill changes only status and examName, so the other fields keep their
        // earlier values. An empty non-mock drill goes to the else branch and gets a summary of
        // zeros.
        if (data.words.isEmpty() && isMockDrill) {
            _uiState.update { it.copy(status = Status.Failure("Total Time is 0", Error.OTHER), examName = data.examName) }
        } else {
            val summery = generateSummaryList(data)
            _uiState.update {
                it.copy(
                    status = Status.Success,
                    userName = userName ?: "",
                    summaryList = summery,
                    words = data.words,
                    drillName = data.name,
                    examName = data.examName,
                    isMockDrill = isMockDrill
                )
            }
        }
    }

    /**
     * Same flow as loadAnalysis, but it reads from srgRepository, and its start hook sets status
     * to Loading.
     */
    fun loadVocabAnalysis(udsr: String, isMockDrill: Boolean = false) = call(
        method = { srgRepository.fetchVocabAnalysis(udsr = udsr) },
        onStart = { onLoading() },
        onFailure = { onError(it) }
    ) { data ->
        val userName = preferenceManager.getData(PreferenceKeys.USER_NAME)
        if (data.words.isEmpty() && isMockDrill) {
            // Same empty-mock rule as loadAnalysis; this path also copies isFreeDrill into
            // isFreeVocab.
            _uiState.update { it.copy(status = Status.Failure("Total Time is 0", Error.OTHER), examName = data.examName) }
        } else {
            val summery = generateSummaryList(data)
            _uiState.update {
                it.copy(
                    status = Status.Success,
                    userName = userName ?: "",
                    summaryList = summery,
                    words = data.words,
                    drillName = data.name,
                    examName = data.examName,
                    isMockDrill = isMockDrill,
                    isFreeVocab = data.isFreeDrill
                )
            }
        }
    }

    /**
     * mutableMapOf keeps insertion order, so the labels come out in the order they are set below.
     * Example: two words with first/second/moreThen of 3/1/0 and 2/0/1, and timeSpend of 40 and
     * 20, give a total of 7, a totalTime of 60 and an avg of 8.
     */
    private fun generateSummaryList(data: VocabRevisionAnalysis): MutableMap<String, String> {
        val summery = mutableMapOf<String, String>()

        // sumOf adds the values as Int first, and only the finished sum is widened to Long.
        val totalTime = data.words.sumOf { it.timeSpend }.toLong()

        //avg time taken for one question
        val correct = data.words.sumOf { it.first + it.second + it.moreThen }
        val total = data.words.sumOf { it.first + it.second + it.moreThen }
        summery["Total Questions"] = total.toString()
        // If either value is zero, the division is skipped and the average is 0. Integer division
        // drops the remainder, so 60 / 7 gives 8.
        val avgTime = if (correct == 0 || totalTime == 0L) 0L else totalTime / correct.toLong()
        summery["Avg Time Taken"] = "${Utils.longFormatTime(avgTime, true)} / Question"

        //number of questions answered in each attempt
        val oneTry = data.words.sumOf{it.first }
        // The three attempt counts add up to Total Questions, because total sums these same three
        // fields.
        summery["Questions You answered in first Attempt:"] = oneTry.toString()
        val twoTry = data.words.sumOf{it.second }
        summery["Questions You answered in second Attempt:"] = twoTry.toString()
        val thirdTry = data.words.sumOf{it.moreThen }
        summery["Questions You answered in third or more Attempts"] = thirdTry.toString()
        return summery
    }

    /**
     * Separate from status, so a word lookup never replaces the main analysis state.
     */
    fun loadWordReference(id: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(referenceStatus = Status.Loading) }
            // Words already in availableVocabs skip the repository call, but referenceStatus still
            // moves from Loading to Success so observers see a completed lookup.
            if (uiState.value.availableVocabs[id] == null)
                // call runs inside the launched coroutine. Its start hook sets Loading again,
                // after the update just above.
                call(
                    method = { repository.vocabById(id) },
                    onStart = { _uiState.update { it.copy(referenceStatus = Status.Loading) } },
                    onFailure = { failure -> _uiState.update { it.copy(referenceStatus = failure.asStatus()) } }
                ) { data ->
                    _uiState.update {
                        // availableVocabs is replaced with the result of update(id, data). Later
                        // calls for the same id check this map in the null test.
                        it.copy(
                            referenceStatus = Status.Success,
                            availableVocabs = it.availableVocabs.update(id, data)
                        )
                    }
                }
            else _uiState.update { it.copy(referenceStatus = Status.Success) }
        }
    }

}
