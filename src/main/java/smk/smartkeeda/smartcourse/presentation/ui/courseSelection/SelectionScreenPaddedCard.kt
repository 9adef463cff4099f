/*
 * Renders one SCLiveClassCard filled with fixed sample details for an in-progress Critical
 * Reasoning class, and gives it a click handler that does nothing.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

@Composable
fun SelectionScreenPaddedCard(paddingValues : PaddingValues){
    // Every call builds identical SCLiveClassDetails, so the card never reflects real class data.
    SCLiveClassCard(liveClassDetails = SCLiveClassDetails(
        thumbnail = "",
        contentLabel = "Understand Arguments & Assumptions Like a Pro",
        categoryName = "Critical Reasoning",
        inProgress = true,
        countdownTimer = 146,


    ) , onExploreNowClick = {})
}
