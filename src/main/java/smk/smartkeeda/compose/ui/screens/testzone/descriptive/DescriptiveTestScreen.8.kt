package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.ui.component.PdfStatus
import smk.smartkeeda.ui.component.isPdfFileAvailable
import smk.smartkeeda.ui.util.getRootDirPathDescriptive

// Action row of one descriptive test card: the status-dependent buttons,
// the PDF download or view area and the retake buttons.
@Composable
private fun DescriptiveTestZone(
    modifier: Modifier = Modifier,
    item: DescriptiveTestListItem,
    function: (DescTestUiEvent) -> Unit
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pdfRoot = getRootDirPathDescriptive(context)
    // The file check runs on every recomposition, by item.name under pdfRoot. Its result is the
    // key for pdfStatus below.
    val pdfAvailable = isPdfFileAvailable(pdfRoot,item.name)
    // Not keyed, so the value is kept across recompositions and never reset here. It is handed to
    // onDownloadPdfClick and read by the progress bar.
    val pdfProgress = remember { mutableFloatStateOf(0f) }
    // Keyed on pdfAvailable, so a recomposition that finds the file on disk replaces any held
    // status with Downloaded. Otherwise the status set by the download handler survives
    // recompositions.
    val pdfStatus: MutableState<PdfStatus> = remember(pdfAvailable) {
        mutableStateOf(if (pdfAvailable) PdfStatus.Downloaded else PdfStatus.NotDownloaded)
    }

    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        when (item.status) {
            DescTestStatus.BUY -> DescriptiveTestZoneButtonContainer(
                color = item.status.color,
                text = stringResource(id = R.string.buy_now),
                onClick = { function(DescTestUiEvent.BuyNow) }
            )

            // Display only: there is no onClick, so the button shows the start time and ignores
            // taps.
            DescTestStatus.COMING_SOON -> DescriptiveTestZoneButtonContainer(
                color = item.status.color,
                text = "Starts at ${item.startTime()}"
            )

            // Only this status stretches its button across the row. The other single buttons take
            // their natural width.
            DescTestStatus.ENDED -> DescriptiveTestZoneButtonContainer(
                modifier = Modifier.weight(1f),
                color = item.status.color,
                text = stringResource(id = R.string.ended)
            )

            // Start and Continue go through extension handlers on function rather than a direct
            // DescTestUiEvent.
            DescTestStatus.START -> DescriptiveTestZoneButtonContainer(
                color = item.status.color,
                text = "Start",
                onClick = { function.startClick(item) }
            )

            DescTestStatus.PAUSE -> DescriptiveTestZoneButtonContainer(
                color = item.status.color,
                text = "Continue",
                onClick = { function.pauseClick(item) }
            )

            DescTestStatus.SUBMIT -> {
                // The outer clip rounds the whole group. The PDF buttons round only their start
                // corners, Analytics is square and the retake buttons round their end corners, so
                // together they read as one segmented pill.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20f))
                        .background(color = item.status.color.copy(alpha = .065f)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With an empty pdfUrl no PDF area is drawn, and Analytics becomes the
                    // leftmost button.
                    if (item.pdfUrl.isNotEmpty()) {
                        // The new status slides in from below (offset of plus its full height)
                        // while the old one slides out upward (minus its full height).
                        AnimatedContent(
                            modifier = Modifier.weight(1f),
                            targetState = pdfStatus.value,
                            transitionSpec = {
                                slideInVertically { it } togetherWith slideOutVertically { -it }
                            }
                        ) { status ->
                            when (status) {
                                // ViewPdf carries the same name and root that were used to check
                                // that the file exists.
                                PdfStatus.Downloaded -> DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    color = item.status.color,
                                    contentColor = Color.Unspecified,
                                    text = stringResource(id = R.string.view_pdf),
                                    shape = RoundedCornerShape(
                                        topStart = 20f,
                                        bottomStart = 20f
                                    ),
                                    onClick = {
                                        function(DescTestUiEvent.ViewPdf(item.name, pdfRoot))
                                    }
                                )

                                // This state has no onClick, so taps do nothing while a download
                                // runs. The Box lays the progress bar over the bottom edge of the
                                // label.
                                PdfStatus.Downloading -> {
                                    Box {
                                        DescriptiveTestZoneButtonContainer(
                                            modifier = Modifier,
                                            color = item.status.color,
                                            contentColor = Color.Unspecified,
                                            text = stringResource(id = R.string.downloading),
                                            shape = RoundedCornerShape(
                                                topStart = 20f,
                                                bottomStart = 20f
                                            )
                                        )

                                        LinearProgressIndicator(
                                            progress = pdfProgress.floatValue,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .align(Alignment.BottomCenter),
                                            color = item.status.color,
                                            backgroundColor = item.status.color.copy(alpha = .4f),
                                            strokeCap = StrokeCap.Round,
                                        )
                                    }
                                }

                                // The handler gets the same pdfStatus and pdfProgress states that
                                // drive the animation and the progress bar. The UI moves between
                                // states only through them.
                                PdfStatus.NotDownloaded -> DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    color = item.status.color,
                                    contentColor = Color.Unspecified,
                                    text = stringResource(id = R.string.download_pdf),
                                    shape = RoundedCornerShape(
                                        topStart = 20f,
                                        bottomStart = 20f
                                    ),
                                    onClick = {
                                        onDownloadPdfClick(
                                            scope,
                                            pdfStatus,
                                            context,
                                            item,
                                            pdfRoot,
                                            pdfProgress,
                                            function
                                        )
                                    }
                                )
                            }
                        }
                    }

                    // Analytics is always shown for a submitted test, whatever the PDF or retake
                    // state.
                    DescriptiveTestZoneButtonContainer(
                        modifier = Modifier.weight(1f),
                        color = item.status.color,
                        contentColor = Color.Unspecified,
                        text = stringResource(id = R.string.analytics),
                        shape = RectangleShape,
                        onClick = { function.analyticsClick(item) }
                    )

                    // Retake buttons appear only when a reattempt is available, and their kind
                    // follows retakeStatus, not status.
                    if (item.isReattemptAvailable()) {
                        when (item.retakeStatus) {
                            // Buying a retake sends the same BuyNow event as buying the test
                            // itself.
                            DescTestStatus.BUY -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    color = item.status.color,
                                    contentColor = Color.Unspecified,
                                    text = stringResource(id = R.string.buy_retake),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function(DescTestUiEvent.BuyNow) }
                                )
                            }

                            // No retake button is added for this status.
                            DescTestStatus.COMING_SOON -> {}
                            DescTestStatus.START -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    color = item.status.color,
                                    contentColor = Color.Unspecified,
                                    text = stringResource(id = R.string.retake),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function.retakeStartClick(item) }
                                )
                            }

                            DescTestStatus.PAUSE -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    color = item.status.color,
                                    contentColor = Color.Unspecified,
                                    text = stringResource(id = R.string.btn_continue_retake),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function.retakePauseClick(item) }
                                )
                            }

                            // A submitted retake opens its analysis through retakeSubmitClick,
                            // separate from the analyticsClick for the first attempt.
                            DescTestStatus.SUBMIT -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    color = item.status.color,
                                    contentColor = Color.Unspecified,
                                    text = stringResource(id = R.string.retake_analysis),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function.retakeSubmitClick(item) }
                                )
                            }

                            // No retake button is added for this status.
                            DescTestStatus.ENDED -> {}
                        }
                    }
                }
            }
        }
    }
}
