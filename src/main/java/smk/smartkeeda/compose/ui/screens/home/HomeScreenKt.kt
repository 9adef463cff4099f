package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel

// Resets the preparation state for the chosen exam and opens the start view.
private fun HomeScreenUiState.showStart(
    scope: CoroutineScope,
    examItemData: MutableState<ExamPreference>,
    upgradeSubView: MutableState<Boolean>,
    examsTestZoneItem:ExamsTestZoneModel
): Job = scope.launch {

    prepare.value = PrepareTestModel()
    selectedMode.value = "Normal"
    examItemData.value = ExamPreference()
    isSelectedHindi.value = false
    examInfo.value = ExamInfo(
        labelText = examsTestZoneItem.examPreferenceLabelText,
        spinnerList = examsTestZoneItem.examPreferenceList,
        hasOptionalCategory = examsTestZoneItem.hasOptionalCategory
    )
    // Set last, so the start view opens only after every field above has been reset for this exam.
    upgradeSubView.value = true
}

// Hides the view and continues the follow-up work in a coroutine.
private fun hideAndLaunch(
    visible: MutableState<Boolean>,
    scope: CoroutineScope,
    pending: MutableState<Boolean>
) {
    visible.value = false
    // The hide happens at once, but pending is cleared later in the coroutine, so for a moment the
    // view is hidden while pending is still true.
    scope.launch {
        pending.value = false
    }
}

/**
 * Scales by the screen density: 8.dp at density 2.0 gives 16f.
 */
fun Dp.dpToPx(density: Density): Float = with(density) {
    this@dpToPx.toPx()
}
