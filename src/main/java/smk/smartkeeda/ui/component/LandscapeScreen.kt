/*
 * Lets a screen set the activity's orientation while it is in composition and return it to
 * portrait when it leaves. Each composable applies its orientation once, through a
 * DisposableEffect keyed on a constant. Its onDispose restores portrait even when nothing was
 * changed on entry.
 */
package smk.smartkeeda.ui.component

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import smk.smartkeeda.ui.util.isTablet

@Composable
fun LandscapeScreen() {
    val context = LocalActivity.current
    val isTablet = isTablet()
    // A null LocalActivity makes both assignments no-ops.
    DisposableEffect(true) {
        if (isTablet) {
            context?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        onDispose {

            context?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

@Composable
fun FullSensorScreen(isLandscapeOnlyInPhone: Boolean = false) {
    val context = LocalContext.current
    // The cast gives null when the context is not itself an Activity, and then both assignments
    // are skipped.
    val activity = context as? Activity
    val isTablet = isTablet()

    DisposableEffect(true) {
        if (isTablet or isLandscapeOnlyInPhone) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        }
        onDispose {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
