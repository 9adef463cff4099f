/*
 * Requests normal-type plans for a group, sending 0 when groupId is null, and returns the
 * repository flow.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.data.Resource

fun MainViewModel.fetchPlanListFlow(groupId: Int?): Flow<Resource<List<PlanDataDomain>>> =
    planRepository.getPlanList(
        type = "normal",
        groupId = groupId ?: 0
    )
