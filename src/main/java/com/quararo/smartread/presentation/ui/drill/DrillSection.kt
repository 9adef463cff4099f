/*
 * A closed set of drill sections, so a `when` over them can be exhaustive; every section is a
 * singleton except PassageSelection.
 */
package com.quararo.smartread.presentation.ui.drill

sealed class DrillSection {
    data object None : DrillSection()
    data object Vocab : DrillSection()
    data object Passage : DrillSection()
    data object PassageQuiz : DrillSection()
    /**
     * Carries two Long selections, each defaulting to 0L when omitted.
     */
    data class PassageSelection(
        val selectedPRT: Long = 0L,
        val selectedQAT: Long = 0L
    ) : DrillSection()
    data object PassageQuesList : DrillSection()
    data object VocabQuiz : DrillSection()
}
