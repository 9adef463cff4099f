package smk.smartkeeda.compose.ui.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.debug.ThemePreviews
import androidx.compose.ui.Modifier

@ThemePreviews
@Composable
fun PlanExpirySheetPreview() {
    SmartKeedaTheme {
        // A default-constructed config and two no-op callbacks, so the preview shows layout only
        // and taps change nothing.
        PlanExpirySheet(Modifier, PlanExpiryConfig(), {}, {})
    }
}

@ThemePreviews
@Composable
fun AddressSheetPreview() {
    SmartKeedaTheme {
        AddressSheet("", AddressModel(), emptyMap(), {}, {})
    }
}

@Composable
fun StartTestSheetPreview() {
    // Each value is held in remembered state so changes the sheet writes back persist across
    // recomposition; openBsDialog and isExitDialogVisible start true.
    val openBsDialog = remember { mutableStateOf(true) }
    val mode = remember { mutableStateOf("Normal") }
    // Default-constructed models supply placeholder data.
    val sampleSelectedItem = remember { mutableStateOf(ExamsTestZoneModel())}
    val hindiEng = remember { mutableStateOf(false) }
    val selectedExamPreference = remember { mutableStateOf(ExamPreference()) }
    val examInfo = remember { mutableStateOf(ExamInfo()) }
    val isExitDialogVisible = remember { mutableStateOf(true) }
    val hasChallengeMode = remember { mutableStateOf(false) }

    SmartKeedaTheme {
        Scaffold {
            StartTestSheet(
                openBsDialog,
                mode,
                sampleSelectedItem,
                hindiEng,
                selectedExamPreference,
                examInfo,
                isExitDialogVisible,
                hasChallengeMode
            ) {}
        }
    }
}
