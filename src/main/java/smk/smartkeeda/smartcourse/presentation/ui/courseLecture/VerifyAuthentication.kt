/*
 * Passes a user id and object id to the repository's authentication check and returns its Resource
 * result as it is.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.VerificationAuth

internal suspend fun MainViewModel.verifyAuthentication(
    userId: String,
    objectId: String
): Resource<VerificationAuth> {
    return repository.authenticationVerify(
        userId = userId,
        objectId = objectId
    )
}
