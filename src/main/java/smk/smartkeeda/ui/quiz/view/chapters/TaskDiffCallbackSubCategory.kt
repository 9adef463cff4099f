/*
 * Matches SubCategory rows between list updates by subCatId, and redraws a matched row only when
 * equals reports that its contents changed.
 */
package smk.smartkeeda.ui.quiz.view.chapters

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.quiz.model.chapters.SubCategory

class TaskDiffCallbackSubCategory : DiffUtil.ItemCallback<SubCategory>() {

    override fun areItemsTheSame(oldItem: SubCategory, newItem: SubCategory): Boolean {
        return oldItem.subCatId == newItem.subCatId
    }

    override fun areContentsTheSame(oldItem: SubCategory, newItem: SubCategory): Boolean {
        return oldItem == newItem
    }
}
