/*
 * Shows the fixed "Evaluation Parameters" header as a lazy-grid item, with a half-padding gap
 * above it.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * It holds no state, so this one object serves every grid that places the header.
 */
object PerformanceEvaluationHeaderItem {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        PerformanceTabContentHeader(
            modifier = Modifier.padding(
                top = halfGeneralPadding
            ),
            text = "Evaluation Parameters"
        )
    }
}
