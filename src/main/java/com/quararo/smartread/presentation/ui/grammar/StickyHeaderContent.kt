/*
 * Draws a GeneralGrammarHeader titled with the held DrillTag's name; scope and index do not affect
 * it, so each call shows the same header.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quararo.smartread.domain.entities.DrillTag
import com.quararo.smartread.presentation.component.GeneralGrammarHeader

class StickyHeaderContent(private val item: DrillTag) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        GeneralGrammarHeader(
            title = item.name
        )
    }
}
