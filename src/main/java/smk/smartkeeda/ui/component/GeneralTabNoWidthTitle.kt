/*
 * Shows a tab title in body1 style and the onPrimary color, leaving text alignment at its default.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun GeneralTabNoWidthTitle(title: String) {

    Text(
        text = title,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onPrimary,
    )
}
