/*
 * Turns a drill content-type lambda into an index-based function that reads the drill at that
 * position.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

private class ItemContentTypeFunctionAlt(
    private val contentType: (LiveDrill) -> Any?,
    private val items: List<LiveDrill>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
