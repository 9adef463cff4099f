/*
 * Draws a 90 dp square "View all" tile for one video-feed category inside a lazy list, and reports
 * a tap on it to the home screen actions. The class holds the actions and the category. Its invoke
 * extension on LazyItemScope runs as the list item's content. It builds a remembered click lambda,
 * a shadowed and clipped card modifier, and a centered column holding an arrow icon and a label.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation

class VideoFeedItemContent(
    private val actions: HomeScreenInterface,
    private val item: VideoFeedsCategoryModel
){

    @Composable
    operator fun LazyItemScope.invoke() {

        // The lambda is remembered with actions and item as keys, so recompositions reuse one
        // instance until either changes. Each tap builds a VideoModel that carries only the
        // category id and name.
        val onClick = remember(actions, item)  { { actions.onVideoCLick(VideoModel(catId = item.catId, categoryName = item.categoryName)) } }




        val elevation = 2.dp
        // Shadow comes before background and clip, so the elevation is drawn outside the medium
        // rounded shape. The background fill, and anything chained after clip such as the click
        // handling, stay confined to that shape.
        val modifier  = Modifier
            .width(90.dp)
            .height(90.dp)
            .shadow(
                elevation = elevation,
                shape = shapes.medium,
                ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                spotColor = getLegacyColorShapeElevation(MaterialTheme.colors),
            )
            .background(
                getColorBackground(MaterialTheme.colors),
                shapes.medium,
            )
            .clip(shapes.medium)

        val textStyle = MaterialTheme.typography.body1

        Column(
            modifier = modifier.clickableSingle(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Tint is Unspecified, so the drawable keeps its own colors instead of taking the
            // content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                tint = Color.Unspecified
            )

            Text(
                text = "View all",
                modifier = Modifier
                    .padding(5.dp)
                    .wrapContentWidth(),
                color = MaterialTheme.colors.onBackground,
                style = textStyle
            )

        }

    }


}
