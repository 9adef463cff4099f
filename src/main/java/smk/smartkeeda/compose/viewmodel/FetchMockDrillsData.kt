/*
 * Fetches an exam's mock drills from the repository with the id as a string, returning that result
 * unchanged.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.domain.entities.CaMockDrillNew
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

internal suspend fun TestZoneViewModel.fetchMockDrillsData(examId: Int):
        Resource<Response<CaMockDrillNew>> =
    caProRepository.getMockDrills(examId.toString())
