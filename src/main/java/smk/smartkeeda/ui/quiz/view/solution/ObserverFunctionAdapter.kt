/*
 * Wraps a Kotlin function as a LiveData Observer that passes each emitted value to it. equals and
 * hashCode come from the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package smk.smartkeeda.ui.quiz.view.solution

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (t: Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other
            .getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
