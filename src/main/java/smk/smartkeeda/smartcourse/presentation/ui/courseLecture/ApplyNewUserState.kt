/*
 * Marks the HMS user as blocked in the UI state when the stored new-user id appears in a JSON list
 * of strings.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.update
import smk.smartkeeda.datastore.PreferenceKeys

internal suspend fun MainViewModel.applyNewUserState(element: JsonElement?) {
    if (element == null) return

    val newUserListType =
        TypeToken.getParameterized(List::class.java, String::class.java).type

    val list = Gson().fromJson<List<String>>(
        element,
        newUserListType
    )

    val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID) as String?
    if (list!!.contains(userId)) {
        _uiState.update { it.copy(isHmsUserBlocked = true) }
    }
}
