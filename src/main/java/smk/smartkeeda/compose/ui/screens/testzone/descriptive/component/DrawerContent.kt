/*
 * Builds the side drawer of a descriptive test. For each section it shows a collapsible header, a
 * grid of numbered question cells and a row of per-state counts, with a fixed legend of what the
 * icons mean underneath. DescriptiveDrawerContent pairs each section with its questions by list
 * position and looks up each question's DescQuestionUiState by id. getQuesPallets turns the seen,
 * attempted and marked flags into a QuesPallets entry, and both the grid and the counters use that
 * entry. Which section is open is local state that resets to currentSection, and clicks report
 * only the section.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescQuestionUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun DescriptiveDrawerContent(
    currentSection: String,
    availableSection: List<DescriptiveSection>,
    sectionData: List<DescriptiveQuesSection>,
    quesStates: Map<String, DescQuestionUiState>,
    onItemClick: (DescriptiveSection) -> Unit
) {
    // Keyed on currentSection, so a new value throws away the user's toggling and opens the
    // section with that name. It holds a single name, so at most one section is open at a time.
    // Matching is by name, so two sections with the same name open and close together.
    val expandedSection = remember(currentSection) { mutableStateOf(currentSection) }

    // Forces left-to-right layout for the whole drawer, so the header arrow, the grid order and
    // the counters keep their positions even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.newBackgroundColor)
        ) {
            // weight(1f) gives the list all the height left after the unweighted legend is
            // measured, so the list scrolls while the legend stays pinned at the bottom.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                // Each section adds three entries: a sticky header that stays at the top while its
                // own items scroll past, the question grid, and the counter row.
                availableSection.forEach { section ->
                    stickyHeader {
                        // Tapping the open header clears the expanded name and so collapses it.
                        // Tapping a closed one opens it and closes whichever section was open.
                        SectionHeader(
                            title = section.name,
                            expanded = expandedSection.value == section.name,
                            onClick = {
                                expandedSection.value =
                                    if (expandedSection.value == section.name) "" else section.name
                            }
                        )
                    }
                    item {
                        // Sections and question groups pair by position, so the section's index in
                        // availableSection picks the same index in sectionData. indexOf uses
                        // equals, so a section equal to an earlier one gets the earlier one's
                        // questions. When no entry exists at that index, dataForOptionalSection
                        // supplies the list.
                        val ques = sectionData.getOrNull(availableSection.indexOf(section))?.ques
                            ?: availableSection.dataForOptionalSection(sectionData)
                        SectionQuesList(
                            ques = ques,
                            quesState = quesStates,
                            visible = expandedSection.value == section.name,
                            onClick = { onItemClick(section) }
                        )
                    }
                    item {
                        // Repeats the grid's lookup so the counters describe exactly the questions
                        // the grid draws.
                        val ques = sectionData.getOrNull(availableSection.indexOf(section))?.ques
                            ?: availableSection.dataForOptionalSection(sectionData)
                        SectionAttemptDetail(
                            ques = ques,
                            states = quesStates
                        )
                    }
                }
            }
            // Placed outside the LazyColumn, so the legend never scrolls away with the sections.
            SectionIconMeaning()
        }
    }
}

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The icon is an up arrow, so it points up when collapsed and is turned 180 degrees when
    // expanded, animating between the two angles on each toggle.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f)
    Row(
        modifier = modifier
            .clickableSingle(onClick = onClick)
            .fillMaxWidth()
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the width left after the arrow, keeping the arrow at the
        // trailing edge even for long titles.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h5
        )

        // Color.Unspecified draws the drawable in its own colours instead of tinting it. The other
        // icons in this file do the same.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_up),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer { rotationZ = rotation },
            tint = Color.Unspecified
        )
    }

}

// One question cell of a section's palette.
@Composable
internal fun SectionQuesListQuestionLayout(onClick: () -> Unit, index: Int, pallets: QuesPallets) {
    // A 48dp box minus 4dp padding on each side leaves a 40dp area for the icon and the number
    // drawn on top of it.
    Box(
        modifier = Modifier
            .clickableSingle(true, null, null, true, onClick = onClick)
            .size(48.dp)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = pallets.icon),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified
        )
        // The label is one-based, so index 0 shows "1".
        Text(
            text = (index + 1).toString(),
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            color = pallets.contentColor,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun SectionQuesList(
    modifier: Modifier = Modifier,
    ques: List<DescriptiveQuesData>,
    quesState: Map<String, DescQuestionUiState>,
    visible: Boolean,
    onClick: () -> Unit
) {
    // Only the grid animates. The counters are a separate list item, so they stay visible while
    // the section is collapsed.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxWidth(),
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Column {
            Divider(color = MaterialTheme.colors.dividerColor)
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = quarterGeneralPadding)
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = halfGeneralPadding
                    ),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                // index is the position in ques, counted before any skipping. A question without a
                // state therefore leaves a gap: if the second question has none, the cells read 1
                // and 3.
                ques.forEachIndexed { index, question ->
                    val state = quesState[question.id] ?: return@forEachIndexed
                    val pallets = getQuesPallets(
                        isSeen = state.isSeen,
                        isAttempted = state.isAttempted,
                        isMarked = state.isMarked
                    ) ?: return@forEachIndexed

                    // Every cell gets the same callback, which reports only the section and not
                    // which question was tapped.
                    SectionQuesListQuestionLayout(
                        onClick = onClick,
                        index = index,
                        pallets = pallets
                    )
                }
            }
            Divider(color = MaterialTheme.colors.dividerColor)
        }
    }
}


/**
 * Checks run in order and the first match wins. An unseen question is UnSeen even if it is
 * attempted or marked. Seen, attempted and marked gives MarkedAndAttempted; seen and attempted
 * gives Attempted; seen and marked gives Marked; seen alone gives UnAttempted.
 */
internal fun getQuesPallets(isSeen: Boolean, isAttempted: Boolean, isMarked: Boolean): QuesPallets? {
    return if (!isSeen) QuesPallets.UnSeen else if (isAttempted && isMarked) QuesPallets.MarkedAndAttempted else if (isAttempted) QuesPallets.Attempted else if (!isAttempted && isMarked) QuesPallets.Marked else if (!isAttempted) QuesPallets.UnAttempted else null
}

@Composable
fun SectionAttemptDetail(
    ques: List<DescriptiveQuesData>,
    states: Map<String, DescQuestionUiState>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .padding(
                horizontal = generalPadding, vertical = halfGeneralPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.Top
    ) {
        // Draws one counter per QuesPallets entry in declaration order, shown even when the count
        // is zero. Each pass filters the whole list again, so the work grows with the number of
        // entries times the number of questions.
        for (pallet in QuesPallets.entries) {
            // A question without a state is not counted, just as the grid does not draw it
            // The counts use getQuesPallets, the same mapping as the grid, so a counter always
            // matches the number of cells drawn with that icon.
            val filteredList = ques.filter { quesItem ->
                val state = states[quesItem.id] ?: return@filter false
                val exPallet = getQuesPallets(
                    isSeen = state.isSeen,
                    isAttempted = state.isAttempted,
                    isMarked = state.isMarked
                )
                pallet == exPallet
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Icon(
                    painter = painterResource(id = pallet.icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )

                Text(
                    text = filteredList.size.toString(),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}


@Composable
fun SectionIconMeaning() {
    // A fixed legend built only from string and drawable resources. It reads no question state, so
    // it looks the same for every test.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding
            ),
    ) {

        // Both Sheets carry weight(1f), so each takes half of the row.
        Row(
            modifier =
            Modifier
                .padding(top = legacyGeneralPadding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Sheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.answered),
                resId = R.drawable.ic_answered
            )
            Sheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.not_answered),
                resId = R.drawable.ic_unanswerd
            )
        }

        Row(
            modifier =
            Modifier
                .padding(top = legacyGeneralPadding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Sheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.not_visited),
                resId = R.drawable.ic_unseen
            )
            Sheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.marked_for_review),
                resId = R.drawable.ic_mark_for_review
            )
        }

        Row(
            modifier =
            Modifier
                .padding(top = legacyGeneralPadding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {

            // As the only weighted child in its row, this Sheet takes the full width rather than
            // half, so it does not line up with the columns above.
            Sheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.answer_and_review),
                resId = R.drawable.ic_attemp_answer
            )
        }
    }
}


@ThemePreviews
@Composable
private fun DescriptivePalletScreenPreview() {
    SmartKeedaTheme {

    }
}

// Questions of the last (optional) section
internal fun List<DescriptiveSection>.dataForOptionalSection(
    sectionData: List<DescriptiveQuesSection>
): List<DescriptiveQuesData> {
    // size here is the receiver's size, meaning the number of sections, not the number of entries
    // in sectionData. With 4 sections it reads sectionData[3], and it returns an empty list if
    // sectionData has 3 or fewer entries.
    return sectionData.getOrNull(size - 1)?.ques ?: emptyList()
}
