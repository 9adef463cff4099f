package com.example.jsoupmy.util

import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Created once with the object; getLambda always returns this same instance.
     */
    private val lambda: @Composable () -> Unit = {
        Html("<ol><li>preview</li><li>preview</li><li>preview</li></ol>")
    }

    internal fun getLambda(): @Composable () -> Unit {
        return lambda
    }
}
