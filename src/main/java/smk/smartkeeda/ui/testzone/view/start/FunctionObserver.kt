/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight to it.
 */
package smk.smartkeeda.ui.testzone.view.start

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
       function.invoke(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hashes the function alone, matching equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
