/*
 * Chooses between the lecture view and the info view from a single flag, passing both views the
 * same state and event callback.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.runtime.Composable

@Composable
fun MainContent(
    showLecture: Boolean,
    uiState: CourseLectureUiState,
    onEvent: (CourseLectureUiEvent) -> Unit
) {

    if (showLecture) LectureLayout(uiState = uiState, onEvent = onEvent)
    else
        InfoLayout(uiState, onEvent)
}
