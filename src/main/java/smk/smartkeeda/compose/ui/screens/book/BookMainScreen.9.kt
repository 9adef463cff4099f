package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

// Pin-code check layout: a text field with a trailing button, and animated
// success or error messages driven by the given status.
@Composable
private fun CheckPinCodeLayout(
    modifier: Modifier = Modifier,
    status: Status,
    onClick: (String) -> Unit
) {
    // Held with remember, so the entered code survives recomposition but not leaving the
    // composition.
    val pinCode = remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }
    val showSuccess = remember { mutableStateOf(false) }
    // Reruns only when status differs from the previous value by equals, so a repeated equal
    // status does not bring back a message that typing has hidden.
    LaunchedEffect(key1 = status) {
        // Both flags are cleared first so at most one message shows, and any status other than
        // Success or Failure hides both.
        showSuccess.value = false
        showError.value = false
        when (status) {
            is Status.Success -> {
                showSuccess.value = true
            }

            is Status.Failure -> {
                showError.value = true
            }

            else -> {

            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Enter your Pin code To Check Delivery Availability",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
        // Editing hides both messages, because the shown result belongs to the code before the
        // edit.
        OutlinedTextField(
            value = pinCode.value,
            onValueChange = {
                showSuccess.value = false;showError.value = false
                pinCode.value = it
            },
            textStyle = MaterialTheme.typography.body1,
            placeholder = {

            },
            leadingIcon = {

            },
            trailingIcon = {
                TextButton(onClick = { onClick.invoke(pinCode.value) }) {

                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { onClick.invoke(pinCode.value) }),
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.primaryTextColor,
                focusedBorderColor = MaterialTheme.colors.onBackground.copy(.25f),
                unfocusedBorderColor = MaterialTheme.colors.onBackground.copy(alpha = .28f),
                leadingIconColor = MaterialTheme.colors.onBackground,
                unfocusedLabelColor = MaterialTheme.colors.secondaryTextColor,
            )
        )

        // Success and error never show together: the effect sets at most one flag, and typing
        // clears both.
        AnimatedVisibility(
            visible = showSuccess.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {

        }
        AnimatedVisibility(
            visible = showError.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {

        }
    }

}
