/*
 * Draws the label for one sectional tab. Tab 0 reads Sectional 2.0 when the 2.0 list is available,
 * and any other tab, or tab 0 without it, reads Sectional Old. This is the same index rule
 * SectionalWrapperPage uses to choose layouts.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SectionalWrapperTabLabel(
    private val index: Int,
    private val isSectional2Available: Boolean
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Text(
            text = if (index == 0 && isSectional2Available) "Sectional 2.0" else "Sectional Old",
            style = MaterialTheme.typography.subtitle1
        )
    }
}
