/*
 * Maps an index to the key computed from items at that index.
 */
package com.quararo.speed_drills.presentation.ui.performance

class ItemKeyLambda(
  private val key: (Any) -> Any,
  private val items: List<Any>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key((items[index]))
}
