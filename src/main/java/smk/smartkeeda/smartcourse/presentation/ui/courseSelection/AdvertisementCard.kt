/*
 * Shows an advertised course as a clickable card, with a cropped 16:9 image above its name.
 * AdvertisementClickAction binds one ad to onEvent, so a tap sends that ad's course id as a course
 * click.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import smk.smartkeeda.smartcourse.domain.entities.CourseAdv
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor

/**
 * An advertised course: its thumbnail and name; a tap opens it.
 */
@Composable
fun AdvertisementCard(
    modifier: Modifier = Modifier,
    adv: CourseAdv,
    onNavigateTo: () -> Unit
) {
    // The whole card is the tap target, and fillMaxWidth is applied after any modifier the caller
    // passes.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onNavigateTo),
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor
    ) {
        Column {
            ImageFromUrl(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                imageUrl = adv.appThumbnail ?: adv.images?.firstOrNull().orEmpty(),
                size = null,
                scale = ContentScale.Crop
            )
            Text(
                modifier = Modifier.padding(halfGeneralPadding),
                text = adv.name.orEmpty(),
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.primaryTextColor
            )
        }
    }
}

/**
 * Opens the advertised course.
 */
internal class AdvertisementClickAction(
    private val onEvent: (CategorySelectionUiEvent) -> Unit,
    private val item: CourseAdv
) : () -> Unit {
    override fun invoke() {
        // A missing id is sent as an empty id rather than being dropped.
        onEvent(CategorySelectionUiEvent.OnCourseClicked(item.id.orEmpty()))
    }
}
