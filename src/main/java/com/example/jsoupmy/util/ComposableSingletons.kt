package com.example.jsoupmy.util

import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Created once with the object; getHtmlPreview always returns this same instance.
     */
    private val htmlPreview: @Composable () -> Unit = {
        Html("<ol><li>preview</li><li>preview</li><li>preview</li></ol>")
    }

    internal fun getHtmlPreview(): @Composable () -> Unit {
        return htmlPreview
    }
}
