/*
 * Keeps the my-plans screen state in one StateFlow. getMyPlans fills the plan list and status,
 * addToCart tracks a separate dialogStatus, and loadExpiryPlan stores the expiry config only when
 * it is enabled. Each repository action goes through the base call helper, with onStart, onFailure
 * and success blocks.
 */
package smk.smartkeeda.compose.ui.screens.setting

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import smk.smartkeeda.data.service.config.fetchPlanExpiryConfig
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

class MyPlanViewModel @Inject constructor(val repository: NewPlanRepository) : BaseViewModel() {

    /**
     * Only this class writes the state; readers get the read-only view below. Each change goes
     * through update, so each copy is built from the latest state.
     */
    private val _uiState = MutableStateFlow(MyPlansScreenUiState())
    val uiState: StateFlow<MyPlansScreenUiState> = _uiState.asStateFlow()

    fun getMyPlans() {
        call(
            method = { repository.getMyPlans() },
            onStart = {
                _uiState.update { uiState ->
                    uiState.copy(status = Status.Loading)
                }
            },
            onFailure = {
                _uiState.update { uiState ->
                    uiState.copy(status = it.asStatus())
                }
            }
        ) { response ->
            _uiState.update { uiState ->
                uiState.copy(
                    planList = response.planList, showTotalValidity = response.showTotalValidity,
                    totalValidity = response.totalValidity,
                    status = Status.Success
                )
            }
        }
    }

    /**
     * Only dialogStatus changes on failure, so a failed add leaves the loaded list's status
     * untouched.
     */
    fun addToCart(planId: Int, onSuccess: (AddPlanToCart) -> Unit) {
        call(
            method = { repository.addPlanToCart(listOf(planId), false) },
            onStart = {
                _uiState.update { uiState ->
                    uiState.copy(dialogStatus = Status.Loading)
                }
            },
            onFailure = {
                _uiState.update { uiState ->
                    uiState.copy(dialogStatus = it.asStatus())
                }
            }
        ) { response ->
            onSuccess.invoke(response)
            // The caller's callback runs before dialogStatus becomes Success, so it still sees
            // Loading.
            _uiState.update { uiState ->
                uiState.copy(dialogStatus = Status.Success)
            }
        }
    }

    fun loadExpiryPlan() {
        val config = fetchPlanExpiryConfig()
        // A null or disabled config leaves any earlier expiryConfig in place.
        if (config?.isEnabled == true) {
            _uiState.update { uiState ->
                uiState.copy(
                    expiryConfig = config,
                )
            }
        }
    }
}
