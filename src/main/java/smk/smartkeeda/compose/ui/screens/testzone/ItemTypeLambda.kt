package smk.smartkeeda.compose.ui.screens.testzone

// Items carry no content type; the lookup only checks the index.
class ItemTypeLambda(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read makes an out-of-range index throw, the same as ItemKeyLambda.
        items[index]
        return null
    }
}
