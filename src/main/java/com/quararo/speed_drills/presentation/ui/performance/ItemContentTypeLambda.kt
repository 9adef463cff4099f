/*
 * Maps a lazy-list index to contentType applied to the item at that index.
 */
package com.quararo.speed_drills.presentation.ui.performance

class ItemContentTypeLambda(
  private val contentType: (Any) -> Any,
  private val items: List<Any>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType((items[index]))
}
