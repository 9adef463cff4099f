/*
 * Pairs old and new DiagnosticHistory rows by examId, so the list can animate moves and changes,
 * and rebinds a pair only when equals finds a difference.
 */
package smk.smartkeeda.ui.settings.view

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.settings.model.DiagnosticHistory

class TaskDiffCallbackDiagnosticHistory : DiffUtil.ItemCallback<DiagnosticHistory>() {

    override fun areItemsTheSame(oldItem: DiagnosticHistory, newItem: DiagnosticHistory): Boolean {
        return oldItem.examId == newItem.examId
    }

    override fun areContentsTheSame(oldItem: DiagnosticHistory, newItem: DiagnosticHistory): Boolean {
        return oldItem == newItem
    }
}
