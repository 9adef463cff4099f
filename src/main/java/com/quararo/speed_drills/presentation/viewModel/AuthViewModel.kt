/*
 * Decides at splash time whether a user id and auth token are already stored, and fetches and
 * saves new ones when either is missing. checkIfHaveAuthToken sets Loading, starts a 3.5-second
 * timer coroutine that sets isTimeUp, and then reads both preferences. fetchAuthToken runs the
 * repository call through the base class's call helper and stores the results before reporting
 * Success. Status and isTimeUp live in one state flow and change independently.
 */
package com.quararo.speed_drills.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.quararo.speed_drills.domain.SpeedDrillUserRepository
import com.quararo.speed_drills.presentation.ui.splash.SplashUiState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class AuthViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val repository: SpeedDrillUserRepository
) : BaseViewModel() {
    /**
     * Each change goes through update with copy, so the timer coroutine and the status changes
     * each alter only their own field.
     */
    private val _authUiState = MutableStateFlow(SplashUiState())
    val authUiState: StateFlow<SplashUiState> = _authUiState.asStateFlow()
    val timer = EventTimer()

    fun checkIfHaveAuthToken() {
        viewModelScope.launch {
            _authUiState.update {
                it.copy(
                    status = Status.Loading
                )
            }
        // Marks the splash delay as elapsed after 3.5 seconds
        launch {
            delay(3500)
            _authUiState.update {
                it.copy(
                    isTimeUp = true
                )
            }
        }

        // The network fetch is skipped only when both values are stored; a missing id or a missing
        // token, even with the other present, leads to fetchAuthToken.
        val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID) as String?
        val storedToken = preferenceManager.getData(PreferenceKeys.SD_AUTH_TOKEN_KEY) as String?

        if (userId != null && storedToken != null) {
            _authUiState.update {
                it.copy(
                    status = Status.Success
                )
            }
        } else {
            // Starts its own viewModelScope coroutine, so this coroutine ends while the fetch
            // continues.
            fetchAuthToken()
        }
        }
    }

    private fun fetchAuthToken() {
        viewModelScope.launch {
            _authUiState.update {
                it.copy(
                    status = Status.Loading
                )
            }
            // A null success result saves nothing and leaves status at Loading. Otherwise the
            // token is stored with a "bearer " prefix, so token abc becomes "bearer abc", and the
            // id follows. Success is published last.
            call(
                method = {
                    repository.fetchAndSetUserId()
                },
                onStart = {
                    _authUiState.update {
                        it.copy(
                            status = Status.Loading
                        )
                    }
                },
                onFailure = { failure ->
                    _authUiState.update {
                        // Turns the failure into a Status that the splash UI can show.
                        it.copy(
                            status = failure.asStatus()
                        )
                    }
                },
                onSuccess = { verificationAuth ->
                    verificationAuth ?: return@call
                    preferenceManager.setData(
                        key = PreferenceKeys.SD_AUTH_TOKEN_KEY,
                        value = "bearer " + verificationAuth.token
                    )
                    preferenceManager.setData(
                        key = PreferenceKeys.NEW_USER_ID,
                        value = verificationAuth.userId
                    )
                    _authUiState.update {
                        it.copy(
                            status = Status.Success
                        )
                    }
                }
            )
        }
    }
}
