/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it. Equality and
 * hash code come from the wrapped function, so two wrappers around the same function count as one
 * observer.
 */
package smk.smartkeeda.ui.testzone.view.tests

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AllTestFragmentObserver(
    private val function: (Any) -> Unit
) : Observer<Any>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
