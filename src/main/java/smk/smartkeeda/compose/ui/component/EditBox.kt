/*
 * Provides two outlined text-field composables that write every edit back into a caller-owned
 * MutableState<String>, clipping it to maxLength when that is positive. EditBox also reads two
 * more shared states. One is a MutableState<TYPE> that chooses between masked and plain display.
 * The other is an error string resource id, where 0 means no error, which both colours the field
 * and shows a message below it. NewEditBox has no trailing icon and no error styling, and shows a
 * plain error text whenever its showError lambda returns true. In both, the IME Done action hides
 * the soft keyboard before calling onDone.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.EditBox.TYPE
import smk.smartkeeda.compose.ui.theme.textField
import smk.smartkeeda.ui.theme.colorErrorDark
import smk.smartkeeda.ui.theme.colorFieldBorder
import smk.smartkeeda.ui.theme.colorFieldText
import smk.smartkeeda.ui.theme.colorLightTextSecondary

/**
 * Namespace object whose TYPE enum is imported at the top of this file, so the EditBox function
 * can name TYPE directly.
 */
object EditBox {
    /**
     * Only PASSWORD changes behaviour here, turning on masking and picking the show icon; NORMAL,
     * EMAIL and NUMBER all display plain text.
     */
    enum class TYPE { PASSWORD, NORMAL, EMAIL, NUMBER }
}

/**
 * text, type and errorRes are MutableState, so the caller and the field share the same values:
 * setting errorRes to a string id from outside shows that message, and a tap on the eye icon
 * changes type for the caller too. The default type state is remembered, so a toggle survives
 * recomposition even when the caller passes none.
 */
@Composable
fun EditBox(
    modifier: Modifier = Modifier,
    text: MutableState<String>,
    label: String,
    type: MutableState<TYPE> = remember { mutableStateOf(TYPE.NORMAL) },
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    leadingIcon: @Composable (() -> Unit)? = null,
    maxLength: Int = 0,
    errorRes: MutableState<Int> = mutableStateOf(0),
    onDone: () -> Unit = {},
    extraAction: () -> Unit = {},

    ) {

    // The controller can be null, which is why onDone uses a safe call before invoking the
    // caller's callback.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // With maxLength 5, typing or pasting "abcdefg" stores "abcde"; 0 or a negative
                // value keeps the whole input. The field only shows text.value, so the clipped
                // string is what appears. Height may grow from 60dp up to 300dp for multi-line
                // input.
                OutlinedTextField(
                    value = text.value,
                    onValueChange = { text.value = if (maxLength > 0) it.take(maxLength) else it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = 60.dp,
                            max = 300.dp
                        ),
                    readOnly = false,
                    textStyle = MaterialTheme.typography.h6,
                    label = {
                        Text(
                            text = label,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6,
                        )
                    },
                    placeholder = null,
                    leadingIcon = leadingIcon,
                    trailingIcon = {
                        if (keyboardType == KeyboardType.Password) {
                            // Appears only when keyboardType is Password. The icon and the masking
                            // both follow type, so each tap flips PASSWORD to NORMAL and back, and
                            // any other TYPE value becomes PASSWORD on the first tap.
                            SmallIcon(
                                painter = painterResource(
                                    id = if (type.value == TYPE.PASSWORD) R.drawable.ic_password_show else R.drawable.ic_password_hide
                                ),
                                tint = Color.Unspecified,
                                onClick = {
                                    if (type.value == TYPE.PASSWORD) type.value =
                                        TYPE.NORMAL else type.value = TYPE.PASSWORD
                                }
                            )
                        } else {
                            // For every non-password keyboard type, a clear button shows only
                            // while there is text; tapping it empties the shared state, which also
                            // hides the button again.
                            if (text.value.isNotEmpty()) {
                                SmallIcon(
                                    painter = rememberVectorPainter(image = Icons.Default.Close),
                                    onClick = {
                                        text.value = ""
                                    },
                                    tint = MaterialTheme.colors.colorFieldText
                                )
                            }
                        }
                    },
                    isError = errorRes.value != 0,
                    visualTransformation = if (type.value == TYPE.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        onDone.invoke()
                    }),
                    singleLine = singleLine,
                    minLines = 1,
                    shape = textField,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = MaterialTheme.colors.colorFieldText,
                        errorCursorColor = colorErrorDark,
                        unfocusedBorderColor = MaterialTheme.colors.colorFieldBorder,
                        errorBorderColor = colorErrorDark,
                        leadingIconColor = MaterialTheme.colors.colorFieldText,
                        unfocusedLabelColor = MaterialTheme.colors.colorLightTextSecondary,
                        errorLabelColor = colorErrorDark
                    )
                )
            }
        }

        // Any non-zero errorRes both sets isError on the field and reveals this message, so border
        // colour and message stay in step.
        AnimatedVisibility(visible = errorRes.value != 0) {
            // The inner check stops stringResource from being asked for id 0 while the exit
            // animation still composes this content after errorRes returns to 0; the text then
            // disappears at once instead of fading.
            if (errorRes.value != 0)
                Text(
                    text = stringResource(id = errorRes.value),
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorErrorDark,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.body2
                )
        }

    }
}

/**
 * Handles input the same way as EditBox, but the field never enters the error state and has an
 * empty trailing icon. No visual transformation is set, so text stays readable even with
 * KeyboardType.Password. The message below is driven only by showError and errorText.
 */
@Composable
fun NewEditBox(
    modifier: Modifier = Modifier,
    text: MutableState<String>,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    leadingIcon: @Composable (() -> Unit)? = null,
    maxLength: Int = 0,
    errorText: String = "",
    showError: () -> Boolean = {false},
    onDone: () -> Unit = {},
    extraAction: () -> Unit = {},

    ) {

    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // maxLength clipping works as in EditBox: 0 leaves the text whole.
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = if (maxLength > 0) it.take(maxLength) else it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = 60.dp,
                    max = 300.dp
                ),
            readOnly = false,
            textStyle = MaterialTheme.typography.h6,
            label = {
                Text(
                    text = label,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6,
                )
            },
            placeholder = null,
            leadingIcon = leadingIcon,
            trailingIcon = {},
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onDone.invoke()
            }),
            singleLine = singleLine,
            shape = textField,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.colorFieldText,
                errorCursorColor = colorErrorDark,
                unfocusedBorderColor = MaterialTheme.colors.colorFieldBorder,
                errorBorderColor = colorErrorDark,
                leadingIconColor = MaterialTheme.colors.colorFieldText,
                unfocusedLabelColor = MaterialTheme.colors.colorLightTextSecondary,
                errorLabelColor = colorErrorDark
            )
        )


        // showError is invoked during composition, so any state it reads is tracked here.
        // errorText is shown as given, with no empty check, so an empty string still takes up the
        // 10dp top padding.
        AnimatedVisibility(visible = showError()) {

                Text(
                    text = errorText,
                    modifier = Modifier.padding(top = 10.dp),
                    color = MaterialTheme.colors.error,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.body1
                )
        }

    }
}
