/*
 * Renders a footer cell inside a lazy grid by invoking the supplied composable lambda unchanged.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyGridItemScope.FooterItemContent(
    footer: @Composable () -> Unit
) {
    footer.invoke()
}
