/*
 * Holds the immutable state for the my-plans screen. Its defaults describe an idle screen with no
 * plans, zero validity and user id, no selected group and no expiry config.
 */
package smk.smartkeeda.compose.ui.screens.setting

import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.domain.entities.plans.MyPlan
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.Status

data class MyPlansScreenUiState(
    val status: Status = Status.Idle,
    val planList: List<MyPlan> = emptyList(),
    val showTotalValidity: Boolean = false,
    val totalValidity: Int = 0,
    val userId: Int = 0,
    val selectedGroup: ExamGroup? = null,
    val dialogStatus: Status = Status.Idle,
    val expiryConfig: PlanExpiryConfig? = null,
)
