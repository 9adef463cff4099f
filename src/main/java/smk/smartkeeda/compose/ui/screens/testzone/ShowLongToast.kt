/*
 * Shows the given message as a long-duration toast through the project's Context toast extension.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import android.widget.Toast
import smk.smartkeeda.compose.util.toast

fun showLongToast(context: Context, message: String) {
    context.toast(message, Toast.LENGTH_LONG)
}
