/*
 * Models one-off UI events as a sealed hierarchy; each event carries the data its handler needs,
 * such as a join URL or a cart plan.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.domain.entities.plans.AddPlanToCart

sealed class CourseUiOneOffEvent {
    data class NavigateToZoom(val joinUrl: String) : CourseUiOneOffEvent()
    data class ShowToast(val message: String) : CourseUiOneOffEvent()
    data class ShowPlanSheet(val courseId: String) : CourseUiOneOffEvent()
    data class NavigateToPlan(val data: AddPlanToCart) : CourseUiOneOffEvent()
}
