/*
 * Content type function that returns null for every item.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
