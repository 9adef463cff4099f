/*
 * Reads the plan-expiry JSON string from Firebase Remote Config and parses it into a
 * PlanExpiryConfig. An empty string skips parsing and returns null, so callers must handle the
 * case where no config exists.
 */
@file:JvmName("PlanExpiryConfigKt")

package smk.smartkeeda.data.service.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import smk.smartkeeda.network.parseToDataClass

private const val configKey = "planExpiryDialogConfig"

fun fetchPlanExpiryConfig(): PlanExpiryConfig? {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val configJson = firebaseRemoteConfig.getString(configKey)
    return if (configJson.isNotEmpty()) {
        configJson.parseToDataClass(
            PlanExpiryConfig::class.java
        )
    } else null
}
