package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quararo.speed_drills.presentation.theme.homeTopBarHeight
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
private fun MainContent(
    state: HomeUiState,
    onEvent: (HomeUiEvent) -> Unit,
) {
    val scrollState = rememberScrollState()

    val scrollFraction by remember {
        // The result is clamped to 0..1, so it works as a flag: 0f at the very top and 1f after
        // any scroll. For example, 250px becomes 1f. Readers update only when the flag flips.
        derivedStateOf { scrollState.value.coerceIn(minimumValue = 0, maximumValue = 1).toFloat() }
    }

    val showBuyNow = remember {
        // The derived block reads no state, so the inner MutableState is created once and kept.
        // Writes go through value.value.
        derivedStateOf { mutableStateOf(value = false) }
    }

    // Shows the buy-now bar when scrolling down and hides it when scrolling back up
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            when {
                // Negative y means content scrolling down. Deltas between -10 and 5 leave the bar
                // unchanged, so small jitter does not toggle it.
                available.y < -10f -> showBuyNow.value.value = true
                available.y > 5f -> showBuyNow.value.value = false
            }

            // The default returns Offset.Zero and consumes nothing, so verticalScroll still
            // receives the full delta.
            return super.onPreScroll(available, source)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = gradientBackgroundColor,
                ),
            )
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        AppBar(
            onEvent = onEvent,
            modifier = Modifier.zIndex(2f)
        ) { scrollFraction }
        // nestedScroll sits outside verticalScroll so the connection sees its deltas. Top padding
        // stays fixed below the bar; bottom padding adds 100dp after the last item.
        Column(
            modifier = Modifier
                .nestedScroll(connection = nestedScrollConnection)
                .zIndex(1f)
                .padding(top = homeTopBarHeight + 12.5.dp)
                .verticalScroll(state = scrollState)
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            UserDetailsUi(
                name = state.userName,
                profileUrl = state.userProfileUrl,
                examName = state.examName,
                level = state.drillLevel,
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
            ) { level ->
                onEvent(HomeUiEvent.OnDrillLevelChange(level))
            }
            UserAnalysisRow(onEvent = onEvent)
            Spacer(modifier = Modifier.height(height = halfGeneralPadding))
            UpgradePlanLayout(
                isPlanActive = state.planValidity.isActive(),
                daysLeft = state.planValidity.daysLeft,
                onClick = {
                    onEvent(HomeUiEvent.OnBuyPlanClick)
                },
            )
            Spacer(modifier = Modifier.height(height = generalPadding))
            DrillSelectionLayout(uiState = state, onEvent = onEvent)
            Spacer(modifier = Modifier.height(height = generalPadding))
            SdFeatureLayout()
            Spacer(modifier = Modifier.height(height = generalPadding))
            SupportLayout {
                onEvent(HomeUiEvent.NavigateSupportChat)
            }
        }
        BottomBuyNowLayout(
            isActive = state.planValidity.isActive(),
            showBuyNow = showBuyNow.value,
        ) {
            onEvent(HomeUiEvent.OnBuyPlanClick)
        }
    }
}
