/*
 * Two helpers for the timer: one starts TimerService in the foreground and binds it, passing the
 * arguments as JSON, and the other turns millisecond durations into clock text.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.core.content.ContextCompat
import java.util.Locale
import smk.smartkeeda.network.toEncodedJsonString

fun Context.startTimer(
    args: TimerServiceArgs,
    serviceConnection: ServiceConnection
) {
    val serviceIntent = Intent(this, TimerService::class.java).apply {
        // The service has to read the JSON under this same "timer_args" key.
        putExtra("timer_args", args.toEncodedJsonString())
    }
    ContextCompat.startForegroundService(this, serviceIntent)
    this.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
}

internal fun formatTimeMillis(
    timeMillis: Long,
    showHours: Boolean = false
): String {
    // Integer division truncates: 3725999 ms gives 3725 s, which is 1 h, 2 min, 5 s, shown as
    // "01:02:05"; 125000 ms gives "02:05" unless showHours is set.
    val totalSeconds = timeMillis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return when {
        showHours -> {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }

        hours <= 0 -> {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        else -> {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
