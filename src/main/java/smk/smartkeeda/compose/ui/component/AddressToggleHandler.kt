/*
 * Turns a Boolean toggle callback into an update of one address row's checked state. An
 * AddressToggleHandler instance is passed wherever a (Boolean) -> Unit is expected. Each call
 * forwards the captured model, the state holders and the new value to onAddressToggled.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.runtime.MutableState
import smk.smartkeeda.domain.entities.AddressModel

class AddressToggleHandler(
    private val onToggle: (AddressModel) -> Unit,
    private val model: AddressModel,
    private val isChecked: MutableState<Boolean>,
    private val tag: MutableState<String>,
    private val title: MutableState<String>,
    private val subtitle: MutableState<String>,
    private val isBillingAvailable: MutableState<Boolean>,
    private val editLabel: MutableState<String>,
    private val deleteShow: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onAddressToggled(onToggle, model, isChecked, tag, title, subtitle, isBillingAvailable, editLabel, deleteShow, it)
    }
}

// Records the new checked value; a checked address is handed to onToggle. The row texts are
// left as they are.
private fun onAddressToggled(
    onToggle: (AddressModel) -> Unit,
    model: AddressModel,
    isChecked: MutableState<Boolean>,
    tag: MutableState<String>,
    title: MutableState<String>,
    subtitle: MutableState<String>,
    isBillingAvailable: MutableState<Boolean>,
    editLabel: MutableState<String>,
    deleteShow: MutableState<Boolean>,
    checked: Boolean
) {
    isChecked.value = checked
    // Unchecking only clears isChecked and does not call onToggle, so the caller is told only
    // about selections.
    if (checked) onToggle(model)
}
