/*
 * Grammar quiz screen arguments; defaults are an empty testId and utsr, START status and
 * isReattempt false.
 */
package com.quararo.smartread.presentation.ui.grammar

import com.quararo.smartread.utils.TestStatus

data class GrammarQuizScreenArgs(
    val testId: String = "",
    val utsr: String = "",
    val status: TestStatus = TestStatus.START,
    val isReattempt: Boolean = false,
)
