/*
 * Sample data for the grammar quiz screen: a fixed GrammarQuizUiState goes to GrammarQuizScreen
 * with events dropped, and a Scaffold wrapper gives a parameterless entry.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.drill.DrillSection
import smk.smartkeeda.ui.Status

/**
 * Keys 0 and 1 of tests both map to the same demoTestData value. currentQuesId pairs key 0 with a
 * question id.
 */
@kotlin.jvm.JvmField
internal val grammarQuizPreviewContent: @Composable (PaddingValues) -> Unit = {
    val grammarQuizUiState = GrammarQuizUiState(
        status = Status.Success,
        currentSection = DrillSection.VocabQuiz,
        title = "What are Articles?",
        currentQuesId = Pair(0, "66d1cc38337db410e82d84b7"),
        tests = mapOf(0 to demoTestData, 1 to demoTestData)
    )

    GrammarQuizScreen(
        uiState = grammarQuizUiState,
        onEvent = { }
    )
}

/**
 * The Scaffold calls grammarQuizPreviewContent with its inner padding.
 */
@kotlin.jvm.JvmField
internal val grammarQuizPreviewScaffold: @Composable () -> Unit = {
    Scaffold(
        content = grammarQuizPreviewContent
    )
}
