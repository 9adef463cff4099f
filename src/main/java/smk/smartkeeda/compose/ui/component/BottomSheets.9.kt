package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.component.DrillFilledButton

@Composable
fun AddressSheet(
    title: String = "Shipping Address",
    storedAddress: AddressModel? = null,
    states: Map<String, List<String>>,
    loadCities: (state: String) -> Unit,
    updateAddress: (address: AddressModel) -> Unit,
) {

    val fullName = remember { mutableStateOf("") }
    val phoneNo = remember { mutableStateOf("") }
    val address1 = remember { mutableStateOf("") }
    val landmark = remember { mutableStateOf("") }
    val state = remember { mutableStateOf<String?>(null) }
    val city = remember { mutableStateOf<String?>(null) }
    val pinCode = remember { mutableStateOf("") }
    val cityDropDownState = remember { mutableStateOf(false) }
    val stateDropDownState = remember { mutableStateOf(false) }
    // Holds the keys of required fields that failed validation. Each field's errorField check must
    // use the same string that validateField adds.
    val errorField = remember { mutableStateListOf<String>() }

    // Keyed on Unit, so the stored address is copied into the fields once, when the sheet enters
    // composition. A different storedAddress passed later does not refill them, and user edits are
    // never overwritten.
    LaunchedEffect(key1 = Unit) {
        storedAddress?.let {
            fullName.value = it.fullName
            phoneNo.value = it.mobileNo
            address1.value = it.address1
            landmark.value = it.landmark
            pinCode.value = it.pinCode.toString()
            city.value = it.city
            state.value = it.state
        }
    }
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.padding(
            top = legacyGeneralPadding,
            start = legacyGeneralPadding,
            end = legacyGeneralPadding,
            bottom = legacyGeneralPadding
        ),
        Arrangement.spacedBy(legacyGeneralPadding),
        Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title, color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h5
            )
        }

        // Only the fields scroll and take IME padding. The title and the Save button stay in place
        // while the keyboard is open.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .imePadding(),
            Arrangement.spacedBy(legacyGeneralPadding),
            Alignment.Start
        ) {
            NewEditBox(
                enteredValue = fullName,
                label = "Full Name*",
                errorText = "Please enter full name",
                errorField = { errorField.contains("fullName") }
            )
            NewEditBox(
                enteredValue = phoneNo,
                label = "Mobile Number*",
                keyboardType = KeyboardType.Number,
                errorText = "Please enter mobile number",
                errorField = { errorField.contains("mobileNumber") }
            )
            NewEditBox(
                enteredValue = address1,
                label = "Address*",
                singleLine = false,
                errorText = "Please enter address",
                errorField = { errorField.contains("address") }
            )
            NewEditBox(
                enteredValue = landmark,
                label = "Landmark"
            )
            // The states appear in the map's iteration order.
            val stateList = states.map { it.key }

            // Picking a state asks for its cities and clears the city, because the old city may
            // not belong to the new state.
            DropDownUi(
                expandState = stateDropDownState,
                text = state,
                items = stateList,
                label = "State*",
                errorField = { errorField.contains("state") },
                errorText = "Please select state"
            ) { loadCities(it); city.value = null }
            // Stays empty until a state is chosen, or when the chosen state has no entry in the
            // map.
            val cityList = states[state.value] ?: emptyList()
            DropDownUi(
                expandState = cityDropDownState,
                text = city,
                items = cityList,
                label = "City*",
                errorField = { errorField.contains("city") },
                errorText = "Please select city"
            )
            NewEditBox(
                enteredValue = pinCode,
                label = "Pin Code*",
                keyboardType = KeyboardType.Number,
                errorText = "Please enter pin code",
                errorField = { errorField.contains("pinCode") }
            )
        }

        DrillFilledButton(modifier = Modifier.fillMaxWidth(), text = "Save") {
            validateField(fullName, errorField, phoneNo, address1, pinCode, city, state) {
                if (it) {
                    // Runs only when validation passed, so state and city are non-null here. A new
                    // address gets an empty id.
                    updateAddress(
                        AddressModel(
                            id = storedAddress?.id ?: "",
                            fullName = fullName.value,
                            mobileNo = phoneNo.value,
                            address1 = address1.value,
                            landmark = landmark.value,
                            state = state.value!!,
                            city = city.value!!,
                            pinCode = pinCode.value.toIntOrNull()!!
                        )
                    )
                }
            }
        }
    }
}

// Collects the keys of empty required fields and reports whether none are missing.
private fun validateField(
    fullName: MutableState<String>,
    errorField: SnapshotStateList<String>,
    phoneNo: MutableState<String>,
    address1: MutableState<String>,
    pinCode: MutableState<String>,
    city: MutableState<String?>,
    state: MutableState<String?>,
    saveLambda: (Boolean) -> Unit,
) {
    // Cleared first so that fields fixed since the last attempt stop showing errors.
    errorField.clear()
    if (fullName.value.isEmpty()) errorField.add("fullName")
    if (phoneNo.value.isEmpty()) errorField.add("mobileNumber")
    if (address1.value.isEmpty()) errorField.add("address")
    if (pinCode.value.isEmpty()) errorField.add("pinCode")
    if (city.value.isNullOrEmpty()) errorField.add("city")
    if (state.value.isNullOrEmpty()) errorField.add("state")
    // Reports true only when every required field is non-empty. City and state also count as
    // missing when null.
    saveLambda(errorField.isEmpty())
}
