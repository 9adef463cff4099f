/*
 * Its one subtype carries the quiz id used to navigate to the quiz screen.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.start

sealed class SoloDrillStartOneOffEvents {
    data class NavigateToQuizScreen(val quizId: String): SoloDrillStartOneOffEvents()
}
