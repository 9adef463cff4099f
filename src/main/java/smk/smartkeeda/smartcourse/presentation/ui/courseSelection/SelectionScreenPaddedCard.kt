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
    SCLiveClassCard(
        contentPadding = paddingValues,
        item = SCLiveClassDetails(
            courseId = "",
            classTitle = "Understand Arguments & Assumptions Like a Pro",
            courseTitle = "Critical Reasoning",
            isBuy = false,
            oldId = 0
        ),
        onClick = {}
    )
}
