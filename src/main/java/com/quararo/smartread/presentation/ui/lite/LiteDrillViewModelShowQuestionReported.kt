/*
 * Shows a short toast confirming that a question was reported.
 */
package com.quararo.smartread.presentation.ui.lite

import android.content.Context
import android.widget.Toast

fun showQuestionReported(context: Context) {
    Toast.makeText(
        context, "Question Reported", Toast.LENGTH_SHORT
    ).show()
}
