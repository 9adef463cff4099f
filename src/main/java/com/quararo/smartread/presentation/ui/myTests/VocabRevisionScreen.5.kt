package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.TestStatus.SUBMIT
import com.quararo.smartread.utils.roundToMinutes
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

// One mastery test card with its header, its stats rows and its action row.
@Composable
fun MasteryTestCard(
    modifier: Modifier = Modifier,
    item: MasteryDrillData,
    onClick: (MyTestCardEvent) -> Unit
) {
    // The border and background share one shape, so the outline follows the fill. Padding comes
    // last, which insets the content inside both.
    Column(
        modifier = modifier
            .border(
                1.dp, item.status.color, MaterialTheme.shapes.medium
            )
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .fillMaxWidth()
            .padding(halfGeneralPadding)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = quarterGeneralPadding)
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.Top
        ) {
            RCModeIcon(item.isLiteMode)
            Text(
                text = item.name, style = MaterialTheme.typography.h2
            )
            // The weighted spacer pushes the level text to the end of the header.
            Spacer(Modifier.weight(1f))
            Text(
                text = item.level.apiValue,
                style = MaterialTheme.typography.h6
            )
        }
        Column(
            Modifier.padding(vertical = halfGeneralPadding + quarterGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),

            ) {
            // A SUBMIT card shows label and value rows. Every other status shows compact icon
            // items in a grid.
            if (item.status == SUBMIT) {
                masteryTestCardItem(
                    "CutOff",
                    "${item.cutOff}",
                    R.drawable.question_mark_circled_svgrepo_com
                )
                masteryTestCardItem(
                    "Marks",
                    "${item.totalQues}",
                    R.drawable.tick_circle_svgrepo_com
                )
            } else {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding), Arrangement.Start, Alignment.Top
                ) {

                    // Passing this RowScope lets the helper apply weight(1f), so the two items
                    // split the row width evenly.
                    masteryTestCardItemSecondUi(
                        this,
                        "Ques ${item.totalQues}",
                        R.drawable.question_mark_circled_svgrepo_com
                    )
                    masteryTestCardItemSecondUi(
                        this,
                        "Marks ${item.marks}",
                        R.drawable.tick_circle_svgrepo_com
                    )

                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding), Arrangement.Start, Alignment.Top
                ) {

                    // This is the only item in its row, so its weight gives it the full row width.
                    // The horizontal padding still matches the row above.
                    masteryTestCardItemSecondUi(
                        this, "${roundToMinutes(item.time)} min", R.drawable.ic_time
                    )
                }

            }
        }

        if (item.status == SUBMIT) {
            // Clipping before the background rounds both the fill and the click ripples of the
            // cells.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .background(SUBMIT.color),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Three cells of equal weight. The index picks both the icon and the event, so the
                // two whens must stay in step: 0 is tick and Solution, 1 is graph and Performance,
                // 2 is repeat and Start. Because repeat(3) keeps the index in 0..2, the else
                // branch is never taken.
                repeat(3) { index ->
                    val icon = when (index) {
                        0 -> R.drawable.tick_circle_svgrepo_com
                        1 -> R.drawable.ic_graph
                        2 -> R.drawable.ic_repeat
                        else -> 0
                    }
                    // Filling the 36dp row height makes the whole cell the tap target, not just
                    // the 20dp icon.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .clickable {
                                when (index) {
                                    0 -> {
                                        onClick(MyTestCardEvent.Solution)
                                    }

                                    1 -> {
                                        onClick(MyTestCardEvent.Performance)
                                    }

                                    2 -> {
                                        onClick(MyTestCardEvent.Start)
                                    }
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    // Dividers go only between cells, so three cells get two dividers and no
                    // divider sits on the trailing edge.
                    if (index != 2) {
                        VerticalDivider(color = Color.Gray)
                    }
                }
            }
        } else {
            // Only the enabled background comes from the status colour. A disabled button falls
            // back to the Material default disabled colours.
            val colors = ButtonDefaults.buttonColors(backgroundColor = item.status.color)
            // LOCKED and COMING_SOON disable the button. Every other non-SUBMIT status starts the
            // test.
            val enabled = item.status !in listOf(TestStatus.LOCKED, TestStatus.COMING_SOON)
            Button(
                onClick = { onClick(MyTestCardEvent.Start) },
                modifier = Modifier.height(36.dp),
                enabled = enabled,
                shape = MaterialTheme.shapes.roundedCorner,
                colors = colors
            ) {
                // Inside this block, status refers to item.status.
                with(item) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            halfGeneralPadding,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = status.text,
                            style = MaterialTheme.typography.body1,
                            color = primaryTextColor
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun masteryTestCardItem(
    label: String,
    value: String,
    icon: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .size(18.dp),
            painter = painterResource(icon),
            contentDescription = "",
            tint = Color.Gray
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The label has a fixed width of 150dp and a single line, so the values start at the same
        // x in every row.
        Text(
            modifier = Modifier.widthIn(150.dp, 150.dp),
            text = label,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
            lineHeight = 18.sp
        )
        Text(
            text = value,
            style = MaterialTheme.typography.body2,
            lineHeight = 18.sp
        )
    }
}

@Composable
private fun masteryTestCardItemSecondUi(
    scope: RowScope, text: String, icon: Int
) {
    // The weight modifier is only reachable inside a RowScope, so the helper borrows the caller's
    // scope.
    with(scope) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(20.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Icon(
                    modifier = Modifier
                        .size(18.dp),
                    painter = painterResource(icon),
                    contentDescription = "",
                    tint = Color.Gray,
                )
                Text(
                    modifier = Modifier.defaultMinSize(100.dp, 150.dp),
                    text = text,
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 12.sp)
                )
            }
        }
    }
}
