/*
 * Picks what a lecture's video area shows from the lecture type: the thumbnail alone when there is
 * no lecture, ZoomLayout for Zoom, a status-driven CrossFadeLayout for MS100, and an IFrameWebView
 * player for every other type. For MS100, hmsStatus from the caller chooses between a join card, a
 * clickable thumbnail while joining, an empty failure area and the connected video with chat.
 * Retrying or tapping the thumbnail calls initializeHmsRoomSdk again. In the web-player branch the
 * view is created once, gets its listeners once and reloads whenever currentLecture changes. When
 * that branch leaves composition, it reports the playback time and then destroys the view.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.WindowInfo
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.presentation.component.webFrame.FullScreenListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.smartcourse.presentation.component.webFrame.VideoPlayerListener
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl

@Composable
internal fun BoxScope.VideoLayoutContent(
    currentLecture: LectureDetail?,
    modifier: Modifier,
    thumbnail: String,
    hmsStatus: Status,
    initializeHmsRoomSdk: () -> Unit,
    fullScreenListener: FullScreenListener,
    videoListener: VideoPlayerListener,
    updateTimeToRemote: () -> Unit,
    currentTime: Long,
    isFullscreen: Boolean,
    windowInfo: WindowInfo,
    hmsVideoTrack: HmsCustomVideoTrack,
    hmsChatLayout: @Composable () -> Unit,
    context: Context,
) {
    // currentLecture?.type is null when no lecture is given, which selects the plain thumbnail
    // below.
    when (currentLecture?.type) {

        null -> {
            ImageFromUrl(
                modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                thumbnail,
                null,
                RoundedCornerShape(0)
            )
        }

        LectureViewType.Zoom -> {
            ZoomLayout(thumbnail, currentLecture.videoUrl)
        }

        // The video track and chat layout are composed only in the success state. Before that, the
        // user sees the thumbnail or the join card.
        LectureViewType.MS100 -> {
            CrossFadeLayout(
                modifier = Modifier.fillMaxWidth(),
                status = hmsStatus,
                onRetryClick = {
                    initializeHmsRoomSdk()
                },
                // Before joining: the join card, in place of a spinner that would take the whole height.
                idleContent = HmsVideoContent(thumbnail, initializeHmsRoomSdk).invoke,
                progressContent = {
                    ImageFromUrl(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .clickable { initializeHmsRoomSdk() },
                        thumbnail,
                        null,
                        RoundedCornerShape(0)
                    )
                },
                failureContent = {

                },
                successContent = {
                    VideoLayoutBoxContent(
                        isFullscreen = isFullscreen,
                        windowInfo = windowInfo,
                        hmsVideoTrack = hmsVideoTrack,
                        fullScreenListener = fullScreenListener,
                        hmsChatLayout = hmsChatLayout
                    )
                }
            )
        }

        else -> {
            // The screen stays awake only while this web-player branch is in composition.
            KeepScreenOn()
            // remember keeps one WebView across recompositions, so the loaded video and attached
            // listeners survive. Leaving this branch drops the view.
            val iFrameWebView = remember {
                IFrameWebView(context)
            }
            // Keyed on Unit, so the listeners are attached once per view rather than on every
            // recomposition.
            LaunchedEffect(Unit) {
                iFrameWebView.attachFullScreenListener(fullScreenListener)
                iFrameWebView.attachVideoListener(videoListener)
            }
            DisposableEffect(Unit) {
                // This runs when the branch leaves composition, for example when the screen closes
                // or the lecture type switches to Zoom. The time is sent first, then the WebView
                // is torn down.
                onDispose {
                    updateTimeToRemote()
                    iFrameWebView.destroy()
                }
            }
            // This restarts whenever currentLecture changes and loads its videoUrl from
            // currentTime. currentTime is read only at launch, so a change in time alone does not
            // reload.
            LaunchedEffect(currentLecture) {
                currentLecture?.let { iFrameWebView.loadVideo(it.videoUrl, it.type, currentTime) }
            }
            // Both calls get the same WebView; only the fullscreen flag passed to NewIframePlayer
            // differs.
            if (isFullscreen) {
                NewIframePlayer(Modifier, iFrameWebView, true)
            } else {
                NewIframePlayer(Modifier, iFrameWebView, false)
            }
        }
    }
}
