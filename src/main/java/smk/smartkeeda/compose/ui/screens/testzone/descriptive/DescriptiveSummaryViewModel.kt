/*
 * Exposes the descriptive summary screen state as a read-only StateFlow and fills it through the
 * inherited newCall helper around the repository fetch. The onStart lambda marks loading and
 * records the id and retake flag, the onFailure lambda maps the failure to a status, and the
 * onSuccess lambda stores the analysis with the user name and profile image read from preferences.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

class DescriptiveSummaryViewModel @Inject constructor(
    private val repository: DescriptiveRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(DescriptiveSummaryUiState())
    val uiState: StateFlow<DescriptiveSummaryUiState> = _uiState.asStateFlow()

    fun loadSummary(utsr: String, testId: String, isRetake: Boolean) {
        newCall(
            method = { repository.fetchDescriptiveSummary(utsr, testId, isRetake) },
            onStart = { _uiState.update { it.copy(status = Status.Loading, id = "$utsr-$testId", isRetake = isRetake) } },
            onFailure = { failure -> _uiState.update { it.copy(status = failure.asStatus()) } },
            onSuccess = { data ->
                val user = preferenceManager.getData(PreferenceKeys.USER_NAME)
                val image = preferenceManager.getData(PreferenceKeys.PROFILE_IMAGE)
                _uiState.update {
                    it.copy(
                        status = Status.Success,
                        analysis = data,
                        userName = user ?: "",
                        profileImage = image ?: ""
                    )
                }
            }
        )
    }
}
