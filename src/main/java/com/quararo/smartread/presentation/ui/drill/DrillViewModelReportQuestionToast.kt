/*
 * Shows a short toast confirming a question was reported and leaves view-model state unchanged.
 */
package com.quararo.smartread.presentation.ui.drill

import android.content.Context
import android.widget.Toast

suspend fun DrillViewModel.drillViewModelReportQuestionToast(context: Context) {
    Toast.makeText(context, "Question Reported", Toast.LENGTH_SHORT).show()
}
