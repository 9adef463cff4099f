/*
 * Exposes the plan repository's getMyPlans flow through the HomeViewModel without transforming it,
 * so callers collect that Resource-wrapped MyPlanMain stream.
 */
package smk.smartkeeda.compose.viewmodel

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.plans.MyPlanMain
import smk.smartkeeda.shared.data.Resource

class PlanValidityFlowRequest(private val viewModel: HomeViewModel) {

    operator fun invoke(): Flow<Resource<MyPlanMain>> {
        return viewModel.planRepository.getMyPlans()
    }
}
