package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.colorFieldText

/**
 * Search field bound to caller-owned searchQuery. A search runs on each keystroke, after the
 * countdown, or on the IME search key. isSearched is set true only by the countdown or the search
 * key.
 */
@Composable
fun GeneralEmailBar(
    modifier: Modifier = Modifier,
    searchQuery: MutableState<String>,
    placeholder: String,
    isSearched: MutableState<Boolean>? = null,
    showClear: Boolean = false,
    isFocused: MutableState<Boolean> = mutableStateOf(true),
    searchOnChange: Boolean = false,
    textStyle: TextStyle,
    imeAction: ImeAction = ImeAction.Search,
    onClear: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null
) {

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the countdown state survives recomposition.
    val countDownStart = remember { mutableStateOf(false) }
    val count = remember { mutableStateOf(1) }

    if (showClear) {
        // Runs the search once the countdown started by typing has elapsed
        CountDownTimer(countDownStart, count) {
            if(searchQuery.value.length > 0) {
                onSearch?.invoke()
                isSearched?.value = true

            }
        }
    }
    // Keyed on the query, so emptying it, whether by typing or the clear icon, resets isSearched
    // to false.
    LaunchedEffect(searchQuery.value) {
        if(searchQuery.value.length == 0) {
            isSearched?.value = false
        }
    }
    TextField(
        value = searchQuery.value,
        onValueChange = { value ->
            searchQuery.value = value
            if (onSearch != null && searchOnChange) {
                onSearch.invoke()
            } else if (showClear) {
                // Every edit sets the start flag and puts count back to 1 for CountDownTimer.
                countDownStart.value = true
                count.value = 1
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = {
                      Text(
                          text = placeholder,
                          color = MaterialTheme.colors.colorFieldText,
                          style = MaterialTheme.typography.h6,
                          maxLines = 1
                      )
        },
        leadingIcon = {
            Icon(Icons.Default.Search, contentDescription = null)
        },
        trailingIcon = {
            if(searchQuery.value.length > 0) {
                SmallIcon(
                    painter = rememberVectorPainter(Icons.Default.Close),
                    tint = MaterialTheme.colors.colorFieldText,
                    onClick = {
                        searchQuery.value = ""
                        onClear?.invoke()
                        if(searchOnChange) {
                            // This can search with an empty query; isSearched is reset by the
                            // effect above.
                            onSearch?.invoke()
                        }
                    }
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            },
            onSearch = {
                keyboardController?.hide()
                if (searchQuery.value.length > 0) {
                    // With an empty query the search key only hides the keyboard.
                    onSearch?.invoke()
                    isSearched?.value = true
                }
            }),
        singleLine = true,
        maxLines = 1,
        shape = RectangleShape,
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.colorFieldText,
            backgroundColor = MaterialTheme.colors.colorFieldBackground,
            cursorColor = MaterialTheme.colors.colorFieldText,
            focusedIndicatorColor = Color.Unspecified,
            unfocusedIndicatorColor = Color.Unspecified,
            disabledIndicatorColor = Color.Unspecified
        )
    )
    // This runs during every composition while isFocused is false, so the field cannot keep focus
    // until the caller sets it true. The default is a fresh true state, so without a
    // caller-supplied state focus is never cleared here.
    if (!isFocused.value) {
        focusManager.clearFocus()
    }
}
