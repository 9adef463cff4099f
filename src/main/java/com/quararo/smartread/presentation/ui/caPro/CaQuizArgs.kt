package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.utils.TestStatus

/**
 * Arguments passed when navigating to the CA quiz.
 */
data class CaQuizArgs(
    val testId: String,
    val utsr: String,
    val status: TestStatus,
    val isReAttempt: Boolean,
    val vocabCount: Int = 0,
    val isEnglish: Boolean = true,
    val isSmartPointsOnly: Boolean = false,
    val isNewsOnly: Boolean = false,
)
