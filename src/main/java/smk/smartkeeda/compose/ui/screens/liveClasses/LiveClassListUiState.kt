/*
 * Holds an immutable snapshot of the live class list screen, including load status and previous
 * drills for each chapter, both keyed by chapter id. Both lookup methods first resolve that key
 * from the selected drill type.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.GetChapters
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.ui.Status

data class LiveClassListUiState(
    val status: Status = Status.Idle,
    val liveClass: List<LiveDrill> = listOf(),
    val upComingClass: List<LiveDrill> = listOf(),
    val timerFlow: Map<String, Flow<Long>> = mapOf(),
    val serverTimer: String = "",
    val selectedDrillType: LiveDrillType = LiveDrillType.Tournament,
    val selectedChapterId: String? = null,
    val chapterList: List<GetChapters> = emptyList(),
    val chapterStatus: Map<String, Status> = emptyMap(),
    val previousChapterData: Map<String, List<LiveDrill>> = emptyMap()
) {
    // Tournament drills are keyed under a fixed id instead of a chapter id
    private fun getCurrentChapterId(): String =
        if (selectedDrillType == LiveDrillType.Tournament) "Tournament"
        else selectedChapterId ?: ""

    /**
     * Any key with no entry returns Idle, so a chapter that was never requested reads the same as
     * the default status.
     */
    fun getCurrentChapterStatus(): Status =
        chapterStatus[getCurrentChapterId()] ?: Status.Idle

    /**
     * A missing key yields an empty list, so callers need no null check. When Tournament is
     * selected, the entry under its fixed key is read and selectedChapterId is ignored.
     */
    fun getPreviousChapterData(): List<LiveDrill> =
        previousChapterData[getCurrentChapterId()] ?: emptyList()
}
