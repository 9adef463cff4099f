/*
 * State of the grammar start screen, holding a single status that starts as Idle.
 */
package com.quararo.smartread.presentation.ui.grammar

import smk.smartkeeda.ui.Status

data class GrammarStartUiState(
    val status:Status =Status.Idle,
)
