/*
 * Wraps the main timer content as a lazy list item. It passes the screen state, the event callback
 * and the shared continueDialog flag, which TimerLayoutContent receives as dialogVisible.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.halfGeneralPadding

internal class PortraitLayoutContentItem(
    private val uiState: TimerScreenUiState,
    private val continueDialog: MutableState<Boolean>,
    private val uiEvent: (TimerScreenEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only top padding is added here, half of the general padding.
        TimerLayoutContent(
            modifier = Modifier.padding(top = halfGeneralPadding),
            state = uiState,
            dialogVisible = continueDialog,
            onEvent = uiEvent
        )
    }
}
