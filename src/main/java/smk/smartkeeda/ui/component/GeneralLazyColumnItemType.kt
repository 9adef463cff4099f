package smk.smartkeeda.ui.component

internal class GeneralLazyColumnItemType(
    private val items: List<Any>
) : (Int) -> Any? {
    // The item is read, but no content type is given.
    override fun invoke(index: Int): Any? {
        items[index]
        // Returning null puts every item into one shared default content type.
        return null
    }
}
