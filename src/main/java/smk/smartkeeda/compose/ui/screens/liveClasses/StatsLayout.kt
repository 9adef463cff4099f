/*
 * Draws a statistics screen for a list of live questions: a title bar, then a lazy list with one
 * header item and one row per question, plus a bottom sheet that shows a single question. Two
 * remembered states, sheetOpen and selectedQues, are created once per composition and shared:
 * every row gets both through its click action, and the sheet reads selectedQues.
 * statsLayoutItemContent builds the row lambda, reading rows from the reversed list but numbering
 * them by their place in the original list.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun StatsLayout(
    question: List<LiveQuestion>,
) {
    // Starts false and is remembered so it keeps its value across recompositions; it goes to the
    // sheet as openBottomSheet and to each row's click action.
    val sheetOpen: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // Null until something sets it; while null, the sheet content composes nothing.
    val selectedQues: MutableState<LiveQuestion?> = remember {
        mutableStateOf(null)
    }
    BottomSheetLayout(
        openBottomSheet = sheetOpen,
        content = {
            selectedQues.value?.let {
                // The question is drawn with visible and locked both true and an empty
                // onOptionSelected, so picking an option here triggers nothing from this screen.
                LiveQuestionLayout(
                    values = PaddingValues(bottom = bottomNavBarHeight),
                    visible = true,
                    locked = true,
                    question = it,
                    onOptionSelected = {})
            }
        }
    )
    Column {
        TopBar()
        // Content padding leaves the top at zero, and spacedBy adds halfGeneralPadding between
        // items, including between the header and the first row.
        LazyColumn(
            contentPadding = PaddingValues(
                start = halfGeneralPadding,
                end = halfGeneralPadding,
                bottom = halfGeneralPadding
            ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            item(
            ) {
                // StatsLayoutItemContent(question) returns a function that is called straight away
                // with this LazyItemScope as its argument.
                StatsLayoutItemContent(question)(this)

            }
            // Questions are listed in reverse order
            val reversedQuestion: List<LiveQuestion> = question.reversed()
            // The index passed to each row indexes reversedQuestion: with question [A, B, C],
            // index 0 shows C, labelled "Question 3".
            items(
                count = reversedQuestion.size,
                itemContent = statsLayoutItemContent(
                    reversedQuestion,
                    selectedQues,
                    sheetOpen,
                    question
                )
            )
        }
    }
}

@Composable
private fun TopBar() {

    Column() {
        Box(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .height(topBarHeight),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = "Statistics",
                color = getPrimaryTextColor(colors = MaterialTheme.colors),
                style = MaterialTheme.typography.h2
            )
        }

        // Drawn under the title box, with isTop set to true.
        ElevationLayout(
            isTop = true
        )
    }

}

// One row per question: its number in the drill and how it went; a tap opens it in the sheet.
private fun statsLayoutItemContent(
    items: List<LiveQuestion>,
    selectedQues: MutableState<LiveQuestion?>,
    sheetOpen: MutableState<Boolean>,
    question: List<LiveQuestion>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(item) { SelectQuestionAction(selectedQues, item, sheetOpen) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // indexOf does a linear search for the first equal element, so two equal questions both
        // show the lower number.
        Text(
            text = "Question ${question.indexOf(item) + 1}",
            color = getPrimaryTextColor(colors = MaterialTheme.colors),
            style = MaterialTheme.typography.body1
        )
        // Shows the status enum constant's name exactly as declared, with no formatting.
        Text(
            text = item.quesStatus.name,
            color = getPrimaryTextColor(colors = MaterialTheme.colors),
            style = MaterialTheme.typography.body2
        )
    }
}
