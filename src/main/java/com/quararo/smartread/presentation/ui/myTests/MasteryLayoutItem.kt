/*
 * Shows one mastery drill as a full-width MasteryTestCard. A card click becomes a
 * HomeEvent.OnMasteryTestClick that carries both the card's click argument and this drill's data.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.presentation.ui.home.HomeEvent

@Composable
internal fun MasteryLayoutItem(
    modifier: Modifier,
    vocabRevision: MasteryDrillData,
    onEvent: (HomeEvent) -> Unit
) = MasteryTestCard(
    modifier = modifier
        .fillMaxWidth(),
    item = vocabRevision,
    onClick = remember(onEvent, vocabRevision) {
        {
            // The lambda is remembered and keyed on onEvent and vocabRevision. The card keeps the
            // same callback instance until either one changes.
            onEvent(HomeEvent.OnMasteryTestClick(it, vocabRevision))
        }
    }
)
