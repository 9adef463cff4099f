/*
 * Shows a tab title centered in the h2 typography style, colored with the primary text color taken
 * from the current MaterialTheme colors.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import smk.smartkeeda.ui.theme.getPrimaryTextColor

@Composable
fun CustomHomeTabTitle(title: String) {

    Text(
        text = title,
        style = MaterialTheme.typography.h2,
        color = MaterialTheme.colors.getPrimaryTextColor(),
        textAlign = TextAlign.Center
    )
}
