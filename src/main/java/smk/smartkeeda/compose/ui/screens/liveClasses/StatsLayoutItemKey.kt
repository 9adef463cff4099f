/*
 * Turns an (index, LiveQuestion) key function into an index-only lookup. An index outside items
 * throws when the list is accessed.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveQuestion

class StatsLayoutItemKey(
    private val key: (index: Int, item: LiveQuestion) -> Any,
    private val items: List<LiveQuestion>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
