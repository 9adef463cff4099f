/*
 * Turns an (index, item) key function into the index-only key lambda that lazy lists take.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

class LeaderBoardItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
