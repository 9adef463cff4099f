/*
 * Models a closed set of events, some bare singletons and some carrying one payload, so a consumer
 * can branch over every case.
 */
package com.quararo.speed_drills.presentation.ui.home

import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapSelectionArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartArgs
import com.quararo.speed_drills.utils.DrillLevel

/**
 * Because the class is sealed, a when over it needs no else branch, and adding a subclass makes
 * each such when fail to compile until it handles the new case.
 */
sealed class HomeUiEvent {

    data object NavigateToPerformance : HomeUiEvent()

    data object NavigateToHistory : HomeUiEvent()

    data object NavigateToAchievement : HomeUiEvent()

    data object OnBuyPlanClick : HomeUiEvent()

    data object NavigateSupportChat : HomeUiEvent()

    /**
     * Unlike the solo chapter-selection event, this one carries a DrillDetails rather than a
     * dedicated args type.
     */
    data class NavigateToMarathonChapSelection(val args: DrillDetails) : HomeUiEvent()

    data class NavigateToSoloChapterSelection(val args: SoloChapSelectionArgs) :
        HomeUiEvent()

    data class NavigateToMarathonInfo(val args: MarathonDrillStartArgs) : HomeUiEvent()

    data class NavigateToSoloInfo(val args: SoloDrillStartArgs) : HomeUiEvent()

    /**
     * As a data class, two instances with the same drillLevel compare equal.
     */
    data class OnDrillLevelChange(val drillLevel: DrillLevel) : HomeUiEvent()

    data object LoadPlanValidity : HomeUiEvent()

    data object CheckOnGoingDrill : HomeUiEvent()

    data object LoadHomeData : HomeUiEvent()

}
