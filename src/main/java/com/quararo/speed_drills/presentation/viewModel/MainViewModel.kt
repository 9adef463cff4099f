/*
 * Loads the plans offered for the speed-drill quiz and starts a purchase by adding one plan to the
 * cart. Each public method launches in viewModelScope, sets dialogStatus to Loading, runs its
 * repository call through the base call helper, and writes Success or a failure status back into
 * uiState. The plan list is narrowed and ordered by a JSON id list from Firebase Remote Config.
 * Navigation after adding to the cart goes out as a one-time event rather than as state, so it is
 * not replayed when the UI collects uiState again.
 */
package com.quararo.speed_drills.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.presentation.viewModel.states.MainOneTimeEvent
import com.quararo.speed_drills.presentation.viewModel.states.MainUiState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: SpeedDrillQuizRepository,
    private val planRepository: NewPlanRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Holds dialogStatus and planList; both methods write dialogStatus, and only fetchPlanList
     * writes planList.
     */
    private val _uiState: MutableStateFlow<MainUiState> = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()


    /**
     * Default Channel() is rendezvous, so send suspends until a collector receives, and each event
     * reaches one collector once.
     */
    private val _oneOffChannel: Channel<MainOneTimeEvent> = Channel()
    val mainOneOffEvent: Flow<MainOneTimeEvent> = _oneOffChannel.receiveAsFlow()


    fun fetchPlanList(onSuccess: () -> Unit) {

        viewModelScope.launch {
            _uiState.update { it.copy(dialogStatus = Status.Loading) }
            val selectedExamId = preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY) as Int?

            call(
                method = {
                    repository.getPlansList()
                },
                onFailure = { failure ->
                    _uiState.update { it.copy(dialogStatus = failure.asStatus()) }
                },
                onSuccess = { result ->
                    val plans = result.orEmpty()
                    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                    val configKey = "speeddrillPlanList"
                    val planListJson = firebaseRemoteConfig.getString(configKey)

                    val planIdsFromConfig: List<Int> = try {
                        // Expects a JSON array of ints; any decoding failure yields an empty list,
                        // which later means no filtering.
                        Json.decodeFromString(planListJson)
                    } catch (e: Exception) {
                        emptyList()
                    }

                    // Keeps the plans whose ids are listed in remote config, in the config's order
                    val filteredByConfig: MutableList<PlanDataDomain> = mutableListOf<PlanDataDomain>()
                    planIdsFromConfig.forEach { id ->
                        plans.find { it.planId == id }?.let {
                            // Config ids without a matching plan are skipped and a repeated id
                            // repeats the plan; config [3,1,9] with plans 1,2,3 gives [3,1].
                            filteredByConfig.add(it)
                        }
                    }

                    if (plans.isEmpty()) {
                        // A null or empty repository result fails here whatever the config says.
                        _uiState.update { it.copy(dialogStatus = Status.Failure("No Plan Found", Error.OTHER)) }
                    } else {
                        // The caller's callback runs before planList and Success are written.
                        onSuccess.invoke()
                        // If no config id matched, the full unfiltered list from the repository is
                        // shown instead.
                        _uiState.update {
                            it.copy(
                                dialogStatus = Status.Success,
                                planList = filteredByConfig.ifEmpty { plans }
                            )
                        }
                    }


                }
            )

        }
    }

    /**
     * Adds one plan, wrapped as a single-item list, and on success emits a navigation event
     * carrying the cart response.
     */
    fun addPlanToCart(planId: Int) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(dialogStatus =  Status.Loading)
            }
            // Success is written only after the event send returns, which waits for a collector
            // because the channel is rendezvous.
            call(
                method = {
                    planRepository.addPlanToCart(listOf(planId))
                },
                onFailure = { failure ->
                    _uiState.update { it.copy(dialogStatus = failure.asStatus()) }
                },
                onSuccess = { cartResponse ->
                    _oneOffChannel.send(
                        MainOneTimeEvent.NavigateToBuyPlan(
                            cartResponse
                        )
                    )
                    _uiState.update { it.copy(dialogStatus = Status.Success) }
                }
            )
        }
    }

}
