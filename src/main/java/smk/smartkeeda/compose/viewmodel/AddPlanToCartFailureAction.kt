/*
 * Sets the held Compose status to whatever Status asStatus derives from the failed Resource, each
 * time it is invoked.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.MutableState
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

class AddPlanToCartFailureAction(private val status: MutableState<Status>) {

    operator fun invoke(failure: Resource.Failure) {
        status.value = failure.asStatus()
    }
}
