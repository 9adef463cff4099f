/*
 * Draws the passage summary in an expandable layout that spans the full width with the theme's
 * horizontal padding. Whether it is open or closed comes from passageExpandState, the kind of flag
 * PassageExpandDelay sets to true.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.PassageExpandableLayout
import smk.smartkeeda.ui.theme.generalPadding

class PassageLayoutContent(
    private val passage: PassageModel?,
    private val passageExpandState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        PassageExpandableLayout(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding),
            passage?.summary,
            passageExpandState
        )
    }
}
