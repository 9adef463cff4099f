/*
 * Shows a count as themed body text followed by the word News; for example, 3 becomes "3 News".
 */
package com.quararo.smartread.presentation.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun CountChangeItem(
    item: Int
) {
    Text(
        text = "$item News",
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onBackground
    )
}
