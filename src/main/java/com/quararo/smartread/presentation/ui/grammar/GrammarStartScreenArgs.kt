/*
 * Arguments for the grammar start screen; callers must always pass both mode flags, since only
 * those lack defaults.
 */
package com.quararo.smartread.presentation.ui.grammar

import com.quararo.smartread.utils.TestStatus

data class GrammarStartScreenArgs(
    val testId: String ="",
    val utsr: String ="",
    val status: TestStatus =TestStatus.LOCKED,
    val isSmartReadMastery: Boolean,
    val isRapidFire: Boolean,
)
