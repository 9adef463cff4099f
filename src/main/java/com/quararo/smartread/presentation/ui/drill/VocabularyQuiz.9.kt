package com.quararo.smartread.presentation.ui.drill

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * IDE-only preview; showBackground draws a backdrop behind the composable.
 */
@Preview(showBackground = true)
@Composable
private fun VocabularyQuizScreenPreview() {
    SmartReadTheme {

    }
}
