package smk.smartkeeda.network

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager

/** The signed-in user's ids and profile values of the older screens, kept in the DataStore. */
class UserViewModel @Inject constructor(private val preferenceManager: PreferenceManager) : ViewModel() {

    /** The legacy user id; empty while none is stored. */
    var userID: String
        get() = runBlocking { preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) ?: "" }
        set(value) = setUserID(value)

    @JvmName("storeUserID")
    fun setUserID(userId: String) {
        runBlocking { preferenceManager.setData(PreferenceKeys.LEGACY_USER_ID, userId) }
    }

    fun getDeviceId(): String = runBlocking { preferenceManager.getData(PreferenceKeys.DEVICE_ID) ?: "" }

    fun setDeviceId(deviceId: String) {
        viewModelScope.launch { preferenceManager.setData(PreferenceKeys.DEVICE_ID, deviceId) }
    }

    fun <T> setData(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch { preferenceManager.setData(key, value) }
    }
}
