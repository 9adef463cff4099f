/*
 * Renders each string in data, in list order, as one SetData entry of type SmartRead inside a
 * top-arranged Column. The caller's modifier and horizontal alignment apply to the whole column.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ParseHtml(
    modifier: Modifier = Modifier,
    data: ArrayList<String>,
    horizontal: Alignment.Horizontal = Alignment.Start,
    textAppearance: Int = android.R.style.TextAppearance_Material_Subhead,
    isEnabled: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal,
        content = {
            data.forEach { text ->
                SetData(
                    data = { text },
                    plain = isEnabled,
                    clickable = !isEnabled,
                    textAppearance = textAppearance,
                    type = HtmlQuizType.SmartRead
                )
            }
        }
    )
}
