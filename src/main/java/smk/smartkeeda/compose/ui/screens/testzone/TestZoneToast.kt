/*
 * Shows the given text as a toast through the context extension.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import smk.smartkeeda.compose.util.toast

suspend fun showToast(context: Context, text: String) {
    context.toast(text, 1)
}
