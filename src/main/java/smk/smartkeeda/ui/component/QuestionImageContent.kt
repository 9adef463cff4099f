/*
 * Draws a loaded question image at an enlarged size inside a Box, and lets it scroll sideways when
 * it is at least as wide as the screen's usable width. While sizing the image, the code writes its
 * pixel width into elementWidth and sets the shared scrollable flag. That flag then enables
 * horizontal scrolling and decides whether tap detection is installed. Presses set onDraged true
 * and taps set it false. In dark theme, except for SmartRead quizzes, a colour matrix is applied.
 */
package smk.smartkeeda.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.theme.generalPadding

/**
 * scrollable and elementWidth are written during composition, so anything sharing these states
 * sees the values for the most recently drawn image.
 */
internal class QuestionImageContent(
    private val scroll: ScrollState,
    private val isOption: Boolean,
    private val scrollable: MutableState<Boolean>,
    private val onDraged: MutableState<Boolean>,
    private val image: () -> String,
    private val configuration: Configuration,
    private val quizType: HtmlQuizType,
    private val elementWidth: MutableIntState
) {
    @Composable
    fun BoxScope.Content(painter: GlideImageState.Success) {
        val imageBitmap = painter.imageBitmap

        // When the bitmap is null, nothing is drawn and neither shared state is touched.
        if (imageBitmap != null) {
            Image(
                bitmap = imageBitmap,
                contentDescription = null,
                modifier = Modifier
                    .horizontalScroll(
                        scroll,
                        enabled = if (isOption) false else scrollable.value
                    )
                    .pointerInput(onDraged.value) {
                        // The pointer block is keyed on onDraged.value, so it restarts each time
                        // the flag flips. When the image cannot scroll, the block returns without
                        // detecting taps, and this image never changes onDraged.
                        if (scrollable.value.not()) return@pointerInput
                        detectTapGestures(
                            onPress = {
                                onDraged.value = true
                            },
                            onTap = {
                                onDraged.value = false
                            }
                        )
                    }.then(
                        if (Utils.run { image().isSvg() }) {
                            // The raw bitmap width in pixels is stored, not the scaled width used
                            // for sizing.
                            elementWidth.intValue = imageBitmap.width
                            // SVG images are converted to dp through EquationsView and enlarged by
                            // 1.15. Scrolling turns on when the screen width, minus generalPadding
                            // on both sides, is not greater than that scaled width.
                            scrollable.value = configuration.screenWidthDp.dp - generalPadding.times(2) <= (EquationsView.run { (imageBitmap.width).toDp() } * 1.15).dp
                            Modifier
                                .size(
                                    DpSize(
                                        (EquationsView.run { (imageBitmap.width).toDp() } * 1.15).dp,
                                        (EquationsView.run { (imageBitmap.height).toDp() } * 1.15).dp
                                    )
                                )
                        } else {
                            elementWidth.intValue = imageBitmap.width
                            // Here the pixel width times 1.1 is used directly as dp, with no
                            // density conversion. For example, a 300 px bitmap becomes 330 dp, so
                            // with 328 dp of usable width it scrolls.
                            scrollable.value = configuration.screenWidthDp.dp - generalPadding.times(2) <= (imageBitmap.width * 1.1).dp
                            Modifier
                                .size(
                                    DpSize(
                                        (imageBitmap.width * 1.1).dp,
                                        (imageBitmap.height * 1.1).dp
                                    )
                                )

                        }
                    ),
                colorFilter = if (MaterialTheme.colors.isLight.not() && quizType != HtmlQuizType.SmartRead) {
                    // Dark theme outside SmartRead tints the image with the Utils.NEGATIVE colour
                    // matrix.
                    ColorFilter.colorMatrix(ColorMatrix(Utils.NEGATIVE))
                } else {
                    // Light theme, or any SmartRead quiz, keeps the image's own colours.
                    null
                }
            )

        }
    }
}
