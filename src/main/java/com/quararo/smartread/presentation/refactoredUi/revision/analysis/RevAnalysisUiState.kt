/*
 * Holds the revision analysis screen state as one immutable value, whose defaults describe an
 * idle, empty screen before any data is set.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import com.quararo.smartread.domain.entities.VocabModel
import smk.smartkeeda.domain.entities.VocabRevisionWord
import smk.smartkeeda.ui.Status

/**
 * Keeps two Status values, so referenceStatus can change without touching status.
 */
data class RevAnalysisUiState(
    val status: Status = Status.Idle,
    val userName: String = "",
    val drillName: String = "",
    val examName: String = "",
    val summaryList: Map<String, String> = emptyMap(),
    val words: List<VocabRevisionWord> = emptyList(),
    val referenceStatus: Status = Status.Idle,
    val availableVocabs: Map<String, VocabModel> = emptyMap(),
    val isMockDrill: Boolean = false,
    val isFreeVocab: Boolean = false,
)
