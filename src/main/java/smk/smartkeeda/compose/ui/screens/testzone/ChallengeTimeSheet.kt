/*
 * Renders the bottom sheet that appears before a challenge-mode test starts. Under a fixed heading
 * it shows one of three bodies, chosen by the load status: a spinner, a retry button, or one row
 * per section with its time and then a Start button. The caller owns all of the inputs: it sets
 * state to open the sheet, fills status and list from its load, and handles onRetry and onStart.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.TimeChallengeTimeModel
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Progress

/**
 * Time challenge: the time allowed for each section of the test (as served), then start. While the
 * times load a progress shows; a failed load offers retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChallengeTimeSheet(
    state: MutableState<Boolean>,
    status: MutableState<Status>,
    list: SnapshotStateList<TimeChallengeTimeModel>,
    onRetry: () -> Unit,
    onStart: () -> Unit
) {
    // state is handed straight to BottomSheetLayout, and the caller opens and closes the sheet by
    // setting it.
    BottomSheetLayout(openBottomSheet = state) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(legacyGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
        ) {
            Text(text = "Time Challenge", style = MaterialTheme.typography.h4)
            // Any progress other than LOADING or ERROR falls to the list branch, including an idle
            // status before any load. In that case the sheet shows no rows and a disabled Start.
            when (status.value.progress) {
                Progress.LOADING -> CircularProgressIndicator()
                // When the status carries a non-empty message, that text becomes the button label.
                // A blank message falls back to the literal Retry.
                Progress.ERROR -> TextButton(onClick = onRetry) { Text(text = status.value.message.ifEmpty { "Retry" }) }
                else -> {
                    // Rows follow the list's order. The list is a SnapshotStateList read during
                    // composition, so adding or replacing sections recomposes these rows.
                    list.forEach { section ->
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(text = section.catName, style = MaterialTheme.typography.body1)
                            // sectionTime is printed as it is, with a min suffix, so 20 becomes
                            // "20 min".
                            Text(text = "${section.sectionTime} min", style = MaterialTheme.typography.body1)
                        }
                    }
                    // Start is disabled while the list is empty, so a successful load that returns
                    // no sections cannot start the test from this sheet.
                    Button(onClick = onStart, modifier = Modifier.fillMaxWidth(), enabled = list.isNotEmpty()) {
                        Text(text = "Start")
                    }
                }
            }
        }
    }
}
