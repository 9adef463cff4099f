/*
 * Wraps a one-argument function as a lifecycle Observer that passes each changed value to it.
 * Equality and hashing go through the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }



    override fun getFunctionDelegate(): Function<*> = function


    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
