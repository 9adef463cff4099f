/*
 * Matches TimeAllocation rows by catId; because TimeAllocation is a data class, equals compares
 * catId, categoryName, timeTakeninSecond and color to decide rebinding.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.TimeAllocation

class TaskDiffCallbackTimeAlloc : DiffUtil.ItemCallback<TimeAllocation>() {

    override fun areItemsTheSame(oldItem: TimeAllocation, newItem: TimeAllocation): Boolean {
        return oldItem.catId == newItem.catId
    }

    override fun areContentsTheSame(oldItem: TimeAllocation, newItem: TimeAllocation): Boolean {
        return oldItem == newItem
    }
}
