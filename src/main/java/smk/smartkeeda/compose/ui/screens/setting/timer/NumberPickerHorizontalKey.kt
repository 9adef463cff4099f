/*
 * Maps a lazy list index to the key of the item at that position.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

internal class NumberPickerHorizontalKey(
    private val key: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
