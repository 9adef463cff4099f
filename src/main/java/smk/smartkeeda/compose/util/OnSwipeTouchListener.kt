/*
 * Turns horizontal flings on a view into swipe callbacks. onTouch hands every event to a
 * GestureDetector, which is built in init with the inner listener, and that listener calls
 * onSwipeRight or onSwipeLeft. Subclasses override those hooks, which do nothing by default.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Only react to flings that end with the finger lifted
            if (e2.action == MotionEvent.ACTION_UP) {
                // Direction comes only from the sign of the horizontal speed, so zero or negative
                // counts as left, and vertical speed is ignored.
                if (velocityX > 0)
                    onSwipeRight()
                else
                    onSwipeLeft()
            }
            // Returning false reports the fling to the detector as not consumed.
            return false
        }

    }

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
