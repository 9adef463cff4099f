/*
 * Sealed set of screen events, so a `when` over them can be exhaustive: language toggle, drill
 * setup, and navigation up, to revision or to a quiz.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.domain.repositoy.ChapterListItemDto

sealed class CaUiEvent {
    data object NavigateUp : CaUiEvent()

    data class ToggleLanguage(val isEngSelected: Boolean) : CaUiEvent()

    /**
     * Callers may omit vocabCount, which then defaults to zero, but must always pass chapterList.
     */
    data class PrepareDrill(
        val vocabCount: Int = 0,
        val chapterList: List<ChapterListItemDto>
    ) : CaUiEvent()

    data object NavigateToRevision : CaUiEvent()

    data class NavigateToQuiz(
        val args: CaQuizArgs
    ) : CaUiEvent()

}
