package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.filterMap
import smk.smartkeeda.ui.util.isTablet

// Filters the chapters by tab and shows them as a lazy grid of chapter headers and
// class items, followed by a full-width footer.
@Composable
private fun LectureListLayout(
    modifier: Modifier = Modifier,
    items: List<CourseChapterDetails>,
    isEnabled: Boolean,
    tabCategory: LectureTab? = null,
    detail: LectureDetail,
    footer: @Composable () -> Unit = {},
    onClassClick: (CourseClassDetails?) -> Unit
) {
    val listState = rememberLazyGridState()
    val filteredChapters = produceState(
        initialValue = emptyList<CourseChapterDetails>()
    ) {
        // Starts as an empty list, so the first frame shows only the footer until the filtered
        // chapters are assigned.
        value = items.filterMap { chapter ->
            val filteredClasses = chapter.classes.filter { classItem ->
                shouldIncludeClass(classItem, tabCategory)
            }
            // takeIf gives null for a chapter left with no classes after filtering, so it is not
            // passed on as a chapter.
            chapter.copy(classes = filteredClasses).takeIf { it.classes.isNotEmpty() }
        }
    }

    // Two columns on tablets, one otherwise; headers and the footer span maxLineSpan so they
    // always fill a whole row.
    val gridCells =
        GridCells.Fixed(if (isTablet()) 2 else 1)
    LazyVerticalGrid(
        columns = gridCells,
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = halfGeneralPadding,
            vertical = quarterGeneralPadding
        )
    ) {
        // Keys must be unique across the whole grid. The "chapter" and "key" prefixes keep chapter
        // ids and class ids apart, but a class id repeated across chapters would repeat a key.
        filteredChapters.value.forEach { chapter ->
            item(
                key = "chapter${chapter.chapterId}",
                span = {
                    GridItemSpan(
                        maxLineSpan
                    )
                }) {
                ChapterHeader(chapter)
            }
            items(
                items = chapter.classes, key = { "key${it.id}" },
                span = {
                    GridItemSpan(1)
                }) { item ->
                ClassItem(item, isEnabled = isEnabled, detail, onClassClick)
            }
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            footer()
        }
    }
}
