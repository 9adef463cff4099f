package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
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
import smk.smartkeeda.compose.ui.theme.Button
import smk.smartkeeda.compose.ui.theme.ButtonHeight
import smk.smartkeeda.ui.component.MultipleEventsCutter
import smk.smartkeeda.ui.component.get
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton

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
    shape: Shape = Button,
    onClick: () -> Unit
) {
    // Remembered so every click on this button reaches the same cutter instance across
    // recompositions.
    val multipleEventsCutterButtons = remember { MultipleEventsCutter.get() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The click lambda is remembered with every captured value as a key, so it is rebuilt only
    // when one changes and never calls an outdated onClick.
    OutlinedButton(
        onClick = remember(keyboardController, bypassCutter, onClick, multipleEventsCutterButtons) {
            {
                // Runs on every click, even one the cutter then drops. Does nothing when no
                // keyboard controller is available.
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
        // The explicit colour overrides the button's disabled content colour, so the label keeps
        // contentColor while disabled.
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
