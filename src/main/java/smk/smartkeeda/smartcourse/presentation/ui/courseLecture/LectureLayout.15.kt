package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.PdfStatus
import smk.smartkeeda.ui.component.downloadPdf
import smk.smartkeeda.ui.component.isPdfFileAvailable
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.getRootDirPathSmartCourse
import smk.smartkeeda.ui.util.toast

/**
 * One PDF row: tapping opens a saved file or downloads it, and the trailing icon shows the
 * download state.
 */
@Composable
private fun PdfCard(
    id: String,
    onViewPdf: (String) -> Unit,
    scope: CoroutineScope,
    context: Context,
    token: String,
    title: String,
    pdfUrl: String,
) {
    val rootPath = LocalContext.current.getRootDirPathSmartCourse()
    // The file is keyed as id + title, the same name used when downloading and when opening, so
    // all three must stay in step.
    val pdfExist = isPdfFileAvailable(rootPath, id + title)

    val pdfProgress = remember { mutableFloatStateOf(0.0f) }
    // Keyed on pdfExist, so the status is rebuilt as Downloaded or NotDownloaded whenever the file
    // check gives a different answer.
    val pdfStatus = remember(pdfExist) {
        mutableStateOf(if (pdfExist) PdfStatus.Downloaded else PdfStatus.NotDownloaded)
    }

    // Opens an already downloaded PDF, otherwise starts downloading it.
    val onCardClick = remember(pdfExist, onViewPdf, id, title, scope, pdfStatus, context, pdfUrl, rootPath, token) {
        {
            if (pdfExist) {
                onViewPdf(id + title)
            } else {
                // rootPath becomes the download folder, so the saved file lands where
                // isPdfFileAvailable looks for it.
                onDownloadPdfClick(scope, pdfStatus, context, id, title, pdfUrl, rootPath, token, pdfProgress, onViewPdf)
            }
        }
    }

    Row(
        modifier = Modifier
            .clickable(onClick = onCardClick)
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding,
            ),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_pdf_logo),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4,
        )
        Crossfade(targetState = pdfStatus.value) { targetStatus ->
            when (targetStatus) {
                PdfStatus.Downloading -> {
                    // The indicator expects 0 to 1, while the download reports progress divided
                    // here by 100, so a reported 40 draws as 0.4.
                    CircularProgressIndicator(
                        progress = pdfProgress.floatValue / 100,
                        modifier = Modifier.size(26.dp),
                    )
                }
                PdfStatus.Downloaded -> {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(24.dp).padding(2.dp)
                            .background(colorThemeRed),
                        tint = Color.White,
                    )
                }
                PdfStatus.NotDownloaded -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_download),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}

/**
 * Starts the download in the given scope. On error the status falls back to NotDownloaded, so
 * another tap retries. On success the PDF opens at once.
 */
private fun onDownloadPdfClick(
    scope: CoroutineScope,
    pdfStatus: MutableState<PdfStatus>,
    context: Context,
    id: String,
    title: String,
    pdfUrl: String,
    pdfPath: String,
    token: String,
    pdfProgress: MutableFloatState,
    onViewPdf: (String) -> Unit,
) {
    scope.launch {
        // Set before the download starts so the row switches to the progress indicator right away.
        pdfStatus.value = PdfStatus.Downloading
        context.downloadPdf(
            fileName = id + title,
            url = pdfUrl,
            fileDescription = "",
            pdfPath = pdfPath,
            token = token,
            onProgressUpdate = { progress ->
                pdfProgress.floatValue = progress
            },
            onError = { message ->
                pdfStatus.value = PdfStatus.NotDownloaded
                context.toast(message)
            },
            onSuccess = {
                pdfStatus.value = PdfStatus.Downloaded
                onViewPdf(id + title)
            },
        )
    }
}

/**
 * A null or any other tab keeps every class; only LIVE and RECORDED filter on isLiveClasses.
 */
private fun shouldIncludeClass(classItem: CourseClassDetails, tabCategory: LectureTab?): Boolean {
    return when (tabCategory) {
        LectureTab.LIVE -> classItem.isLiveClasses
        LectureTab.RECORDED -> !classItem.isLiveClasses
        else -> true
    }
}
