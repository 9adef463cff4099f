/*
 * Builds a screen header that shrinks from a large title into a compact bar as the user drags it
 * or scrolls the content below it. A swipeable state holds the header offset between two anchors,
 * and a nested-scroll connection feeds child scroll deltas into that same state. A derived
 * progress value from 0 to 1 drives a MotionLayout that blends between two constraint sets keyed
 * by layout id. The file also has a Glide image loader for the header icon and a
 * hex-string-to-Color helper.
 */
package com.quararo.speed_drills.presentation.component

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.layoutId
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.SDElevationLayout

@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
fun CollapsingToolbarLayout(
    modifier: Modifier = Modifier,
    title: String,
    topBarHeight: Dp = 150.dp,
    icon: String? = null,
    iconUi: (@Composable () -> Unit)? = null,
    navigateUp: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The header starts settled at the EXPANDED anchor, which is the offset equal to topBarHeight
    // in the anchor map below.
    val swipingState = rememberSwipeableState(smk.smartkeeda.shared.util.CollapsingState.EXPANDED)

    // Shared by the back-icon column and the title height in expandedSet, so both rows line up at
    // 64dp.
    val iconHeight = 64.dp

    // Remembered so the same connection object is kept across recompositions and keeps pointing at
    // this swipingState.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y

                // An upward scroll (negative y) is handed to the header before the child sees it,
                // so the header shrinks before the content scrolls. A downward scroll goes to the
                // child first.
                return if (delta < 0) {
                    swipingState.performDrag(delta).toOffset()
                } else {
                    Offset.Zero
                }
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val delta = available.y
                // Whatever the child leaves unused, such as a downward scroll once the list is at
                // its top, reopens the header. performDrag returns the amount it took, and that
                // amount is reported back as consumed.
                return swipingState.performDrag(delta).toOffset()
            }

            private fun Float.toOffset(): Offset = Offset(0f, this)
        }
    }

    val progressState = remember {
        derivedStateOf {
            // Turns the swipe progress into MotionLayout progress, where 0 is the EXPANDED layout
            // and 1 is the COLLAPSED one. Settled at EXPANDED (fraction 1) gives 1 - 1 = 0, and
            // settled at COLLAPSED gives 1. Midway toward COLLAPSED at fraction 0.4 gives 0.4,
            // while moving back toward EXPANDED at fraction 0.4 gives 1 - 0.4 = 0.6.
            val to = swipingState.progress.to
            val fraction = swipingState.progress.fraction

            if (to == smk.smartkeeda.shared.util.CollapsingState.EXPANDED) 1 - fraction else fraction
        }
    }

    // Swipeable anchors map an offset to a state. Offset 0 is COLLAPSED and topBarHeight.value is
    // EXPANDED, which is 150 with the default height.
    val map = mapOf(
        0f to smk.smartkeeda.shared.util.CollapsingState.COLLAPSED,
        topBarHeight.value to smk.smartkeeda.shared.util.CollapsingState.EXPANDED
    )

    // MotionLayout shows this set at progress 0, the EXPANDED anchor: the title sits under the
    // back icon at 1.2x scale and the icon image is fully visible. Each createRefFor string must
    // match a layoutId used in the body.
    val collapseSet = ConstraintSet {

        val title = createRefFor("titleRef")
        val backIcon = createRefFor("backIconRef")
        val newText = createRefFor("newTextRef")
        val newTextBg = createRefFor("newTextBgRef")
        val contentRef = createRefFor("contentRef")
        val elevation = createRefFor("elevation")
        val tabRow = createRefFor("tabRow")


        constrain(backIcon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }

        constrain(tabRow) {
            top.linkTo(contentRef.top, margin = 20.dp)
        }

        constrain(title) {
            start.linkTo(parent.start, 50.dp)
            width = Dimension.value(150.dp)
            top.linkTo(backIcon.bottom, 0.dp)
            scaleX = 1.2f
            scaleY = 1.2f
        }

        constrain(newText) {
            alpha = 1f
            translationY = 0.dp
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top, margin = 20.dp)
        }

        constrain(newTextBg) {
            // Negative margins push this element past the parent's top-end corner.
            end.linkTo(parent.end, margin = -26.dp)
            top.linkTo(parent.top, margin = -26.dp)
            alpha = 0.5f
            scaleX = 1.0f
            scaleY = 1.0f
        }

        constrain(contentRef) {
            top.linkTo(title.bottom, 0.dp)
        }

        constrain(elevation) {
            top.linkTo(contentRef.top, 10.dp)
            alpha = 0.0f
        }
    }

    // MotionLayout shows this set at progress 1, the COLLAPSED anchor: the title sits beside the
    // back icon at normal scale in a 64dp row.
    val expandedSet = ConstraintSet {

        val title = createRefFor("titleRef")
        val backIcon = createRefFor("backIconRef")
        val newText = createRefFor("newTextRef")
        val newTextBg = createRefFor("newTextBgRef")
        val contentRef = createRefFor("contentRef")
        val elevation = createRefFor("elevation")
        val tabRow = createRefFor("tabRow")


        constrain(backIcon) {
            start.linkTo(parent.start, margin = 0.dp)
            top.linkTo(parent.top, margin = 0f.dp)
            height = Dimension.value(iconHeight)
        }

        constrain(title) {
            scaleX = 1f
            scaleY = 1f
            height = Dimension.value(iconHeight)
            start.linkTo(backIcon.end, 8.dp)
            width = Dimension.wrapContent
        }

        // The icon and its background fade to 0 and lift 10dp and 12dp, so they fade out and rise
        // as the header collapses.
        constrain(newText) {
            alpha = 0f
            translationY = (-10).dp
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top, margin = 24.dp)
        }

        constrain(newTextBg) {
            alpha = 0f
            translationY = (-12).dp
            end.linkTo(parent.end, margin = (-26).dp)
            top.linkTo(parent.top, margin = (-26).dp)
        }

        constrain(contentRef) {
            top.linkTo(title.bottom, 0.dp)
        }

        // The shadow fades from alpha 0 to 1, so it shows only once the header is compact.
        constrain(elevation) {
            top.linkTo(contentRef.top, 0.dp)
            alpha = 1.0f
        }

        constrain(tabRow) {
            top.linkTo(contentRef.top, 15.dp)
        }

    }

    // Besides nested scroll, the swipeable modifier lets a direct vertical drag on the header move
    // it between the two anchors.
    MotionLayout(
        start = collapseSet,
        end = expandedSet,
        progress = progressState.value,
        modifier = modifier
            .systemBarsPadding()
            .nestedScroll(nestedScrollConnection)
            .swipeable(
                state = swipingState,
                anchors = map,
                orientation = Orientation.Vertical,
            )
    ) {

        Column(
            modifier = Modifier
                .layoutId("backIconRef")
                .height(iconHeight),
                verticalArrangement = Arrangement.Center
        ) {
            // When navigateUp is null, a tap on the back icon does nothing.
            BackIcon(onClick = { navigateUp?.invoke() })
        }

        Box(modifier = Modifier.layoutId("titleRef")) {
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = title,
                style = MaterialTheme.typography.h1
            )
        }

        // A non-null icon string takes precedence, and iconUi is used only when it is absent. The
        // Glide request size is 64dp converted to pixels, which matches the 64dp box.
        if(icon != null){
            LoadGlideImage(
                modifier = Modifier
                    .size(64.dp)
                    .layoutId("newTextRef"),
                imageModel = { icon },
                options = ImageOptions(
                    requestSize = IntSize(EquationsView.run { (64).toPx() }, EquationsView.run { (64).toPx() })
                )
            )
        } else {
            iconUi?.invoke()
        }

        // Elevation for content
        SDElevationLayout(
            modifier = Modifier.layoutId("elevation"),
            downward = true
        )

        // Zero padding leaves placement of the caller's content entirely to the contentRef
        // constraint under the title.
        Box(modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp,
            )
            .layoutId("contentRef")
        ) { content.invoke() }
    }
}

@Composable
fun LoadGlideImage(
    modifier: Modifier = Modifier,
    imageModel: () -> Any?,
    options: ImageOptions = ImageOptions()
) {
    // An empty component block adds no image plugins. Memory cache is skipped, so each load goes
    // to Glide's disk cache or the source under the AUTOMATIC strategy. The placeholder painter is
    // what layout previews show.
    GlideImage(
        imageModel = imageModel,
        modifier = modifier,
        component = rememberImageComponent {
        },
        imageOptions = options,
        requestOptions = {
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
        },
        previewPlaceholder = painterResource(R.drawable.vec_icon_placeholder)
    )
}

/**
 * Parses strings such as "#RRGGBB" or "#AARRGGBB" with the platform parser, so "#FF0000" gives
 * opaque red. An unparseable string throws IllegalArgumentException.
 */
fun String.fromStringHex(): Color {
    return Color(android.graphics.Color.parseColor(this))
}
