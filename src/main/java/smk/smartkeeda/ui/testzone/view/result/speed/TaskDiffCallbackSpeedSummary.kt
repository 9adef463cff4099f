/*
 * Pairs Speed rows across list updates by categoryName; a pair is rebound only when equals reports
 * that its contents differ.
 */
package smk.smartkeeda.ui.testzone.view.result.speed

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.speed.Speed

class TaskDiffCallbackSpeedSummary : DiffUtil.ItemCallback<Speed>() {

    override fun areItemsTheSame(oldItem: Speed, newItem: Speed): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: Speed, newItem: Speed): Boolean {
        return oldItem == newItem
    }
}
