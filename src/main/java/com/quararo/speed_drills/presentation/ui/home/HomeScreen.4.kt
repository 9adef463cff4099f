package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.theme.generalPadding

// Lays out the achievement and performance option cards side by side and
// forwards their taps as home events.
@Composable
fun UserAnalysisRow(onEvent: (HomeUiEvent) -> Unit) {
    // Top alignment keeps the cards level along their top edge when their titles wrap to different
    // heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding),
        horizontalArrangement = Arrangement.spacedBy(
            generalPadding,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the row into halves. Aligning the left card to its end keeps it
        // against the center gap, whatever its width.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            OptionCard(
                icon = R.drawable.ic_achivement,
                title = stringResource(R.string.achievement),
                onClick = { onEvent(HomeUiEvent.NavigateToAchievement) }
            )
        }
        // Start alignment mirrors the left box, so both cards meet at the middle with exactly one
        // generalPadding between them.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            OptionCard(
                icon = R.drawable.ic_progress_report,
                title = stringResource(R.string.performance),
                onClick = { onEvent(HomeUiEvent.NavigateToPerformance) }
            )
        }
    }
}
