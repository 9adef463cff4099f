/*
 * Keys QuesPrefSection rows on categoryName; when a name changes, the differ removes the old row
 * and inserts a new one, while equals decides whether matched rows are rebound.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.QuesPrefSection

class TaskDiffCallbackQuesPref : DiffUtil.ItemCallback<QuesPrefSection>() {

    override fun areItemsTheSame(oldItem: QuesPrefSection, newItem: QuesPrefSection): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: QuesPrefSection, newItem: QuesPrefSection): Boolean {
        return oldItem == newItem
    }
}
