/*
 * Draws an icon as text in the Font Awesome family, so icon must be the glyph's character; the
 * color defaults to the theme's onBackground.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.theme.fontAwesomeFamily

@Composable
fun FaIcon(
    icon:String,
    color: Color = MaterialTheme.colors.onBackground
){

    Text(
        text = icon,
        color = color,
        fontFamily = fontAwesomeFamily
    )
}
