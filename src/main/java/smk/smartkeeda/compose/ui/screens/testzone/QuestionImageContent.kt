/*
 * Draws a loaded Glide bitmap enlarged from its size, and makes it horizontally scrollable once it
 * reaches the padded screen width. While the size modifier is built, it writes the bitmap width to
 * elementWidth and the overflow decision to scrollable, both shared with the caller. The scroll
 * modifier comes earlier in the same chain, so it reads the value from the previous pass. In dark
 * theme the bitmap is drawn through a colour matrix filter.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.svg.toDp

internal class QuestionImageContent constructor(
    private val scroll: ScrollState,
    private val isOption: Boolean,
    private val scrollable: MutableState<Boolean>,
    private val image: () -> String,
    private val configuration: Configuration,
    private val elementWidth: MutableState<Int>
) {

    @Composable
    internal operator fun BoxScope.invoke(imageState: GlideImageState.Success) {
        // If the success state carries no bitmap, nothing is drawn.
        imageState.imageBitmap?.let {
            // Options never scroll horizontally, whatever scrollable holds.
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier
                    .horizontalScroll(scroll, if (isOption) false else scrollable.value)
                    .size(
                        if (with(Utils) { image().isSvg() }) {
                            elementWidth.value = it.width
                            // SVG widths go through toDp and are scaled by 1.15, the same factor
                            // used for the drawn size, so the check matches what is shown.
                            scrollable.value =
                                configuration.screenWidthDp.toFloat().dp - (legacyGeneralPadding * 2) <= (it.width.toDp() * 1.15).dp
                            DpSize(
                                (it.width.toDp() * 1.15).dp,
                                (it.height.toDp() * 1.15).dp
                            )
                        } else {
                            elementWidth.value = it.width
                            // Raw pixel counts are taken as dp here: a 300-pixel bitmap is drawn
                            // 330 dp wide, and it scrolls when the padded screen is 330 dp or
                            // narrower.
                            scrollable.value =
                                configuration.screenWidthDp.toFloat().dp - (legacyGeneralPadding * 2) <= (it.width * 1.10).dp
                            DpSize(
                                (it.width * 1.10).dp,
                                (it.height * 1.10).dp
                            )
                        }
                    ),
                colorFilter = if (MaterialTheme.colors.isLight) null else ColorFilter.colorMatrix(
                    ColorMatrix(smk.smartkeeda.shared.util.Utils.NEGATIVE)
                )
            )
        }
    }


}
