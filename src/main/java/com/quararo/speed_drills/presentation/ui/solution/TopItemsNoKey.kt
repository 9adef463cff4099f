package com.quararo.speed_drills.presentation.ui.solution

import kotlin.jvm.functions.Function1

/**
 * Item key function that ignores its argument and always returns null.
 */
object TopItemsNoKey :
    Function1<Any, Any?> {
    override fun invoke(item: Any): Any? {
        return null
    }
}
