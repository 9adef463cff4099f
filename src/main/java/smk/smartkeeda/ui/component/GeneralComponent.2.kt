package smk.smartkeeda.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.roundedCorner

// A filled button with optional leading and trailing content. When inverted, the container
// and content colors swap. Clicks go through a MultipleEventsCutter unless bypassCutter is set.
@Composable
fun DrillFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    inverted: Boolean = false,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    height: Dp = buttonHeight,
    containerColor: Color = MaterialTheme.colors.colorButton,
    border: BorderStroke? = null,
    contentColor: Color = MaterialTheme.colors.colorOnButton,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.roundedCorner,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    bypassCutter: Boolean = false,
    onClick: () -> Unit
) {
    // remember keeps one cutter across recompositions, so its state is not reset each time the
    // button redraws.
    val cutter = remember { MultipleEventsCutter.get() }
    // The height is chained after the caller's modifier, so a height set in that modifier takes
    // precedence over this parameter.
    val buttonModifier: Modifier = modifier.height(height = height)
    val backgroundColor: Color = if (inverted) contentColor else containerColor
    val textColor: Color = if (inverted) containerColor else contentColor
    // Disabled colors ignore inverted and the passed contentColor, so every disabled button looks
    // the same.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = textColor,
        disabledBackgroundColor = colorButtonDisabled,
        disabledContentColor = MaterialTheme.colors.colorOnButton
    )
    // Keyed on all three so a new onClick or bypassCutter value is picked up; without the keys the
    // remembered lambda would keep calling the first onClick.
    val clickAction: () -> Unit = remember(onClick, bypassCutter, cutter) {
        {
            if (bypassCutter) onClick()
            else cutter.processEvent(event = onClick)
        }
    }
    // Button lays out its content in a row, so leading and trailing content sit beside the text.
    Button(
        onClick = clickAction,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            if (leadingContent != null)
                leadingContent()
            Text(
                text = text,
                style = textStyle,
                textAlign = TextAlign.Center
            )
            if (trailingContent != null)
                trailingContent()
        }
    )
}
