/*
 * Fills the bookmark screen's quiz bookmark list with a newly received list, changing the contents
 * of the list the state already holds.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.bookmark.BookMark
import smk.smartkeeda.compose.ui.screens.bookmark.BookMarkMainScreenUiState

internal class QuizBookmarkUpdater(private val state: BookMarkMainScreenUiState) {
    suspend operator fun invoke(list: List<BookMark>) {
        with(state) {
            // Replace the current bookmarks with the received list
            quizBookmarkList.clear()
            quizBookmarkList.addAll(list)
        }
    }
}
