package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.data.response.testzone.start.TestSummary
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackground

// Test result bottom sheet: a summary title, a scrollable list of results and an animated action area.
@Composable
fun TestResultBottomSheet(
    state: MutableState<Boolean>,
    sectionList: SnapshotStateList<TestSection>,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {
    // Remembered outside the sheet so the filled list survives recomposition.
    val summaryList = remember {
        mutableStateListOf<TestSummary>()
    }
    BottomSheetLayout(
        state = state,
        isCancelable = true,
        isFullscreen = true,
        sheetBackgroundColor = MaterialTheme.colors.colorBackground,
        onDismissRequest = onDismiss) {
        // Keyed on Unit, so this runs once each time the sheet content enters composition; later
        // changes to sectionList do not repopulate summaryList while the sheet stays open.
        LaunchedEffect(key1 = Unit, block = {
            summaryList.populateSummaries(sectionList)
        })
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding is applied twice, so the top gets legacyGeneralPadding * 2 and the other
                // sides get it once.
                Text(
                    text = stringResource(R.string.test_summary),
                    modifier = Modifier
                        .padding(all = legacyGeneralPadding)
                        .padding(top = legacyGeneralPadding * 1)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.onBackground
                )
                // The 150 dp bottom padding lets the last rows scroll clear of the action area,
                // which is drawn over the list at the bottom of the Box.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        bottom = 150.dp
                    ),
                ) {
                    items(summaryList.size) {
                        TestResultItem(summaryList)
                    }
                }
            }
            // The gradient runs from transparent at the top to surface at 230 px down, so list
            // rows fade out under the overlaid actions instead of being cut off sharply.
            val listOfColors = listOf(Color.Transparent, MaterialTheme.colors.surface)
            // Starts hidden with target true so the enter animation plays on first composition;
            // remember keeps recomposition from restarting it.
            val visibilityState = remember {
                MutableTransitionState(initialState = false).apply {
                    targetState = true
                }
            }
            // Both slide and fade wait 600 ms before starting. The fade takes 100 ms, while the
            // slide uses tween's default duration.
            AnimatedVisibility(
                modifier = Modifier
                    .background(brush = Brush.verticalGradient(colors = listOfColors, endY = 230f))
                    .align(Alignment.BottomCenter),
                visibleState = visibilityState,
                enter = slideInVertically(
                    //Enters by sliding up from offset fullHeight to 0
                    animationSpec = tween(delayMillis = 600), initialOffsetY = { it }
                ) + fadeIn(
                    animationSpec = tween(durationMillis = 100, delayMillis = 600)
                ),
                exit = slideOutVertically(animationSpec = tween(delayMillis = 600),
                    //Exits by sliding down from 0 to offset fullHeight
                    targetOffsetY = { it }) + fadeOut(
                    animationSpec = tween(durationMillis = 100, delayMillis = 600)
                )
            ) {
                TestResultActions(onClick = onClick)
            }
        }
    }
}
