package smk.smartkeeda.compose.ui.screens.testzone.descriptive

// Maps a grid index to the key of the item at that index.
class PerformanceItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
): ((Int) -> Any) {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException; the key lambda must return a
        // non-null value.
        return key(items[index])
    }
}
