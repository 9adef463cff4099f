/*
 * Builds the lecture screen in Jetpack Compose from a CourseLectureUiState, and reports every user
 * action back as a CourseLectureUiEvent through onEvent. LectureLayout keeps the screen
 * orientation in step with the full-screen flag, decides whether to show the Zoom install prompt,
 * and hosts the PDF sheet next to MainContent. MainContent owns the chat bottom sheet, the tab
 * pager and an unread-message counter. It turns player callbacks into events and hands the video
 * area to VideoLayout, which routes live video through HmsVideoWrapper to HmsVideoView. Lecture
 * lists are filtered by tab in LectureListLayout and drawn row by row by ClassListItem. PDFs are
 * listed in PDFBottomSheet, where each PdfCard either opens a stored file or downloads it first; a
 * few MutableState<Boolean> values, such as the PDF sheet flag, are shared between these
 * composables.
 */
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
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import smk.smartkeeda.smartcourse.presentation.component.webFrame.FullScreenListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.VideoPlayerListener
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalWindowInfo
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.presentation.component.FacultyProfileSheet
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.util.isTablet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.MainProfileImage
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Row
import android.content.Context
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.viewinterop.AndroidView
import hms.webrtc.RendererCommon
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.videoview.HMSVideoView
import live.hms.videoview.VideoViewStateChangeListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.ui.util.openPlayStore
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.ui.util.openSocialLinks
import smk.smartkeeda.smartcourse.R
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.produceState
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.util.filterMap
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.OnlinePrediction
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.style.TextOverflow
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.smartcourse.util.LiveLectureStatus
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.materialGreenColor
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.tertiaryTextColor
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.KeyboardArrowDown
import smk.smartkeeda.ui.component.TopRedBar
import smk.smartkeeda.ui.component.VerticalDownloadPdfButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.animation.Crossfade
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import smk.smartkeeda.ui.component.PdfStatus
import smk.smartkeeda.ui.component.downloadPdf
import smk.smartkeeda.ui.component.isPdfFileAvailable
import smk.smartkeeda.ui.util.getRootDirPathSmartCourse
import androidx.compose.material.Scaffold
import smk.smartkeeda.ui.debug.DevicePreviews
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartKeedaTheme

// Top-level lecture screen: keeps the screen orientation in sync with full-screen mode,
// shows the Zoom download prompt and the PDF sheet, and lays out the main content.
@Composable
fun LectureLayout(
    uiState: CourseLectureUiState,
    onEvent: (CourseLectureUiEvent) -> Unit
) {
    // Visibility flag of the PDF sheet. The same state object goes to PDFBottomSheet and to
    // MainContent (as chatOpenState), so content under MainContent can open the sheet, and
    // onViewPdf below closes it.
    val isVisible = remember { mutableStateOf(false) }
    val activity = LocalActivity.current
    val context = LocalContext.current

    val showDownloadLayout = remember { mutableStateOf(false) }

    // Keyed on isInFullScreen, so the effect runs on first composition and again every time the
    // flag flips. Full screen maps to landscape; anything else maps to portrait.
    LaunchedEffect(uiState.isInFullScreen) {
        val orientation = if (uiState.isInFullScreen)
            Orientation.Landscape
        else
            Orientation.Portrait

        // Called on the nullable activity without a safe call, so setScreenOrientation must accept
        // a nullable receiver. onFullScreenChange on the next line runs only when an activity is
        // present.
        activity.setScreenOrientation(orientation)
        activity?.onFullScreenChange(uiState.isInFullScreen)
    }

    // Runs once when the screen enters composition. The prompt is switched on only when both
    // conditions hold: Zoom is not installed and the Remote Config flag is true. getBoolean reads
    // the currently activated Remote Config value and starts no fetch here.
    LaunchedEffect(Unit) {
        val isZoomInstalled = isAppInstalled(context, "us.zoom.videomeetings")
        val enableZoomDownload = Firebase.remoteConfig.getBoolean("enable_download_zoom_smartcourse");
        if (!isZoomInstalled && enableZoomDownload)
            showDownloadLayout.value = true
    }

    // Hide the prompt once Zoom has been installed and the screen resumes
    LifecycleResumeEffect(Unit) {
        // Re-checked on every resume, so returning from the store after installing Zoom hides the
        // prompt. This effect only ever sets the flag to false and never shows the prompt again.
        val isZoomInstalled = isAppInstalled(context, "us.zoom.videomeetings")
        if (isZoomInstalled)
            showDownloadLayout.value = false
        // LifecycleResumeEffect requires an onPauseOrDispose block; there is nothing to undo on
        // pause.
        onPauseOrDispose { }
    }

    // Both values fall back to empty while no class detail is loaded, so the PDF sheet then lists
    // no cards.
    val title = uiState.currentClassDetail?.title ?: ""
    val pdfUrl = uiState.currentClassDetail?.pdfUrl ?: emptyMap()

    // Remembered against onEvent, so the lambda keeps its identity across recompositions. It
    // closes the sheet before sending ViewPdf with the file name that PdfCard builds.
    val onViewPdf = remember(onEvent) {
        { fileName: String ->
            isVisible.value = false
            onEvent(CourseLectureUiEvent.ViewPdf(fileName))
        }
    }

    // The class title is passed as PDFBottomSheet's id argument. PdfCard joins it to each PDF key
    // to form the stored file name; for example, title "Algebra" and key "Notes" give
    // "AlgebraNotes".
    PDFBottomSheet(isVisible, title, uiState.authToken, pdfUrl, onViewPdf);

    // The Box stacks the Zoom prompt over the main content at the bottom centre.
    Box(modifier = Modifier.fillMaxSize()) {
        MainContent(uiState, onEvent, isVisible)

        // The third argument receives isInFullScreen. DownloadZoomLayout shows the prompt only
        // when that argument is false, so the prompt is hidden while in full screen.
        DownloadZoomLayout(
            Modifier.align(Alignment.BottomCenter),
            showDownloadLayout,
            uiState.isInFullScreen
        )
    }
}


/**
 * Holds the chat sheet state, the pager state and the unread-message counter, and passes all of
 * them with the shared sheet flag into LectureLayoutMainContent, which fills the scaffold's
 * content area.
 */
@Composable
private fun MainContent(
    uiState: CourseLectureUiState,
    onEvent: (CourseLectureUiEvent) -> Unit,
    chatOpenState: MutableState<Boolean>
) {
    val activity = (LocalActivity.current)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val chatScaffoldState = rememberBottomSheetScaffoldState()
    val defaultIndex = uiState.indexOfClassTab()
    // The pager opens on the tab given by indexOfClassTab(). Its page count is read through a
    // lambda, so it follows classTabs.size as that list changes.
    val pagerState = rememberPagerState(initialPage = defaultIndex) {
        uiState.classTabs.size
    }
    // Unread count of chat messages that came in while the chat sheet was collapsed.
    val messageCount = remember { mutableIntStateOf(0) }

    // Count messages that arrive while the chat sheet is collapsed
    LaunchedEffect(uiState.hmsMessages.size) {
        // The effect is keyed on the list size, so it fires once per size change, not once per
        // message. A jump from 3 to 5 messages adds 1. On first composition with messages already
        // present and the sheet collapsed, the count starts at 1.
        if (
            uiState.hmsMessages.isNotEmpty() &&
            chatScaffoldState.bottomSheetState.isCollapsed
        ) {
            messageCount.intValue += 1
        }
    }

    // Keyed on the expanded flag. Opening the sheet clears the unread count, and closing it leaves
    // the count at 0 until new messages arrive.
    LaunchedEffect(chatScaffoldState.bottomSheetState.isExpanded) {
        if (chatScaffoldState.bottomSheetState.isExpanded) {
            messageCount.intValue = 0
        }
    }

    // The BackHandler is installed only while the chat is expanded, so back collapses the chat
    // first. Once the chat is collapsed, back goes to whatever other handler the screen has.
    if (chatScaffoldState.bottomSheetState.isExpanded) {
        BackHandler {
            coroutineScope.launch {
                chatScaffoldState.bottomSheetState.collapse()
            }
        }
    }

    // The sheet follows the room status: a successful join expands the chat, and any other status,
    // including the first composition, collapses it. expand and collapse suspend for the animation
    // inside this effect's coroutine, and a new status cancels a running one. The counter is reset
    // on both paths.
    LaunchedEffect(uiState.hmsRoomStatus) {
        when (uiState.hmsRoomStatus) {
            is Status.Success -> {
                messageCount.intValue = 0
                chatScaffoldState.bottomSheetState.expand()
            }

            else -> {
                messageCount.intValue = 0
                chatScaffoldState.bottomSheetState.collapse()
            }
        }
    }

    LaunchedEffect(pagerState.currentPage) {
        // The collector is restarted on every page change and reads the page through snapshotFlow.
        // distinctUntilChanged drops repeated values, and ChangeTabCollector is built with the
        // uiState and onEvent current when the effect started.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect(ChangeTabCollector(uiState, onEvent))
    }

    // Built anew on each recomposition. It only turns the player's full-screen callbacks into
    // UpdateFullScreen events carrying true or false.
    val fullScreenListener: FullScreenListener =
        object : FullScreenListener {
            override fun onEnterFullScreen() {
                onEvent(CourseLectureUiEvent.UpdateFullScreen(isFullScreen = true))
            }

            override fun onExitFullScreen() {
                onEvent(CourseLectureUiEvent.UpdateFullScreen(isFullScreen = false))
            }
        }
    // Remembered against isInFullScreen, so a new listener is made only when full screen flips.
    // Between flips it keeps the onEvent and context captured when it was created.
    val videoPlayerListener: VideoPlayerListener = remember(uiState.isInFullScreen) {
        object : VideoPlayerListener {

            /**
             * Readiness is ignored; only play, pause, progress, completion and errors produce
             * events or messages.
             */
            override fun onReady() {}

            override fun onVideoPlay() {
                onEvent(CourseLectureUiEvent.OnVideoPlay)
            }

            override fun onVideoPause() {
                onEvent(CourseLectureUiEvent.OnVideoPause)
            }

            override fun onVideoTimeUpdated(currentPosition: Long) {
                onEvent(CourseLectureUiEvent.OnVideoTimeUpdated(progress = currentPosition))
            }

            override fun onVideoCompleted() {
                onEvent(CourseLectureUiEvent.OnVideoCompleted)
            }

            override fun onUnkownEvent(event: String) {
                // Unknown player events and player errors are not sent as events; they are shown
                // as a toast and logged under the "videoState" tag.
                context.toast(event)
                Log.e("videoState", "onUnknownEvent: $event")
            }

            override fun onVideoError(error: String) {
                context.toast(error)
                Log.e("videoState", "Video Error $error")
            }
        }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val focusManager = LocalFocusManager.current
        val interactionSource = remember { MutableInteractionSource() }

        // Tapping any empty part of the column clears focus, so a focused text field such as the
        // chat input loses it. indication = null means the tap draws no ripple.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {
                    focusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // zIndex(4f) draws the video above the chat scaffold below it in the column. The
            // thumbnail is the course's first image URL, or empty when there is none.
            VideoLayout(
                Modifier.zIndex(4f),
                status = uiState.classDetailStatus,
                videoStatus = uiState.hmsRoomStatus,
                track = uiState.hmsVideoTrack,
                thumbnail = uiState.courseInfo?.imageUrl?.firstOrNull() ?: "",
                detail = uiState.currentClassDetail,
                listener = videoPlayerListener,
                duration = uiState.currentVideoTime,
                showControls = uiState.isInFullScreen,
                fullScreenListener = fullScreenListener,
                overlay = {
                    chatBox(state = uiState, onEvent = onEvent)
                },
                onPlay = {
                    onEvent(CourseLectureUiEvent.InitializeHMSRoom)
                },
                onPause = {
                    onEvent(CourseLectureUiEvent.UpdateTimeToRemote)
                },
                onRetry = {
                    uiState.currentClassDetail?.let {
                        // Retry reselects the current class by id and title. With no current class
                        // detail, retry does nothing.
                        onEvent(
                            CourseLectureUiEvent.OnClassSelected(
                                it.id,
                                it.title
                            )
                        )
                    }
                }
            )

            // A peek height of 0 dp hides the collapsed sheet completely, so the chat only appears
            // when the effects above or a BackHandler move the sheet. LectureLayoutMainContent
            // returns a composable that takes the scaffold's PaddingValues, and that composable is
            // invoked with it.
            BottomSheetScaffold(
                sheetContent = {
                    chatBox(
                        state = uiState,
                        onEvent = onEvent
                    )
                },
                scaffoldState = chatScaffoldState,
                sheetShape = RoundedCornerShape(0),
                sheetPeekHeight = 0.dp,
                content = { LectureLayoutMainContent(uiState,chatOpenState,coroutineScope,chatScaffoldState,pagerState,activity,onEvent,context,messageCount)(it) }
            )
        }
    }
}


// Opens the bottom sheet from a coroutine in the given scope
private fun expandSheet(scope: CoroutineScope, sheetsState: BottomSheetScaffoldState) {
    // Launches the expand animation and returns at once; the caller does not wait for the sheet to
    // open.
    scope.launch { sheetsState.bottomSheetState.expand() }
}

/**
 * Chat panel bound to the live-room messages and flags. It is used both inside the bottom sheet
 * and as the video overlay.
 */
@Composable
private fun chatBox(state: CourseLectureUiState, onEvent: (CourseLectureUiEvent) -> Unit) {
    ScLiveChatLayout(
        chatMessages = state.hmsMessages,
        isRaisedHand = state.isRaisedHand,
        isChatPaused = state.isHmsChatPaused,
        isBlocked = state.isHmsUserBlocked,
        hmsHandToggle = {
            onEvent.invoke(CourseLectureUiEvent.UpdateHandRaised(isRaised = !state.isRaisedHand))
        }, onMessage = {
            onEvent.invoke(CourseLectureUiEvent.SendHMSMessage(it))
        }
    )
}

/**
 * Centred, outlined "Next Class" label that spans the full width. It calls onClick when tapped.
 */
@Composable
internal fun NextClassButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // clip comes before clickable, so the ripple stays inside the rounded corners. padding
        // comes after clickable, so the padded area is part of the touch target.
        Box(
            modifier = Modifier
                .border(1.dp, colorBlue, MaterialTheme.shapes.roundedCorner)
                .clip(MaterialTheme.shapes.roundedCorner)
                .clickable {
                    onClick()
                }
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Next Class",
                color = colorBlue,
                style = MaterialTheme.typography.body1
            )
        }
    }

}


/**
 * Course overview list. Nothing is drawn until courseInfo is loaded; the early return also lets
 * the code below treat courseInfo as non-null.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3AdaptiveApi::class, ExperimentalAnimationApi::class
)
@Composable
fun OverViewSection(uiState: CourseLectureUiState, onEvent: (CourseLectureUiEvent) -> Unit) {
    if (uiState.courseInfo == null) return
    val showAllReview = remember { mutableStateOf(false) }
    val showFacultyProfileSheet = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()
    // Faculty profile sheet, bound to showFacultyProfileSheet. The faculty section below sets that
    // flag to true to open it.
    BottomSheetLayout(
        openBottomSheet = showFacultyProfileSheet,
    ) {
        FacultyProfileSheet(
            status = uiState.instructorStatus,
            instructor = uiState.instructorDetailForSheet
        )
    }
    // 100 dp of bottom content padding leaves empty space after the last item.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        contentPadding = PaddingValues(top = generalPadding, bottom = 100.dp)
    ) {
        item {
            OverViewHeader(uiState = uiState, showAllReview = showAllReview)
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
        // The faculty-courses item is added only when that list is non-empty. It receives the
        // current course id and the first instructor's name, which is null when the course lists
        // no instructors.
        if (uiState.facultyCourses.isNotEmpty()) {
            item {
                FacultyCourseSection(
                    modifier = Modifier.animateContentSize(),
                    uiState.facultyCourses,
                    uiState.courseInfo.id,
                    uiState.courseInfo.instructorDetails.firstOrNull()?.name,
                    onEvent::invoke
                )
            }
        }
    }
}

/**
 * Chooses the player's size and lets CrossFadeLayout pick idle, loading, success or failure
 * content from status.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun VideoLayout(
    modifier: Modifier = Modifier,
    status: Status,
    videoStatus: Status,
    track: HmsCustomVideoTrack,
    thumbnail: String,
    detail: LectureDetail?,
    listener: VideoPlayerListener,
    duration: Long,
    showControls: Boolean,
    fullScreenListener: FullScreenListener,
    overlay: @Composable () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    val windowInfo = LocalWindowInfo.current
    val baseModifier = modifier
        .fillMaxWidth()
        .animateContentSize()
    // Full screen fills the available space. MS100 lectures get no size constraint, and every
    // other type is held at 16:9; for example, a 360 dp width gives a 202.5 dp height.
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
        onRetryClick = onRetry,
        idleContent = {
            ImageFromUrl(
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                imageUrl = thumbnail,
                size = null,
                shape = RoundedCornerShape(0),
            )
        },
        progressContent = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        },
        successContent = {
            VideoLayoutContent(
                currentLecture = detail,
                modifier = modifier,
                thumbnail = thumbnail,
                hmsStatus = videoStatus,
                initializeHmsRoomSdk = onPlay,
                fullScreenListener = fullScreenListener,
                videoListener = listener,
                updateTimeToRemote = onPause,
                currentTime = duration,
                isFullscreen = showControls,
                windowInfo = windowInfo,
                hmsVideoTrack = track,
                hmsChatLayout = overlay,
                context = context
            )
        },
        failureContent = { e ->
            smk.smartkeeda.ui.component.Status(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16 / 9f),
                error = e.error,
                onRetryClick = onRetry,
                extraMessage = e.message,
            )
        }
    )
}


// Picks the tablet or phone video layout for a video track.
@Composable
fun HmsVideoWrapper(
    modifier: Modifier = Modifier,
    track: HmsCustomVideoTrack?,
    isFullscreen: Boolean = false,
    enterFullscreen: () -> Unit,
) {
    // isTablet() is checked on every composition, and the same track, flag and callback go to
    // whichever layout is chosen.
    if (isTablet()) HmsTabletVideoLayout(
        modifier = modifier,
        videoTrack = track,
        isFullScreen = isFullscreen,
        enterFullscreen = enterFullscreen
    ) else HmsVideoLayout(
        modifier = modifier,
        videoTrack = track,
        isFullscreen = isFullscreen,
        enterFullscreen = enterFullscreen
    )
}


// Video view with the profile and mute overlays, the picture-in-picture panel
// and the fullscreen toggle button.
@Composable
fun HmsVideoLayout(
    modifier: Modifier = Modifier,
    videoTrack: HmsCustomVideoTrack?,
    isFullscreen: Boolean = false,
    enterFullscreen: () -> Unit
) {

    // Used further down to cap the picture-in-picture width against the window width.
    val windowInfo = LocalWindowInfo.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(Color.Black)
    ) {
        // A shared screen takes the main view; the peer camera then moves to the small panel.
        val videoTrackToDisplay = videoTrack?.auxVideoTrack ?: videoTrack?.peerTrack
        HmsVideoView(
            Modifier,
            videoTrackToDisplay
        ) {
            // The initials placeholder replaces a muted camera only when no screen share is shown.
            // An empty peer name falls back to "Sk".
            if (videoTrack?.isVideoMuted == true &&( videoTrack.auxVideoTrack==null) ) {
                MainProfileImage(
                    modifier = Modifier.align(Alignment.Center),
                    imageUrl = "",
                    username = videoTrack.peerName.takeIf {
                        it.isNotEmpty()
                    } ?: "Sk",
                    size = 50.dp,
                    fontSize = 16.sp,
                    backgroundColor = Color(0, 150, 136),
                    contentColor = Color.White,
                    onClick = null
                )
            }

            // The mic-off badge follows the same rule: audio muted and no screen share.
            if (videoTrack?.isAudioMuted == true &&( videoTrack.auxVideoTrack==null)) {
                Icon(
                    imageVector = Icons.Default.MicOff,
                    tint = Color.White,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(halfGeneralPadding)
                        .background(Color.DarkGray, CircleShape)
                        .padding(8.dp)
                        .size(18.dp)
                )
            }
        }
        // The small panel appears only while a screen share exists and the camera is not muted,
        // and it fades in and out.
        AnimatedVisibility(
            visible = videoTrack?.auxVideoTrack != null && videoTrack.isVideoMuted.not(),
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val smallScale =
                0.18f
            // The window width goes through EquationsView's toDp, is scaled by 0.18 and becomes
            // the maximum width in Dp; if toDp yields 360, the cap is 64.8 dp and the 16:9 height
            // is 36.45 dp.
            val smallSize =
                Modifier
                    .widthIn(
                        max = (with(EquationsView) { windowInfo.containerSize.width.toDp() } * smallScale).dp
                    )
                    .aspectRatio(16f / 9f)
            HmsVideoView(
                smallSize,
                videoTrack?.peerTrack
            )
        }
        // The same callback runs whether or not the view is in full screen; only the icon shows
        // the current state.
        IconButton(
            onClick = { enterFullscreen() },
            modifier = Modifier.align(Alignment.BottomEnd)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    if (isFullscreen) Icons.Default.FullscreenExit else Icons.Default.Fullscreen,
                    tint = Color(66, 133, 244),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(20.dp)
                )
            }
        }

    }
}


// Tablet video layout: the main (screen share or peer) video, a picture-in-picture
// peer video while a screen share is shown, and the fullscreen toggle.
@Composable
fun HmsTabletVideoLayout(
    modifier: Modifier = Modifier,
    videoTrack : HmsCustomVideoTrack?,
    isFullScreen : Boolean = false,
    enterFullscreen : () -> Unit,
) {

    // Unlike the phone layout, the picture-in-picture panel sits beside the main video in a Row
    // instead of over it. The fullscreen button floats over both from the outer Box.
    val windowInfo = LocalWindowInfo.current
    Box {

        Row (
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .background(Color.Black)
        ) {

            // weight(1f) gives the main video all the width the side panel leaves free.
            Box (
                modifier = Modifier.weight(1f)
            ) {
                HmsVideoView (
                    track = videoTrack?.auxVideoTrack ?: videoTrack?.peerTrack
                ) {

                    // Same placeholder rule as the phone layout: muted camera and no screen share,
                    // with "Sk" when the peer name is empty.
                    if(videoTrack?.isVideoMuted == true && videoTrack.auxVideoTrack == null){
                        MainProfileImage(
                            Modifier.align(Alignment.Center),
                            "",
                            videoTrack.peerName.ifEmpty { "Sk" },
                            size = 50.dp,
                            fontSize = 16.sp,
                            backgroundColor = Color(0xFF009688),
                            contentColor = Color.White,
                            onClick = null
                        )
                    }

                    if(videoTrack?.isAudioMuted == true && videoTrack.auxVideoTrack == null){
                        Icon(imageVector = Icons.Default.MicOff, contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(halfGeneralPadding).background(Color.DarkGray, CircleShape)
                                .padding(8.dp)
                                .size(18.dp), tint = Color.White)
                    }

                }

            }

            // The side panel opens and closes horizontally and is shown only while a screen share
            // exists and the camera is not muted.
            AnimatedVisibility (
                visible = videoTrack?.auxVideoTrack != null && videoTrack.isVideoMuted.not(),
                enter = expandHorizontally(),
                exit = shrinkHorizontally()
            ) {

                // Picture-in-picture width is capped at 18% of the window width
                val dp = with(EquationsView) { windowInfo.containerSize.width.toDp() } * 0.18f

                // The width cap computed above keeps the panel at 16:9; for example, a 64.8 dp cap
                // gives a 36.45 dp height.
                val peerTrackModifier = Modifier
                    .widthIn(max = dp.dp)
                    .aspectRatio(16 / 9f)
                HmsVideoView (
                    modifier = peerTrackModifier,
                    track = videoTrack?.peerTrack
                )

            }

        }

        // Like the phone layout, the same callback serves entering and leaving full screen.
        IconButton(onClick = { enterFullscreen() }, modifier = Modifier.align(Alignment.BottomEnd)) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = if(isFullScreen) Icons.Default.FullscreenExit else Icons.Default.Fullscreen,
                    contentDescription = null, tint = Color(0xFF4285F4),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(20.dp)
                )
            }
        }

    }

}


/**
 * Wraps one HMSVideoView that is remembered per call site and keeps it showing the given track.
 * With no track, it draws an empty black framed surface. content is drawn on top of the video.
 */
@Composable
private fun HmsVideoView(
    modifier: Modifier = Modifier,
    track: HMSVideoTrack?,
    content: @Composable BoxScope.() -> Unit = {}
) {
    val context = LocalContext.current
    val view = remember { HMSVideoView(context) }
    // Made anew on each recomposition and used only for debug logging of render events.
    val listener = object : VideoViewStateChangeListener {
        override fun onFirstFrameRendered() {
            super.onFirstFrameRendered()
            Log.d("OkhttpTag","onFirstFrameRendered")
        }

        override fun onResolutionChange(width: Int, height: Int) {
            super.onResolutionChange(width, height)
            Log.d("OkhttpTag","onFirstFrameRendered $width $height")
        }
    }
    // Runs once per composition entry; leaving composition detaches whatever track the view holds.
    DisposableEffect(Unit) {
        // Detach the track from the view when leaving composition
        onDispose {
            view.removeTrack()
        }
    }
    Box {
        // AndroidView calls the factory only once, so the scaling type, the listener and the first
        // track are set a single time. Later track changes reach the view through update.
        AndroidView(
            factory = remember(view, listener, track) {
                { _: Context ->
                    view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                    view.addVideoViewStateChangeListener(listener)
                    if (track != null) view.addTrack(track) else view.removeTrack()
                    view
                }
            },
            modifier = modifier,
            update = remember(track) {
                {
                    // Remembered against track, so a changed track is attached and a null track
                    // detaches the current one.
                    if (track != null) it.addTrack(track) else it.removeTrack()
                }
            }
        )
        // A black surface with a half-transparent white border marks the missing video when there
        // is no track.
        if (track == null) {
            Surface(
                modifier = Modifier.align(Alignment.Center),
                shape = MaterialTheme.shapes.medium,
                color = Color.Black,
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.5f))
            ) {

            }
        }
        content()
    }
}
/**
 * Hosts an existing IFrameWebView instead of creating one. An Android view can have only one
 * parent, so this instance must not already be attached elsewhere. Full screen fills the space;
 * otherwise the player is held at 16:9.
 */
@Composable
fun NewIframePlayer(modifier: Modifier = Modifier,webView: IFrameWebView, isFullScreen: Boolean) {
    AndroidView(
        factory = { webView },
        modifier = modifier
            .background(Color.Black)
            .then(
                if (isFullScreen)
                    Modifier.fillMaxSize()
                else
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
            )
    )

}
/**
 * Bottom prompt that opens the Play Store page for the Zoom package when tapped.
 */
@Composable
fun DownloadZoomLayout(
    modifier: Modifier = Modifier,
    visibleState: MutableState<Boolean>,
    isLargeScreen: Boolean
) {
    val context = LocalContext.current
    val isTablet = isLargeScreen
    // Visible only when the shared flag is true and isLargeScreen is false.
    val isVisible = visibleState.value && !isTablet
    // Slides in from below by its full height and slides back out the same way.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        Surface(
            onClick = {
                openPlayStore(context, "us.zoom.videomeetings")
            }
        ) {
            // DownloadZoomLayoutContent returns a composable built from the shared flag, and that
            // composable is invoked here.
            DownloadZoomLayoutContent(visibleState)()
        }
    }
}


// Zoom class tile: a clickable thumbnail with an "Open in Zoom" overlay. Opens the
// link in the Zoom app, or shows a toast while no link is available yet.
@Composable
internal fun ZoomLayout(
    imageUrl: String,
    zoomLink: String?,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clickable {
                // A null or empty link counts as not started and only shows a toast. Any other
                // link is opened through openSocialLinks with the Zoom package name.
                if (!zoomLink.isNullOrEmpty()) {
                    openSocialLinks(context, zoomLink, "us.zoom.videomeetings")
                } else {
                    context.toast("Class not started yet! Please try again in a moment")
                }
            }
    ) {
        ImageFromUrl(
            modifier = Modifier.fillMaxSize(),
            imageUrl = imageUrl,
            size = null,
            shape = RoundedCornerShape(0)
        )
        // A 60% black layer dims the thumbnail so the white icon and label stay readable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(0.6f)),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                tint = Color.White,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Box(
                modifier = Modifier
                    .border(2.dp, Color.White, MaterialTheme.shapes.medium)
                    .padding(horizontal = halfGeneralPadding, vertical = 8.dp)
            ) {
                Text(
                    text = "Open in Zoom",
                    color = Color.White,
                    style = MaterialTheme.typography.h4
                )
            }
        }

        // The Zoom logo keeps its own colours because tint is Unspecified.
        Icon(
            painter = painterResource(R.drawable.icon_zoom),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(halfGeneralPadding)
                .size(40.dp)
        )
    }
}


// HMS join-lecture card: a clickable image banner with a darkened overlay, an icon and a label.
@Composable
fun HmsLayout(
    imageUrl: String,
    onClick: () -> Unit,
) {
    // The whole 16:9 card is one click target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16 / 9f)
            .clickable(onClick = onClick)
    ) {

        ImageFromUrl(
            modifier = Modifier
                .fillMaxSize(),
            imageUrl = imageUrl,
            null,
            RoundedCornerShape(0)
        )
        // Same 60% black overlay as ZoomLayout, with a stream icon and a "Join Live Lecture"
        // label.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f)),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.stream_svgrepo_com),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White
            )


            Box(
                modifier = Modifier
                    .border(2.dp, Color.White, MaterialTheme.shapes.medium)
                    .padding(horizontal = halfGeneralPadding, vertical = 8.dp)
            ) {
                Text(
                    text = "Join Live Lecture",
                    color = Color.White,
                    style = MaterialTheme.typography.h4,
                )
            }
        }
    }
}


// Filters the chapters by tab and shows them as a lazy grid of chapter headers and
// class items, followed by a full-width footer.
@Composable
internal fun LectureListLayout(
    modifier: Modifier = Modifier,
    items: List<CourseChapterDetails>,
    isEnabled: Boolean,
    tabCategory: LectureTab? = null,
    detail: LectureDetail?,
    footer: @Composable () -> Unit = {},
    onClassClick: (CourseClassDetails) -> Unit
) {
    val listState = rememberLazyGridState()
    // Recomputed whenever items or tabCategory change. The initial value is empty, so the first
    // frame shows only the footer.
    val filteredChapters = produceState(
        initialValue = emptyList<CourseChapterDetails>(),
        items,
        tabCategory
    ) {
        // Each chapter keeps only the classes that pass the tab filter. A chapter left with no
        // classes yields null through takeIf and is left out; for example, on the LIVE tab, a
        // chapter of three recorded classes disappears.
        value = items.filterMap { chapter ->
            val filteredClasses = chapter.classes.filter { classItem ->
                shouldIncludeClass(classItem, tabCategory)
            }
            chapter.copy(classes = filteredClasses).takeIf { it.classes.isNotEmpty() }
        }
    }

    // Two columns on tablets and one on phones.
    val gridCells =
        GridCells.Fixed(if (isTablet()) 2 else 1)
    LazyVerticalGrid(
        columns = gridCells,
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = halfGeneralPadding,
            vertical = quarterGeneralPadding
        )
    ) {
        // Grid keys must be unique. The "chapter" and "key" prefixes keep header keys apart from
        // class keys, but the same class id appearing twice would repeat a key.
        filteredChapters.value.forEach { chapter ->
            item(
                key = "chapter${chapter.chapterId}",
                span = {
                    GridItemSpan(
                        maxLineSpan
                    )
                }) {
                // The chapter header spans every column, so on tablets each chapter starts on a
                // new line.
                ClassListHeader(chapter)
            }
            items(
                items = chapter.classes, key = { "key${it.id}" },
                span = {
                    GridItemSpan(1)
                }) { item ->
                ClassListItem(item, hasAccess = isEnabled, isSelected = item.id == detail?.id, onClick = onClassClick)
            }
        }
        // The footer always spans the full width and comes after all chapters.
        item(span = { GridItemSpan(maxLineSpan) }) {
            footer()
        }
    }
}


// One lecture row with its lock, check, live and duration markers.
@Composable
internal fun ClassListItem(
    details: CourseClassDetails,
    hasAccess: Boolean = false,
    isSelected: Boolean,
    onClick: (CourseClassDetails) -> Unit,
) {
    // The border fades to blue when the row becomes selected and back to no colour when it stops
    // being selected.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) colorBlue else Color.Unspecified,
    )
    // Selected rows are fully opaque, completed rows are at half strength and all others are at
    // 0.9. Selected wins over completed.
    val alpha by animateFloatAsState(
        targetValue = when {
            isSelected -> 1.0f
            details.isCompleted -> 0.5f
            else -> 0.9f
        },
    )
    // Live lectures are only clickable once they have started
    val clickable = (details.liveStatus == LiveLectureStatus.IsStart ||
            (isSelected.not() && details.isLiveClasses.not()))
    // clickable(false) keeps the row drawn but ignores taps. A selected recorded lecture cannot be
    // tapped again. A live lecture with status None or IsEnded cannot be tapped. IsStart rows can
    // be tapped even when selected. hasAccess plays no part in this rule.
    Row(
        modifier = Modifier
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .clickable(clickable) { onClick(details) }
            .padding(horizontal = QuarterGeneralPadding, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = QuarterGeneralPadding)
    ) {
        /**
         * Left side icon
         */
        when {
            // Cases are checked in order. A zero duration shows the online icon even for a locked
            // row. After that, a row with no access that is not free shows a lock. Every other row
            // shows a check, on blue when completed.
            details.duration == 0L -> Icon(
                imageVector = Icons.Default.OnlinePrediction, contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primaryTextColor
            )
            hasAccess.not() && details.isFree.not() -> Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Default.Lock, contentDescription = null,
                    modifier = Modifier.size(12.dp), tint = MaterialTheme.colors.primaryTextColor
                )
            }
            else -> Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .alpha(alpha)
                    .background(
                        if (details.isCompleted) colorBlue
                        else MaterialTheme.colors.dividerColor
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Default.Check, contentDescription = null,
                    modifier = Modifier.size(12.dp), tint = Color.White
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .alpha(alpha)
                .padding(horizontal = QuarterGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(space = 3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Text Content
            Text(
                text = details.title,
                color = MaterialTheme.colors.newPrimaryTextColor,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
            )
            // The launch time is shown only for live lectures that have not started yet.
            if (details.isLiveClasses && details.liveStatus == LiveLectureStatus.None) {
                Text(
                    text = details.getLaunchTime(),
                    color = MaterialTheme.colors.tertiaryTextColor,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // A started live lecture gets a "Join now" chip below its title.
            if (details.isLiveClasses && details.liveStatus == LiveLectureStatus.IsStart) {
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .background(
                            color = colorBlue,
                            shape = MaterialTheme.shapes.medium,
                        )
                        .padding(
                            horizontal = HalfGeneralPadding,
                            vertical = QuarterGeneralPadding
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "Join now",
                        color = Color.White,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
        // Free lectures carry a green "Free" tag whether or not the user has access.
        if (details.isFree) {
            Box(
                modifier = Modifier
                    .padding(end = QuarterGeneralPadding)
                    .background(
                        color = materialGreenColor,
                        shape = MaterialTheme.shapes.roundedCorner
                    )
                    .padding(horizontal = HalfGeneralPadding, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Free",
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
        // Time Content
        if (details.isLiveClasses) {
            // Live lectures show their status on the right: "Coming Soon", a live badge, or a red
            // "Ended".
            when (details.liveStatus) {
                LiveLectureStatus.None -> {
                    Text(
                        text = "Coming Soon",
                        modifier = Modifier,
                        color = MaterialTheme.colors.newPrimaryTextColor,
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
                LiveLectureStatus.IsStart -> {
                    LiveBadge(
                        Modifier,
                        true,
                    )
                }
                LiveLectureStatus.IsEnded -> {
                    Text(
                        text = "Ended",
                        modifier = Modifier,
                        color = colorThemeRed,
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }
        } else {
            // Recorded lectures show their duration multiplied by 1000 and formatted by
            // TimeHelper; for example, 90 becomes 90000.
            Text(
                text = TimeHelper.smartCourseTime(details.duration * 1000),
                modifier = Modifier,
                color = MaterialTheme.colors.newPrimaryTextColor,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}


/**
 * Chapter header row: a red bar, the chapter name taking the remaining width, and a down-arrow
 * icon.
 */
@Composable
internal fun ClassListHeader(
    details: CourseChapterDetails,
) {

    // Class Header Layout
    Row(
        modifier = Modifier
            .padding(top = halfGeneralPadding, bottom = quarterGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        TopRedBar(contentPadding = PaddingValues(), 14.dp)

        // Header Title
        Text(
            text = details.chapterName,
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.newPrimaryTextColor,
            modifier = Modifier.weight(1f).padding(end = halfGeneralPadding)
        )

        // Dropdown Icon
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
/**
 * Title row for the current lecture, with a PDF button. It draws nothing while detail is null.
 */
@Composable
fun CourseInfoSection(
    modifier: Modifier = Modifier,
    detail: LectureDetail?,
    importantFor: List<String>,
    onPdfClick: () -> Unit
) {
    if(detail == null) return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = detail.title,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.newPrimaryTextColor,
                modifier = Modifier.padding(horizontal = quarterGeneralPadding)
            )

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(importantFor) {

                }
            }
        }

        // PDF Button
        if(detail.pdfUrl.isNotEmpty()){
            VerticalDownloadPdfButton(onClick = { onPdfClick() })
        }
    }
}


/**
 * Sheet that lists a lecture's PDFs under a "PDF" heading. Each map entry is a title mapped to a
 * URL. The coroutine scope and context are shared by all cards for their downloads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PDFBottomSheet(
    state: MutableState<Boolean>,
    id: String,
    token: String,
    pdfUrls: Map<String, String>,
    onViewPdf: (pdfPath: String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    BottomSheetLayout(
        openBottomSheet = state,
        skipPartiallyExpanded = false,
        containerColor = MaterialTheme.colors.newBackgroundColor
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.height(topBarHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "PDF",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = generalPadding),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2,
                )
            }
            LegacyElevationLayout(reversed = false)
            Spacer(modifier = Modifier.height(halfGeneralPadding))

            // Keys and values of the same map are iterated in the same order, so index i pairs a
            // title with its URL. An empty map shows only the heading.
            for (i in 0 until pdfUrls.size) {
                val key = pdfUrls.keys.elementAtOrNull(i)
                val value = pdfUrls.values.elementAtOrNull(i)
                key?.let { title ->
                    value?.let { url ->
                        PdfCard(
                            id, onViewPdf, coroutineScope, context, token, title, url
                        )
                    }
                }
                // No spacer after the last card
                if (i != pdfUrls.size - 1) Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}


/**
 * One PDF row. It opens the stored file when present and otherwise downloads it, showing progress,
 * a check or a download icon.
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
    val rootPath = getRootDirPathSmartCourse(LocalContext.current)
    // The stored file name is id + title, the same name used for downloading and viewing. It is
    // checked on the file system at every recomposition.
    val pdfExist = isPdfFileAvailable(rootPath, id + title)

    val pdfProgress = remember { mutableFloatStateOf(0.0f) }
    // Remembered against pdfExist, so if the file appears or disappears, the status resets to
    // match it.
    val pdfStatus = remember(pdfExist) {
        mutableStateOf(if (pdfExist) PdfStatus.Downloaded else PdfStatus.NotDownloaded)
    }

    // Opens an already downloaded PDF, otherwise starts downloading it.
    val onCardClick = remember(pdfExist, onViewPdf, id, title, scope, pdfStatus, context, pdfUrl, rootPath, token) {
        {
            // The choice uses pdfExist from the last composition; a download in progress does not
            // make this branch open the file.
            if (pdfExist) {
                onViewPdf(id + title)
            } else {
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
        // The icon crossfades as the status moves between downloading, downloaded and not
        // downloaded.
        Crossfade(targetState = pdfStatus.value) { targetStatus ->
            when (targetStatus) {
                PdfStatus.Downloading -> {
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
 * Starts a download in the caller's scope. For PdfCard this is PDFBottomSheet's remembered scope,
 * which Compose cancels when that sheet leaves composition.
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
        // Set before the download starts, so the card switches to the progress ring at once.
        pdfStatus.value = PdfStatus.Downloading
        downloadPdf(
            context,
            fileName = id + title,
            url = pdfUrl,
            userId = "",
            path = pdfPath,
            token = token,
            onProgressUpdate = { progress ->
                pdfProgress.floatValue = progress
            },
            onError = { message ->
                pdfStatus.value = PdfStatus.NotDownloaded
                context.toast(message)
            },
            onDownloadCompleted = {
                pdfStatus.value = PdfStatus.Downloaded
                onViewPdf(id + title)
            },
        )
    }
}

/**
 * The LIVE tab keeps only live classes and the RECORDED tab keeps only non-live classes. A null
 * tab, or any other tab, keeps every class.
 */
private fun shouldIncludeClass(classItem: CourseClassDetails, tabCategory: LectureTab?): Boolean {
    return when (tabCategory) {
        LectureTab.LIVE -> classItem.isLiveClasses
        LectureTab.RECORDED -> !classItem.isLiveClasses
        else -> true
    }
}


/**
 * Preview of the tablet video layout inside the app theme and a Scaffold, with a fixed sample
 * track and full screen off.
 */
@DevicePreviews
@ThemePreviews
@Composable
fun HmsTabletVideoLayoutPreview() {
    val content = HmsCustomVideoTrack("John Doe", null, null, false, false)
    SmartKeedaTheme {
        Scaffold { padding ->
            HmsTabletVideoLayout(Modifier.padding(padding), content, false) {}
        }
    }
}

/**
 * Preview of the whole screen with a default CourseLectureUiState and an event handler that does
 * nothing.
 */
@DevicePreviews
@ThemePreviews
@Composable
private fun PreviewMainUi() {
    SmartKeedaTheme {
        LectureLayout(CourseLectureUiState()) {}
    }
}
