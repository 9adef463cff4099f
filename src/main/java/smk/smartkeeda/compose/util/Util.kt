/*
 * Keeps the screen awake while a composable is shown, and sets the Crashlytics user id from the
 * stored email, or a fixed id when none is stored.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Composable
fun KeepScreenOn() {
    val currentView = LocalView.current
    // The Unit key makes this run once on entry, and onDispose clears the flag when the composable
    // leaves.
    DisposableEffect(Unit) {
        currentView.keepScreenOn = true
        onDispose { currentView.keepScreenOn = false }
    }
}


fun updateCrashlyticsUserId(context:Context) {
    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
    try {
        val email = SharedPref.getString(context, "Email", "")
        if (!email.isNullOrEmpty()) {
            firebaseCrashlytics.setUserId(email.toString())
        } else {
            firebaseCrashlytics.setUserId("IsKnownI-ss")
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
