package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.gradientBackgroundColor

// Entry screen: collects the performance graph state, starts loading it while idle,
// and shows the cross-fading main content with chapter selection and back navigation.
@Composable
fun PerformanceGraphScreen(
    appState: SpeedDrillsAppState,
    viewModel: HomeViewModel,
    args: PerformanceGraphArgs,
) {

    // Collection pauses while the lifecycle is below STARTED, so no updates arrive in the
    // background.
    val uiStateDelegate = viewModel.performanceGraphUiState.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        // Runs once each time this screen enters composition. The Idle check stops a second load
        // when the view model already holds a loaded, loading or failed state, for example after
        // returning to this screen.
        if (uiStateDelegate.value.status == Status.Idle) {
            viewModel.initPerformanceGraph(args)
        }
    }

    Box(
        modifier = Modifier
            .background(
                brush = Brush.linearGradient(
                    gradientBackgroundColor
                ),
            ),
        contentAlignment = Alignment.TopStart
    ) {

        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            status = uiStateDelegate.value.status,
            onRetryClick = {
                viewModel.initPerformanceGraph(args)
            }) {

            MainContent(
                uiStateDelegate.value,
                viewModel::onChapterSelected,
                { appState.navigateUp() }
            )
        }
    }
}
