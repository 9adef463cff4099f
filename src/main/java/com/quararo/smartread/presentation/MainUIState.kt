/*
 * Immutable screen state: status starts Idle and the plan list starts empty.
 */
package com.quararo.smartread.presentation

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status

data class MainUIState(
    val status:Status = Status.Idle,
    val planList:List<PlanDataDomain> = emptyList()
)
