/*
 * Tells a list diff that bookmarks with the same catId are one item, and marks the item changed
 * when any field of the data class differs.
 */
package smk.smartkeeda.ui.bookmark.view

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.bookmark.model.BookMark

class TaskDiffCallbackBookmark : DiffUtil.ItemCallback<BookMark>() {

    override fun areItemsTheSame(oldItem: BookMark, newItem: BookMark): Boolean {
        return oldItem.catId == newItem.catId
    }

    override fun areContentsTheSame(oldItem: BookMark, newItem: BookMark): Boolean {
        return oldItem == newItem
    }
}
