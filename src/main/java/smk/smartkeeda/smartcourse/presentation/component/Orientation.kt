/*
 * Reads and controls screen orientation and system-bar visibility for an activity.
 * rememberDeviceOrientation seeds a Compose state from the current configuration. It keeps that
 * state in step through an accelerometer listener whose events re-read the configuration. The
 * listener is registered again whenever the configuration object changes. The two Activity
 * extensions act in the other direction: one locks the requested orientation, and the other hides
 * or shows the status and navigation bars, using view flags before Android 11 and the insets
 * controller from then on.
 */
package smk.smartkeeda.smartcourse.presentation.component

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * The two values map one-to-one onto the portrait and landscape activity orientation constants
 * used by setScreenOrientation.
 */
enum class Orientation {
    Portrait, Landscape;
}


@Composable
fun rememberDeviceOrientation(): Orientation {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // remember has no key, so the initial value comes only from the first composition. Later
    // changes come from sensor events, not from recomposition.
    var orientationState by remember { mutableStateOf(getDeviceOrientation(configuration)) }

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // This is null on devices without an accelerometer. Then nothing is registered, and the state
    // keeps its first value.
    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    // A new listener object is built on every composition. The effect below registers and
    // unregisters the one captured at its own start, so each registration is removed with the same
    // instance.
    val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // Each event ignores the sensor values and re-reads the configuration captured by this
            // listener. For example, after a rotation the new configuration yields Landscape on
            // the next event.
            orientationState = getDeviceOrientation(configuration)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    // Keyed on the configuration object, so a configuration change disposes the old registration
    // and registers the listener from the new composition.
    DisposableEffect(configuration) {
        accelerometer?.also {
            sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        onDispose {
            sensorManager.unregisterListener(sensorListener)
        }
    }

    return orientationState
}

private fun getDeviceOrientation(configuration: Configuration): Orientation {
    // Every orientation other than ORIENTATION_LANDSCAPE, including undefined, counts as Portrait.
    return when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> Orientation.Landscape
        else -> Orientation.Portrait
    }
}


/**
 * With a null receiver, the safe call skips the assignment and nothing happens. Setting
 * requestedOrientation locks the activity to that orientation regardless of how the device is
 * held.
 */
fun Activity?.setScreenOrientation(orientation: Orientation) {
    this?.requestedOrientation = when (orientation) {
        Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

/**
 * The suppression covers systemUiVisibility and its flags, which are deprecated but still used
 * below API 30.
 */
@Suppress("DEPRECATION")
fun Activity.onFullScreenChange(isFullScreen: Boolean) {
    if (isFullScreen) {
        // Enter full screen mode
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // IMMERSIVE_STICKY lets a swipe show the bars briefly without leaving full screen. The
            // LAYOUT flags let content extend under the hidden bars.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        } else {
            // Passing false lets the content draw behind the system bars. The insets controller
            // then hides both the status and navigation bars, and a swipe reveals them only
            // temporarily.
            window.setDecorFitsSystemWindows(false)
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    } else {
        // Exit full screen mode
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The LAYOUT flags are kept while the hide flags are dropped, so the bars come back
            // but content is still laid out as if it extended under them.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            window.setDecorFitsSystemWindows(true)
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Restore the default system bars behavior
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
                }
            }
        }
    }
}
