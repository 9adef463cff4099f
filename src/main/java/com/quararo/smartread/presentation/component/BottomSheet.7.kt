package com.quararo.smartread.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.primaryTextColor

// This file contains the composable ChapterSelection, which handles chapter selection within a menu
@Composable
private fun ChapterSelection(
    selectedList: MutableList<ChapterListItemDto>, // Mutable list of selected chapters
    chapterItemList: List<ChapterListItemDto> // List of all chapters
) {
    // Define a state for dropdown menu expansion
    val isDropdownMenuExpanded = remember { mutableStateOf(false) }

    // Define a state for all selections
    val isAllSelected = remember { mutableStateOf(selectedList.size == chapterItemList.size) }
    // This reruns only when the count changes between compositions. Equal counts mean "all
    // selected" only because entries are never duplicated. With an empty chapterItemList, 0 == 0
    // makes this true, and Select All then just clears.
    LaunchedEffect(selectedList.size) {
        // Update all selection state when selectedList changes
        isAllSelected.value = selectedList.size == chapterItemList.size
    }

    // Main layout for the chapter selection
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding)
            .padding(bottom = generalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text for "Select Chapter" label
        Text(
            text = stringResource(R.string.select_chapter),
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4,
        )

        // Column layout for the dropdown menu and selection logic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dropdown menu for selecting chapters
            DropdownMenu(
                expanded = isDropdownMenuExpanded.value,
                onDismissRequest = {
                    // Close the dropdown menu
                    isDropdownMenuExpanded.value = false
                }
            ) {
                // Remember callback for "Select All" button
                val selectAllCallback = remember(selectedList, chapterItemList) {
                    {
                        // Clear the selected list
                        selectedList.clear()
                        // clear() runs first either way, so this acts as a toggle. If everything
                        // was selected, tapping empties the list; otherwise the full list replaces
                        // the current one. For example, 3 of 5 selected becomes 5. isAllSelected
                        // is read when the item is clicked, not when the callback is remembered.
                        if (!isAllSelected.value) {
                            // Adding after the clear avoids duplicates, so the size never goes
                            // past chapterItemList.size.
                            selectedList.addAll(chapterItemList) // Select all chapters
                        }
                    }
                }

                // Menu item for "Select All"
                DropdownMenuItem(onClick = selectAllCallback,
                ) {
                    // The state object is passed rather than its value, so the row can read the
                    // current value after a toggle.
                    selectAll(isAllSelected = isAllSelected)
                }

                // Menu items for individual chapters
                chapterItemList.forEach { item ->
                    // Remember callback for selecting an individual chapter
                    val chapterInListCallback = remember(selectedList, item) {
                        {
                            // The contains check keeps each chapter in the list at most once,
                            // which the size comparison for isAllSelected depends on. Matching
                            // uses the item's equals.
                            if (selectedList.contains(item)) {
                                selectedList.remove(item) // Deselect if already selected
                            } else {
                                selectedList.add(item) // Select if not selected
                            }
                        }
                    }
                    // Menu item for the selected item
                    DropdownMenuItem(onClick = chapterInListCallback) {
                        chapterListItem(selectedList = selectedList, chapterListItemDto = item)
                    }
                }
            }

            // Button to toggle dropdown visibility
            IconTextButton(
                modifier = Modifier.border(
                    width = 1.dp,
                    color = MaterialTheme.colors.cardBorderColor,
                    shape = MaterialTheme.shapes.small
                ),
                endIcon = Icons.Default.KeyboardArrowUp,
                endText = "${selectedList.size} Selected",
                shape = MaterialTheme.shapes.small,
                textStyle = MaterialTheme.typography.body1,
                textColor = MaterialTheme.colors.onBackground,
                onClick = {
                    // Toggle the dropdown menu visibility
                    isDropdownMenuExpanded.value = !isDropdownMenuExpanded.value
                }
            )
        }
    }
}
