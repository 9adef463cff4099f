/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it. Equality and hash code
 * follow the wrapped function, so two wrappers of the same lambda count as one observer.
 */
package smk.smartkeeda.ui.main.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
