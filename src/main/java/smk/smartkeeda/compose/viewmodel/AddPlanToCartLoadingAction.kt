/*
 * Switches the held Compose status state to Status.Loading each time it is invoked.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.MutableState
import smk.smartkeeda.ui.Status

class AddPlanToCartLoadingAction(private val status: MutableState<Status>) {

    operator fun invoke() {
        status.value = Status.Loading
    }
}
