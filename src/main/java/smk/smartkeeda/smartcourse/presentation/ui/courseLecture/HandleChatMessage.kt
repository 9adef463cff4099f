/*
 * Appends HMS messages whose type is chat to the UI state's message list, dropping every other
 * type.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import live.hms.video.sdk.models.HMSMessage

internal fun MainViewModel.handleChatMessage(message: HMSMessage) {
    if (message.type == "chat")
        _uiState.update { it.copy(hmsMessages = it.hmsMessages + SCLiveChat.Chat(message, message.messageId)) }
}
