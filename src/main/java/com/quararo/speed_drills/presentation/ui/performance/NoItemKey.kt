/*
 * Key function that ignores its argument and always returns null.
 */
package com.quararo.speed_drills.presentation.ui.performance

object NoItemKey : (Any?) -> Any? {
  override fun invoke(it: Any?): Any? = null
}
