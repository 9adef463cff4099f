/*
 * Holds the bookmark screen's observable state, a load status and a bookmark list each for quizzes
 * and the test zone, so composables that read them recompose when they change.
 */
package smk.smartkeeda.compose.ui.screens.bookmark

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.bookmark.BookMark

/**
 * copy() shares these same mutable holders instead of making new ones.
 */
data class BookMarkMainScreenUiState constructor(
    val testZoneStatus: MutableState<Status> = mutableStateOf(Status()),
    val quizStatus: MutableState<Status> = mutableStateOf(Status()),
    val quizBookmarkList: SnapshotStateList<BookMark> = mutableStateListOf(),
    val testZoneBookmarkList: SnapshotStateList<BookMark> = mutableStateListOf()
)
