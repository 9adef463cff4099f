/*
 * Wraps ChallengeTimeSheet for preview use. It passes the given visibility flag, status and time
 * list straight through, so the sheet reads and writes the caller's state objects.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.TimeChallengeTimeModel

@Composable
internal fun ChallengeTimeSheetPreviewContent(
    paddingValues: PaddingValues,
    state: MutableState<Boolean>,
    status: MutableState<Status>,
    list: SnapshotStateList<TimeChallengeTimeModel>
) {
    // The two trailing callbacks are empty lambdas, so any action ChallengeTimeSheet reports
    // through them is ignored here.
    ChallengeTimeSheet(state, status, list, {}, {})
}
