/*
 * Maps a list index to a key by applying the key lambda to that drill.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

private class ItemKeyFunction(
    private val key: (LiveDrill) -> Any,
    private val items: List<LiveDrill>
): (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
