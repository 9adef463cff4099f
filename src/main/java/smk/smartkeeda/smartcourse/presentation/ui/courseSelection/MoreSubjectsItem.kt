/*
 * Draws a white, pill-shaped, slightly elevated chip that counts a faculty's subjects beyond the
 * first two. The label uses subtitle1 text at 10sp with a two-colour linear gradient brush,
 * matching the chips drawn by SubjectChipItem.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.ui.theme.colorYellow
import smk.smartkeeda.ui.theme.halfGeneralPadding

internal class MoreSubjectsItem(private val faculty: Faculty) {

    @Composable
    @Suppress("DEPRECATION")
    fun LazyItemScope.Content() {
        // The argument is a percentage of the shorter side, and at this value the chip's ends are
        // fully rounded.
        val chipShape = RoundedCornerShape(100)
        Surface(shape = chipShape, color = Color.White, elevation = 2.dp) {
            Text(
                text = "+" + (faculty.subjects.size - 2) + " more",
                modifier = Modifier.padding(halfGeneralPadding, 4.dp),
                color = colorYellow,
                style = MaterialTheme.typography.subtitle1.copy(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFFFBBC05),
                            Color(0xFFFF6E74)
                        )
                    ),
                    fontSize = 10.sp
                )
            )
        }

    }

}
