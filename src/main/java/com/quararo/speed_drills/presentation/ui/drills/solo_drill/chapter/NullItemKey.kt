/*
 * A key function that ignores its argument and always returns null.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

object NullItemKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
