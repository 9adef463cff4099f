/*
 * Wraps a MutableState<Float> as a function that returns that same state object.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.runtime.MutableState

private class TestHomeAlphaGetter(private val alpha: MutableState<Float>) :
    () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> {
        return alpha
    }
}
