/*
 * Runs an optional index callback with its fixed index, doing nothing when null.
 */
package com.quararo.smartread.presentation.ui.drill

internal class ItemIndexClickAction(private val onClick: ((index: Int) -> Unit)?, private val index: Int) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(index)
    }
}
