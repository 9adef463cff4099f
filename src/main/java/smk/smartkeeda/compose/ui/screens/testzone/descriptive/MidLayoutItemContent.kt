/*
 * Builds the middle block of a descriptive test summary: a score banner over a grid of per-section
 * cards laid out two per row. The function returns a composable lambda with a LazyItemScope
 * receiver instead of drawing anything itself, so the caller can hand it to a lazy list as an
 * item. uiState.isRetake chooses between RetakeGridCardItem cards and CardItem cards that show
 * score, time and word totals. Every card's click calls scrollToSection with the same scope,
 * uiState and listState plus that card's section name, so a tap scrolls the shared list to the
 * matching section.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The returned lambda captures these three arguments when it is created, so a newer uiState
 * reaches the screen only when this function is called again and its new lambda is used.
 */
fun MidLayoutItemContent(
    uiState: DescriptiveSummaryUiState,
    scope: CoroutineScope,
    listState: LazyListState,
): @Composable (LazyItemScope.() -> Unit) {
    return {
        // spacedBy(18.dp) sets the gap between the score banner and the section grid below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = generalPadding, bottom = halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // The background is a two-colour linear gradient drawn inside
            // MaterialTheme.shapes.medium, so the banner has the theme's medium corner shape.
            Box(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFFF3E2C7),
                                Color(0xFFF1C77F)
                            )
                        ),
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_meter),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    // The overall scoreObtained passes through descriptiveScore and is formatted
                    // to two decimals in the device locale, while maxScore is rounded to a whole
                    // number. For example, 12.5 and 20.0 give "Score: 12.50 / 20", or "Score:
                    // 12,50 / 20" in a locale that uses a decimal comma. roundToInt rounds halves
                    // up (19.5 gives 20) and throws IllegalArgumentException on NaN.
                    Text(
                        text = "Score: ${
                            String.format(
                                Locale.getDefault(),
                                "%.2f",
                                descriptiveScore(uiState.analysis.scoreObtained)
                            )
                        } / ${uiState.analysis.maxScore.roundToInt()}",
                        color = Color(0xFF813A04),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h4,
                    )
                }
            }

            // Both branches build the same paired-row grid. The retake grid uses
            // RetakeGridCardItem with halfGeneralPadding between rows, and the other grid uses
            // CardItem with quarterGeneralPadding.
            if (uiState.isRetake) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sections are laid out two per row
                    for (it in 0 until uiState.analysis.sections.size) {
                        // Only even indices open a row, which pairs the sections as (0,1), (2,3)
                        // and so on. With 5 sections, rows start at 0, 2 and 4, and the last row
                        // finds no section at index 5.
                        if (it % 2 == 0) {
                            // it is always below sections.size here, so the first slot reads an
                            // in-range index. getOrNull matters for it + 1, which runs past the
                            // end on the last row when the count is odd.
                            val innerData = uiState.analysis.sections.getOrNull(it)
                            val outerData = uiState.analysis.sections.getOrNull(it + 1)
                            // Each card or spacer in the row takes weight(1f), so the row's width
                            // is split evenly between its two slots.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                            ) {
                                if (innerData != null)
                                    // remember keeps the same onClick instance across
                                    // recompositions and rebuilds it only when scope, uiState,
                                    // listState or this section changes.
                                    RetakeGridCardItem(
                                        modifier = Modifier.weight(1f),
                                        descAnalysisSection = innerData,
                                        onClick = remember(
                                            scope,
                                            uiState,
                                            listState,
                                            innerData
                                        ) {
                                            {
                                                // The section's name is the value passed to
                                                // scrollToSection to find the target in the list.
                                                scrollToSection(
                                                    scope,
                                                    uiState,
                                                    listState,
                                                    innerData.section.name
                                                )
                                            }
                                        }
                                    )

                                // outerData is null only on the final row of an odd-length section
                                // list.
                                if (outerData != null) {
                                    RetakeGridCardItem(
                                        modifier = Modifier.weight(1f),
                                        descAnalysisSection = outerData,
                                        onClick = remember(
                                            scope,
                                            uiState,
                                            listState,
                                            outerData
                                        ) {
                                            {
                                                scrollToSection(
                                                    scope,
                                                    uiState,
                                                    listState,
                                                    outerData.section.name
                                                )
                                            }
                                        }
                                    )
                                } else {
                                    // The spacer takes the empty second slot, so a lone last card
                                    // stays half width instead of stretching across the row.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            } else {
                // This grid is used when the test is not a retake. Its cards carry per-section
                // details that the retake cards do not receive here.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sections are laid out two per row
                    for (it in 0 until uiState.analysis.sections.size) {
                        if (it % 2 == 0) {
                            val innerData = uiState.analysis.sections.getOrNull(it)
                            val outerData = uiState.analysis.sections.getOrNull(it + 1)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                            ) {
                                // CardItem gets the section's raw scoreObtained and maxScore,
                                // without the descriptiveScore step used in the banner. Time and
                                // word totals come from the section's own
                                // totalQuesSpentTime(false) and totalWordCount(false). A null
                                // first slot is filled by a weighted Spacer so the row keeps two
                                // equal columns.
                                if (innerData != null)
                                    CardItem(
                                        modifier = Modifier.weight(1f),
                                        title = innerData.section.name,
                                        score = innerData.scoreObtained,
                                        maxScore = innerData.maxScore,
                                        timeSpent = innerData.totalQuesSpentTime(false),
                                        words = innerData.totalWordCount(false),
                                        imageUrl = innerData.icon,
                                        onClick = remember(
                                            scope,
                                            uiState,
                                            listState,
                                            innerData
                                        ) {
                                            {
                                                // The click target is the same as on the retake
                                                // cards: the list is scrolled to the section
                                                // carrying this card's name.
                                                scrollToSection(
                                                    scope,
                                                    uiState,
                                                    listState,
                                                    innerData.section.name
                                                )
                                            }
                                        }
                                    )
                                else Spacer(modifier = Modifier.weight(1f))

                                // As in the retake grid, outerData is missing only when an odd
                                // section count leaves the last row one card short.
                                if (outerData != null) {
                                    CardItem(
                                        modifier = Modifier.weight(1f),
                                        title = outerData.section.name,
                                        score = outerData.scoreObtained,
                                        maxScore = outerData.maxScore,
                                        timeSpent = outerData.totalQuesSpentTime(false),
                                        words = outerData.totalWordCount(false),
                                        imageUrl = outerData.icon,
                                        onClick = remember(
                                            scope,
                                            uiState,
                                            listState,
                                            outerData
                                        ) {
                                            {
                                                scrollToSection(
                                                    scope,
                                                    uiState,
                                                    listState,
                                                    outerData.section.name
                                                )
                                            }
                                        }
                                    )
                                } else {
                                    // The weighted spacer stands in for the missing card and keeps
                                    // the lone card at the same width as the cards in the full
                                    // rows above.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
