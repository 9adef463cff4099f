/*
 * Starts the lecture's video in the web view from a given time, and does nothing for Zoom
 * lectures.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.smartcourse.util.LectureViewType

private fun loadVideoIfNotZoom(lecture: LectureDetail, webView: IFrameWebView, currentTime: Long) {
    if (lecture.type != LectureViewType.Zoom) {
        // The lecture's own type is passed as the video type, and currentTime is passed as the
        // start position.
        webView.loadVideo(
            data = lecture.videoUrl, videoType = lecture.type, startTime = currentTime
        )
    }
}
