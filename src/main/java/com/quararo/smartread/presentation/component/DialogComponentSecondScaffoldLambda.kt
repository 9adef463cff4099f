package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold content must accept PaddingValues, so dialogLambda2056738689 has that parameter type.
 */
internal val dialogSecondScaffoldLambda: @Composable () -> Unit = {
    Scaffold(
        content = dialogLambda2056738689
    )
}

internal val dialogLambda2056738689: @Composable (PaddingValues) -> Unit = {
    PassageQuizStartDialog(isNewQuizLayout = true, onCancel = {}, onConfirmation = {})
}
