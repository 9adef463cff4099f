/*
 * Draws a sheet where the user picks how to open a test's solutions and then confirms. The
 * reattempt and view options write a fixed string into the caller-owned selectMode, and each
 * option reads it back to mark itself selected. The compare option runs showCompare instead of
 * writing the state. The bottom action calls onClick, and the caller reads selectMode at that
 * moment.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * selectMode is compared against exact string literals, so any other writer must use the same
 * spelling, e.g. "ReattamptMode", for an option to show as selected.
 */
internal class SolutionSheetColumnContent(
    private val isLiveTest: Boolean,
    private val selectMode: MutableState<String>,
    private val isShowCompare: Boolean,
    private val showCompare: () -> Unit,
    private val onClick: () -> Unit,
) {
    /**
     * As a ColumnScope extension, Content can only be called inside a Column's content.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.background(color = MaterialTheme.colors.colorBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(text = stringResource(id = R.string.solution_mode), modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2)
            }

            // For live tests the reattempt option is left out, so from this sheet selectMode can
            // only become "Viewmode".
            if (!isLiveTest) {
                ModeTypeLayout(
                    isSelected = selectMode.value == "ReattamptMode",
                    title = stringResource(id = R.string.reattempt_mode),
                    details = stringResource(id = R.string.reattempt_mode_text),
                    onClick = {
                        selectMode.value = "ReattamptMode"
                    }
                )
            }

            ModeTypeLayout(
                isSelected = selectMode.value == "Viewmode",
                title = stringResource(id = R.string.solution_mode),
                details = stringResource(id = R.string.solution_mode_text),
                onClick = {
                    selectMode.value = "Viewmode"
                }
            )
            // Tapping compare calls showCompare without touching selectMode, so this option
            // appears selected only if other code stores "CompareMode".
            if (isShowCompare) {
                ModeTypeLayout(
                    isSelected = selectMode.value == "CompareMode",
                    title = stringResource(id = R.string.fbtn_compare),
                    details = stringResource(id = R.string.fbtn_compare_with_friends),
                    onClick = showCompare
                )
            }
            // The top 5.dp padding comes before background and clickableSingle, so that gap is
            // neither tinted nor tappable. The trailing padding sits inside both and enlarges the
            // tinted touch area.
            Text(stringResource(id = R.string.go_to_solution),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .background(
                        color = colorThemeRed.copy(alpha = 0.065f)
                    )
                    .clickableSingle {
                        // No mode is passed here; the caller reads selectMode itself to decide
                        // what to open.
                        onClick()
                    }
                    .wrapContentSize(Alignment.Center)
                    .fillMaxWidth()
                    .padding(legacyGeneralPadding),
                color = colorThemeRed,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button,
            )
        }
    }
}
