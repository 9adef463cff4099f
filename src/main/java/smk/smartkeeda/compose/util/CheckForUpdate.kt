/*
 * Builds an update notice from Firebase Remote Config when the published version code is higher
 * than the installed one.
 */
package smk.smartkeeda.compose.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import smk.smartkeeda.BuildConfig

fun getLatestAppUpdate(): LatestRelease? {
    var latestVersion: LatestRelease? = null
    try {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        var latestVersionString = mFirebaseRemoteConfig.getString("force_update_current_version")
        // An empty or non-numeric value leaves this at 0, which counts as no update.
        var versionCode = 0
        try {
            versionCode = Integer.parseInt(latestVersionString)
        } catch (e: NumberFormatException) {
        }

        val storeUrl = mFirebaseRemoteConfig.getString("force_update_store_url")

        // For example, a remote "42" with an installed version of 40 gives a LatestRelease, while
        // "40" gives null.
        if (versionCode != 0 && versionCode > BuildConfig.VERSION_CODE) {
            latestVersion = LatestRelease(versionCode, null, true, storeUrl)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return latestVersion
}
