/*
 * Enters guest mode for a free class and loads its detail; for a paid class it shows a toast and
 * adds the course to the cart instead.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails

internal suspend fun MainViewModel.enableGuestModeFlow(details: CourseClassDetails) {
    if (!details.isFree) {
        _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("You aren't an active subscriber for this Course."))
        // Returns early so a paid class never sets guest mode or loads detail.
        addCourseToCart()
        return
    }
    _uiState.update { it.copy(isInGuestMode = true) }
    delay(300)
    loadClassDetail(details.id, details.title, details.isCompleted, false)
}
