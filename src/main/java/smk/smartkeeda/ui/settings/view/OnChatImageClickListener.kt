/*
 * Declares a single callback that receives an image URL as a string.
 */
package smk.smartkeeda.ui.settings.view

interface OnChatImageClickListener {
    fun showImage(url : String)
}
