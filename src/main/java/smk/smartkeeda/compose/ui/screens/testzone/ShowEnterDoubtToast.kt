/*
 * Prompts the user to enter a doubt via the Context.toast extension.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import smk.smartkeeda.compose.util.toast

internal fun showEnterDoubtToast(context: Context) {
    context.toast("Enter Doubt")
}
