package smk.smartkeeda.compose.ui.screens.liveClasses

/**
 * Every index yields a null content type, but an out-of-range index still throws.
 */
class LeaderBoardContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is assigned
        items[index]
        return null
    }

}
