/*
 * The actions the result screen sends to its view model: load one result, or replay the drill.
 */
package com.quararo.speed_drills.presentation.ui.result

import com.quararo.speed_drills.domain.entities.Chapter

sealed class ResultUiEvent {
    data class LoadQuizResult(val udsr: String) : ResultUiEvent()

    data class StartDrillAgain(val chapter: List<Chapter>, val drillId: String) : ResultUiEvent()
}
