/*
 * A LinearLayoutCompat carrying the same three custom drawable states as AnswerImage. A background
 * selector on the whole layout can then react to the visited, answer and review flags.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import smk.smartkeeda.R

class AnswerImageNew : androidx.appcompat.widget.LinearLayoutCompat {
    var visited: Boolean = false
    var answer: Boolean = false
    var review: Boolean = false

    /**
     * The three constructors cover creation from code, XML inflation, and inflation with a default
     * style attribute, each passing straight to the superclass.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private val STATE_VISITED = intArrayOf(R.attr.visited)
    private val STATE_ANSWER = intArrayOf(R.attr.answer)
    private val STATE_REVIEW = intArrayOf(R.attr.review)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Ask superclass for its states
        val CUSTOM_STATE_SET = 3
        // Three extra slots are reserved because mergeDrawableStates writes into the unused tail
        // of the array. With extraSpace 0 and only review true, one slot is filled and two stay
        // empty.
        val drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_STATE_SET)
        // Merge each active custom state into the set
        if (visited) {
            View.mergeDrawableStates(drawableState, STATE_VISITED)
        }
        if (answer) {
            View.mergeDrawableStates(drawableState, STATE_ANSWER)
        }
        if (review) {
            View.mergeDrawableStates(drawableState, STATE_REVIEW)
        }
        return drawableState
    }

}
