/*
 * Draws one 300dp-wide video card in a lazy list, with a shadow, a rounded background, a thumbnail
 * and a single-line title. Every field comes from videoList[index], so the caller must pass an
 * index inside videoList, or the lookup throws IndexOutOfBoundsException. A click goes through
 * clickableSingle to actions.onVideoCLick with the video tagged by the category of item.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface
import smk.smartkeeda.compose.ui.theme.getXSmallMedium
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation

/**
 * Card for the video at [index] of [videoList]: thumbnail and a one-line title.
 * A click opens the video tagged with the category name of [item].
 */
@Composable
internal fun LazyItemScope.VideoFeedItem(
    index: Int,
    actions: HomeScreenInterface,
    videoList: List<VideoModel>,
    item: VideoFeedsCategoryModel
) {
    Column(
        modifier = Modifier
            .padding(top = 5.dp)
            .width(300.dp)
            .shadow(
                2.dp,
                shape = RoundedCornerShape(15.dp),
                ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                spotColor = getLegacyColorShapeElevation(MaterialTheme.colors)
            )
            .background(
                getColorBackground(MaterialTheme.colors),
                RoundedCornerShape(15.dp)
            )
            .clickableSingle {
                // The lambda reads videoList[index] when the click happens, not during
                // composition. The video sent has its categoryName set from item.
                actions.onVideoCLick(
                    videoList[index].copy(categoryName = item.categoryName)
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The value 300 passed here equals the card width set on the Column.
        BannerImageVideo(videoList[index].thumbnail, 1.7777f, 300)

        // The padding adds up to the card width: 10dp outside, 280dp wide, then 5dp inside, giving
        // 270dp for text within the 300dp card. maxLines = 1 cuts long titles off at one line.
        Text(
            text = videoList[index].videoTitle,
            modifier = Modifier
                .padding(10.dp)
                .width(280.dp)
                .padding(5.dp),
            color = MaterialTheme.colors.onBackground,
            maxLines = 1,
            style = getXSmallMedium(MaterialTheme.typography)
        )
    }
}
