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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.adaptive
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.colorFieldText

// Search field with a clear icon, a keyboard search action and an optional countdown timer
// that runs the search once typing has settled.
@Composable
fun GeneralSearchBar(
    modifier: Modifier = Modifier,
    searchQuery: MutableState<String>,
    placeholder: String,
    isSearched: MutableState<Boolean>? = null,
    withTimer: Boolean = false,
    keepFocus: MutableState<Boolean> = mutableStateOf(true),
    searchOnChange: Boolean = false,
    textStyle: TextStyle,
    imeAction: ImeAction = ImeAction.Search,
    backgroundColor: Color = MaterialTheme.colors.colorFieldBackground,
    shape: Shape = MaterialTheme.shapes.xLarge,
    onClear: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
) {

    val keyBoardController = LocalSoftwareKeyboardController.current
    // Remembered so the countdown flag and value survive recomposition between keystrokes.
    val restrictedRequest = remember { mutableStateOf(false) }
    val countDownVal = remember { mutableStateOf(1) }
    val focusManager = LocalFocusManager.current

    if (withTimer) {
        CountDownTimer(
            isTimerStarted = restrictedRequest,
            countDownVal = countDownVal
        ) {
            // An empty query at expiry does not search, so isSearched is only set for real input.
            if (searchQuery.value.isNotEmpty()) {
                onSearch?.invoke()
                isSearched?.value = true
            }
        }
    }

    // Keyed on the query, so this reruns on each change. Any path that empties the query,
    // including the clear icon, resets isSearched here rather than at the call site.
    LaunchedEffect(searchQuery.value) {
        if (searchQuery.value.isEmpty()) {
            isSearched?.value = false
        }
    }

    TextField(
        value = searchQuery.value,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder,
                color = MaterialTheme.colors.colorFieldText,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = adaptive(14.sp)
                ),
                maxLines = 1
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (searchQuery.value.isNotEmpty()) {
                SmallIcon(
                    painter = rememberVectorPainter(image = Icons.Default.Close),
                    tint = MaterialTheme.colors.colorFieldText,
                    onClick = {
                        searchQuery.value = ""
                        onClear?.invoke()
                        if (searchOnChange) {
                            // The clear icon searches with an empty query only when searchOnChange
                            // is set. The timer and keyboard paths never search on empty text.
                            onSearch?.invoke()
                        }
                    }
                )
            }

        },
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = { keyBoardController?.hide() },
            onSearch = {
                keyBoardController?.hide()
                if (searchQuery.value.isNotEmpty()) {

                    onSearch?.invoke()
                    isSearched?.value = true
                }
            }
        ),
        onValueChange = { query ->
            searchQuery.value = query
            if (onSearch != null && searchOnChange) {
                // When searchOnChange is set with a callback, it wins over the timer. Every
                // keystroke searches, including one that empties the query, and the countdown is
                // never armed.
                onSearch()
            } else if (withTimer) {
                // Restart the countdown so the search runs after typing pauses
                restrictedRequest.value = true
                countDownVal.value = 1
            }
        },
        modifier = modifier,
        singleLine = true,
        maxLines = 1,
        shape = shape,
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.colorFieldText,
            backgroundColor = backgroundColor,
            cursorColor = MaterialTheme.colors.colorFieldText,
            focusedIndicatorColor = Color.Unspecified,
            unfocusedIndicatorColor = Color.Unspecified,
            disabledIndicatorColor = Color.Unspecified
        )
    )

    // This runs in the composition body, not in an effect, so focus is cleared on every
    // recomposition while keepFocus is false. The default keepFocus is a fresh state on each call,
    // so only a caller-held state can turn this off.
    if (!keepFocus.value) {
        focusManager.clearFocus()
    }

}
