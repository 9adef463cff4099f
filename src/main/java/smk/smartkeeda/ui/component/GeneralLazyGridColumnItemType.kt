package smk.smartkeeda.ui.component

internal class GeneralLazyGridColumnItemType(
    private val items: List<Any>
) : (Int) -> Any? {
    // The item is read, but no content type is given.
    override fun invoke(index: Int): Any? {
        items[index]
        // Null leaves every grid item in one shared default content type.
        return null
    }
}
