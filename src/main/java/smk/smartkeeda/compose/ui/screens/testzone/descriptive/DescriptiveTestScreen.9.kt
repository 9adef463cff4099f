package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.ui.component.PdfStatus
import smk.smartkeeda.ui.component.downloadPdf
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.halfGeneralPadding

private fun downloadPdfTest(
    scope: CoroutineScope,
    pdfDownloadStatus: MutableState<PdfStatus>,
    context: Context,
    pdf: DescriptiveTestListItem,
    pdfFilePath: String,
    pdfDownloadProgress: MutableFloatState,
    onClickEvent: (DescTestUiEvent) -> Unit
) {
    scope.launch {
        // Set before the download starts so the UI shows progress at once. Failure returns it to
        // NotDownloaded so the user can retry.
        pdfDownloadStatus.value = PdfStatus.Downloading
        downloadPdf(
            context = context,
            pdfTitle = pdf.name,
            pdfUrl = pdf.pdfUrl,
            "",
            absolutePath = pdfFilePath,
            onProgress = { progress ->
                // Update the progress indicator
                pdfDownloadProgress.floatValue = progress
            },
            onFailure = { errorMessage ->
                // Handle the download failure
                pdfDownloadStatus.value = PdfStatus.NotDownloaded
                context.toast(errorMessage)
            },
            onSuccess = { message ->
                // Handle the download success
                pdfDownloadStatus.value = PdfStatus.Downloaded
                onClickEvent.invoke(DescTestUiEvent.ViewPdf(pdf.name, pdfFilePath))
            },
        )
    }
}

@Composable
private fun DescriptiveTestZoneButtonContainer(
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color = textColor.copy(alpha = 0.065f),
    text: String,
    shape: Shape = RoundedCornerShape(20f),
    onClick: (() -> Unit)? = null,
) {
    // Remembered without a key, so the size starts at 14 sp, only ever shrinks, and is not reset
    // when the text changes.
    val fontSize = remember { mutableIntStateOf(14) }
    // The clip comes before the background so the content stays inside the rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(color = backgroundColor, shape = shape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(
                    topEnd = 20f,
                    bottomEnd = 20f
                ))
                .clickableSingle(enable = onClick != null, onClick = { onClick?.invoke() })
                .padding(halfGeneralPadding),
            color = textColor,
            fontSize = fontSize.intValue.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            onTextLayout = { textLayoutResult ->
                // Shrink the font until the text fits on a single line
                if (textLayoutResult.hasVisualOverflow) {
                    // Each layout pass that still overflows drops the font by 2 sp and recomposes,
                    // so it steps 14 → 12 → 10 until the single line fits.
                    fontSize.intValue = fontSize.intValue - 2
                }
            },
            style = MaterialTheme.typography.body1
        )
    }
}

@ThemePreviews
@Composable
fun DescriptiveTestScreenPreview() {
    SmartKeedaTheme {
        DescriptiveTestScreen(
            onEvent = {},
            viewModel = Any()
        )
    }
}

@ThemePreviews
@Composable
private fun PerformanceTabContentPreview() {
    SmartKeedaTheme {
        // Always visible and with no responses, so the preview shows the empty performance state.
        PerformanceTabContent(
            isVisibility = { true },
            onClickEvent = { _ -> },
            responses = emptyList()
        )
    }
}
