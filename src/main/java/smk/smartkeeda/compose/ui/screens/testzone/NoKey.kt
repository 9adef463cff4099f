/*
 * Key function that ignores its item and always returns null.
 */
package smk.smartkeeda.compose.ui.screens.testzone

object NoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
