package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveQuestion

class StatsLayoutItemContentType(
    private val items: List<LiveQuestion>
) : (Int) -> Any? {

    /**
     * Returns null, the lazy list's default content type, for every item.
     */
    override fun invoke(index: Int): Any? {
        // Touches the item for the index; no content type is assigned.
        items[index]
        return null
    }
}
