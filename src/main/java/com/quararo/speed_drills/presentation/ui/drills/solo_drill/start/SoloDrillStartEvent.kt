/*
 * A closed set of four actions: a language toggle carrying an Int, going back, starting the quiz,
 * and opening plan purchase.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.start

sealed class SoloDrillStartEvent {
    data class ToggleLanguage(val lang: Int): SoloDrillStartEvent()
    data object NavigateUp : SoloDrillStartEvent()
    data object StartQuiz : SoloDrillStartEvent()
    data object NavigateToBuyPlan: SoloDrillStartEvent()
}
