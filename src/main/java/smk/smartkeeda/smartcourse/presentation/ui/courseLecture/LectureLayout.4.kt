package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.presentation.component.FacultyProfileSheet
import smk.smartkeeda.smartcourse.presentation.component.webFrame.FullScreenListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.VideoPlayerListener
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3AdaptiveApi::class, ExperimentalAnimationApi::class
)
@Composable
fun OverViewSection(uiState: CourseLectureUiState, onEvent: (CourseLectureUiEvent) -> Unit) {
    // Nothing is drawn, not even the sheet, until course info exists; past this line courseInfo is
    // non-null, so CourseItemDetails gets it without a null check.
    if (uiState.courseInfo == null) return
    // Plain remember: both flags reset if the screen is recreated, such as on rotation.
    val showAllReview = remember { mutableStateOf(false) }
    val showFacultyProfileSheet = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()
    // The sheet's visibility is bound to showFacultyProfileSheet, which only the faculty section's
    // click sets to true.
    BottomSheetLayout(
        isVisible = showFacultyProfileSheet,
    ) {
        FacultyProfileSheet(
            status = uiState.instructorStatus,
            instructorDetail = uiState.instructorDetailForSheet
        )
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        contentPadding = PaddingValues(top = generalPadding, bottom = 100.dp)
    ) {
        item {
            OverViewItem1(uiState = uiState, showAllReview = showAllReview)
        }
        item {
        HorizontalDivider(
            modifier = Modifier.padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding
            ).alpha(0.5f)
        )
        }
        item {
            CourseItemDetails(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = generalPadding),
                detail = uiState.courseInfo
            )
        }
        item {
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding
                ).alpha(0.5f)
            )
        }
        item {
            CourseContentSection(uiState = uiState)
        }
        item {
            CourseFacultySection(uiState.courseInfo, uiState, onEvent) {
                showFacultyProfileSheet.value = true
            }
        }
        item {
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding
                ).alpha(0.5f)
            )
        }
        // The faculty course section is added only when there are courses, so an empty list leaves
        // no blank item after the last divider.
        if (uiState.facultyCourses.isNotEmpty()) {
            item {
                FacultyCourseSection(
                    modifier = Modifier.animateContentSize(),
                    uiState.facultyCourses,
                    uiState.courseId,
                    uiState.selectedFaculty,
                    onEvent::invoke
                )
            }
        }
    }
}

/**
 * Picks the player's size from showControls and the lecture type, then shows the thumbnail, a
 * spinner, the player or an error with retry, depending on status.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun VideoLayout(
    modifier: Modifier = Modifier,
    status: Status,
    videoStatus: Status,
    track: HmsCustomVideoTrack?,
    thumbnail: String,
    detail: LectureDetail?,
    listener: VideoPlayerListener,
    duration: Long,
    showControls: Boolean,
    listener2: FullScreenListener,
    overlay: @Composable () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    val windowInfo = LocalWindowInfo.current
    // animateContentSize here animates the height change when playerModifier switches, for example
    // when showControls toggles.
    val baseModifier = modifier
        .fillMaxWidth()
        .animateContentSize()
    // showControls takes precedence over the lecture type. MS100 gets no size constraint and keeps
    // its content's own size; any other type is held at 16:9, so a 360dp-wide player is 202.5dp
    // tall.
    val playerModifier =
        if (showControls) {
            Modifier.fillMaxSize()
        } else if (detail?.type == LectureViewType.MS100) {
            Modifier
        } else {
            Modifier.aspectRatio(16 / 9f)
        }
    CrossFadeLayout(
        modifier = baseModifier
            .then(playerModifier),
        status = status,
        onRetry = onRetry,
        shimmer = {
            ImageFromUrl(
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                url = thumbnail,
                contentDescription = null,
                shape = RoundedCornerShape(0),
            )
        },
        loading = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        },
        success = {
            videoLayoutContent(
                detail = detail,
                modifier = modifier,
                thumbnail = thumbnail,
                videoStatus = videoStatus,
                onPause = onPause,
                listener2 = listener2,
                listener = listener,
                onPlay = onPlay,
                duration = duration,
                showControls = showControls,
                windowInfo = windowInfo,
                track = track,
                overlay = overlay,
                context = context
            )
        },
        failure = { e ->
            Status(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16 / 9f),
                reason = e.error,
                onRetry = onRetry,
                message = e.message,
            )
        }
    )
}
