/*
 * Identifies Pdf rows by fileName, so two entries with the same name count as one item; equals
 * then decides rebinding.
 */
package smk.smartkeeda.ui.settings.view

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.bookmark.model.Pdf

class TaskDiffCallbackPdf : DiffUtil.ItemCallback<Pdf>() {

    override fun areItemsTheSame(oldItem: Pdf, newItem: Pdf): Boolean {
        return oldItem.fileName == newItem.fileName
    }

    override fun areContentsTheSame(oldItem: Pdf, newItem: Pdf): Boolean {
        return oldItem == newItem
    }
}
