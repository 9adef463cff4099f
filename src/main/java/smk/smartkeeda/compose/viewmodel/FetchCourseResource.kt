/*
 * Returns the course repository's live class list as its Resource, without unwrapping or changing
 * it.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

internal suspend fun fetchCourseResource(
    viewModel: HomeViewModel
): Resource<List<SCLiveClassDetails>> = viewModel.courseRepository.getLiveClassesList()
