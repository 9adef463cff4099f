/*
 * Defines the closed set of actions the live class list screen can send, each carrying only what
 * it acts on: a drill, a drill type or a chapter id.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

sealed class LiveClassListEvent {
    data class NavigateToSolution(val drill: LiveDrill) : LiveClassListEvent()
    data object NavigateUp : LiveClassListEvent()
    data object LoadInitialData : LiveClassListEvent()
    data class UpdateSelectedDrillType(val type: LiveDrillType) : LiveClassListEvent()
    data class UpdateSelectedChapter(val chapterId: String) : LiveClassListEvent()
    data class NavigateDrillStart(val drill: LiveDrill) : LiveClassListEvent()
    data class LoadPreviousChapterData(val id: String?) : LiveClassListEvent()

}
