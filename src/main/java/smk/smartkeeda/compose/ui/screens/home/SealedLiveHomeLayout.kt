/*
 * Wraps four kinds of live item in one sealed type, so they can share a single list and be matched
 * exhaustively.
 */
package smk.smartkeeda.compose.ui.screens.home

import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

/**
 * priority is fixed for each subtype, from 0 for Course up to 3 for Test, which gives mixed items
 * a stable order key.
 */
sealed class SealedLiveHomeLayout(val priority : Int){
    data class Course(val course: SCLiveClassDetails):SealedLiveHomeLayout(0)
    data class Drill(val liveDrill:LiveDrill):SealedLiveHomeLayout(1)
    data class DescTest(val descTest:DescriptiveTestListItem):SealedLiveHomeLayout(2)
    data class Test(val liveTest:ExamsTestZoneModel):SealedLiveHomeLayout(3)
}
