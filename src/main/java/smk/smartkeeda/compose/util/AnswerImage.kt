/*
 * Image view with three custom drawable states, visited, answer and review, so a state-list
 * drawable can change its look by those boolean flags.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import smk.smartkeeda.R

/**
 * The context is unwrapped with !!, so a null context throws at construction.
 */
class AnswerImage(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs) {
    var visited : Boolean = false
    var answer : Boolean = false
    var review : Boolean = false
    private val STATE_VISITED = intArrayOf(R.attr.visited)
    private val STATE_ANSWER = intArrayOf(R.attr.answer)
    private val STATE_REVIEW = intArrayOf(R.attr.review)

    /**
     * A flag change reaches the drawable only after this runs again, for example after
     * refreshDrawableState(). With all three flags true, the three reserved slots are filled in
     * the order visited, answer, review.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Ask superclass for its states
        val CUSTOM_STATE_SET = 3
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
