/*
 * Replaces the bookmark screen state's testZoneBookmarkList with the given bookmarks, clearing it
 * first so no earlier entries remain alongside the new ones.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.bookmark.BookMark
import smk.smartkeeda.compose.ui.screens.bookmark.BookMarkMainScreenUiState

internal class TestZoneBookmarksUpdater(
    private val bookmarkUiState: BookMarkMainScreenUiState
) {
    suspend fun update(list: List<BookMark>) {
        bookmarkUiState.testZoneBookmarkList.clear()
        bookmarkUiState.testZoneBookmarkList.addAll(list)
    }
}
