package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.start.TestSummary
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackgroundSecondary

/**
 * Draws the summary header and one of two views of the counts. Tapping the header flips the
 * caller-owned showFull state. The two AnimatedVisibility blocks use showFull and its negation, so
 * one view is always shown and the other is hidden.
 */
@Composable
fun BottomsheetItems(
    testSummary: TestSummary,
    showFull: MutableState<Boolean>
) {
    Column(
      modifier= Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // clickable comes before padding, so the tap target covers the padded area and the arrow
        // icon, not just the title text.
        Row(
            modifier = Modifier
                .clickable { showFull.value = !showFull.value }
                .fillMaxWidth()
                .padding(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the title the width left after the 20.dp icon is measured. This
            // keeps the arrow pinned at the end even when the category name is long.
            Text(
                        text = testSummary.categoryName,

                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        style = MaterialTheme.typography.h5,
                        color = MaterialTheme.colors.onBackground,
                    )

            // The arrow points up while expanded and down while collapsed, matching showFull.
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(painter = painterResource(
                id=if (showFull.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }

        // Expanded view: one labelled row per count
        AnimatedVisibility(
            visible = showFull.value
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The outer padding and the inner 5.dp stack horizontally. If legacyGeneralPadding
                // were 16.dp, the label would start 21.dp in, with 8.dp above and below each row.
                // The other four rows use the same modifiers so the columns line up.
                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // The weighted label fills the row, which pushes the count Text to the right
                    // edge.
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Attempted",
                        R.drawable.ic_answered
                    )
                    // This reads the same MaterialTheme.colors that the other rows read inline.
                    val colors = MaterialTheme.colors
                    Text(
                        text = testSummary.totalAttempted.toString(),
                        color = colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Unattempted",
                        R.drawable.ic_unanswerd
                    )
                    Text(
                        text = testSummary.totalUnattempted.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Unseen",
                        R.drawable.ic_unseen
                    )
                    Text(
                        text = testSummary.totalUnseen.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Marked For Review",
                        R.drawable.ic_mark_for_review
                    )
                    Text(
                        text = testSummary.totalMarked.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Marked Attempt",
                        R.drawable.ic_attemp_answer
                    )
                    Text(
                        text = testSummary.totalMarkedAttempt.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }

        // Collapsed view: all counts in a single row
        AnimatedVisibility(
            visible = !showFull.value
        ) {

            // There is no weight here, so the five chips pack from the start and keep their own
            // widths. Each one gets 5.dp on both sides.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.colorBackgroundSecondary)
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The collapsed chips use the same icons in the same order as the expanded rows.
                // The icon is the only clue to what each bare number means here. When a count is
                // added or reordered, change both views together.
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalAttempted.toString(),
                    R.drawable.ic_answered
                )

                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalUnattempted.toString(),
                    R.drawable.ic_unanswerd
                )
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalUnseen.toString(),
                    R.drawable.ic_unseen
                )
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalMarked.toString(),
                    R.drawable.ic_mark_for_review
                )
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalMarkedAttempt.toString(),
                    R.drawable.ic_attemp_answer
                )
            }
        }

        }
    }
