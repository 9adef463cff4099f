package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun SelectedChapterSheet(
    selectedChapter: List<Chapter>,
    event : (MarathonEvent) -> Unit,
    hideSheet: () -> Unit,
) {

    // Close the sheet once the last chapter has been removed
    LaunchedEffect(key1 = selectedChapter.size) {
        // The effect is keyed on the list size, so it runs on first composition and after every
        // add or remove. A list that starts empty therefore hides the sheet at once. Swapping in a
        // different list of the same size does not re-run it.
        if(selectedChapter.isEmpty())
            hideSheet()
    }

    Column(
        modifier = Modifier
            .padding(horizontal = generalPadding, vertical = 0.dp)
            .padding(bottom = halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = halfGeneralPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Marathon Topic (${selectedChapter.size})",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2
            )

            // This button does not hide the sheet itself. The sheet closes through the size effect
            // above, once the caller passes back an empty list.
            TextButton(
                onClick = {
                    event.invoke(MarathonEvent.OnClearSelectedChapter)
                }
            ) {
                Text(
                    text = "CLEAR SELECTION",
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h3
                )
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // With no key given, rows are tracked by position, so removing one shifts the rows
            // after it.
            items(selectedChapter) { chapter ->

                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        text = chapter.chapterName,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h3
                    )

                    // Every row lists a chapter that is already selected, so this event is only
                    // ever sent for chapters in the current selection.
                    IconButton(
                        onClick = {
                            event.invoke(MarathonEvent.OnAddOrRemoveChapterEvent(chapter))
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            tint = MaterialTheme.colors.onBackground,
                            contentDescription = "Close"
                        )
                    }
                }

            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun SelectedChapterSheetPreview(){
    SpeedDrillsTheme {
        // The empty list makes the effect call hideSheet on first composition, which is harmless
        // here because the lambda does nothing.
        SelectedChapterSheet(
            selectedChapter = listOf(),
            event = {},
            hideSheet = {}
        )
    }
}
