/*
 * Immutable grammar list screen state; defaults describe an idle screen with no name, description
 * or tags, and zero progress.
 */
package com.quararo.smartread.presentation.ui.grammar

import com.quararo.smartread.domain.entities.DrillTag
import smk.smartkeeda.ui.Status

data class GrammarListUiState(
    val status: Status = Status.Idle,
    val name: String = "",
    val description: ArrayList<String> = arrayListOf(),
    val progress: Float = 0F,
    val items: List<DrillTag> = emptyList(),
)
