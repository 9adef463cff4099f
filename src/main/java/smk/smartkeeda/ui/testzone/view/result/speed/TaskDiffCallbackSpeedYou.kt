/*
 * Pairs SpeedTopperVsYou rows by catId. Because it is a data class, equals compares all seven
 * fields, including the five SpeedAverage lists element by element.
 */
package smk.smartkeeda.ui.testzone.view.result.speed

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.speed.SpeedTopperVsYou

class TaskDiffCallbackSpeedYou : DiffUtil.ItemCallback<SpeedTopperVsYou>() {

    override fun areItemsTheSame(oldItem: SpeedTopperVsYou, newItem: SpeedTopperVsYou): Boolean {
        return oldItem.catId == newItem.catId
    }

    override fun areContentsTheSame(oldItem: SpeedTopperVsYou, newItem: SpeedTopperVsYou): Boolean {
        return oldItem == newItem
    }
}
