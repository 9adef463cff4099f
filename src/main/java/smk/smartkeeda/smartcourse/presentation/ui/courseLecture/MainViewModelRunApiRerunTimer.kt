package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import java.util.concurrent.TimeUnit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.util.LectureViewType

/**
 * Runs API timer that re-calls the class detail api while a live lecture has not started yet
 * @param document - the lecture that is currently being played
 * @param navigationAllowed - determines whether to navigate to zoom or not
 * @param classId - id of the current document
 * @param title - corresponding title to the document
 * @param completed - completion state of the document
 * **/
internal fun MainViewModel.runApiRerunTimer(
    document: LectureDetail, navigationAllowed: Boolean, classId: String,
    title: String, completed: Boolean,
) {
    viewModelScope.launch {
        //Run the rerun timer only for live lectures as it only applies to live lectures
        if (document.type != LectureViewType.Zoom) return@launch

        //Check if the document is same as the one currently held in the ui state
        if (document.id != uiState.value.currentClassDetail?.id) return@launch

        // An empty videoUrl means the stream has not started, so the user sees the toast and
        // polling begins. A non-empty URL stops here and never starts the timer.
        if (document.videoUrl.isEmpty()) {
            _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("Class starting shortly"))
        } else {
            //Allows navigation only if navigation is allowed; the timer is not started in this case
            if (navigationAllowed)
                _oneOffEvent.send(CourseUiOneOffEvent.NavigateToZoom(document.videoUrl))
            return@launch
        }
        //Runs a 2 mins timer
        apiTimer.resetTimer(TimeUnit.MINUTES.toMillis(2)) {
            apiTimer.stopTimer()
            //Runs only if stream id is blank (means still streaming has not started yet)
            if (document.id == classId && document.videoUrl.isEmpty()) {
                // document was captured when this call began, so its videoUrl is still empty here.
                // Only an id that differs from classId skips the reload.
                loadClassDetail(
                    classId,
                    title,
                    completed,
                    false
                )
            }
        }
        apiTimer.startTimer()
    }
}
