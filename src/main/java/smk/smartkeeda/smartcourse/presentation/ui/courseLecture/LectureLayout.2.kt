package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import smk.smartkeeda.smartcourse.presentation.component.webFrame.FullScreenListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.VideoPlayerListener
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.toast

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
    val pagerState = rememberPagerState(initialPage = defaultIndex) {
        uiState.classTabs.size
    }
    val messageCount = remember { mutableIntStateOf(0) }

    // Count messages that arrive while the chat sheet is collapsed
    LaunchedEffect(uiState.hmsMessages.size) {
        if (
            uiState.hmsMessages.isNotEmpty() &&
            chatScaffoldState.bottomSheetState.isCollapsed
        ) {
            messageCount.intValue += 1
        }
    }

    LaunchedEffect(chatScaffoldState.bottomSheetState.isExpanded) {
        if (chatScaffoldState.bottomSheetState.isExpanded) {
            messageCount.intValue = 0
        }
    }

    if (chatScaffoldState.bottomSheetState.isExpanded) {
        BackHandler {
            coroutineScope.launch {
                chatScaffoldState.bottomSheetState.collapse()
            }
        }
    }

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
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->

                when (uiState.classTabs.getOrNull(page)) {
                    ClassTabItem.Previous -> {
                        onEvent(CourseLectureUiEvent.OnPrevious)
                    }

                    ClassTabItem.Next -> {
                        onEvent(CourseLectureUiEvent.OnNext)
                    }

                    else -> Unit
                }
            }
    }

    val fullScreenListener: FullScreenListener =
        object : FullScreenListener {
            override fun onEnterFullScreen() {
                onEvent(CourseLectureUiEvent.UpdateFullScreen(fullScreen = true))
            }

            override fun onExitFullScreen() {
                onEvent(CourseLectureUiEvent.UpdateFullScreen(fullScreen = false))
            }
        }
    val videoPlayerListener: VideoPlayerListener = remember(uiState.isInFullScreen) {
        object : VideoPlayerListener {

            override fun onReady() {}

            override fun onVideoPlay() {
                onEvent(CourseLectureUiEvent.OnVideoPlay)
            }

            override fun onVideoPause() {
                onEvent(CourseLectureUiEvent.OnVideoPause)
            }

            override fun onVideoTimeUpdated(currentPosition: Long) {
                onEvent(CourseLectureUiEvent.OnVideoTimeUpdated(time = currentPosition))
            }

            override fun onVideoCompleted() {
                onEvent(CourseLectureUiEvent.OnVideoCompleted)
            }

            override fun onUnkownEvent(event: String) {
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

        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {
                    focusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VideoLayout(
                Modifier.zIndex(value = 4f),
                classDetailStatus = uiState.classDetailStatus,
                hmsRoomStatus = uiState.hmsRoomStatus,
                hmsVideoTrack = uiState.hmsVideoTrack,
                videoUrl = uiState.courseInfo?.imageUrl?.firstOrNull() ?: "",
                currentClassDetail = uiState.currentClassDetail,
                videoPlayerListener = videoPlayerListener,
                videoSeekTime = uiState.currentVideoTime,
                isFullScreen = uiState.isInFullScreen,
                fullScreenListener = fullScreenListener,
                chatContent = {
                    mainContentChatBox(state = uiState, onEvent = onEvent)
                },
                onRetryRoomConnection = {
                    onEvent(CourseLectureUiEvent.InitializeHMSRoom)
                },
                onSyncClick = {
                    onEvent(CourseLectureUiEvent.UpdateTimeToRemote)
                },
                onAddToCalendarClick = {
                    uiState.currentClassDetail?.let {
                        onEvent(
                            CourseLectureUiEvent.OnClassSelected(
                                it.id,
                                it.title
                            )
                        )
                    }
                }
            )

            BottomSheetScaffold(
                sheetContent = {
                    mainContentChatBox(
                        state = uiState,
                        onEvent = onEvent
                    )
                },
                scaffoldState = chatScaffoldState,
                sheetShape = RoundedCornerShape(0),
                sheetPeekHeight = 0.dp,
                content = mainContentBody(uiState,chatOpenState,coroutineScope,chatScaffoldState,pagerState,activity,onEvent,context,messageCount)
            )
        }
    }
}
