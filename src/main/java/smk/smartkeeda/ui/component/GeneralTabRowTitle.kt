/*
 * Shows a tab title in h2 style with the theme's primary text color, keeping the default alignment
 * instead of centering it.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import smk.smartkeeda.ui.theme.getPrimaryTextColor

@Composable
fun GeneralTabRowTitle(title: String) {

    Text(
        text = title,
        style = MaterialTheme.typography.h2,
        color = MaterialTheme.colors.getPrimaryTextColor(),
    )
}
