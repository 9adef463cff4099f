package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.domain.entities.DrillTag
import com.quararo.smartread.domain.entities.GRDrill
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.ui.Status

/**
 * Box content that emits nothing, for a slot that needs a lambda but no children.
 */
@kotlin.jvm.JvmField
internal val lambda594803861: @Composable (BoxScope.() -> Unit) = { }

/**
 * Sample list: one expanded tag holding two drills, START then LOCKED, so both row states show.
 * Ids are empty, seekTo is 0.5f, and every action is dropped.
 */
@kotlin.jvm.JvmField
internal val lambda1815970120: @Composable (PaddingValues) -> Unit = {
    val drillList = mutableListOf(
        GRDrill(
            id = "",
            grammarVideoId = "",
            name = "What are articles?",
            status = TestStatus.START,
            maxMarks = 0,
            minMarks = 0,
            isFinished = false,
            quizId = "",
            isLatest = false,
            secondToShow = 0,
            isCorrectAnswer = false,
            quizType = 0
        ),
        GRDrill(
            id = "",
            grammarVideoId = "",
            name = "Rule 1. When to Use 'A' and When to Use 'An': A Simple Guide",
            status = TestStatus.LOCKED,
            maxMarks = 0,
            minMarks = 0,
            isFinished = false,
            quizId = "",
            isLatest = false,
            secondToShow = 0,
            isCorrectAnswer = false,
            quizType = 0
        )
    )

    val grammarListUiState = GrammarListUiState(
        status = Status.Success,
        grammarTitle = "Articles",
        seekTo = 0.5f,
        grammarDrills = listOf(
            DrillTag(
                id = "",
                name = "",
                isExpanded = true,
                drills = drillList.toList()
            )
        )
    )

    GrammarListScreen(
        state = grammarListUiState,
        onAction = { }
    )
}

/**
 * The Scaffold passes its inner padding to this content, but the list lambda does not apply it.
 */
@kotlin.jvm.JvmField
internal val lambda2109068166: @Composable () -> Unit = {
    Scaffold(
        content = lambda1815970120
    )
}
