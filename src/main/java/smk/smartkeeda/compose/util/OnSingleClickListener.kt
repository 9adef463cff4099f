package smk.smartkeeda.compose.util

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one is at least a second old, so a double tap does
 * not run the action twice.
 */
class OnSingleClickListener(private val onSingleClick: (View) -> Unit) : View.OnClickListener {
    constructor(listener: View.OnClickListener) : this({ listener.onClick(it) })

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) return
        lastClickTime = now
        onSingleClick(view)
    }
}
