/*
 * Wraps a plain Kotlin function as an Observer<Any?>. equals and hashCode delegate to the wrapped
 * function, so two wrappers around the same function count as one observer. Lookups that rely on
 * equality can then match them.
 */
package smk.smartkeeda.ui.testzone.view.solution

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TestSolutionFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        return function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()

        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
