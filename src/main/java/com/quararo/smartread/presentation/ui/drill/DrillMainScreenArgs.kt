/*
 * Arguments for opening the drill main screen. drillType falls back to SmartReadTypeEnum.None when
 * the caller omits it.
 */
package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.SmartReadTypeEnum
import com.quararo.smartread.utils.TestStatus

data class DrillMainScreenArgs(
        val testId: String,
        val drillName: String,
        val utsr: String,
        val status: TestStatus,
        val level: DrillLevel,
        val drillType: SmartReadTypeEnum = SmartReadTypeEnum.None
)
