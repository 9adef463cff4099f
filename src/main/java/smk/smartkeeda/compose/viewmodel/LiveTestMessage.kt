/*
 * Shows a message as a short toast, posted to the main looper so any calling thread works.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

internal suspend fun showLiveTestMessage(context: Context, message: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
