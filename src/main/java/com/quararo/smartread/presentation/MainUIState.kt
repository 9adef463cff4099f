package com.quararo.smartread.presentation

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status

/**
 * Both fields have defaults, so MainUIState() gives an idle dialog and no plans.
 */
internal data class MainUIState(
    val dialogStatus:Status = Status.Idle,
    val planList:List<PlanDataDomain> = emptyList()
)
