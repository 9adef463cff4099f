/*
 * Composable lambdas, each wrapping its content in a Material Scaffold: one shows ResultScreen
 * with a fixed successful result, and three show an empty Scaffold.
 */
package com.quararo.speed_drills.presentation.ui.result

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.domain.entities.DrillResult
import com.quararo.speed_drills.utils.ResultPerformance
import smk.smartkeeda.ui.Status

// Result screen with a sample successful drill result.
val resultScreenPreview: @Composable () -> Unit = {
    Scaffold {
        // The empty onEvent lambda discards every event, so the state shown here never changes.
        ResultScreen(
            state = ResultUiState(
                resultStatus = Status.Success,
                drillResult = DrillResult(
                    15, 20, 10, 3, 2,
                    accuracy = 70.0, performance = ResultPerformance.Medium
                )
            ),

            onEvent = {}
        )
    }
}

/**
 * This lambda and the two below it draw a Scaffold with no content.
 */
val emptyScaffoldPreview1: @Composable () -> Unit = {
    Scaffold {
    }
}

val emptyScaffoldPreview2: @Composable () -> Unit = {
    Scaffold {
    }
}

val emptyScaffoldPreview3: @Composable () -> Unit = {
    Scaffold {
    }
}
