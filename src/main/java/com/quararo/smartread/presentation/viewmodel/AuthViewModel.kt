/*
 * Decides whether the splash screen can proceed by checking for stored credentials and, if either
 * is absent, requesting new ones from the repository and saving them. Progress is published
 * through one SplashUiState flow: status goes from Loading to Success or to a failure status,
 * while isTimeUp flips separately after a fixed delay. The screen can therefore wait for both
 * flags. checkIfHaveAuthToken is the entry point, and fetchAuthToken is reached only from it.
 */
package com.quararo.smartread.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.refactoredUi.splash.SplashUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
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
    val repository: SmartReadRepository
) : BaseViewModel() {

    private val _authUiState = MutableStateFlow(SplashUiState())
    val authUiState = _authUiState.asStateFlow()

    val timer = EventTimer()

     fun checkIfHaveAuthToken(){
       viewModelScope.launch {
           _authUiState.update { it.copy(status = Status.Loading) }
           // Keep the splash loader visible for at least two seconds
           launch {
               // The delay runs in a child coroutine, so the credential check below runs
               // concurrently rather than after two seconds.
               delay(2000L)
               _authUiState.update { it.copy(isTimeUp = true) }
           }
           val newUser=preferenceManager.getData(PreferenceKeys.NEW_USER_ID)
         val bearerToken=  preferenceManager.getData(PreferenceKeys.SR_AUTH_TOKEN_KEY)
         // Both values are required; a stored token without a user id still triggers a fresh
         // request.
         if(newUser!=null && bearerToken!=null){
             Log.d("tokken","bearer token found")
             _authUiState.update { it.copy(status = Status.Success) }
         }
         else{
             fetchAuthToken()
         }
       }
       }


    private fun fetchAuthToken() {

            viewModelScope.launch {
                _authUiState.update { it.copy(status = Status.Loading) }
                call(
                    { repository.verifyAuthentication() },
                    onSuccess = {
                        preferenceManager.setData(PreferenceKeys.NEW_USER_ID, it.userId)
                        preferenceManager.setData(PreferenceKeys.SR_AUTH_TOKEN_KEY, "bearer ${it.token}")
                        _authUiState.update { it.copy(status = Status.Success) }
                    },
                    onFailure = {
                        _authUiState.update { ui -> ui.copy(status = it.asStatus()) }
                    }
                )

        }
    }
}
