/*
 * Reusable Compose pieces for the app's screens: icon buttons, error panels with a retry action,
 * filled and outlined buttons, a switch, a dropdown, a dialog wrapper, two search-style text
 * fields, a progress spinner, an info box, a Glide image loader and a list-view type picker. Retry
 * chooses between NetworkError and OtherError, and both draw a FilledButton. The three text
 * buttons share one click path: they hide the soft keyboard, then call onClick directly or pass it
 * to a MultipleEventsCutter. The two text fields use SmallIcon as their clear icon and can start a
 * CountDownTimer through two remembered state values. Most components read and write MutableState
 * objects owned by the caller, so the caller sees their changes.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.shared.util.Error
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.compose.ui.theme.button
import smk.smartkeeda.ui.component.MultipleEventsCutter
import smk.smartkeeda.ui.component.get
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.OutlinedButton
import smk.smartkeeda.compose.ui.theme.ButtonHeight
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.ui.theme.colorSwitchChecked
import smk.smartkeeda.ui.theme.colorSwitchUnchecked
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import smk.smartkeeda.ui.theme.colorBackground
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.adaptive
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.colorFieldText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.CircularProgressIndicator
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import smk.smartkeeda.compose.ui.theme.progressIndicatorSize
import smk.smartkeeda.ui.theme.popularPlan
import androidx.compose.foundation.border
import smk.smartkeeda.shared.util.ListViewType
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.drawable

/**
 * Keeps a fixed 36dp touch target whatever the icon size, by padding the button by half the
 * difference on each side; with the default 24dp icon that is (36 - 24) / 2 = 6dp per side,
 * leaving 24dp for the icon.
 */
@Composable
fun SmallIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 24.dp,
    tint: Color = Color.Unspecified,
    enabled: Boolean = true,
    contentDescription: String? = null,
    isBudgeVisible: Boolean = false,
    onClick: () -> Unit = {},
) {
    val iconButtonSize = 36.dp
    IconButton(
        modifier = modifier
            .size(iconButtonSize)
            .padding((iconButtonSize - size) / 2),
        onClick = onClick,
        enabled = enabled
    ) {
        // The Box lets the badge dot be aligned over the icon's top-end corner instead of being
        // laid out next to it.
        Box {
            Icon(
                modifier = Modifier.size(size),
                painter = painter,
                contentDescription = contentDescription,
                tint = tint,
            )
            // A small red dot on the icon's top-right corner while isBudgeVisible is set.
            if (isBudgeVisible) Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(6.dp)
                    .background(Color.Red, CircleShape)
            )
        }
    }
}

/**
 * Clickable overload: clip comes before background and clickable, so both the fill and the click
 * ripple stay inside shape. With the defaults a 24dp icon sits centred in a 30dp circle, leaving
 * 3dp on each side.
 */
@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 30.dp,
    iconSize: Dp = 24.dp,
    enabled: Boolean = true,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = CircleShape,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(backgroundColor, shape = shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material.Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}

/**
 * Non-clickable overload with no onClick parameter, so calls that omit onClick resolve here and
 * calls that pass it resolve to the version above. Clipping always uses CircleShape while the fill
 * uses shape, so with the default RectangleShape the visible fill is still a circle.
 */
@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 42.dp,
    iconSize: Dp = 24.dp,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material.Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}

// Shows a retry prompt only for network, unauthorized and other errors; other states show nothing.
@Composable
fun Retry(
    modifier: Modifier = Modifier,
    status: MutableState<Status>,
    onRetryClick: () -> Unit,
    imageSize: Dp = 150.dp
) {
    // Reads status.value, so the prompt appears and disappears as the caller updates the state;
    // any progress other than ERROR composes nothing here.
    if (status.value.progress == Progress.ERROR) {
        // UNAUTHORIZED and OTHER both get the generic panel, and any other error value falls
        // through to the empty else branch, so an ERROR progress with such an error shows nothing.
        when(status.value.error){
            Error.NETWORK -> {
                NetworkError(modifier, imageSize, onRetryClick)
            }
            Error.UNAUTHORIZED -> {
                OtherError(modifier, imageSize, onRetryClick)
            }
            Error.OTHER -> {
                OtherError(modifier, imageSize, onRetryClick)
            }
            else -> {}
        }
    }
}

/**
 * Generic error panel: error artwork above a 160dp-wide Retry button, whose click also goes
 * through FilledButton's keyboard-hiding and cutter handling.
 */
@Composable
fun OtherError(modifier: Modifier, imageSize: Dp, onClick: () -> Unit) {
    Column(
        modifier = modifier.padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.vec_error),
            contentDescription = "No Internet",
            modifier = Modifier.size(imageSize)
        )
        FilledButton(
            Modifier.width(160.dp).height(buttonHeight),
            "Retry",
            onClick =onClick,
        )
    }
}
/**
 * Same layout as OtherError; only the drawable differs, so layout changes usually have to be made
 * in both.
 */
@Composable
fun NetworkError(modifier: Modifier, imageSize: Dp, onClick: () -> Unit) {
    Column(
        modifier = modifier.padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.vec_no_internet),
            contentDescription = "No Internet",
            modifier = Modifier.size(imageSize)
        )
        FilledButton(
            Modifier.width(160.dp).height(buttonHeight),
            "Retry",
            onClick = onClick,
        )
    }
}

// Filled button composable: its defaults, its debounced click handling that
// hides the keyboard, and the centred button text.
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = MaterialTheme.colors.colorButton,
    contentColor: Color = MaterialTheme.colors.colorOnButton,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    bypassCutter: Boolean = false,
    shape: Shape = button,
    onClick: () -> Unit
) {
    // remember keeps the instance obtained on first composition for later recompositions, so
    // successive taps are all judged by the same cutter.
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    // The controller can be null when no soft keyboard is available, hence the safe calls below.
    val controller = LocalSoftwareKeyboardController.current

    // height(buttonHeight) is appended after the caller's modifier, so a height the caller already
    // set comes first in the chain and takes precedence. The onClick lambda is remembered with
    // every value it captures as a key, so a new onClick or bypassCutter from the caller rebuilds
    // it instead of leaving a stale one.
    Button(
        modifier = modifier.height(buttonHeight),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
            disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
            disabledContentColor = MaterialTheme.colors.colorOnButton
        ),
        contentPadding = contentPadding,
        onClick = remember(bypassCutter, controller, onClick, multipleEventsCutter) {
            {
                // The keyboard is hidden on every tap, including taps that the cutter may then
                // drop.
                controller?.hide()
                // With bypassCutter set, every tap reaches onClick; otherwise processEvent decides
                // whether this tap is passed on.
                if (bypassCutter) {
                    onClick()
                } else {
                    multipleEventsCutter.processEvent(onClick)
                }
            }
        }) {
        // The colour is passed explicitly, so the label keeps contentColor even when the button is
        // disabled.
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

// A bordered button with its colours, a click handler that goes through
// the event cutter, and a centred text label.
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    borderColor: Color = MaterialTheme.colors.colorButton,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = MaterialTheme.colors.colorOnButton,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    bypassCutter: Boolean = false,
    shape: Shape = button,
    onClick: () -> Unit
) {
    // Same click handling as FilledButton: one remembered cutter and an optional keyboard
    // controller.
    val multipleEventsCutterButtons = remember { MultipleEventsCutter.get() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // This call passes no text argument, so it resolves to the imported material OutlinedButton
    // and does not recurse into this function.
    OutlinedButton(
        onClick = remember(keyboardController, bypassCutter, onClick, multipleEventsCutterButtons) {
            {
                // Hiding happens before the cutter check, so it also runs for taps the cutter
                // drops.
                keyboardController?.hide()
                if (bypassCutter) {
                    onClick()
                } else {
                    multipleEventsCutterButtons.processEvent(onClick)
                }
            }
        },
        modifier = modifier.height(ButtonHeight),
        enabled = enabled,
        shape = shape,
        border = BorderStroke(1.dp, if(enabled) borderColor else MaterialTheme.colors.colorButtonDisabled),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor, contentColor, MaterialTheme.colors.colorButtonDisabled),
        contentPadding = contentPadding,
    ) {
        // As in FilledButton, the label colour is fixed to contentColor and does not follow the
        // disabled colours.
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

/**
 * Same click path as FilledButton, with immediate in the role of bypassCutter. Button content is
 * laid out in a row, so the label is followed by a 25dp forward arrow that is 5dp away from it,
 * tinted like the text and auto-mirrored for right-to-left layouts.
 */
@Composable
fun FilledButtonImage(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = MaterialTheme.colors.colorButton,
    contentColor: Color = MaterialTheme.colors.colorOnButton,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    immediate: Boolean = false,
    shape: Shape = button,
    onClick: () -> Unit
) {
    val controller = LocalSoftwareKeyboardController.current
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = containerColor,
        contentColor = contentColor,
        disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
        disabledContentColor = MaterialTheme.colors.colorOnButton
    )

    // Rebuilt only when one of its captured values changes, so recompositions with the same
    // onClick keep the same lambda instance.
    val onClickWrapper = remember(immediate, controller, onClick, multipleEventsCutter) {
        {
            controller?.hide()
            if (immediate) {
                onClick()
            } else {
                multipleEventsCutter.processEvent(onClick)
            }
        }
    }

    Button(
        onClick = onClickWrapper,
        modifier = modifier.height(buttonHeight),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {

        Text(
            text = text,
            color = contentColor,
            style = textStyle,
            textAlign = TextAlign.Center
        )


        // contentDescription is null, so accessibility services read only the label text.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null,
            modifier = Modifier
                .padding(start = 5.dp)
                .size(25.dp), tint = contentColor
        )

    }

}

/**
 * Stateless switch: it shows whatever checked the caller passes, so onCheckChanged must update
 * that value or the switch will not move. Thumb and track share one colour per state.
 */
@Composable
fun SmartKeedaSwitch(
    modifier: Modifier = Modifier, checked: Boolean, onCheckChanged: (Boolean) -> Unit
) {

    Switch(
        checked = checked,
        onCheckedChange = onCheckChanged,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.colors.colorSwitchChecked,
            checkedTrackColor = MaterialTheme.colors.colorSwitchChecked,
            uncheckedThumbColor = MaterialTheme.colors.colorSwitchUnchecked,
            uncheckedTrackColor = MaterialTheme.colors.colorSwitchUnchecked
        )
    )
}

/**
 * The menu opens and closes through expanded, which both the caller and the item clicks write.
 */
@Composable
fun SmartKeedaDropDown(
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean> = mutableStateOf(false),
    list: List<String>,
    itemSelected: (index: Int) -> Unit
) {
    // Both the animated wrapper and DropdownMenu read expanded.value, so setting it false hides
    // the menu along both paths.
    AnimatedVisibility(visible = expanded.value, modifier = modifier) {
        // The dismiss lambda is remembered against the state object itself; it only writes false,
        // so tapping outside or pressing back closes the menu without selecting anything.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { { expanded.value = false } }
        ) {
            // Each item closes the menu before reporting its index, which is the position in list;
            // with duplicate labels only the index tells them apart.
            list.forEachIndexed { index, item ->
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    itemSelected(index)
                }) {
                    Text(text = item)
                }
            }
        }
    }
}

/**
 * Composes the dialog only while dialogState.value is true. Content is placed in a Column, with an
 * optional title line and optional vertical scrolling.
 */
@Composable
fun GeneralDialog(
    modifier: Modifier = Modifier,
    dialogState: MutableState<Boolean>,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    isCloseable : Boolean = true,
    isScrollable : Boolean = false,
    title: String = "",
    backgroundColor : Color = MaterialTheme.colors.colorBackground,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Setting dialogState false removes this whole block from composition, so the remembered
    // transition state below is discarded and the next opening starts from invisible again.
    if (dialogState.value) {

        // The state starts at false with target true, so AnimatedVisibility sees a change and
        // plays its enter animation on the first frame the dialog is shown.
        val visibleState = remember {
            MutableTransitionState(false).apply {
                // Start the animation as soon as the dialog is composed
                targetState = true
            }
        }
        AnimatedVisibility(visibleState = visibleState) {
            // When onDismiss is given, invoke returns Unit, which is non-null, so the run block is
            // skipped and the dialog stays open unless onDismiss itself sets dialogState false.
            // When onDismiss is null, the safe call yields null and the Elvis branch closes the
            // dialog.
            Dialog(
                onDismissRequest = {
                    onDismiss?.invoke() ?: run {
                        dialogState.value = false
                    }
                },
                properties = DialogProperties(
                    dismissOnBackPress = dismissOnBackPress,
                    dismissOnClickOutside = dismissOnClickOutside,
                )
            ) {
                // The caller's modifier comes before the background, so size or padding set by the
                // caller applies outside the coloured area.
                Column(
                    modifier = modifier
                        .background(backgroundColor)
                        .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                ) {
                    // An empty title adds no Text at all, so the content starts at the top of the
                    // column.
                    if (title.isNotEmpty()) {
                        Text(text = title)
                    }
                    content()
                }
            }
        }
    }
}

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

    // restrictedRequest and countDownVal are owned here and handed to CountDownTimer. Typing
    // writes them, and the timer's callback runs the search.
    val keyBoardController = LocalSoftwareKeyboardController.current
    val restrictedRequest = remember { mutableStateOf(false) }
    val countDownVal = remember { mutableStateOf(1) }
    val focusManager = LocalFocusManager.current

    if (withTimer) {
        CountDownTimer(
            isTimerRunning = restrictedRequest,
            currentTime = countDownVal
        ) {
            // The timer search is skipped for an empty query, so clearing the text and waiting
            // triggers no search.
            if (searchQuery.value.isNotEmpty()) {
                onSearch?.invoke()
                isSearched?.value = true
            }
        }
    }

    // Keyed on the text, so this runs after every change; once the text becomes empty, whether by
    // the clear icon or by deleting characters, isSearched goes back to false.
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
                // Shown only while there is text. A tap empties the query, then calls onClear,
                // then, if searchOnChange is set, calls onSearch with the now empty query.
                SmallIcon(
                    painter = rememberVectorPainter(image = Icons.Default.Close),
                    tint = MaterialTheme.colors.colorFieldText,
                    onClick = {
                        searchQuery.value = ""
                        onClear?.invoke()
                        if (searchOnChange) {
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

                    // The keyboard search action runs the search only for a non-empty query and
                    // marks it as searched; onDone above only hides the keyboard. Which action the
                    // keyboard offers depends on imeAction.
                    onSearch?.invoke()
                    isSearched?.value = true
                }
            }
        ),
        onValueChange = { query ->
            searchQuery.value = query
            if (onSearch != null && searchOnChange) {
                // With searchOnChange and an onSearch, every keystroke searches at once and the
                // timer is not touched even when withTimer is set. This path does not set
                // isSearched to true.
                onSearch()
            } else if (withTimer) {
                // Restart the countdown so the search runs after typing pauses
                restrictedRequest.value = true
                // Resetting the count to 1 on each keystroke, together with the running flag, is
                // what CountDownTimer receives; the search runs through its callback above.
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

    // Checked on every recomposition, so while keepFocus is false the field loses focus each time
    // it recomposes and cannot keep it.
    if (!keepFocus.value) {
        focusManager.clearFocus()
    }

}

/**
 * Same flow as GeneralSearchBar, except that showClear switches the countdown search on and off.
 * The clear icon still appears whenever there is text. Shape, background and placeholder style are
 * fixed here rather than taken as parameters.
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

    // count and countDownStart play the same roles as countDownVal and restrictedRequest in
    // GeneralSearchBar.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val countDownStart = remember { mutableStateOf(false) }
    val count = remember { mutableStateOf(1) }

    if (showClear) {
        // Runs the search once the countdown started by typing has elapsed
        CountDownTimer(countDownStart, count) {
            // Empty queries are skipped, so the countdown never searches for blank text.
            if(searchQuery.value.length > 0) {
                onSearch?.invoke()
                isSearched?.value = true

            }
        }
    }
    // Runs on every text change and clears isSearched once the field is empty.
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
                // Immediate search on each keystroke takes priority, so the countdown is never
                // started when searchOnChange is set and onSearch is given.
                onSearch.invoke()
            } else if (showClear) {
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
                // A tap empties the field, notifies onClear, and searches the empty text only when
                // searchOnChange is set.
                SmallIcon(
                    painter = rememberVectorPainter(Icons.Default.Close),
                    tint = MaterialTheme.colors.colorFieldText,
                    onClick = {
                        searchQuery.value = ""
                        onClear?.invoke()
                        if(searchOnChange) {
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
                    // Only a non-empty query searches and flags isSearched; an empty query just
                    // hides the keyboard.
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
    // While isFocused is false, focus is cleared on every recomposition.
    if (!isFocused.value) {
        focusManager.clearFocus()
    }
}

/**
 * The spinner is centred across the full width. The padding is applied before size, so it adds
 * space around the progressIndicatorSize circle rather than shrinking it.
 */
@Composable
fun SmartKeedaProgressIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(legacyGeneralPadding)
                .size(progressIndicatorSize)
        )
    }
}

/**
 * visible false composes nothing, so the box takes no space. The order of modifiers matters: outer
 * horizontal padding, then full width, then a 40% alpha fill in the medium shape, then 8dp
 * vertical padding inside that fill, with a minimum height of 42dp.
 */
@Composable
fun QudooDescriptionBox(
    modifier: Modifier = Modifier,
    text: String,
    visible: Boolean = true
) {
    if (visible) {
        Row(
            modifier = modifier
                .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                .fillMaxWidth()
                .background(
                    color = popularPlan.copy(alpha = 0.4f),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(vertical = 8.dp)
                .heightIn(min = 42.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Tint is Unspecified, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(smk.smartkeeda.R.drawable.ic_info),
                contentDescription = "Icon",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = Color.Unspecified
            )
            // 8dp start and 16dp end padding mirror the icon's 16dp start inset, so text that
            // wraps keeps a margin on both sides.
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * imageModel is a lambda, so the model is supplied lazily to GlideImage. Each load uses default
 * RequestOptions, and the crossfade plugin animates the change to the loaded image. The
 * placeholder painter is used for Compose previews.
 */
@Composable
fun LoadGlideImage(
    modifier: Modifier = Modifier,
    imageModel: () -> Any?,
    options: ImageOptions = ImageOptions(),
) {
    GlideImage(
        imageModel = imageModel,
        modifier = modifier,
        requestOptions = { RequestOptions() },
        component = rememberImageComponent {
            +CrossfadePlugin()
        },
        imageOptions = options,
        previewPlaceholder = painterResource(id = R.drawable.vec_icon_placeholder)
    )
}

// List-view filter option row: lays out one selectable icon per list view type
// with dividers between them.
@Composable
fun ListViewFilterOption(
    modifier: Modifier = Modifier,
    selectedListViewType: MutableState<ListViewType>,
    listViewType: List<ListViewType>
) {
    // spacedBy with Alignment.End pushes the picker group to the end of the row.
    Row(
        modifier = modifier.background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Clipping before the border keeps the selected icon's red fill inside the rounded
        // corners.
        Row(
            modifier = Modifier
                .clip(shape = MaterialTheme.shapes.small)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.3f),
                    shape = MaterialTheme.shapes.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The selected type gets a red fill and a white tint, and tapping an icon writes its
            // type into the shared state. Background and clickable come before padding, so the
            // fill and the touch area include the padding: an 18dp icon with 8dp on each side is
            // 34dp wide.
            listViewType.forEachIndexed { index, type ->
                Icon(
                    painter = painterResource(
                        id = type.drawable()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = if (type == selectedListViewType.value) colorThemeRed else Color.Unspecified
                        )
                        .clickable {
                            selectedListViewType.value = type
                        }
                        .padding(horizontal = 8.dp, vertical = quarterGeneralPadding)
                        .size(18.dp),
                    tint = if (type == selectedListViewType.value) Color.White else MaterialTheme.colors.onBackground.copy(
                        alpha = 0.8f
                    )
                )

                // Dividers go only between icons, so n types get n - 1 dividers; for example, 3
                // types get 2 dividers, and a single type gets none.
                if (index < listViewType.size - 1){
                    VerticalDivider(
                        modifier = Modifier
                            .height(28.dp),
                        color = MaterialTheme.colors.onBackground.copy(
                            alpha = 0.3f
                        )
                    )
                }
            }
        }
    }
}
