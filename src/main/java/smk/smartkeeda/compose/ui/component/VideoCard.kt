/*
 * Draws one video entry from a VideoModel as a raised Material surface holding a thumbnail above a
 * bold title. Only the thumbnail URL and title are read from the model. The caller supplies the
 * tap handler, the outer modifier, the inner padding and the title's line limit.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Clickable card with a 16:9 video thumbnail, the video title and a short spacer below.
@ExperimentalMaterialApi
@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    item: VideoModel,
    titleMaxLine: Int = 2,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.colorBackground,
        elevation = 4.dp
    ) {
        // The same onClick is wired here and on the Surface. clickableSingle sits before padding,
        // so the tappable area also covers the contentPadding band.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingle(onClick = { onClick() })
                .padding(contentPadding),
        ) {
            // The width fills the card and the height follows the ratio, so a 320dp wide card gets
            // a 180dp tall thumbnail.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                // FillBounds stretches the image to the box, so a thumbnail that is not 16:9 is
                // distorted rather than cropped. Only the top corners are rounded, which leaves
                // the join with the title square.
                ImageFromUrl(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = item.thumbnail,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                    scale = ContentScale.FillBounds
                )
            }
            // The two paddings add up to 15dp on each side and 5dp above and below. Titles longer
            // than titleMaxLine lines, two by default, end in an ellipsis.
            Text(
                text = item.videoTitle,
                Modifier
                    .padding(horizontal = 10.dp)
                    .padding(5.dp),
                MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLine,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(quarterGeneralPadding))
        }
    }
}
