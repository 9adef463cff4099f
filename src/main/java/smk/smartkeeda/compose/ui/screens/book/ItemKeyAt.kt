/*
 * Turns an index into the key of the list element there.
 */
package smk.smartkeeda.compose.ui.screens.book

class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
