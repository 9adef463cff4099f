/*
 * Callable composable object that draws one grid cell. It takes the live class at the given index
 * from the captured list and shows it as an SCLiveClassCard. The card animates size changes, uses
 * the theme's surface color and half the general padding, and opens the course when clicked.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyListItemContent(private val items: List<SCLiveClassDetails>, private val navigateToCourse: (String) -> Unit) {
  @Composable
  operator fun invoke(
    receiver: LazyGridItemScope,
    index: Int
  ) {
    val item = items[index]
    val modifier = Modifier.animateContentSize()
    val backgroundColor = MaterialTheme.colors.newColorSurfaceColor
    val padding = PaddingValues(halfGeneralPadding)
    SCLiveClassCard(
        modifier = modifier,
        backgroundColor = backgroundColor,
        onClick = remember(navigateToCourse, item) {
          CourseClickAction(navigateToCourse, item)
        },
        item = item,
        contentPadding = padding,
    )
  }
}
