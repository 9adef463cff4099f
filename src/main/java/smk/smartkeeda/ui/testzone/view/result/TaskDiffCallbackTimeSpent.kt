/*
 * Lets ListAdapter diff TimeSpentData lists: an equal catId marks the same row, and full equality
 * decides whether that row must be rebound.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.TimeSpentData

class TaskDiffCallbackTimeSpent : DiffUtil.ItemCallback<TimeSpentData>() {

    override fun areItemsTheSame(oldItem: TimeSpentData, newItem: TimeSpentData): Boolean {
        return oldItem.catId == newItem.catId
    }

    override fun areContentsTheSame(oldItem: TimeSpentData, newItem: TimeSpentData): Boolean {
        return oldItem == newItem
    }
}
