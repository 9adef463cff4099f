/*
 * Shows a centered tab title in body1 style, colored with the current MaterialTheme onPrimary
 * color used for content drawn on primary-colored surfaces.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
fun GeneralTabTitle(title: String) {

    Text(
        text = title,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onPrimary,
        textAlign = TextAlign.Center
    )
}
