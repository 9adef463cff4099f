package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flow
import smk.smartkeeda.domain.entities.GetChapters
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.ui.Status

/**
 * Fixed sample state for rendering LiveClassListScreen without a data source. The Scaffold padding
 * is ignored. The same drill sits in both the live and the upcoming lists. The empty flow
 * never emits, and onEvent drops every event, so interactions change nothing.
 */
internal val liveClassListScreenSample: @Composable ((paddingValues: PaddingValues) -> Unit) =
    { _ ->
        LiveClassListScreen(
            uiState = LiveClassListUiState(
                status =  Status.Success,
                chapterList = listOf(
                    GetChapters("1","asdas"),
                    GetChapters("2","as kdashd"),
                    GetChapters("3","qowuih kaxz")
                ),
                liveClass = listOf(
                    LiveDrill(
                        "asdas",
                        "2024-09-24T11:00:00+05:30",
                        30L,
                        10,
                        "1234",
                        "Live Drill 1",
                        "Testing"
                    )
                ),
                upComingClass = listOf(
                    LiveDrill(
                        "asdas",
                        "2024-09-24T11:00:00+05:30",
                        30L,
                        10,
                        "1234",
                        "Live Drill 1",
                        "Testing"
                    )
                ),
            ),
            flow { },
            event = fun (_: LiveClassListEvent) {}
        )
    }
