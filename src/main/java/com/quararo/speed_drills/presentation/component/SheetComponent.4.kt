package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.domain.entities.DrillDuration
import com.quararo.speed_drills.domain.entities.OnGoingDrill
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout

@Composable
fun MarathonTimeSelectionSheet(
    status: Status,
    ongoingQuiz: OnGoingDrill?,
    availableOptions: List<DrillDetails>,
    onRetry: () -> Unit,
    onResume: () -> Unit,
    onItemClick: (DrillDetails) -> Unit
) {

    CrossFadeLayout(
        state = status,
        onError = onRetry
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetTopBar(title = "Select Marathon Category", showBack = false)

            // Rows have no explicit key, so their composition slots follow list position; the
            // remember keys above still refresh a handler when the option at that position
            // changes.
            availableOptions.forEach { option ->
                val handleClick = remember(onItemClick, option) { { onItemClick(option) } }
                CategoryItem(
                    label = option.displayDrillTime(),
                    onClick = handleClick
                )
            }

            // Keeps the resume handler stable until onResume itself changes.
            val handleResume = remember(onResume) { { onResume() } }
            // hasDrill is true only when ongoingQuiz is non-null, yet the content below is always
            // given ongoingQuiz, which may be null.
            ActiveDrillSheetLayout(
                hasDrill = ongoingQuiz != null,
                onResumeClick = handleResume
            ) {
                MarathonTimeSelectionSheetContent(ongoingQuiz)
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Solo Categories"
)
@Composable
fun SoloCategorySelectionPreview() {
    SpeedDrillsTheme {
        SoloCategorySelectionSheet(
            modifier = Modifier,
            state = Status.DataLoaded,
            onRetry = {},
            availableOptions = listOf("10m", "15m", "20m", "30m", "45m"),
            activeDrill = OnGoingDrill("", 0, "", ""),
            onItemClick = {},
            onResumeClick = {},
            onNavigate = {}
        )
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Marathon Categories"
)
@Composable
fun MarathonCategorySelectionPreview() {
    SpeedDrillsTheme {
        MarathonTimeSelectionSheet(
            status = Status.DataLoaded,
            ongoingQuiz = null,
            availableOptions = listOf(
                DrillDetails(
                    id = "1",
                    duration = DrillDuration(0, 30),
                    "A",
                ),
                DrillDetails(
                    id = "1",
                    duration = DrillDuration(1, 0),
                    "B",
                ),
                DrillDetails(
                    id = "3",
                    duration = DrillDuration(1, 30),
                    "C",
                )
            ),
            onRetry = {},
            onResume = {},
            onItemClick = {}
        )
    }
}
