/*
 * Wraps StartTestSheet, passing through caller-owned MutableState values so the sheet's selections
 * and button state live outside this class. The only behaviour it adds is a confirm callback that
 * does nothing.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel

/**
 * Each field is a MutableState held by the caller, so changes StartTestSheet makes to them are
 * visible to whoever created this wrapper.
 */
internal class StartTestSheetPreviewContent(
    private val state: MutableState<Boolean>,
    private val selectedMode: MutableState<String>,
    private val isSelectedItem: MutableState<ExamsTestZoneModel>,
    private val isSelectedHindi: MutableState<Boolean>,
    private val selectedExamPreference: MutableState<ExamPreference>,
    private val examInfo: MutableState<ExamInfo>,
    private val btnEnable: MutableState<Boolean>,
    private val hasChallengeMode: MutableState<Boolean>,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // remember keeps one no-op lambda across recompositions, so StartTestSheet gets the same
        // onClick instance each time, and tapping its action has no effect.
        val onDismiss: () -> Unit = remember { {} }
        StartTestSheet(
            state = state,
            selectedMode = selectedMode,
            isSelectedItem = isSelectedItem,
            isSelectedHindi = isSelectedHindi,
            selectedExamPreference = selectedExamPreference,
            examInfo = examInfo,
            btnEnable = btnEnable,
            hasChallengeMode = hasChallengeMode,
            onClick = onDismiss
        )
    }
}
