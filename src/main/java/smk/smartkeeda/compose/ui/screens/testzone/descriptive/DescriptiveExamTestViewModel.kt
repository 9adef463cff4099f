/*
 * Backs the descriptive exam test screen with one DescTestUiState flow, which every method changes
 * through update(). The test list, the plans, the add-to-cart dialog and the performance data each
 * have their own status field, so one request's progress or failure does not touch the others.
 * Loading the test list can start a plan fetch. Performance loading fills the section and
 * evaluation filters, and the two toggle methods then edit those filters.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

class DescriptiveExamTestViewModel @Inject constructor(
    private val repository: DescriptiveRepository,
    private val planRepository: NewPlanRepository
) : BaseViewModel() {

    /**
     * Only this class writes the state; the screen reads it through the read-only uiState below.
     */
    private val _uiState: MutableStateFlow<DescTestUiState> = MutableStateFlow(DescTestUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The examName argument is shown while loading and is replaced by the server's examName on
     * success. If the data is null, nothing is written and status stays Loading.
     */
    fun fetchDescriptiveTestList(examId: String, examName: String) {
        newCall(
            method = { repository.loadDescTestList(examId) },
            onStart = {
                _uiState.update { state ->
                    state.copy(
                        status = Status.Loading,
                        examName = examName
                    )
                }
            },
            onFailure = { error ->
                _uiState.update { state ->
                    state.copy(status = error.asStatus())
                }
            },
            onSuccess = { data ->
                if (data == null) return@newCall
                val testList = data.section.associate { it.name to it.testList }.toMutableMap()
                // Load the exam's plans when any test still has to be bought
                if (data.section.flatMap { it.testList }.any { it.status == DescTestStatus.BUY })
                    getPlanByExamId(examId)
                if (!data.isLive) testList["Performance"] = listOf()
                _uiState.update { state ->
                    state.copy(
                        status = Status.Success,
                        isLiveTest = data.isLive,
                        examName = data.examName,
                        testList = testList
                    )
                }
            }
        )
    }

    /**
     * Writes only planStatus and planList, so a plan failure leaves the test list's status
     * unchanged.
     */
    fun getPlanByExamId(examId: String) {
        call(
            method = { planRepository.fetchPlanByExamId(examId = examId.toString()) },
            onStart = {
                _uiState.update { state -> state.copy(planStatus = Status.Loading) }
            },
            onFailure = { error ->
                _uiState.update { state -> state.copy(planStatus = error.asStatus()) }
            },
            onSuccess = { data ->
                _uiState.update { state ->
                    state.copy(
                        planStatus = Status.Success,
                        planList = data.planData
                    )
                }
            },
        )
    }

    fun addToCart(
        id: Int,
        onSuccess: (data: AddPlanToCart) -> Unit
    ) {
        // Sends a one-item id list without the sectional plan; the caller's onSuccess runs before
        // dialogStatus is set to Success.
        call(
            method = { planRepository.addPlanToCart(planId = listOf(id), isIncludeSectionalPlan = false) },
            onStart = {
                _uiState.update { state -> state.copy(dialogStatus = Status.Loading) }
            },
            onFailure = { error ->
                _uiState.update { state -> state.copy(dialogStatus = error.asStatus()) }
            },
            onSuccess = { data ->
                onSuccess(data)
                _uiState.update { state -> state.copy(dialogStatus = Status.Success) }

            }
        )
    }

    /**
     * Results go into performanceStatus and performanceData, and the filter sets are filled only
     * on the first successful load.
     */
    fun getPerformanceData(examId: String) {
        newCall(
            method = { repository.getTestsPerformance(examId) },
            onStart = {
                _uiState.update { state ->
                    state.copy(performanceStatus = Status.Loading)
                }
            },
            onFailure = { error ->
                _uiState.update { state ->
                    state.copy(performanceStatus = error.asStatus())
                }
            },
            onSuccess = { data ->
                val tempPfSections = uiState.value.pfSelectedSections.toMutableSet()
                val tempPfEvals = uiState.value.pfSelectedEvalParams.toMutableSet()

                if (tempPfSections.isEmpty() && tempPfEvals.isEmpty()) {
                    // Every section and every evaluation parameter across all entries starts
                    // selected, and the sets drop repeated names. For example, two entries that
                    // both have a section named Essay add Essay once.
                    val section = data.flatMap { it.sections }
                    section.forEach { sec ->
                        tempPfSections.add(sec.name)
                        sec.evalParams.forEach {
                            tempPfEvals.add(it.name)
                        }
                    }
                }
                _uiState.update { state ->
                    state.copy(
                        performanceStatus = Status.Success,
                        performanceData = data,
                        pfSelectedSections = tempPfSections,
                        pfSelectedEvalParams = tempPfEvals,
                    )
                }
            }
        )
    }

    /**
     * Toggles one evaluation parameter, but the last selected one is never removed. For example,
     * {A,B} toggled on A gives {B}, while {B} toggled on B stays {B}. An id that is not selected
     * is always added, even if the set is empty.
     */
    fun changePerformanceEvalParams(id: String) {
        _uiState.update { state ->
            val tempPfEvals = state.pfSelectedEvalParams.toMutableSet()
            if (!state.pfSelectedEvalParams.contains(id)) {
                tempPfEvals.add(id)
            } else if (state.pfSelectedEvalParams.size > 1) {
                tempPfEvals.remove(id)
            }
            state.copy(pfSelectedEvalParams = tempPfEvals)
        }
    }

    /**
     * Applies the same toggle rule to sections, so at least one section stays selected once any
     * has been chosen.
     */
    fun changePerformanceSection(id: String) {
        _uiState.update { state ->
            val tempPfSections = state.pfSelectedSections.toMutableSet()
            if (!state.pfSelectedSections.contains(id)) {
                tempPfSections.add(id)
            } else if (state.pfSelectedSections.size > 1) {
                tempPfSections.remove(id)
            }
            state.copy(pfSelectedSections = tempPfSections)
        }
    }

}
