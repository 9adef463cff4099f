package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A one-line outlined field with rounded edges; each border (unfocused, focused) can be hidden.
 */
@Composable
fun ExposedInputField(
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    value: String,
    height: Dp,
    enabledBorder: Boolean = true,
    focusedBorder: Boolean = true,
    edges: Dp
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(height),
        label = { Text(text = label) },
        placeholder = { Text(text = placeholder) },
        singleLine = true,
        shape = RoundedCornerShape(edges),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            unfocusedBorderColor = if (enabledBorder) MaterialTheme.colors.onSurface.copy(alpha = 0.3f) else Color.Transparent,
            focusedBorderColor = if (focusedBorder) MaterialTheme.colors.primary else Color.Transparent
        )
    )
}
