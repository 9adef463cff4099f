/*
 * Returns the plan repository's flow of plan results for the given exam id, unchanged.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.plans.PlanResponseDomain
import smk.smartkeeda.shared.data.Resource

internal fun MainViewModel.fetchPlanList(legacyExamId: String): Flow<Resource<PlanResponseDomain>> =
    planRepository.fetchPlanByExamId(legacyExamId)
