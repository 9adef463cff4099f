package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import java.util.UUID

import kotlinx.coroutines.flow.update

import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.models.HMSMessage

/**
 * Listener for a sent HMS message. On success the sent message is appended to the chat inside the ui state
 * as a [SCLiveChat.Chat] with its messageId, on error a [SCLiveChat.System] entry with the error message is
 * appended instead.
 * **/
class MainViewModelSendHmsMessageListener(private val viewModel: MainViewModel) : HMSMessageResultListener {
    override fun onSuccess(hmsMessage: HMSMessage) {
        // update retries when the state changes underneath it, so a success and an error arriving
        // together are both appended.
        viewModel._uiState.update {
            it.copy(hmsMessages = it.hmsMessages + SCLiveChat.Chat(hmsMessage, hmsMessage.messageId))
        }
    }

    override fun onError(error: HMSException) {
        viewModel._uiState.update {
            // An error has no message id, so a random UUID gives each system entry its own id.
            it.copy(hmsMessages = it.hmsMessages + SCLiveChat.System(error.message, UUID.randomUUID().toString()))
        }
    }
}
