package smk.smartkeeda.network

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager

class UserViewModel @Inject constructor(private val preferenceManager: PreferenceManager) : ViewModel() {

    var userID: String
        get() = runBlocking { preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID, "").first() }
        set(value) = runBlocking { preferenceManager.setData(PreferenceKeys.LEGACY_USER_ID, value) }

    @JvmName("saveUserID")
    fun setUserID(userId: String) {
        userID = userId
    }

    fun getDeviceId(): String = runBlocking { preferenceManager.getData(PreferenceKeys.DEVICE_ID, "").first() }

    fun setDeviceId(deviceId: String) = runBlocking { preferenceManager.setData(PreferenceKeys.DEVICE_ID, deviceId) }

    fun setData(key: Preferences.Key<String>, value: String) = runBlocking { preferenceManager.setData(key, value) }
}
