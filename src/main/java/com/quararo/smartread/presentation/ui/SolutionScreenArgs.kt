/*
 * Holds solution-screen arguments; only testId and utsr have no defaults.
 */
package com.quararo.smartread.presentation.ui

import com.quararo.smartread.utils.SmartReadTypeEnum

data class SolutionScreenArgs(
    val testId: String,
    val utsr: String,
    val isMasterySolution: Boolean = false,
    val title: String = "",
    val drillType: SmartReadTypeEnum = SmartReadTypeEnum.None
) {
    /**
     * Joins utsr and testId with a hyphen, so "u1" and "t9" give "u1-t9".
     */
    val solutionKey: String
        get() = "$utsr-$testId"
}
