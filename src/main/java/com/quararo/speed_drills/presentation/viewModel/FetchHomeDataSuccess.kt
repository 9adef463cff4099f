/*
 * Applies a loaded dashboard to the home view model's shared UI state. It first clears stored
 * drill data through the view model's repository, then sets status to success and fills in user
 * details, category lists and drill level in one atomic update. If the deletion throws, the state
 * is left unchanged.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.data_models.DashboardDomainModel
import com.quararo.speed_drills.utils.DrillLevel
import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

internal class FetchHomeDataSuccess(
    private val viewModel: HomeViewModel,
    private val userName: String?,
    private val profilePic: String?,
    private val examName: String?,
    private val drillLevel: DrillLevel,
) {
    suspend operator fun invoke(model: DashboardDomainModel) {
        val userDomainModel = model

        viewModel.quizRepository.deleteStoredDrillData()

        viewModel._uiState.update {
            it.copy(
                status = Status.Success,
                userName = userName.orEmpty(),
                userProfileUrl = profilePic.orEmpty(),
                examName = examName.orEmpty(),
                soloMainCategories = userDomainModel.soloMainCategories,
                soloSubCategories = userDomainModel.soloSubCategories,
                marathonCategories = userDomainModel.marathonCategories,
                drillLevel = drillLevel
            )
        }
    }
}
