/*
 * Wraps the passage quiz start dialog in a Scaffold by handing its content lambda to Scaffold, so
 * the dialog renders inside that layout.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold content must accept PaddingValues, so passageQuizStartDialogLambda has that parameter type.
 */
internal val passageQuizStartScaffoldLambda: @Composable () -> Unit = {
    Scaffold(
        content = passageQuizStartDialogLambda
    )
}

/**
 * Requests the new quiz layout; both callbacks do nothing.
 */
internal val passageQuizStartDialogLambda: @Composable (PaddingValues) -> Unit = {
    PassageQuizStartDialog(isNewQuizLayout = true, onCancel = {}, onConfirmation = {})
}
