/*
 * Sample data for the grammar list screen, kept in fields that hold composable lambdas.
 * grammarListPreviewContent builds a fixed GrammarListUiState and passes it to GrammarListScreen
 * with an event handler that does nothing. grammarListPreviewScaffold sets that lambda as the
 * content of a Material Scaffold, so the Scaffold calls it with its inner PaddingValues. @JvmField
 * makes each value a plain static field with no getter.
 */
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
 * A Box-scoped lambda with an empty body, for any slot that needs Box content but should draw
 * nothing.
 */
@kotlin.jvm.JvmField
internal val emptyBoxContent: @Composable (BoxScope.() -> Unit) = { }

/**
 * Sample list: one expanded tag holding two drills, START then LOCKED, so both row states show.
 * Ids are empty, progress is 0.5f, and every action is dropped.
 */
@kotlin.jvm.JvmField
internal val grammarListPreviewContent: @Composable (PaddingValues) -> Unit = {
    val drillList = mutableListOf(
        GRDrill(
            id = "",
            utsr = "",
            name = "What are articles?",
            status = TestStatus.START,
            cutOff = 0,
            time = 0,
            isActive = false,
            level = "",
            isLastDrill = false,
            ques = 0,
            isSmartReadMasteryTest = false
        ),
        GRDrill(
            id = "",
            utsr = "",
            name = "Rule 1. When to Use 'A' and When to Use 'An': A Simple Guide",
            status = TestStatus.LOCKED,
            cutOff = 0,
            time = 0,
            isActive = false,
            level = "",
            isLastDrill = false,
            ques = 0,
            isSmartReadMasteryTest = false
        )
    )

    val grammarListUiState = GrammarListUiState(
        status = Status.Success,
        name = "Articles",
        progress = 0.5f,
        items = listOf(
            DrillTag(
                id = "",
                name = "",
                isShow = true,
                drills = drillList.toList()
            )
        )
    )

    GrammarListScreen(
        uiState = grammarListUiState,
        onEvent = { }
    )
}

/**
 * Takes no parameters, so it can be called as a whole screen; the Scaffold calls
 * grammarListPreviewContent with the padding it works out, and that lambda never reads it.
 */
@kotlin.jvm.JvmField
internal val grammarListPreviewScaffold: @Composable () -> Unit = {
    Scaffold(
        content = grammarListPreviewContent
    )
}
