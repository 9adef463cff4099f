/*
 * Pairs old and new CompareWith rows across list updates by compareUtSrNo, and rebinds a matched
 * row only when equals reports different contents.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.CompareWith

class TaskDiffCallbackCompare : DiffUtil.ItemCallback<CompareWith>() {

    override fun areItemsTheSame(oldItem: CompareWith, newItem: CompareWith): Boolean {
        return oldItem.compareUtSrNo == newItem.compareUtSrNo
    }

    override fun areContentsTheSame(oldItem: CompareWith, newItem: CompareWith): Boolean {
        return oldItem == newItem
    }
}
