/*
 * Key function that returns null for every item, whatever it is.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

object NoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
