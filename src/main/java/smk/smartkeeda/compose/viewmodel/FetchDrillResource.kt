/*
 * Reads the drill from the live repository's flow; single() fails unless exactly one value is
 * emitted.
 */
package smk.smartkeeda.compose.viewmodel

import kotlinx.coroutines.flow.single
import smk.smartkeeda.domain.entities.GetDrill
import smk.smartkeeda.shared.data.Resource

internal suspend fun fetchDrillResource(viewModel: HomeViewModel): Resource<GetDrill> =
    viewModel.liveRepository.getDrill().single()
