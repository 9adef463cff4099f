package smk.smartkeeda.compose.ui.screens.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.response.bookmark.BookMark

/**
 * Item content for the bookmark list: shows the bookmark at the given index and
 * reports clicks on it through [onClick].
 */
internal fun BookMarkListItem(
    list: SnapshotStateList<BookMark>,
    onClick: (BookMark) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val bookMark = list[index]
    ShowItems(
        bookMark = bookMark,
        onClick = {
            onClick.invoke(bookMark)
        })
}
