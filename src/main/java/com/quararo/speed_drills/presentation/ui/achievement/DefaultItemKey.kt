/*
 * An item key function that returns null for every item.
 */
package com.quararo.speed_drills.presentation.ui.achievement

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
