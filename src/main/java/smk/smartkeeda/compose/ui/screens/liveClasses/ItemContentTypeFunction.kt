/*
 * Adapts a per-drill content-type lambda into a lookup by list index; an out-of-range index
 * throws.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

private class ItemContentTypeFunction(
    private val contentType: (LiveDrill) -> Any?,
    private val items: List<LiveDrill>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
