/*
 * Saves a chapter list into the start UI state and sets status to idle in a single update.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.domain.repositoy.ChapterListItemDto

import kotlinx.coroutines.flow.update

import smk.smartkeeda.ui.Status

internal fun CaViewModel.applyChapterList(list: List<ChapterListItemDto>) {
    _startUiState.update {
        it.copy(
            status = Status.Idle,
            availableChapterList = list
        )
    }
}
