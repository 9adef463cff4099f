/*
 * Draws the faculty subject at a given index as a white, pill-shaped, slightly elevated chip with
 * 10sp gradient text. An index with no subject draws nothing instead of throwing.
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

internal class SubjectChipItem(private val faculty: Faculty) {

    @Composable
    @Suppress("DEPRECATION")
    fun LazyItemScope.Content(index: Int) {
        // getOrNull returns null for negative or too-large indexes. For example, index 3 with
        // three subjects yields null, and the check below then emits no chip.
        val subject = faculty.subjects.getOrNull(index)
        if (subject != null) {
            val chipShape = RoundedCornerShape(100)
            Surface(shape = chipShape, color = Color.White, elevation = 2.dp) {
                Text(
                    text = subject,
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

}
