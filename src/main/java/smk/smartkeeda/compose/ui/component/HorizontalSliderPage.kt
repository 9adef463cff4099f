/*
 * Draws one image page of a horizontal pager: the image URL at the given index is shown in an
 * elevated, rounded surface at a fixed aspect ratio, and a tap reports the page index to the
 * caller. Each page also writes its measured size into the shared pageSize state so the caller can
 * read page dimensions. When several pages are composed, the last one measured sets the value.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.getColorBackground

/**
 * imageShape clips only the image, while the surrounding Surface keeps its own 20 dp rounded
 * corners.
 */
class HorizontalSliderPage(
    private val itemImages: List<String>,
    private val pageSize: MutableState<IntSize>,
    private val imageRatio: Float,
    private val onClick: (index: Int) -> Unit,
    private val imageShape: Shape
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // Indices beyond itemImages compose nothing; because onSizeChanged comes after padding in
        // the chain, the reported size leaves out the horizontal padding.
        itemImages.getOrNull(index)?.let { item ->
            Surface(
                modifier = Modifier
                    .padding(horizontal = legacyGeneralPadding)
                    .onSizeChanged(
                        onSizeChanged = remember {
                            { size: IntSize -> pageSize.value = size }
                        }),
                shape = RoundedCornerShape(20.dp),
                elevation = 4.dp
            ) {
                // Height follows width through aspectRatio, e.g. a 300 px wide page with
                // imageRatio 1.5 is 200 px tall; the click lambda is remembered per onClick and
                // index, so it is rebuilt only when one of them changes.
                ImageFromUrl(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(imageRatio)
                        .clickable(
                            onClick = remember(
                                onClick,
                                index
                            ) { { onClick(index) } }
                        )
                        .background(color = MaterialTheme.colors.getColorBackground()),
                    imageUrl = item,
                    null,
                    shape = imageShape,
                    scale = ContentScale.FillWidth
                )
            }
        }
    }

}
