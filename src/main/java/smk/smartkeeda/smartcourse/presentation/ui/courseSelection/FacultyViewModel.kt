/*
 * Loads faculties and live classes from the repository and publishes both into one FacultyUiState
 * flow. Each load goes through BaseViewModel.newCall, and its callbacks rewrite a single field of
 * the state with update, so the two loads never overwrite each other's field.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.util.asGenericStatus

class FacultyViewModel @Inject constructor(
    val repository: CourseRepository, val preferenceManager: PreferenceManager
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(FacultyUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel built with default capacity is rendezvous, so a send suspends until the screen
     * collects uiEvent, and each event reaches only one collector.
     */
    private val _uiEvent = Channel<FacultyUiSideEffect>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun loadFaculties() {
        newCall(
            method = { repository.getAllFaculty() },
            onStart = { _uiState.update { it.copy(status = GenericStatus.Loading) } },
            onFailure = { failure -> _uiState.update { it.copy(status = failure.asGenericStatus()) } },
            onSuccess = { list ->
                _uiState.update {
                    it.copy(status = GenericStatus.Success(list)) }
            })
    }

    fun loadLiveClass(){
        // Only a success handler is passed, so this method itself moves liveClasses to Success and
        // never to Loading.
        newCall(method = {repository.getLiveClassesList()},)
        { liveClasses ->
            _uiState.update {
                it.copy(liveClasses = GenericStatus.Success(liveClasses))
            }
        }
    }

}
