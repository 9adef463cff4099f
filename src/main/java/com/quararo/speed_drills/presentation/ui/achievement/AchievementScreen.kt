/*
 * Shows the achievement gallery from HomeViewModel's achievementUiState: a full-width completed
 * count, a two-column grid of achievements, then a full-width bottom spacer. The data is requested
 * once on entry, and only while the state is still Idle. CrossFadeLayout picks loading,
 * error-with-retry or content from uiState.status. The selected achievement and the sheet-open
 * flag live here as shared state: AchievementGridItemContent receives both, and BottomSheetLayout
 * reads them to show that achievement's sheet. AchievementItems draws a single card, dimming
 * locked icons and capping the shown count at maxCount.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.presentation.component.AchievementSheet
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The achievement gallery: how many are completed, then every achievement; tapping one opens its
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementScreen(appState: SpeedDrillsAppState, viewModel: HomeViewModel) {
    val uiState by viewModel.achievementUiState.collectAsStateWithLifecycle()
    // The achievement whose sheet is shown; while it is null the sheet has nothing to draw.
    val selectedItem = remember { mutableStateOf<Achievement?>(null) }
    // Passed to BottomSheetLayout as its open flag and handed to each grid item together with
    // selectedItem, so one tap can set both.
    val sheetState = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition. The Idle check stops
    // a re-entry from reloading data the view model already holds or has failed on; a failure is
    // retried through onRetryClick instead.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            viewModel.onAchievementEvent(AchievementEvent.LoadAchievementData)
        }
    }

    // The sheet content reads selectedItem when it composes, so it always shows the most recently
    // picked achievement.
    BottomSheetLayout(openBottomSheet = sheetState) {
        selectedItem.value?.let { AchievementSheet(it) }
    }

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        GeneralTopBar(title = "Achievements", onBack = { appState.navigateUp() })
        // Keeps the Column's ColumnScope, because inside LazyVerticalGrid the receiver becomes a
        // grid scope and the item content could not reach it otherwise.
        val thisColumn = this
        // weight(1f) gives this layout all the height left under the top bar, so the grid scrolls
        // inside it rather than pushing the bar away.
        CrossFadeLayout(
            modifier = Modifier.weight(1f),
            status = uiState.status,
            onRetryClick = { viewModel.onAchievementEvent(AchievementEvent.LoadAchievementData) },
        ) {
            val items = uiState.achievementList
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(generalPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            ) {
                // AchievementCountItem returns a content lambda that is invoked with the grid item
                // scope. maxLineSpan is 2 here, so the count header takes a whole row.
                item(span = { GridItemSpan(maxLineSpan) }, content = { AchievementCountItem(uiState)(this) })
                // One cell per achievement; the grid index is passed through so the item content
                // can look up its own entry in items.
                items(
                    count = items.size,
                    itemContent = { AchievementGridItemContent(items, thisColumn, selectedItem, sheetState)(this, it) }
                )
                // Also spans a whole row, so the spacer sits below the last line of cards, not
                // beside a card in the left column.
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = ComposableSingletonsAchievementScreen.gridBottomSpacer
                )
            }
        }
    }
}

/**
 * Completed against total, e.g. "3 / 8 completed".
 */
@Composable
internal fun AchievementCount(modifier: Modifier = Modifier, completed: Int, total: Int) {
    Column(
        modifier = modifier.padding(vertical = halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "$completed / $total", style = MaterialTheme.typography.h1)
        Text(text = "completed", color = secondaryTextColor, style = MaterialTheme.typography.body1)
    }
}

/**
 * One achievement of the grid; a locked one is dimmed.
 */
@Composable
internal fun AchievementItems(
    modifier: Modifier = Modifier,
    achievement: Achievement,
    onAchievementClick: () -> Unit,
) {
    // Modifier order matters: clip comes before background and clickable, so both the fill and the
    // ripple keep the rounded shape. Padding comes last, so the tap area includes the padding.
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface)
            .clickable { onAchievementClick() }
            .padding(halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Locked achievements draw the icon at 30% opacity; completed ones draw it fully
            // opaque.
            ImageFromUrl(
                Modifier.alpha(if (achievement.isCompleted) 1f else .3f),
                imageUrl = achievement.icon,
                shape = CircleShape,
                size = 80.dp,
            )
        }
        Text(
            text = achievement.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4
        )
        // Capping keeps the fraction from exceeding its total: a currentCount of 12 with a
        // maxCount of 10 reads "10/10".
        Text(
            text = "${achievement.currentCount.coerceAtMost(achievement.maxCount)}/${achievement.maxCount}",
            color = secondaryTextColor,
            style = MaterialTheme.typography.body1
        )
    }
}
