/*
 * Events the marathon UI sends for loading chapters, starting the marathon, navigating, toggling
 * language, and picking or clearing a chapter.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill

import com.quararo.speed_drills.domain.entities.Chapter

public sealed class MarathonEvent {



    public data class ToggleLanguage(public val lang: Int) : MarathonEvent()

    public data object LoadChapters : MarathonEvent()

    public data object OnMarathonStart : MarathonEvent()

    public data object NavigateUp : MarathonEvent()

    public data object NavigateToBuyPlan : MarathonEvent()

    /**
     * Carries the chapter the user tapped, while completing or clearing the selection needs no
     * data.
     */
    public data class OnChapterSelected(public val chapter: Chapter) : MarathonEvent()

    public data object OnChapterSelectionCompleted : MarathonEvent()

    public data object OnClearSelectedChapter : MarathonEvent()

}
