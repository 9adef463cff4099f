/*
 * Shows one vocab revision as a full-width VocabRevisionCard. A card click becomes a
 * HomeEvent.OnRevisionClick that pairs the card's click argument with this revision.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quararo.smartread.presentation.ui.home.HomeEvent

import smk.smartkeeda.shared.domain.VocabRevision

@Composable
internal fun RevisionLayoutItem(
    modifier: Modifier,
    vocabRevision: VocabRevision,
    onEvent: (HomeEvent) -> Unit
) = VocabRevisionCard(
    modifier = modifier
        .fillMaxWidth(),
    item = vocabRevision,
    onClick = remember(onEvent, vocabRevision) {
        {
            // Remembered and keyed on onEvent and vocabRevision, so a new callback is built only
            // when either changes.
            onEvent(HomeEvent.OnRevisionClick(it, vocabRevision))
        }
    }
)
