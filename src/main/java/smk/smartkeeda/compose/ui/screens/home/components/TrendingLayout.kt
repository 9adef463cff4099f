/*
 * Shows a horizontally scrolling strip of trending exam cards that ends with a "Show All" card.
 * The cards sit in one row or, when they would not fit across the screen, in two rows.
 * TrendingLayout appends a blank category to act as the Show All entry and passes the list to
 * ItemsHorizontalLayout. That function picks the row mode and calls back with each item, whether
 * it is the last one, and its row number (0 or 1). TrendingLayout keeps a tallest height per row
 * so cards in a row line up, and builds a TrendingCard whose image TrendingCardImage draws
 * according to the icon's runtime type.
 */
package smk.smartkeeda.compose.ui.screens.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.listAnimationModifier
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.colorShimmerTransparentShades
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun TrendingLayout(trendingExam: SnapshotStateList<TestZoneCategory>, onClick: (category: TestZoneCategory?) -> Unit) {

    // Tallest card height seen per row, so that cards in the same row line up
    val cardHeight = remember {
        // There are two entries because ItemsHorizontalLayout only ever passes row 0 or 1 as the
        // index. The values are remembered across recompositions.
        mutableStateListOf(0.dp, 0.dp)
    }

    // The blank TestZoneCategory added here is always the last entry, so it is the only one
    // flagged as isShowAll; real categories never get that flag.
    ItemsHorizontalLayout(
        list = trendingExam + TestZoneCategory(),
        horizontal = Arrangement.spacedBy(4.dp)
    ) { category, isShowAll, index ->

        val modifies = listAnimationModifier()
            .onSizeChanged { size ->
                val height = Utils.run { (size.height).toDp() }.dp
                // The stored height only ever rises, so a later, shorter measurement cannot shrink
                // the row. The heightIn below then stretches every card in that row to the
                // tallest, e.g. cards measured at 70dp and 84dp in row 0 both end up at least
                // 84dp.
                if (cardHeight[index] < height) {
                    cardHeight[index] = height
                }
            }
            .width(cardWidth)
            .heightIn(min = cardHeight[index])

        // The Show All arrow is drawn slightly smaller than the category images.
        val imageSize = if (isShowAll) 28.dp else 30.dp
        val style = MaterialTheme.typography.xSmallMedium.copy(fontSize = 10.sp, fontWeight = FontWeight.Medium)

        // The icon is either an ImageVector or the category's examImage; TrendingCardImage chooses
        // how to draw it from its runtime type.
        TrendingCard(
            modifier = modifies,
            icon = if (isShowAll) Icons.AutoMirrored.Filled.KeyboardArrowRight else category.examImage,
            text = if (isShowAll) "Show All" else category.examName,
            imageSize = imageSize,
            style = style,
            isLoading = false,
        ) {
            // Passing null tells the caller that Show All was tapped rather than a specific
            // category.
            if (isShowAll) {
                onClick(null)
            } else {
                onClick(category)
            }
        }
    }
}

@Composable
private fun ItemsHorizontalLayout(
    modifier: Modifier = Modifier,
    list: List<TestZoneCategory>,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    itemLayout: @Composable (TestZoneCategory, Boolean, Int) -> Unit
) {

    // The window container width is in pixels. It is converted through Utils.toDp and reduced by
    // padding on both sides to give the usable width.
    val screenWidth = Utils.run { (LocalWindowInfo.current.containerSize.width).toDp() }.dp - generalPadding * 2
    // Each card is counted as 80dp wide, the same as cardWidth. For example, seven entries need
    // 560dp; against a usable width of 340dp that gives two rows. The result is remembered without
    // a key, so later changes to the list size do not switch the mode.
    val isMultiLine = remember { (list.size * 80).dp >= screenWidth }

    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        contentPadding = PaddingValues(horizontal = legacyGeneralPadding),
        horizontalArrangement = horizontal
    ) {
        // In multi-line mode, odd indices emit nothing, because the preceding even index has
        // already drawn their item.
        items(list.size) { index ->
            val item = list[index]
            // This is null for the last entry. An odd-length list therefore leaves its final
            // column with a single card in row 0.
            val nextItem = list.getOrNull(index + 1)
            // In multi-line mode each even index renders a column holding this item and the next one
            if (index % 2 == 0 || !isMultiLine)
                Column(
                    verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An entry is treated as Show All when it is the last in the list; the top
                    // card always reports row 0.
                    itemLayout(item, index + 1 == list.size, 0)
                    if (nextItem != null && isMultiLine) {
                        // index + 2 == list.size flags the next entry as the last one. With six
                        // entries, index 4 places Show All (index 5) in row 1.
                        itemLayout(nextItem, index + 2 == list.size, 1)
                    }
                }
        }
    }
}

@Composable
private fun <T> TrendingCard(
    modifier: Modifier = Modifier,
    icon: T,
    text: String,
    imageSize: Dp = 53.dp,
    style: TextStyle = MaterialTheme.typography.xSmallMedium,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Clipping comes before clickable so the touch ripple stays inside the rounded shape, and the
    // padding sits inside the clickable area.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .padding(vertical = quarterGeneralPadding)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, only the image is wrapped in a shimmer; the text is still shown.
            if (isLoading)
                AppShimmerItem(Modifier
                    .size(imageSize)
                    .clip(MaterialTheme.shapes.large), colorShimmerShades = colorShimmerTransparentShades) {
                    TrendingCardImage(icon, imageSize)
                }
            else
                TrendingCardImage(icon, imageSize)
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = quarterGeneralPadding),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
}

@Composable
private fun <T> TrendingCardImage(
    icon: T,
    imageSize: Dp,
) {
    // A String is loaded as an image URL and an Int is treated as a drawable resource id. An
    // ImageVector is centred in a fixed 42dp box, so cards line up whatever imageSize is. Any
    // other type draws no image.
    when (icon) {
        is String -> ImageFromUrl(
            modifier = Modifier,
            imageUrl = icon,
            size = imageSize,
            backgroundColor = Color.Unspecified
        )
        is Int -> Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(imageSize)
        )
        is ImageVector -> Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground,
                modifier = Modifier.size(imageSize)
            )
        }
    }
}

/**
 * This matches the 80 used per card in ItemsHorizontalLayout's row-mode estimate.
 */
private val cardWidth = 80.dp

@ThemePreviews
@Composable
fun TrendingLayoutPreview() {
    // Six sample categories, so with the appended Show All card the preview shows seven entries
    // and, on narrow windows, two rows.
    val testZoneCategories = listOf(
        TestZoneCategory(
            examName = "Banking Awareness",
            examImage = "https://img.icons8.com/cotton/64/000000/bank.png",
        ),
        TestZoneCategory(
            examName = "Quantitative Aptitude",
            examImage = "https://img.icons8.com/cotton/64/000000/calculator.png",
        ),
        TestZoneCategory(
            examName = "Reasoning Ability",
            examImage = "https://img.icons8.com/cotton/64/000000/thinking-face.png",
        ),
        TestZoneCategory(
            examName = "English Language",
            examImage = "https://img.icons8.com/cotton/64/000000/linguistics.png",
        ),
        TestZoneCategory(
            examName = "General Awareness",
            examImage = "https://img.icons8.com/cotton/64/000000/news.png",
        ),
        TestZoneCategory(
            examName = "Computer Knowledge",
            examImage = "https://img.icons8.com/cotton/64/000000/computer.png",
        )
    )
    SmartKeedaTheme(darkTheme = false) {
        Scaffold(
            modifier = Modifier.systemBarsPadding()
        ) {
            // Converted with toMutableStateList because TrendingLayout takes a SnapshotStateList.
            TrendingLayout(trendingExam = testZoneCategories.toMutableStateList(), onClick = {})
        }
    }
}
