/*
 * Defines the closed set of actions the course-selection screen can raise, some with course, exam,
 * tab or cart data, so a when over CategorySelectionUiEvent can cover every subtype without an
 * else branch.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.domain.entities.plans.AddPlanToCart

sealed class CategorySelectionUiEvent {
    data class AddToCart(val id:Int): CategorySelectionUiEvent()
    data object LoadData: CategorySelectionUiEvent()
    data class CourseTabClicked(val tab:String): CategorySelectionUiEvent()
    data class OnBuyClick(val courseId: String, val examId: Int, val showAllPlans: Boolean): CategorySelectionUiEvent()
    /**
     * navigateToBuy defaults to false, so a course click can omit it.
     */
    data class OnCourseClicked(val courseId: String, val navigateToBuy: Boolean = false): CategorySelectionUiEvent()
    data class NavigateToPayment(val data: AddPlanToCart): CategorySelectionUiEvent()
    data object NavigateUp: CategorySelectionUiEvent()
}
