/*
 * Immutable drill record combining identity, level, limits and a TestStatus.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.TestStatus

data class GRDrill(
    val id : String,
    val utsr: String,
    val name: String,
    val isActive: Boolean,
    val isRapidFire: Boolean = false,
    val isSmartReadMasteryTest: Boolean,
    val level: String,
    val cutOff: Int,
    val time: Int,
    val isLastDrill: Boolean,
    val ques: Int,
    val status: TestStatus,
)
