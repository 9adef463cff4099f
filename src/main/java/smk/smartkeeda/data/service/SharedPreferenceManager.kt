/*
 * Wraps one private SharedPreferences file in typed getters and setters for user, device, group,
 * tutorial, popup and theme values, shared app-wide as a Hilt singleton. Every setter and the
 * reset go through one Editor created at construction and commit with apply(), so writes are
 * asynchronous. The user ID, mobile number, name, email and profile image are only read here. The
 * device ID comes from the platform's ANDROID_ID setting when none is stored, and is then cached
 * in the same file.
 */
package smk.smartkeeda.data.service

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferenceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    var sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )

    private val edit = sharedPreferences.edit()

    fun getUserID(): Int {
        // The ID is stored as text: a missing key yields "0", and text that is not a number, such
        // as "12a", also falls back to 0.
        return sharedPreferences.getString("UserId", "0")!!.toIntOrNull() ?: 0
    }

    fun getMobileNo(): String {
        return sharedPreferences.getString("Mobile", "0")!!.toString()
    }

    fun isMobileNoVerify(): Boolean {
        return sharedPreferences.getBoolean("isMobileVerify", false)
    }

    fun setMobileNoVerify(value: Boolean) = edit.putBoolean("isMobileVerify", value).apply()

    fun deviceId(): String {
        val storedId = sharedPreferences.getString("DeviceId", "")
        // A missing or empty stored value falls through to getDeviceId, which reads the platform
        // ID and caches it.
        return storedId?.takeIf { it.isNotEmpty() } ?: getDeviceId()
    }

    fun lastPopupShown(): Long {
        return sharedPreferences.getLong("last_popup_showed_time", 0L)
    }

    fun setLastPopupShown(value: Long) = edit.putLong("last_popup_showed_time", value).apply()

    fun setTutorialCompleted(value: Boolean) = edit.putBoolean("TutorialCompleted", value).apply()

    fun isTutorialCompleted(): Boolean {
        return sharedPreferences.getBoolean("TutorialCompleted", false)
    }

    fun getGroup(): Int {
        return sharedPreferences.getInt("GroupId", 0)
    }

    fun setGroup(value: Int) = edit.putInt("GroupId", value).apply()

    fun getGroupName(): String {
        return sharedPreferences.getString("groupName", "").toString()
    }

    fun setGroupName(data: String) = edit.putString("groupName", data).apply()

    fun getUserName(): String {
        return sharedPreferences.getString("Name", "")!!
    }

    fun getProfileImage(): String {
        return sharedPreferences.getString("ProfileImage", "")!!
    }

    fun getUserEmail(): String {
        return sharedPreferences.getString("Email", "")!!
    }

    fun getMockInterface(): Boolean {
        return sharedPreferences.getBoolean("ismockinterfacenew", true)
    }

    private fun getDeviceId(): String {
        val id =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        edit.putString("DeviceId", id).apply()
        return id!!
    }

    fun clearPref() = edit.clear().apply()

    /**
     * Returns null when no theme was saved, unlike the other getters, which substitute a default.
     */
    fun getTheme(): String? =
        sharedPreferences.getString("ThemePref", null)

}
