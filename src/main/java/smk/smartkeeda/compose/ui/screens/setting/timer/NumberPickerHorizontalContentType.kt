/*
 * Maps a lazy list index to the content type of the item at that position.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

internal class NumberPickerHorizontalContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
