package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.util.color

@Composable
fun VocabRevisionCard(
    modifier: Modifier = Modifier,
    item: VocabRevision,
    onClick: (MyTestCardEvent) -> Unit
) {
    // The border colour follows the status, so each card's outline matches its action button.
    Column(
        modifier = modifier
            .border(1.dp, item.status.color(), MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .fillMaxWidth()
            .padding(halfGeneralPadding),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = quarterGeneralPadding)
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.Top
        ) {
            RCModeIcon(item.isLiteMode)
            Text(
                text = item.name,
                style = MaterialTheme.typography.h2
            )
            // The weighted spacer takes the leftover width, pushing the type label to the trailing
            // edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = item.type,
                style = MaterialTheme.typography.h6
            )
        }
        // The gaps above and below the detail rows are half plus quarter padding, wider than the
        // half padding between the two rows.
        Spacer(Modifier.height(halfGeneralPadding + quarterGeneralPadding))
        VocabRevisionCardItem(
            "Questions",
            item.ques,
            R.drawable.question_mark_circled_svgrepo_com
        )
        Spacer(Modifier.height(halfGeneralPadding))
        VocabRevisionCardItem(
            "Unique Words",
            item.uniqueWords,
            R.drawable.weebly
        )
        Spacer(Modifier.height(halfGeneralPadding + quarterGeneralPadding))
        if (item.status == VocabRevisionStatus.Submit) {
            // Submitted revisions offer a performance view and a retry, separated by a divider
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .background(TestStatus.SUBMIT.color),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Index 0 is the performance option and index 1 the retry; the drawable, the click
                // event and the divider check all rely on this order.
                for (index in 0 until 2) {
                    // The else branch is never reached, because the loop only yields 0 and 1.
                    val drawable = when (index) {
                        0 -> R.drawable.ic_graph
                        1 -> R.drawable.ic_repeat
                        else -> 0
                    }
                    // Keyed on onClick and index so each option keeps the same lambda across
                    // recompositions and is rebuilt only when the caller passes a new onClick.
                    val onOptionClick: () -> Unit = remember(onClick, index) {
                        {
                            when (index) {
                                0 -> onClick(MyTestCardEvent.Performance)
                                1 -> onClick(MyTestCardEvent.Start)
                            }
                        }
                    }
                    // Equal weights split the bar in half, and fillMaxSize stretches each cell to
                    // the full 36dp height, so the whole half is clickable, not just the icon.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .clickable(onClick = onOptionClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(drawable),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    // A divider follows every option except the last, so two options get exactly
                    // one divider between them.
                    if (index != 1) {
                        VerticalDivider(color = Color.Gray)
                    }
                }
            }
        } else {
            // Every status other than Submit shows one start button, coloured by its status and
            // labelled with its text.
            Button(
                onClick = { onClick(MyTestCardEvent.Start) },
                modifier = Modifier.height(36.dp),
                enabled = true,
                shape = MaterialTheme.shapes.roundedCorner,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = item.status.color(),
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = halfGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.status.text,
                        color = primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
