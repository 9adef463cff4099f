/*
 * Turns a chosen drill, vocab revision or free vocab item into a one-off navigation event,
 * preparing the test through the repository first when its status is START. onDrillStart and
 * prepareFreeMainDrill are the entry points. Screen status goes through uiState, while navigation
 * args go through oneOffEvent. A failed prepare call changes only the status and emits no event,
 * so the screen stays where it is.
 */
package com.quararo.smartread.presentation.ui.drillStart

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.drill.DrillMainScreenArgs
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.TestStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class DrillStartViewModel @Inject constructor(
    val repository: SmartReadRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(DrillStartUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is not delivered to a collector
     * that subscribes later.
     */
    private val _oneOffEvent = MutableSharedFlow<DrillStartOneOffEvent>()
    val oneOffEvent = _oneOffEvent.asSharedFlow()


    /**
     * Only MyTestData and VocabRevision are handled. Any other type leaves the status at Loading
     * and emits nothing.
     */
    fun <T> onDrillStart(testData: T) {
        _uiState.update { it.copy(status = Status.Loading) }
        when (testData) {
            is MyTestData -> {
                // A START test has no utsr yet, so it is prepared first. Any other status reuses
                // the utsr already in testData.
                when(testData.status){
                    TestStatus.START -> prepareTest(testData)
                    else -> fetchDrillData(testData)
                }
            }
            is VocabRevision -> fetchVocabRevision(testData)
        }
    }

    /**
     * This only emits navigation args. isRetake holds only for VocabRevisionStatus.Submit.
     */
    private fun fetchVocabRevision(testData: VocabRevision)  {
         viewModelScope.launch {
           _oneOffEvent.emit(
               DrillStartOneOffEvent.StartRevision(
                   data = VocabRevArgs(
                       testId = testData.id,
                       isRetake = testData.status == VocabRevisionStatus.Submit
                   )
               )
           )
        }
    }

    /**
     * Maps the failure to a Status for the UI. No navigation event follows.
     */
    private fun onFailure(data:Resource.Failure){
        _uiState.update { it.copy(status = data.asStatus()) }
    }

    /**
     * Keeps only the text before the first "-" of the response: "abc-42" gives utsr "abc", and a
     * response without "-" is used whole. It then continues into fetchDrillData with a copy of
     * testData that carries this utsr.
     */
    private fun prepareTest(testData: MyTestData) = call(
        method = {
            repository.prepareTest(testData.id)
        },
        onSuccess = {
            val utsr = it.split("-").first()
            fetchDrillData(testData.copy(utsr = utsr))
        },
        onFailure = ::onFailure
    )

    /**
     * Builds args from testData and makes no repository call. The launch is needed because emit
     * suspends.
     */
    private fun fetchDrillData(testData: MyTestData) {
        viewModelScope.launch {
            val argument = DrillMainScreenArgs(
                testId = testData.id,
                drillName = testData.name,
                utsr = testData.utsr,
                status = testData.status,
                level = testData.level
            )
            val screen = DrillStartOneOffEvent.StartTest(argument)
            _oneOffEvent.emit(screen)
        }
    }

    /**
     * Unlike onDrillStart, Loading is set only on the START path, through onStart. Non-START items
     * emit at once without touching uiState.
     */
    fun prepareFreeMainDrill(item:FreeVocab) {
        viewModelScope.launch {
            when(item.status){
                TestStatus.START -> {
                    // Prepared with 0 and English. The head of the response before "-" becomes
                    // utsr, while testId stays item.id.
                    call(
                        method = { repository.prepareTest(item.id, 0, AvailableLanguage.English) },
                        onStart = {  _uiState.update { it.copy(status = Status.Loading) } },
                        onSuccess = {
                            val id = it.split("-").first()
                            _oneOffEvent.emit(
                                DrillStartOneOffEvent.StartFreeDrill(CaQuizArgs(testId = item.id, utsr = id, status = TestStatus.START, isReAttempt = false))
                            )
                        },
                        onFailure = ::onFailure
                    )
                }
                else -> {
                    // Non-START items reuse item.utsr. isReAttempt is true only for SUBMIT.
                    _oneOffEvent.emit(
                        DrillStartOneOffEvent.StartFreeDrill(
                            CaQuizArgs(
                                testId = item.id,
                                utsr = item.utsr,
                                status = item.status,
                                isReAttempt = item.status == TestStatus.SUBMIT
                            )
                        )
                    )
                }
            }
        }
    }
}
