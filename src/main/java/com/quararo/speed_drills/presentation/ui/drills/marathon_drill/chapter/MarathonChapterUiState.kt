/*
 * Holds UI state: a Status starting at Idle, Chapter lists grouped under their Category, and the
 * currently selected chapters, all empty by default.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import smk.smartkeeda.ui.Status

data class MarathonChapterUiState(
    val status: Status = Status.Idle,
    val chapterMap : Map<Category, List<Chapter>> = mapOf(),
    val selectedChapters: List<Chapter> = listOf(),
)
