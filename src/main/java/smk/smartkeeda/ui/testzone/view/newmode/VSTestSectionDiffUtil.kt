/*
 * Matches VSTestSection entries across list updates by categoryId, so a section keeps its row
 * while its contents change; equals decides whether that row is rebound.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection

class VSTestSectionDiffUtil : DiffUtil.ItemCallback<VSTestSection>() {

    override fun areItemsTheSame(oldItem: VSTestSection, newItem: VSTestSection): Boolean {
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(oldItem: VSTestSection, newItem: VSTestSection): Boolean {
        return oldItem == newItem
    }
}
