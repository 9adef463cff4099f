package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

/**
 * These are exact slug strings, so any change in spelling stops a match.
 */
val showBottomSheetInCourse = listOf(
    "english-command-batch-1", "complete-reasoning-video-course", "complete-quantitative-video-course"
)
val allInOnePlanId = listOf(209, 210)
