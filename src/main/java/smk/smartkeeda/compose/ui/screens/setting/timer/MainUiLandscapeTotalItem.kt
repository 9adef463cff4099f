/*
 * Emits the total-timer summary as a lazy list item. A spacer of generalPadding height follows it,
 * so the next item sits that far below.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.generalPadding

internal class MainUiLandscapeTotalItem(
    private val uiState: TimerScreenUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TotalTimerLayout(uiState)
        Spacer(Modifier.height(generalPadding))
    }
}
