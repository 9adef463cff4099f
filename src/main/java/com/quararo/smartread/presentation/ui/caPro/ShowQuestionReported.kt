/*
 * Shows a short toast confirming a question report in the given context.
 */
package com.quararo.smartread.presentation.ui.caPro

import android.content.Context
import android.widget.Toast

private fun showQuestionReported(context: Context) {
    Toast.makeText(context, "Question Reported", Toast.LENGTH_SHORT).show()
}
