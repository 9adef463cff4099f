/*
 * Sets the given email as the Crashlytics user identifier for later crash reports.
 */
package smk.smartkeeda.compose.viewmodel

suspend fun setFirebaseCrashlyticsUser(email: String) {
    try {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(email)
    } catch (e: Exception) {
        // Any failure is recorded to Crashlytics instead of rethrown.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }
}
