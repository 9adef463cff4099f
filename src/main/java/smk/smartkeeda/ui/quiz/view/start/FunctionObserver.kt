/*
 * Turns a one-argument function into a LiveData Observer that passes each changed value to it.
 * Equality and hash code go through the wrapped function.
 */
package smk.smartkeeda.ui.quiz.view.start

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is a FunctionAdapter qualifies, so two wrappers of one function match.
        return (other is Observer<*> &&
                other is FunctionAdapter) &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
