/*
 * Shows a short toast telling the user that a question was reported.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import android.content.Context
import android.widget.Toast

internal suspend fun showQuestionReportedToast(
    context: Context
) {
    Toast.makeText(
        context,
        "Question Reported",
        Toast.LENGTH_SHORT
    ).show()

}
