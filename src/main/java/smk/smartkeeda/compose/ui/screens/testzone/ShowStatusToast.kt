/*
 * Shows a short toast with the message carried by a Status, using the given context.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.toast

fun showStatusToast(
    context: Context,
    status: Status
) {
    context.toast(status.message)
}
