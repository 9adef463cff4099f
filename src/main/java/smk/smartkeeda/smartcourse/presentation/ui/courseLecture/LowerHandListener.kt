/*
 * Handles the result of a lower-hand request: on success it clears the raised-hand flag and queues
 * a toast, and on failure it queues a toast with the error message.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class LowerHandListener(
    private val viewModel: MainViewModel
) : HMSActionResultListener {
    override fun onSuccess() {
        viewModel._uiState.update { it.copy(isRaisedHand = false) }
        // The send call runs in a coroutine in viewModelScope because this callback is not a
        // suspend function.
        viewModel.viewModelScope.launch {
            viewModel._oneOffEvent.send(CourseUiOneOffEvent.ShowToast("Lowered Hand"))
        }
    }

    override fun onError(error: HMSException) {
        viewModel.viewModelScope.launch {
            viewModel._oneOffEvent.send(CourseUiOneOffEvent.ShowToast(error.message))
        }
    }
}
