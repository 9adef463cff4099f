/*
 * Signs the user out from the settings screen and builds a Google sign-in client. Both logout
 * paths send the user and device ids from settingScreenUIState through call and show a progress
 * dialog. On success they clear the preference datastore and the local database tables.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import javax.inject.Inject
import smk.smartkeeda.compose.data.repositories.SettingRepository
import smk.smartkeeda.compose.ui.screens.setting.SettingScreenUiState
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.database.AppDatabase
import smk.smartkeeda.datastore.PreferenceManager

class SettingViewModel @Inject constructor(
    val repository: SettingRepository,
    val preferenceManager: PreferenceManager,
    val appDatabase: AppDatabase
) : BaseViewModel() {

    /**
     * Created lazily and then shared by both logouts; userId and deviceId are read from it only
     * when the request lambda runs.
     */
    val settingScreenUIState by lazy { SettingScreenUiState() }

    /**
     * Asks for the default sign-in plus the user's email address.
     */
    fun setupGoogleLogin(context: Context): GoogleSignInClient = GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
    )

    /**
     * Local data is wiped only in onSuccess, so a failed request keeps the stored session.
     */
    fun logout() {
        call(
            method = {
                repository.logout(
                    settingScreenUIState.userId.value,
                    settingScreenUIState.deviceId.value
                )
            },
            status = settingScreenUIState.logoutStatus,
            display = ProgressDisplay.DIALOG,
            onSuccess = {
                preferenceManager.clearDatastore()
                appDatabase.clearAllTables()
            }
        )
    }

    /**
     * Uses the same logoutStatus as logout, so the screen shows one status for either call.
     */
    fun logoutAll() {
        call(
            method = {
                repository.logoutAll(
                    settingScreenUIState.userId.value,
                    settingScreenUIState.deviceId.value
                )
            },
            status = settingScreenUIState.logoutStatus,
            display = ProgressDisplay.DIALOG,
            onSuccess = {
                preferenceManager.clearDatastore()
                appDatabase.clearAllTables()
            }
        )
    }
}
