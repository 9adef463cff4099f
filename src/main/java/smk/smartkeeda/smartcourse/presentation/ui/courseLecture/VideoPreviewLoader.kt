/*
 * Loads the course's preview video into the given IFrameWebView, always as a YouTube video type.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.smartcourse.util.LectureViewType

internal class VideoPreviewLoader(private val webView: IFrameWebView, private val uiState: CourseLectureUiState) {
    fun run() {
        // With no course info or no preview URL, an empty string is passed instead.
        val previewUrl = uiState.courseInfo?.videoPreviewUrl ?: ""
        webView.loadVideo(data = previewUrl, videoType = LectureViewType.Youtube)
    }
}
