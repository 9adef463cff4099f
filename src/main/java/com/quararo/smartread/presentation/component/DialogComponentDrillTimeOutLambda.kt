/*
 * Defines Scaffold-shaped content that renders the drill time-out dialog with a fixed message.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The show state starts true, and remember keeps it across recompositions.
 */
internal val drillTimeOutLambda: @Composable (PaddingValues) -> Unit = { padding ->
    DrillTimeOutDialog(
        showState = remember { mutableStateOf(true) },
        text = "Read Time is Over, Move To Questions!!",
        onClick = {}
    )
}
