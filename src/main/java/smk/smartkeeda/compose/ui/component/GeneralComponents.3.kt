package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.compose.ui.theme.button
import smk.smartkeeda.ui.component.MultipleEventsCutter
import smk.smartkeeda.ui.component.get
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton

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
    // The cutter is remembered so one instance, and whatever state it keeps between clicks,
    // survives recomposition.
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    val controller = LocalSoftwareKeyboardController.current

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
                // The keyboard is hidden on every click, before the handler runs and whether or
                // not the cutter is bypassed. A null controller skips this.
                controller?.hide()
                if (bypassCutter) {
                    onClick()
                } else {
                    // Clicks go through the cutter unless bypassCutter is set.
                    multipleEventsCutter.processEvent(onClick)
                }
            }
        }) {
        // The explicit color keeps the label in contentColor even when disabled, so
        // disabledContentColor does not reach this text.
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}
