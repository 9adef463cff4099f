package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

// Shows the known id and title while the full lecture detail is loading.
internal fun MainViewModel.setClassDetailPlaceholder(classId: String, title: String) {
    // The token stays empty until showClassDetail replaces lectureDetail with the fetched item.
    _uiState.update {
        it.copy(
            currentClassDetail = LectureDetail(
                id = classId, title = title, hmsToken = ""
            )
        )
    }
}
