/*
 * Content-type function that ignores its argument and always returns null.
 */
package smk.smartkeeda.compose.ui.screens.book

object DefaultContentType : Function1<Any?, Any?> {
    override fun invoke(index: Any?) = null
}
