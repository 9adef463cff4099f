/*
 * Actions the grammar start screen sends, either to prepare the test or to navigate back.
 */
package com.quararo.smartread.presentation.ui.grammar

sealed class GrammarStartUiEvent{
    data object PrepareTest : GrammarStartUiEvent()
    data object NavigateUp : GrammarStartUiEvent()
}
