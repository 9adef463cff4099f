/*
 * Fetches the test list for the stored user id through the HomeViewModel's testZoneRepository,
 * with two fixed arguments, and returns its Resource-wrapped response unchanged.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.testzone.TestDataModel
import smk.smartkeeda.shared.data.Resource

internal class TestResourceLoader(
    private val model: HomeViewModel,
    private val userId: Int
) {
    suspend fun load(): Resource<Response<TestDataModel>> = model.testZoneRepository.getTestList(userId,405,1)
}
