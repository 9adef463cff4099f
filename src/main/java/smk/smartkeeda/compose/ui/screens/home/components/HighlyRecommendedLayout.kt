/*
 * Builds the home screen block that promotes four practice shortcuts and a book. It arranges them
 * side by side on wider windows and stacked on compact ones. HighlyRecommendedLayout turns each
 * enum entry into one of its click callbacks and passes a single dispatcher to CompactLayout or
 * ExpandedLayout. Both layouts derive five delayed float animations from the hidden flag and read
 * them inside graphicsLayer blocks. Because those animations start 300 ms apart, cards slide up
 * and fade in one after another, with the book card last. RecommendedCard draws an icon of one of
 * three supported types above a one-line title.
 */
package smk.smartkeeda.compose.ui.screens.home.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valrobex.material3ui.WindowSize

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.component.DividerWithText
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorShimmerTransparentShades
import smk.smartkeeda.ui.theme.goldenGradient
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.smartDiBookImage

@Composable
fun HighlyRecommendedLayout(
    modifier: Modifier = Modifier,
    hidden: Boolean = false,
    windowSize: WindowSize,
    onBookClick: () -> Unit,
    onTopicClick: () -> Unit,
    onSectionalClick: () -> Unit,
    onSmartReadClick: () -> Unit,
    onMockClick: () -> Unit,
) {

    // remember keeps one list instance across recompositions. The order of the list sets both the
    // display order and each card's animation delay, so TopicTest gets the 300 ms slot and
    // SmartRead the 1200 ms slot. SmartDiBook is left out because it has its own larger card.
    val recommended = remember {
        listOf(HighlyRecommendedEnum.TopicTest,
            HighlyRecommendedEnum.Sectional,
            HighlyRecommendedEnum.CaMockDrills,
            HighlyRecommendedEnum.SmartRead,
        )
    }

    // The when is used as an expression with no else branch, so it must name every enum constant.
    // Adding a constant without a branch here stops the build. Each card reports its entry, and
    // this function routes it to the matching callback.
    fun onClick(hre: HighlyRecommendedEnum) = when (hre) {
        HighlyRecommendedEnum.TopicTest -> onTopicClick()
        HighlyRecommendedEnum.Sectional -> onSectionalClick()
        HighlyRecommendedEnum.CaMockDrills -> onMockClick()
        HighlyRecommendedEnum.SmartRead -> onSmartReadClick()
        HighlyRecommendedEnum.SmartDiBook -> onBookClick()
    }

    // The caller's modifier applies only to this outer Column. The child layouts receive a fresh
    // Modifier, so the caller's padding or size is not applied a second time inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .padding(top = 10.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        DividerWithText(
            modifier = Modifier
                .padding(horizontal = legacyGeneralPadding)
                .padding(bottom = legacyGeneralPadding), text = "HIGHLY RECOMMENDED"
        )

        // Only WindowSize.Compact gets the stacked layout. Every other size value falls through to
        // the side-by-side layout.
        when (windowSize) {
            WindowSize.Compact -> CompactLayout(
                Modifier,
                hidden,
                recommended,
                onClick = ::onClick
            )

            else -> ExpandedLayout(
                Modifier,
                hidden,
                recommended,
                onClick = ::onClick
            )
        }
    }
}

@Composable
private fun ExpandedLayout(
    modifier: Modifier = Modifier,
    hidden: Boolean,
    recommended: List<HighlyRecommendedEnum>,
    onClick: (hre: HighlyRecommendedEnum) -> Unit,
) {

    // This holds the book card's last measured height, which is copied into the card strip so both
    // halves match. It is 100.dp until the first onSizeChanged report arrives.
    var height by remember { mutableStateOf(100.dp) }

    // Each animation's target is 0 when hidden and 1 when shown, and the five differ only in start
    // delay. On showing, card 0 moves from 300 to 900 ms and card 3 from 1200 to 1800 ms. The book
    // moves from 1500 to 2100 ms. animateFloatAsState starts at its first target, so if hidden is
    // false on first composition, everything appears in place. The slide plays only when the flag
    // changes. Hiding uses the same delays, so items leave in the same order.
    val anim300 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 300),
        label = "",
    )
    val anim600 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 600),
        label = "",
    )
    val anim900 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 900),
        label = "",
    )
    val anim1200 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 1200),
        label = "",
    )
    val anim1500 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 1500),
        label = "",
    )


    Row(
        modifier = modifier
            .padding(horizontal = legacyGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weights split the width left after spacing in a 2 to 3 ratio. For example, with
        // 500.dp left, the card strip gets 200.dp and the book gets 300.dp. The strip's four
        // equal-weight boxes then get 50.dp each, and widthIn limits a card to 150.dp on wide
        // screens.
        Row(
            modifier = Modifier
                .height(height)
                .weight(2f)
                .border(
                    1.dp,
                    brush = Brush.horizontalGradient(MaterialTheme.colors.goldenGradient),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(quarterGeneralPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The index of each entry picks which delayed animation it follows. With the current
            // four-entry list, the else branch below would apply only to a fifth or later entry.
            recommended.forEachIndexed { index, hre ->

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {

                    RecommendedCard(
                        modifier = Modifier
                            .widthIn(max = 150.dp)
                            .graphicsLayer {
                                // The complement of the animated value (0 to 1) scales a 500-pixel
                                // downward shift. At 0 a card sits 500 px below its slot, and at 1
                                // it sits in place. graphicsLayer moves only the drawing, so
                                // layout, weights and measured sizes stay the same.
                                translationY = 500f * (1f - when (index) {
                                    0 -> anim300.value
                                    1 -> anim600.value
                                    2 -> anim900.value
                                    3 -> anim1200.value
                                    else -> anim1500.value
                                })
                                // Alpha is the same value. A card at 0 has alpha 0, and a card
                                // at 1 has alpha 1, so its position and opacity
                                // change together.
                                alpha = when (index) {
                                    0 -> anim300.value
                                    1 -> anim600.value
                                    2 -> anim900.value
                                    3 -> anim1200.value
                                    else -> anim1500.value
                                }
                            },
                        icon = hre.icon,
                        title = hre.title,
                        showShimmer = true
                    ) { onClick.invoke(hre) }
                }
            }
        }

        // The book card's size is reported after layout and written to height. That triggers
        // recomposition, which gives the card strip the same height. graphicsLayer sits after
        // onSizeChanged and moves only drawing, so the slide does not change the reported size.
        BookLayout(
            modifier = Modifier
                .weight(3f)
                .onSizeChanged { height = Utils.run { (it.height).toDp() }.dp }
                .graphicsLayer {
                    // The book shares the last, 1500 ms animation but only moves. Its alpha is
                    // left unchanged, so it stays fully visible while sliding.
                    translationY = 500f * (1f - anim1500.value)
                }) {
            onClick.invoke(HighlyRecommendedEnum.SmartDiBook)
        }
    }
}

@Composable
private fun CompactLayout(
    modifier: Modifier = Modifier,
    hidden: Boolean,
    recommended: List<HighlyRecommendedEnum>,
    onClick: (hre: HighlyRecommendedEnum) -> Unit
) {

    // The targets here match ExpandedLayout, because !hidden gives 1 when shown, like the other
    // four. The compact layout has no height state, because its book card sits under the cards
    // rather than beside them.
    val anim300 = animateFloatAsState(
        if (!hidden) 1f else 0f,
        tween(durationMillis = 600, delayMillis = 300),
        label = "",
    )
    val anim600 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 600),
        label = "",
    )
    val anim900 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 900),
        label = "",
    )
    val anim1200 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 1200),
        label = "",
    )
    val anim1500 = animateFloatAsState(
        if (hidden) 0f else 1f,
        tween(durationMillis = 600, delayMillis = 1500),
        label = "",
    )

    // The column fills the width and stacks the card row above the book card with half-padding
    // spacing. Clipping to the small shape cuts off any sliding content drawn outside the rounded
    // bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .padding(horizontal = legacyGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {


        // The four cards share the full width in equal weights, about a quarter each, capped at
        // 150.dp. Top alignment keeps cards of different heights lined up along their top edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.Top,
        ) {

            recommended.forEachIndexed { index, hre ->

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    RecommendedCard(
                        modifier = Modifier
                            .widthIn(max = 150.dp)
                            .graphicsLayer {
                                // The same formula applies as in the expanded row. For example, a
                                // value of 0.25 draws a card 375 px below its slot at alpha 0.25.
                                // Reading the values inside the graphicsLayer block means each
                                // frame redoes only the layer, not the composition.
                                translationY = 500f * (1f - when (index) {
                                    0 -> anim300.value
                                    1 -> anim600.value
                                    2 -> anim900.value
                                    3 -> anim1200.value
                                    else -> anim1500.value
                                })
                                alpha = when (index) {
                                    0 -> anim300.value
                                    1 -> anim600.value
                                    2 -> anim900.value
                                    3 -> anim1200.value
                                    else -> anim1500.value
                                }
                            },
                        icon = hre.icon,
                        title = hre.title,
                        showShimmer = true
                    ) { onClick.invoke(hre) }
                }
            }
        }

        // The book card follows the final 1500 ms animation after all four cards and, as in the
        // expanded layout, only slides without fading. Its modifier adds no width, so its size
        // comes from its content.
        BookLayout(modifier = Modifier.graphicsLayer {
            translationY = 500f * (1f - anim1500.value)
        }) { onClick.invoke(HighlyRecommendedEnum.SmartDiBook) }
    }
}

@Composable
private fun BookLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // The outer Box carries the caller's modifier, including size reporting and translation. The
    // inner Box holds the look and the click target.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // A golden gradient border frames a faint three-colour gradient fill, whose alpha 26 out
        // of 255 is about 10 percent opacity. clickable covers the whole card, so a tap anywhere
        // on it calls onClick.
        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    brush = Brush.linearGradient(MaterialTheme.colors.goldenGradient),
                    shape = MaterialTheme.shapes.medium
                )
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(red = 208, green = 162, blue = 255, alpha = 26),
                            Color(red = 255, green = 224, blue = 182, alpha = 26),
                            Color(red = 255, green = 201, blue = 199, alpha = 26)
                        )
                    )
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // With weight 1, the text column takes whatever width the fixed 80.dp image column
                // and its padding leave. Long description text wraps inside that column.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = legacyGeneralPadding, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            "Smart DI Book",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.h4,
                            fontWeight = FontWeight.Bold
                        )

                    }

                    Text(
                        text = "200 New Pattern Data Interpretation sets for IBPS | RRB | SBI | LIC and other Banking and Insurance Exams",
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp
                    )

                    // The Buy Now pill has no click handler of its own. Taps on it reach the
                    // card-wide clickable on the surrounding Box.
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(colorBlue)
                            .padding(
                                start = 12.dp, end = quarterGeneralPadding, top = 4.dp, bottom = 4.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = "Buy Now",
                            color = Color.White,
                            style = MaterialTheme.typography.caption,
                            fontWeight = FontWeight.Bold
                        )

                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // first() needs smartDiBookImage to be non-empty and throws
                    // NoSuchElementException on an empty list. RoundedCornerShape(0) gives the
                    // image square corners.
                    ImageFromUrl(
                        modifier = Modifier
                            .padding(end = legacyGeneralPadding)
                            .padding(vertical = legacyGeneralPadding)
                            .width(80.dp),
                        imageUrl = smartDiBookImage.first(),
                        shape = RoundedCornerShape(0),
                        backgroundColor = Color.Unspecified
                    )
                }
            }
        }
    }
}


/**
 * The icon is generic so a card can take a drawable resource id, an image URL or an ImageVector.
 * Any other type draws no image, leaving only the title. The default style is xSmallMedium with
 * its weight forced to Medium.
 */
@Composable
fun <T> RecommendedCard(
    modifier: Modifier = Modifier,
    icon: T,
    title: String,
    imageSize: Dp = 53.dp,
    style: TextStyle = MaterialTheme.typography.xSmallMedium.copy(fontWeight = FontWeight.Medium),
    showShimmer: Boolean = false,
    onClick: () -> Unit
) {

    // Clipping comes before clickable, so the press ripple stays inside the medium rounded shape.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick), contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // When showShimmer is true, the icon is drawn inside a shimmer item of size imageSize
            // with large-shape corners, using the transparent shimmer shades. Otherwise the same
            // icon is drawn without the shimmer.
            if (showShimmer) {

                AppShimmerItem(
                    modifier = Modifier
                        .size(imageSize)
                        .clip(MaterialTheme.shapes.large),
                    colorShimmerShades = colorShimmerTransparentShades
                ) {
                    // An Int is drawn as a painter resource with its own colours, because the tint
                    // is Unspecified. A String is loaded through ImageFromUrl at imageSize. An
                    // ImageVector is tinted with onBackground inside a 42.dp box, while the icon
                    // itself still asks for imageSize.
                    when (icon) {
                        is Int -> Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            tint = Color.Unspecified
                        )

                        is String -> ImageFromUrl(
                            modifier = Modifier,
                            imageUrl = icon,
                            size = imageSize,
                            backgroundColor = Color.Unspecified
                        )
                        is ImageVector -> Box(
                            modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(imageSize),
                                tint = MaterialTheme.colors.onBackground
                            )
                        }

                        else -> Unit
                    }
                }

            } else {
                // These branches mirror the shimmer branches exactly, so any change to how an icon
                // type is drawn must be made in both places.
                when (icon) {
                    is Int -> Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(imageSize),
                        tint = Color.Unspecified
                    )

                    is String -> ImageFromUrl(
                        modifier = Modifier,
                        imageUrl = icon,
                        size = imageSize,
                        backgroundColor = Color.Unspecified
                    )
                    is ImageVector -> Box(
                        modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            tint = MaterialTheme.colors.onBackground
                        )
                    }

                    else -> Unit
                }
            }

            // The title is limited to one line and ends with an ellipsis, so long titles never
            // grow the card's height.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = quarterGeneralPadding),
                style = style,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
