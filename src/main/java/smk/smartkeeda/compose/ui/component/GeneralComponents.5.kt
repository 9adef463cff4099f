package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.button
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.ui.component.MultipleEventsCutter
import smk.smartkeeda.ui.component.get
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.colorSwitchChecked
import smk.smartkeeda.ui.theme.colorSwitchUnchecked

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
    // Remembered so the same cutter instance is kept across recompositions.
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }

    // Text and Icon pass contentColor themselves, so only the background switches to the disabled
    // color.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = containerColor,
        contentColor = contentColor,
        disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
        disabledContentColor = MaterialTheme.colors.colorOnButton
    )

    // Keyed on all four inputs so a new onClick or controller rebuilds the wrapper instead of
    // calling a stale lambda.
    val onClickWrapper = remember(immediate, controller, onClick, multipleEventsCutter) {
        {
            // The keyboard is hidden before the click runs on both paths; the controller can be
            // null, and then only the click runs.
            controller?.hide()
            if (immediate) {
                onClick()
            } else {
                // Non-immediate clicks go through the shared cutter instead of calling onClick
                // directly; immediate skips it.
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


        // No content description, since the text beside it already labels the button.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null,
            modifier = Modifier
                .padding(start = 5.dp)
                .size(25.dp), tint = contentColor
        )

    }

}

@Composable
fun SmartKeedaSwitch(
    modifier: Modifier = Modifier, checked: Boolean, onCheckChanged: (Boolean) -> Unit
) {

    // Thumb and track share one color per state.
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

@Composable
fun SmartKeedaDropDown(
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean> = mutableStateOf(false),
    list: List<String>,
    itemSelected: (index: Int) -> Unit
) {
    // The menu is shown only while expanded is true, so one flag drives both the animation and the
    // menu.
    AnimatedVisibility(visible = expanded.value, modifier = modifier) {
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { { expanded.value = false } }
        ) {
            // The index passed back is the item's position in list, and the menu closes before the
            // callback runs.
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
