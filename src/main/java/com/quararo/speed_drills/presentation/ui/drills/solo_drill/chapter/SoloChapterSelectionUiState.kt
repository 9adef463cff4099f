/*
 * Screen state holding a load status plus the full and featured chapter lists, which default to
 * Idle and empty.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

import smk.smartkeeda.ui.Status

data class SoloChapterSelectionUiState(
   val status: Status = Status.Idle,
    val chapter: List<Chapter> = emptyList(),
   val featuredChapter: List<Chapter> = emptyList(),
)
