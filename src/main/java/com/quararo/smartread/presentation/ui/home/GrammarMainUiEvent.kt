/*
 * Sealed event type whose only case, NavigateUp, carries no data.
 */
package com.quararo.smartread.presentation.ui.home

sealed class GrammarMainUiEvent {
    data object NavigateUp : GrammarMainUiEvent()
}
