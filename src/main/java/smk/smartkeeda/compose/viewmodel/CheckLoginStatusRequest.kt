/*
 * Delegates a login-status check for one user and device to the HomeViewModel's repository,
 * suspending until the repository returns its wrapped Resource.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.home.CheckLoginStatus
import smk.smartkeeda.shared.data.Resource

class CheckLoginStatusRequest(
    private val viewModel: HomeViewModel,
    private val userId: Int,
    private val deviceId: String
) {

    suspend operator fun invoke(): Resource<Response<CheckLoginStatus>> {
        return viewModel.repository.checkLoginStatus(userId, deviceId)
    }
}
