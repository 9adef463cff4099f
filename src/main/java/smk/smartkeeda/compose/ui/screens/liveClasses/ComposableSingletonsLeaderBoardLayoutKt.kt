/*
 * Builds a preview of LeaderBoardLayout. The sample lambda builds a LiveClassMainUiState with ten
 * leaderboard rows plus a separate myLeaderboard entry, with only the first row given the extra
 * trailing values. It passes that state to LeaderBoardLayout with an empty flowOf(), which
 * completes without emitting, and the preview wraps it in a Scaffold.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.domain.entities.LiveLeaderboard

object ComposableSingletonsLeaderBoardLayoutKt {
    /**
     * This works even though leaderBoardLayoutSample is declared below, because the field is read
     * only when the lambda runs, after the object has finished initializing; reading it outside a
     * lambda here would yield null.
     */
    internal val leaderBoardLayoutPreview: @Composable () -> Unit = {
        Scaffold(content = leaderBoardLayoutSample)
    }

    // Leaderboard layout filled with sample rankings and a topper
    internal val leaderBoardLayoutSample: @Composable (PaddingValues) -> Unit = {
        val uiState = LiveClassMainUiState(
            liveLeaderboard = listOf(
                LiveLeaderboard("", "Sam Carter", 35.0, "", 1, 35.0, 35000L),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 2),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 1),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 2),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 1),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 2),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 1),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 2),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 1),
                LiveLeaderboard("", "Sam Carter", 100.0, "", 2)
            ),
            myLeaderboard = LiveLeaderboard("", "Sam Carter", 100.0, "", 2)
        )
        LeaderBoardLayout(
            uiState,
            flowOf()
        )
    }
}
