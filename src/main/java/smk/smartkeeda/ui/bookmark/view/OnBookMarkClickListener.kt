/*
 * Callbacks a bookmarked-question list sends to its host: three kinds of click by position, and
 * navigation with the item itself.
 */
package smk.smartkeeda.ui.bookmark.view

import smk.smartkeeda.ui.bookmark.model.BookMarksQuestion

interface OnBookMarkClickListener {
    fun onClick(position: Int)
    fun onReClick(position: Int)
    fun onLongClick(position: Int)
    fun onNavigate(item: BookMarksQuestion)
}
