/*
 * Saves the verified user id and auth token to preferences, storing the token behind a bearer
 * prefix, for example bearer abc for token abc.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.shared.data.VerificationAuth

internal suspend fun MainViewModel.storeAuthToken(authToken: VerificationAuth) {
    preferenceManager.setData(PreferenceKeys.NEW_USER_ID, authToken.userId)
    preferenceManager.setData(PreferenceKeys.SC_AUTH_TOKEN_KEY, "bearer ${authToken.token}")
}
