/*
 * Packages a test-list request for one user, exam and exam group as a parameterless suspend
 * function. Each invocation calls the view model repository's getTestList with those stored ids
 * and returns its Resource result unchanged.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.testzone.TestDataModel
import smk.smartkeeda.shared.data.Resource

private class TestListFetcher(
    private val viewModel: TestZoneViewModel,
    private val userId: Int,
    private val examId: Int,
    private val examGroupId: Int
) : suspend () -> Resource<Response<TestDataModel>> {
    override suspend fun invoke(): Resource<Response<TestDataModel>> {
        return viewModel.repository.getTestList(userId, examId, examGroupId)
    }
}

internal fun getTestListRequest(
    viewModel: TestZoneViewModel,
    userId: Int,
    examId: Int,
    examGroupId: Int
): suspend () -> Resource<Response<TestDataModel>> = TestListFetcher(viewModel, userId, examId, examGroupId)
