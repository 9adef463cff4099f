package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.detailed.DefaultContainer
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiEvent
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding

@Composable
private fun DrillAnalysis(
    modifier: Modifier = Modifier,
    uiState: DrillAnalysisUiState,
    onEvent: (DrillAnalysisUiEvent) -> Unit
) {
    // Single summary figure with its label, used in the score card row
    @Composable
    fun CardItem(
        modifier: Modifier = Modifier,
        title: String,
        value: Int
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.caption,
                color = Color(129, 58, 4)
            )
            Text(
                text = value.toString(),
                style = MaterialTheme.typography.subtitle1,
                color = Color(129, 58, 4),
                fontWeight = FontWeight.Bold
            )
        }
    }

    // Remembered outside CrossFadeLayout, so the scroll position is kept as long as this screen
    // stays composed, even when the layout switches between status views.
    val scrollState = rememberScrollState()
    // CrossFadeLayout picks what to show from analysisStatus; onLoad sends LoadAnalysis with a
    // null argument.
    CrossFadeLayout(
        modifier = modifier.fillMaxSize(),
        status = uiState.analysisStatus,
        onLoad = {
            onEvent(DrillAnalysisUiEvent.LoadAnalysis(null))
        }
    ) {
        // Top padding is applied outside verticalScroll, so that gap stays fixed while the inner
        // horizontal and vertical padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = halfGeneralPadding)
                .verticalScroll(scrollState)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = generalPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Hi ${uiState.userName}",
                style = MaterialTheme.typography.h1,
                fontWeight = FontWeight.ExtraBold,
                color = primaryTextColor
            )
            Spacer(modifier = Modifier.height(quarterGeneralPadding))
            Text(
                text = "Your ${uiState.analysis.examName} ${uiState.analysis.name} Summary is here:",
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center,
                color = secondaryTextColor
            )
            // The two top-side paddings add up, so the card has a full halfGeneralPadding twice
            // above it and once below. Padding comes before background, so the gradient covers
            // only the card itself.
            Box(
                modifier = Modifier
                    .padding(top = halfGeneralPadding)
                    .padding(vertical = halfGeneralPadding)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(243, 226, 199),
                                Color(241, 199, 127)
                            )
                        ),
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding
                    ),
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decorative only, so contentDescription is null and accessibility services
                    // skip it.
                    Image(
                        painter = painterResource(id = R.raw.winner),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Rank: ${uiState.analysis.rank}",
                            style = MaterialTheme.typography.h4,
                            color = Color(129, 58, 4),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Out of ${uiState.analysis.totalUser} users",
                            style = MaterialTheme.typography.subtitle1,
                            color = Color(129, 58, 4),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            Box(
                modifier = Modifier.padding(vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Width fills the row and height follows the 5:2 ratio, so 300dp wide gives 120dp
                // tall. The arc's oval spans this whole area, so the drawn top half sits in the
                // upper part and the lower part stays free for the text column below.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = halfGeneralPadding)
                        .aspectRatio(5f / 2f),
                    contentAlignment = Alignment.Center
                ) {
                    // Arc gauge showing the reading comprehension level
                    Canvas(modifier = Modifier.size(maxWidth, maxHeight)) {
                        // The arc starts at the left edge (180°) and sweeps clockwise over the
                        // top, so rcLevel is read as a percentage of a half turn; 75 gives 135°.
                        // Values above 100 run past the right end and negative values sweep the
                        // other way, as nothing clamps them.
                        drawArc(
                            color = Color(241, 199, 127),
                            startAngle = 180f,
                            sweepAngle = 180f * uiState.analysis.rcLevel().toFloat() / 100f,
                            useCenter = false,
                            style = Stroke(width = 12.dp.toPx())
                        )
                    }
                }
                // This is a sibling of the gauge inside the same Box, aligned to its bottom
                // centre, so the RC level and attempt count overlap the empty lower half of the
                // arc area.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "My RC Level: ${uiState.analysis.rcLevel()}%",
                        style = MaterialTheme.typography.body1,
                        color = primaryTextColor
                    )
                    // Padding on an empty Spacer adds halfGeneralPadding on every side, so the
                    // vertical gap is twice halfGeneralPadding.
                    Spacer(modifier = Modifier.padding(halfGeneralPadding))
                    Text(
                        text = "Question Attempted: ${uiState.analysis.attemptedQues}",
                        style = MaterialTheme.typography.h4,
                        color = primaryTextColor
                    )
                }
            }
            // Clip comes before background so both the gradient and the row contents are cut to
            // the rounded shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = generalPadding)
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(243, 226, 199),
                                Color(241, 199, 127)
                            )
                        ),
                        shape = MaterialTheme.shapes.medium
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // SpaceBetween pushes the four figures and three dividers apart evenly, with the
                // first and last touching the padded edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CardItem(
                        title = "Total Questions:",
                        value = uiState.analysis.totalQues()
                    )
                    // The divider colours darken step by step from the card text colour (129 → 119
                    // → 110 red) across the row.
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color(129, 58, 4)
                    )
                    CardItem(
                        title = "Correct:",
                        value = uiState.analysis.correct
                    )
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color(119, 54, 4)
                    )
                    CardItem(
                        title = "Incorrect:",
                        value = uiState.analysis.incorrect
                    )
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color(110, 50, 4)
                    )
                    CardItem(
                        title = "Skipped:",
                        value = uiState.analysis.skipped
                    )
                }
            }
            TimeLayout(
                uiState = uiState
            )
            // Status and expanded are fixed here, so this container always shows its content once
            // the outer CrossFadeLayout has reached its content state.
            DefaultContainer(
                modifier = Modifier.padding(top = generalPadding),
                title = R.string.your_strong_vs_weal_areas,
                contentPadding = PaddingValues(),
                status = Status.Success,
                expanded = true
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        text = "Strong: ${uiState.analysis.correct}",
                        style = MaterialTheme.typography.body1,
                        color = primaryTextColor
                    )
                    Text(
                        text = "Weak: ${uiState.analysis.incorrect}",
                        style = MaterialTheme.typography.body1,
                        color = primaryTextColor
                    )
                }
            }
        }
    }
}

@Composable
private fun TimeLayout(
    uiState: DrillAnalysisUiState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = "Correct Attempts Time",
                    style = MaterialTheme.typography.caption,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
                // The time value is shown with its plain toString form, with no formatting
                // applied.
                Text(
                    text = uiState.analysis.correctAttemptsTime.toString(),
                    style = MaterialTheme.typography.subtitle1,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
            }
            VerticalDivider(
                modifier = Modifier.height(40.dp),
                color = Color(129, 58, 4)
            )
            Column {
                Text(
                    text = "Total Time Taken",
                    style = MaterialTheme.typography.caption,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "37.39.90",
                    style = MaterialTheme.typography.subtitle1,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
