package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.debug.DevicePreviews
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartKeedaTheme

@DevicePreviews
@ThemePreviews
@Composable
fun HmsTabletVideoLayoutPreview() {
    val content = HmsCustomVideoTrack("John Doe", null, null, false, false)
    SmartKeedaTheme {
        // The Scaffold's padding is passed on so the previewed layout stays inside the scaffold's
        // content area.
        Scaffold { padding ->
            HmsTabletVideoLayout(Modifier.padding(padding), content, false) {}
        }
    }
}

@DevicePreviews
@ThemePreviews
@Composable
private fun PreviewMainUi() {
    SmartKeedaTheme {
        // A default state and a no-op callback are enough to render this layout in preview.
        LectureLayout(CourseLectureUiState()) {}
    }
}
