/*
 * Names the three views that select the option-status rules and click locking in
 * QuizQuestionDetails.
 */
package com.quararo.speed_drills.presentation.component

enum class QuizUiType {
    Solo, Marathon, Solution
}
