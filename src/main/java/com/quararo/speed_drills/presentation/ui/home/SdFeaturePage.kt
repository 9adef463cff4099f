/*
 * Builds the content lambda for a pager of feature cards, mapping each page index onto the feature
 * list by wrapping. Each card shrinks as it moves away from the settled page, writes its size into
 * the shared pageSize, and on tap records its feature in selectedFeature and sets the large-dialog
 * flag. The cards share a minimum height through maxHeight: a placed card raises it if it is
 * taller, and every card reads it back as its minimum. Over layout passes, this makes all cards as
 * tall as the tallest. The caller owns all of this state.
 */
package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.quararo.speed_drills.utils.SdFeature

import kotlin.enums.EnumEntries
import kotlin.math.abs

import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.submitTextColor

/**
 * Returns a page-content lambda instead of emitting UI, so the caller can pass it straight to a
 * pager as its content.
 */
@Composable
internal fun sdFeaturePage(
    pagerState: PagerState,
    features: EnumEntries<SdFeature>,
    pageSize: MutableState<IntSize>,
    featureLargeDialogState: MutableState<Boolean>,
    selectedFeature: MutableState<SdFeature>,
    maxHeight: State<MutableIntState>,
): @Composable PagerScope.(Int) -> Unit {
    return {
        // The modulo wraps page indices past the end, so with 4 features page 9 shows features[1].
        // Being remembered, the lookup runs only once for this page's composition.
        val currentFeature = remember {
            features[it % features.size]
        }

        val modifier = Modifier.Companion
            .onSizeChanged { pageSize.value = it }
            .graphicsLayer {
                // The absolute distance of this page from the pager's current position is clamped
                // to 0..1. Pages one or more pages away are all treated alike.
                val pageOffset = abs(pagerState.getOffsetDistanceInPages(it)).coerceIn(0f, 1f)
                val ratio = 1f - pageOffset
                // A page 0.4 pages away gets ratio 0.6 and scale 0.85 + 0.15 × 0.6 = 0.94. A
                // centered page gets 1, and any page one or more pages away gets 0.85.
                val scale = lerp(0.85f, 1f, ratio)
                scaleX = scale
                scaleY = scale
            }
            .clip(MaterialTheme.shapes.medium)
            .background(
                Brush.linearGradient(currentFeature.backgroundColor),
                shape = MaterialTheme.shapes.medium
            )
            .clickable {
                // The tapped card's feature is stored before the dialog flag is set, so both
                // values are updated in the same click.
                selectedFeature.value = currentFeature
                featureLargeDialogState.value = true
            }
            .padding(vertical = halfGeneralPadding)

        // Padding comes after background and clickable in the chain, so the gradient and the tap
        // area also cover the padded edge.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    // Grows the shared minimum height so every page matches the tallest one
                    .onPlaced { coordinates ->
                        val placedHeight = EquationsView.run { (coordinates.size.height).toDp() }
                        // The shared minimum only ever grows. A shorter card never lowers it, and
                        // the heightIn below applies the value as dp.
                        if (placedHeight > maxHeight.value.intValue)
                            maxHeight.value.intValue = placedHeight
                    }
                    .heightIn(min = maxHeight.value.intValue.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Keeps 22 dp free below the subtitle, which is the strip where the bottom-end
                // label is drawn.
                Column(
                    modifier = Modifier.padding(bottom = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The title is drawn with the feature's gradient brush through the text style
                    // rather than a flat color.
                    Text(
                        text = stringResource(currentFeature.title),
                        modifier = Modifier.padding(horizontal = generalPadding),
                        style = MaterialTheme.typography.h4.copy(
                            brush = Brush.linearGradient(
                                currentFeature.titleTextColor
                            )
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = generalPadding),
                        text = stringResource(currentFeature.subtitle),
                        color = currentFeature.subtitleTextColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.body1
                    )
                }
                // Aligned to the bottom end of a box that is at least maxHeight tall, so the label
                // sits at the card's foot even when the text above is short.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .fillMaxWidth()
                        .padding(end = halfGeneralPadding, top = 2.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Unlike the title and subtitle, this label is a literal string rather than a
                    // string resource.
                    Text(
                        text = "Read more >",
                        color = submitTextColor,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }

        }
    }
}
