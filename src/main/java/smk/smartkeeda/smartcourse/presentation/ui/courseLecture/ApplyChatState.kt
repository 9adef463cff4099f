/*
 * Turns a chat-state JSON element into the UI pause flag; a null element leaves the state
 * untouched.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.update

internal fun MainViewModel.applyChatState(element: JsonElement?) = element?.let {
    val state = Gson().fromJson(element, HmsChatState::class.java)
    _uiState.update { it.copy(isHmsChatPaused = !state.enabled) }
}
