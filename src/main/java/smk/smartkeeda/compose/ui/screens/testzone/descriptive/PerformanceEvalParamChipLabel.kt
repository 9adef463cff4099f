/*
 * Draws a chip's label: the item string centred across the full row width in body1 style, with
 * quarterGeneralPadding on each side and no vertical padding.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Declared on RowScope so it can be called from FilterChip's content lambda, which runs in that
 * scope.
 */
@Composable
internal fun RowScope.PerformanceEvalParamChipLabel(item: String) {
    Text(
        text = item,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = quarterGeneralPadding, vertical = 0.dp),
        style = MaterialTheme.typography.body1,
        textAlign = TextAlign.Center
    )
}
