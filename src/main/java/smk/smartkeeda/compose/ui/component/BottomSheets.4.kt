package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Sheet with a title, a list of exam category cards and an apply button.
@Composable
fun CategoryBottomSheet(
    state: MutableState<Boolean>,
    onSelect: MutableState<ExamGroup?>,
    toast:()->Unit,
    onDismiss: (ExamGroup)->Unit
) {
    val scope = rememberCoroutineScope()

    // Draft selection, reset to the committed value whenever onSelect.value changes. Card taps
    // change only this draft, never onSelect.
    val selectedGroup = remember(onSelect.value) { mutableStateOf(onSelect.value) }

    // Swipe and drag dismissal stay off until a group has been committed, so on first use the
    // sheet can only be closed with Apply.
    val isSwipeEnabled = (onSelect.value!=null)

    // The lambda reads onSelect.value each time it runs, so it is remembered per state object
    // rather than per value.
    BottomSheetLayout(
        isSwipeable = true,
        sheetState = state,
        skipPartiallyExpanded = false,
        isGestureEnabled = isSwipeEnabled,
        isGesturesEnabledForSheet = remember(onSelect) {{ onSelect.value != null }},
        sheetBackgroundColor = MaterialTheme.colors.colorBackground,
        sheetContent = {
            Column(
                modifier   = Modifier.background(MaterialTheme.colors.colorBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Bottom-sheet title
                Column(
                    modifier = Modifier.padding(legacyGeneralPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,

                    ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.select_category),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h2,
                        )

                }

                ElevationLayout(
                    paddingHorizontal = true
                )

                Column(
                    verticalArrangement   = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One card per ExamGroup entry, in declaration order. At most one card is
                    // marked selected.
                    for (group in ExamGroup.entries) {

                        val isSelected = selectedGroup.value == group

                        val title = group.title

                        CategoryCard(
                            isSelected = isSelected,
                            title      = title,
                            onClick    = remember(selectedGroup,group){{
                                // Tapping the card that is already selected keeps it selected, so
                                // a card cannot be deselected here.
                                selectedGroup.value = group
                            }}
                        )
                    }
                }

                // Apply button
                Text(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = 5.dp)
                        .background(colorThemeRed.copy(alpha = 0.065f))
                        .clickableSingle (
                            onDismiss = remember(selectedGroup,scope, onDismiss,state,toast){{
                                // A null draft shows the toast and leaves the sheet open.
                                // Otherwise the sheet is hidden first and then onDismiss gets the
                                // drafted group.
                                val group = selectedGroup.value
                                if (group != null) {
                                    scope.launch {
                                        state.value = false
                                        onDismiss(group)
                                    }
                                } else {
                                    toast()
                                }
                            }}
                        )
                        .wrapContentSize(Alignment.Center)
                        .fillMaxWidth()
                        .padding(legacyGeneralPadding),
                    text = "Apply",
                    color = colorThemeRed,
                    textAlign = TextAlign.Center,
                    style =MaterialTheme.typography.button
                )

            }
        },)
}
