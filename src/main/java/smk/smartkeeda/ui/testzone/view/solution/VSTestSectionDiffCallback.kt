/*
 * Diffs section rows: rows with the same categoryId are the same item, and a row is rebound when
 * the old and new values differ by ==.
 */
package smk.smartkeeda.ui.testzone.view.solution

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection

class VSTestSectionDiffCallback : DiffUtil.ItemCallback<VSTestSection>() {
    override fun areItemsTheSame(oldItem: VSTestSection, newItem: VSTestSection): Boolean {
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(oldItem: VSTestSection, newItem: VSTestSection): Boolean {
        return oldItem == newItem
    }
}
