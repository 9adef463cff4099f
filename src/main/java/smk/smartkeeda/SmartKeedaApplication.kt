/*
 * Starts the app process. Hilt injects the preference managers, and onCreate then sets the
 * crash-report user id and copies the device id into the datastore. It applies the saved theme or
 * "default", initialises the downloader, fetches Remote Config and resets two finished-session
 * counters to 0 on every launch. The datastore writes run on IO coroutines detached from the rest
 * of onCreate, so nothing waits for them.
 */
package smk.smartkeeda

import android.app.Application

import com.downloader.PRDownloader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.util.ThemeHelper
import smk.smartkeeda.compose.util.updateCrashlyticsUserId
import smk.smartkeeda.data.service.SharedPreferenceManager
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager

@HiltAndroidApp
open class SmartKeedaApplication : Hilt_SmartKeedaApplication() {

    /**
     * Hilt fills this field during super.onCreate(), so it must not be read before that call.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    var switchToHistory = false

    override fun onCreate() {
        super.onCreate()
        updateCrashlyticsUserId(this)
        // This coroutine and the later one run independently, so the device-id write and the
        // counter resets have no fixed order.
        CoroutineScope(IO).launch {
            preferenceManager.setData(
                PreferenceKeys.DEVICE_ID,
                sharedPreferenceManager.deviceId()
            )
        }
        sharedPreferenceManager.getTheme()?.let {
            ThemeHelper.applyTheme(it)
        } ?: ThemeHelper.applyTheme("default")
        PRDownloader.initialize(applicationContext)
        FirebaseRemoteConfig.getInstance().apply {

            val defaults: MutableMap<String, Any> = HashMap()
            defaults["force_update_required"] = false
            defaults["force_update_current_version"] = 270
            defaults["force_update_store_url"] =
                "https://play.google.com/store/apps/details?id=smk.smartkeeda"

            val configSettings = FirebaseRemoteConfigSettings.Builder().build()
            this.setConfigSettingsAsync(configSettings)
            // The argument is a minimum fetch interval in seconds. Fetched values take effect only
            // through activate() after a successful fetch, so a failed fetch keeps the previously
            // active config.
            this.fetch(3600).addOnCompleteListener { task ->
                if (task.isSuccessful) this.activate()
            }
        }

        CoroutineScope(IO).launch {
            preferenceManager.setData(
                PreferenceKeys.SOLO_FINISHED_1_SES_KEY,
                0
            )
            preferenceManager.setData(
                PreferenceKeys.MARA_FINISHED_1_SES_KEY,
                0
            )
        }
    }
}
