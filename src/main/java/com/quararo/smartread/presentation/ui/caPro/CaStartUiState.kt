/*
 * Holds the start screen's load status, language flag and available chapters, which start empty.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import smk.smartkeeda.ui.Status

data class CaStartUiState(
    val status: Status = Status.Idle,
    val isEnglish: Boolean = true,
    val availableChapterList: List<ChapterListItemDto> = listOf()
)
