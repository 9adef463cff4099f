/*
 * Queues a fixed registration toast on the main looper, then runs onSuccess at once, without
 * waiting for the toast.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

internal suspend fun notifyLiveTestRegistered(context: Context, onSuccess: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, "Live Test Registered", Toast.LENGTH_SHORT).show()
    }
    onSuccess.invoke()
}
