package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import smk.smartkeeda.smartcourse.presentation.component.Orientation
import smk.smartkeeda.smartcourse.presentation.component.onFullScreenChange
import smk.smartkeeda.smartcourse.presentation.component.setScreenOrientation
import smk.smartkeeda.ui.util.isAppInstalled

// Top-level lecture screen: keeps the screen orientation in sync with full-screen mode,
// shows the Zoom download prompt and the PDF sheet, and lays out the main content.
@Composable
fun LectureLayout(
    uiState: CourseLectureUiState,
    onEvent: (CourseLectureUiEvent) -> Unit
) {
    // Shared by MainContent and PDFBottomSheet to open and close the PDF sheet.
    val isVisible = remember { mutableStateOf(false) }
    val activity = LocalActivity.current
    val context = LocalContext.current

    val showDownloadLayout = remember { mutableStateOf(false) }

    // Re-runs only when the full-screen flag flips: landscape while full screen, portrait
    // otherwise.
    LaunchedEffect(uiState.isInFullScreen()) {
        val orientation = if (uiState.isInFullScreen())
            Orientation.Landscape
        else
            Orientation.Portrait

        activity.setScreenOrientation(orientation)
        activity?.onFullScreenChange(uiState.isInFullScreen())
    }

    // Checked once when the screen enters composition; the prompt needs Zoom to be missing and the
    // remote flag to be on.
    LaunchedEffect(Unit) {
        val isZoomInstalled = context.isAppInstalled("us.zoom.videomeetings")
        val enableZoomDownload = Firebase.remoteConfig.getBoolean("enable_download_zoom_smartcourse");
        if (!isZoomInstalled && enableZoomDownload)
            showDownloadLayout.value = true
    }

    // Hide the prompt once Zoom has been installed and the screen resumes
    LifecycleResumeEffect(Unit) {
        val isZoomInstalled = context.isAppInstalled("us.zoom.videomeetings")
        if (isZoomInstalled)
            showDownloadLayout.value = false
        onPauseOrDispose { }
    }

    // With no class detail, the sheet gets an empty title and no PDFs.
    val title = uiState.currentClassDetail?.title ?: ""
    val pdfUrl = uiState.currentClassDetail?.pdfUrl ?: emptyMap()

    // Keyed on onEvent so the sheet keeps the same callback across recompositions; the sheet is
    // hidden before ViewPdf is sent.
    val onViewPdf = remember(onEvent) {
        { fileName: String ->
            isVisible.value = false
            onEvent(CourseLectureUiEvent.ViewPdf(fileName))
        }
    }

    PDFBottomSheet(isVisible, title, uiState.authToken, pdfUrl, onViewPdf);

    // Box lets the Zoom prompt sit on top of the content, pinned to the bottom.
    Box(modifier = Modifier.fillMaxSize()) {
        MainContent(uiState, onEvent, isVisible)

        DownloadZoomLayout(
            Modifier.align(Alignment.BottomCenter),
            showDownloadLayout,
            uiState.isInFullScreen()
        )
    }
}
