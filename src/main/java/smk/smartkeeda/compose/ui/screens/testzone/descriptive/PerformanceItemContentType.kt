package smk.smartkeeda.compose.ui.screens.testzone.descriptive

// Maps a grid index to the content type of the item at that index.
class PerformanceItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
): ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        // The index must lie within items; a null content type is returned as is.
        return contentType(items[index])
    }
}
