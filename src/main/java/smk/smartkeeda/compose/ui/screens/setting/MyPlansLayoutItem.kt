/*
 * Emits the total-validity banner (ExtraValidity) as a lazy-list item only when showTotalValidity
 * and isActiveLayout are both true, and emits nothing otherwise.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.halfGeneralPadding

class MyPlansLayoutItem(
    private val showTotalValidity: Boolean,
    private val isActiveLayout: Boolean,
    private val totalValidity: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        // For example, an expired layout with showTotalValidity true shows nothing.
        if (showTotalValidity && isActiveLayout) {
            ExtraValidity(
                modifier = Modifier.padding(top = halfGeneralPadding),
                validity = totalValidity
            )
        }

    }

}
