/*
 * Sealed set of one-off grammar quiz events, whose only case is navigating up.
 */
package com.quararo.smartread.presentation.ui.grammar

sealed class GrammarQuizOneOffEvent {

    data object NavigateUp : GrammarQuizOneOffEvent()
}
