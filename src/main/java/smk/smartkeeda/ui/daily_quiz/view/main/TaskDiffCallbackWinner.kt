/*
 * Matches winners by name for a list diff, so two winners with the same name count as one item;
 * contents are compared with equals.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.daily_quiz.model.main.Winner

class TaskDiffCallbackWinner : DiffUtil.ItemCallback<Winner>() {

    override fun areItemsTheSame(oldItem: Winner, newItem: Winner): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Winner, newItem: Winner): Boolean {
        return oldItem == newItem
    }
}
