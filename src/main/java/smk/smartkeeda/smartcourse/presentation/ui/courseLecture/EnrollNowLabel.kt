/*
 * Draws the fixed "Enroll Now" caption in white using the theme's h4 style, padded by the shared
 * general padding horizontally and by the half general padding vertically.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun EnrollNowLabel() {
    Text(
        text = "Enroll Now",
        modifier = Modifier.padding(horizontal = generalPadding, vertical = halfGeneralPadding),
        color = Color.White,
        style = MaterialTheme.typography.h4
    )
}
