package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorThemeRed

// The start-test bottom sheet: lays out the mode choices, the language switch,
// the exam preference dropdown and the start button.
@Composable
fun StartTestSheet(
    state: MutableState<Boolean>,
    selectedMode: MutableState<String>,
    isSelectedItem: MutableState<ExamsTestZoneModel>,
    isSelectedHindi: MutableState<Boolean>,
    selectedExamPreference: MutableState<ExamPreference>,
    examInfo: MutableState<ExamInfo>,
    btnEnable: MutableState<Boolean>,
    hasChallengeMode: MutableState<Boolean>,
    onClick: () -> Unit
) {

    // The sheet's visibility is driven by state, and isDismissible is false, so closing it is left
    // to whoever owns that state.
    BottomSheetLayout(
        visibleState = state,
        isDismissible = false,
        backgroundColor = MaterialTheme.colors.colorBackground
    ) {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.colorBackground)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = legacyGeneralPadding,
                        vertical = legacyGeneralPadding
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = stringResource(R.string.test_mode),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2
                )
            }

            // The mode is kept as a plain string. Only "Normal", "ChallengeMode" and "NewPattern"
            // are written here, and readers compare against these exact spellings, including the
            // button text below.
            ModeTypeLayout(
                selectedMode.value == "Normal",
                stringResource(R.string.normal_mode),
                stringResource(R.string.normal_mode_detail_text)
            ) {
                selectedMode.value = "Normal"
            }

            // The challenge option is only offered when hasChallengeMode is set. Hiding it does
            // not reset selectedMode.
            if (hasChallengeMode.value) {
                ModeTypeLayout(
                    selectedMode.value == "ChallengeMode",
                    stringResource(R.string.challenge_mode),
                    stringResource(R.string.challenge_mode_detail_text)
                ) {
                    selectedMode.value = "ChallengeMode"
                }
            }

            // In Kotlin, equals on a String behaves the same as == in the other two options.
            if (isSelectedItem.value.isShowNewPattern) {
                ModeTypeLayout(
                    selectedMode.value.equals("NewPattern"),
                    stringResource(R.string.new_test_mode),
                    stringResource(R.string.new_test_detail_text)
                ) {
                    selectedMode.value = "NewPattern"
                }
            }

            // The language switch appears only for items with Hindi available. Its value goes
            // straight into isSelectedHindi.
            if (isSelectedItem.value.isHindiAvailable) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding)
                        .padding(top = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = stringResource(R.string.language),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5
                    )
                    SmartKeedaSwitch(
                        checked = isSelectedHindi.value,
                        onCheckedChange = { isSelectedHindi.value = it }
                    )
                }
            }

            if (examInfo.value.hasOptionalCategory) {
                // Because this state is remembered inside the branch, it is dropped whenever the
                // optional-category row leaves composition. The dropdown then comes back closed.
                val expanded = remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableSingle { expanded.value = true }
                        .padding(legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weights split the row 0.5 to 1.5, so the label takes a quarter of the
                    // free width and the chooser takes three quarters.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        text = "Select ${examInfo.value.examPreferenceLabelText}",
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5
                    )
                    Row(
                        modifier = Modifier
                            .weight(1.5f)
                            .padding(horizontal = legacyGeneralPadding)
                            .padding(top = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A catId of 0 is treated as nothing chosen yet, so a "Choose …" prompt is
                        // shown instead of a preference name.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = if (selectedExamPreference.value.catId == 0)
                                "Choose ${examInfo.value.examPreferenceLabelText}"
                            else
                                selectedExamPreference.value.examPreference,
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                    // The labels are mapped from examPreferenceList in its own order. The index
                    // passed back therefore picks the matching entry from that same list.
                    SmartKeedaDropDown(
                        Modifier.padding(horizontal = legacyGeneralPadding),
                        expanded,
                        examInfo.value.examPreferenceList.map { it.examPreference }
                    ) { index ->
                        selectedExamPreference.value = examInfo.value.examPreferenceList[index]
                    }
                }
            }

            // Challenge mode shows a fixed "Continue" label instead of the localized start text.
            val buttonText = if (selectedMode.value == "ChallengeMode") "Continue"
            else stringResource(R.string.start_test)

            // Only the click is gated by btnEnable. The tinted background and red text are drawn
            // the same whether or not the button is enabled.
            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .background(colorThemeRed.copy(alpha = 0.065f))
                    .clickableSingle(enabled = btnEnable.value) { onClick() }
                    .wrapContentSize(Alignment.Center)
                    .fillMaxWidth()
                    .padding(legacyGeneralPadding),
                text = buttonText,
                color = colorThemeRed,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
    }
}
