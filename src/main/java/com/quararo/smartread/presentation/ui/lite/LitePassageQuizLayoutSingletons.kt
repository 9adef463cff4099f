/*
 * Holds composable lambdas for the passage quiz: a warning icon, and the quiz screen wrapped in a
 * Scaffold. The icon stands alone, because neither the content nor the scaffold here reads it.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.presentation.ui.drill.PassageQuizScreen
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.R

private object LitePassageQuizLayoutSingletons {
    /**
     * The yellow tint is written as ARGB with full alpha. With a null content description,
     * accessibility services treat the icon as decorative.
     */
    val quizWarningIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.exclamation_mark_triangle_f_svgrepo_com),
            contentDescription = null,
            tint = Color(0XFFf6d114),
        )
    }

    /**
     * The state is a default DrillUiState. A flowOf call with no arguments completes at once
     * without emitting, and onEvent discards everything.
     */
    val quizContent: @Composable (PaddingValues) -> Unit = {
        PassageQuizScreen(
            uiState = DrillUiState(),
            oneOffEvent = flowOf<DrillMainOneOffEvent>(),
            onEvent = {},
        )
    }

    val quizScaffold: @Composable () -> Unit = { Scaffold(content = LitePassageQuizLayoutSingletons.quizContent) }
}
