/*
 * Resolves an index to a non-null key computed from the drill at that position.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

private class ItemKeyFunctionAlt(
    private val key: (LiveDrill) -> Any,
    private val items: List<LiveDrill>
): (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
