/*
 * Wraps the passage summary in PassageExpandableLayout at full width with horizontal padding, as a
 * function object usable where a composable content slot is expected.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quararo.smartread.domain.entities.PassageModel
import smk.smartkeeda.ui.theme.generalPadding

class PassageExpandContent(
    private val passage: PassageModel,
    private val passageExpandState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The MutableState itself is handed on, not its value, so writes made elsewhere, such as
        // by expandPassageAfterDelay, reach this layout.
        PassageExpandableLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding),
            passage = passage.summary,
            state = passageExpandState
        )
    }
}
