package com.quararo.speed_drills.presentation.ui.solution

import kotlin.jvm.functions.Function1

class SolutionItemsType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but every item has the same (null) content type
        items[index]
        return null
    }
}
