/*
 * Renders MainUi with a fixed CourseLectureUiState whose status fields are both Success, built
 * from sampleCourseInfo copied with isBuy set to true, so the lecture screen shows with no live
 * data source.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flow
import smk.smartkeeda.smartcourse.data.sampleCourseInfo
import smk.smartkeeda.ui.Status

@Composable
fun CourseLectureSample(padding: PaddingValues) {

    // The empty flow completes without emitting anything, and the trailing lambda has an empty
    // body.
    MainUi(
        CourseLectureUiState(
            status = Status.Success,
            classDetailStatus = Status.Success,
            courseInfo = sampleCourseInfo
                .copy(
                    isBuy = true
                ),
        ),
        flow {}
    ) {

    }
}
