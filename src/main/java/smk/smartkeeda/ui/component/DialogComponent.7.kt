package smk.smartkeeda.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.roundedCornerValue16
import smk.smartkeeda.ui.theme.roundedCornerValue32

@Composable
fun FullScreenImageCarousel(
    images: List<String>,
    pagerState: PagerState,
) {

    var showDetails by remember { mutableStateOf(true) }
    // Hide the page tabs a few seconds after they were shown
    LaunchedEffect(showDetails) {
        // The effect is keyed on showDetails, so a tap while the tabs are already visible writes
        // the same value and does not restart the countdown. Hiding them restarts the effect,
        // which then does nothing.
        if (showDetails) {
            delay(3000)
            showDetails = false
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth().clickable { showDetails = true }
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            pageContent = {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // images[it] assumes the pager's page count never exceeds images.size, or this
                    // index throws.
                    ImageFromUrl(
                        url = images[it],
                        modifier = Modifier.fillMaxHeight()
                            .aspectRatio(0.71428573f),
                        contentScale = ContentScale.Fit
                    )
                }
            })
        AnimatedVisibility(
            visible = showDetails,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // indicator and divider are empty, so the selected tab is shown only by its text
            // style. The selected index is currentPage, so it must stay below images.size.
            ScrollableTabRow(
                pagerState.currentPage,
                Modifier.padding(horizontal = halfGeneralPadding),
                backgroundColor = Color.Unspecified,
                edgePadding = 0.dp,
                indicator = {},
                divider = {},
                tabs = {
                    images.forEachIndexed { it, _ ->
                        Tab(
                            selected = pagerState.currentPage == it,
                            onClick = {
                                CoroutineScope(Dispatchers.Default).launch {
                                    // Tabs are labelled from 1, while page indices start at 0.
                                    // Tapping tab "3" scrolls to page 2.
                                    pagerState.animateScrollToPage(it)
                                }
                            },
                            text = {
                                Text(
                                    (it + 1).toString(),
                                    style = if (pagerState.currentPage == it) {
                                        // The selected page number is drawn larger, blue and
                                        // underlined, standing in for the missing indicator.
                                        MaterialTheme.typography.titleMedium.copy(
                                            color = Color.Blue,
                                            textDecoration = TextDecoration.Underline,
                                        )
                                    } else {
                                        MaterialTheme.typography.titleSmall
                                    }
                                )
                            },

                            )
                    }
                }
            )
        }
    }
}


@Composable
fun DetailsItem(name: String?, value: String?, modifier: Modifier = Modifier) {
    Text(
        buildAnnotatedString {
            withStyle(
                MaterialTheme.typography.labelLarge
                    .copy(color = MaterialTheme.colorScheme.primary)
                    .toSpanStyle()
            ) {
                // A null name is rendered as "null - " by the string template.
                append("$name - ")
            }
            withStyle(
                MaterialTheme.typography.labelSmall
                    .copy(fontSize = 14.sp)
                    .toSpanStyle()
            ) {
                // A null value prints as "null" rather than being skipped.
                append(value.toString())
            }
        },
        modifier = modifier
    )
}

@Composable
fun CircleImageItem(
    name: String,
    logo: String,
    modifier: Modifier = Modifier,
    description: String = "",
    shape: Shape = RoundedCornerShape(roundedCornerValue16)
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(2.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow
        )
    ) {
        CommonRow {
            Box(
                modifier = Modifier
                    .padding(halfGeneralPadding)
                    .size(width = 40.dp, height = 80.dp)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .background(
                            color = Color.Gray.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(roundedCornerValue32)
                        )
                        .padding(horizontal = 4.dp, vertical = 4.dp)
                        .size(35.dp)
                        .clip(CircleShape)
                ) {
                    if (logo.startsWith("http").not() && logo.isEmpty().not()) {
                        Text(
                            text = logo,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxSize(),
                            color = MaterialTheme.colorScheme.surfaceTint,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Normal,
                                fontSize = 10.sp
                            ),
                        )
                    } else {
                        ImageFromUrl(
                            url = logo,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.padding(8.dp)
            ) {
                Text(
                    name,
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp
                    )
                )
                // With the default empty description, the card shows only the single-line name.
                if (description.isNotEmpty()) {
                    Text(
                        description,
                        modifier = Modifier,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = 12.sp,
                        ),
                        color = Color.DarkGray
                    )
                }
            }
        }

    }
}

@Preview
@Composable
fun PreviewCircleImageItem() {
    // The logo has no "http" prefix, so this preview exercises the text-label branch.
    CircleImageItem(
        name = "Test Series",
        description = "He40 Series",
        logo = "test series"
    )
}
