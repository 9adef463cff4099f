/*
 * Events on the chapter selection screen: load data for a category, navigate up, or open the solo
 * drill start for a chapter.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter

sealed class SoloChapterUiEvent {
    data class LoadUiData(val category: Category) : SoloChapterUiEvent()
    data object NavigateUp : SoloChapterUiEvent()
    data class NavigateToSoloDrillStart(val chapter: Chapter) : SoloChapterUiEvent()
}
