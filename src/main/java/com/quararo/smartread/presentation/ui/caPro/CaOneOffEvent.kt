/*
 * Sealed events for navigating to revision or quiz, each variant carrying that screen's argument
 * object.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs

sealed class CaOneOffEvent {
    data class NavigateToRevision(val args: VocabRevArgs) : CaOneOffEvent()
    data class NavigateToQuiz(val args: CaQuizArgs) : CaOneOffEvent()
}
