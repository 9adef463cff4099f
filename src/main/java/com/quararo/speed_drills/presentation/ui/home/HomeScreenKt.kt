package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.presentation.theme.extraHalfGeneralPadding
import com.quararo.speed_drills.presentation.theme.fileItemWidthForStaggeredGrid
import com.quararo.speed_drills.presentation.theme.homeTopBarHeight
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.lessPrimaryColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.taglineTextColor

@Composable
internal fun HomeScreen(
    state: HomeUiState,
    onEvent: (HomeUiEvent) -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val showShadowForAppBar by remember {
        derivedStateOf {
            // derivedStateOf means readers recompose only when this boolean flips, not on every
            // index change.
            listState.firstVisibleItemIndex != 0
        }
    }
    val appBarAlpha by remember {
        derivedStateOf {
            // Once the first item has scrolled fully off, the app bar stays fully opaque.
            if (listState.firstVisibleItemIndex > 0) 1f
            else {
                val percent =
                    listState.firstVisibleItemScrollOffset / (listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size?.toFloat()
                        ?: Float.MAX_VALUE)
                        .coerceIn(0f, 1f)
                1f - percent
            }
        }
    }
    val scrollToBottomVisibility by remember {
        derivedStateOf {
            if (
                listState.canScrollForward
                && listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index != listState.layoutInfo.totalItemsCount - 1
            ) 1f
            else 0f
        }
    }
    // Emits only when appBarAlpha crosses 0.9, not on every scroll pixel, thanks to
    // distinctUntilChanged. It is keyed on listState so a new list state builds a new flow.
    val animatedVisibilityForScrollToTopFlow by remember(listState) {
        snapshotFlow { appBarAlpha }
            .map { it > 0.9f }
            .distinctUntilChanged()
    }

    // Because of filter { it }, only true values pass, so this state starts false and stays true
    // once alpha first exceeds 0.9. After that, the button's show and hide come from the
    // graphicsLayer alpha, not from this flag.
    val isAnimatedVisibilityForScrollToTopEndedTrue by animatedVisibilityForScrollToTopFlow
        .filter { it }
        .collectAsStateWithLifecycle(initialValue = false)

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The top padding reserves the app bar's height so the first item starts below it. The
        // bottom padding keeps the last row clear of anything laid over the list end.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = homeTopBarHeight,
                end = 0.dp,
                bottom = 80.dp
            )
        ) {
            item {
                SuggestedDrills(
                    modifier = Modifier.padding(horizontal = extraHalfGeneralPadding),
                    items = remember { drills.toImmutableList() },
                    onItemClick = remember(onEvent) {
                        {
                            onEvent(
                                HomeUiEvent.NavigateToNextScreen(
                                    MainPagerItem.DrillItem(
                                        drillId = it.drillId,
                                        drillSubHeading = it.drillSubHeading,
                                        drillName = it.drillName
                                    )
                                )
                            )
                        }
                    }
                )
            }
            // Items per row is the available width divided by the item width, truncated and never
            // below 2. For example, 400dp over 150dp gives 2.66, which becomes 2. The last chunk
            // can hold fewer items.
            drills.chunked((maxWidth / fileItemWidthForStaggeredGrid).toInt().coerceAtLeast(2))
                .forEach { chunkedItems ->
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            chunkedItems.forEach { drillItem ->
                                GeneralComponent.DrillItem(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(4.dp),
                                    drillInfo = drillItem.drillName,
                                    drillSubHeading = drillItem.drillSubHeading,
                                    drillIcon = drillItem.drillIcon,
                                    onClick = {
                                        onEvent(
                                            HomeUiEvent.NavigateToNextScreen(
                                                MainPagerItem.DrillItem(
                                                    drillId = drillItem.drillId,
                                                    drillSubHeading = drillItem.drillSubHeading,
                                                    drillName = drillItem.drillName
                                                )
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
        }

        // The exit runs for 2000ms while the enter uses the default spec, so hiding is much slower
        // than showing. Both slide by 50px.
        AnimatedVisibility(
            visible = isAnimatedVisibilityForScrollToTopEndedTrue,
            enter = fadeIn() + slideInVertically(
                initialOffsetY = { -50 }),
            exit = fadeOut() + slideOutVertically(
                targetOffsetY = { -50 },
                animationSpec = tween(durationMillis = 2000)
            ),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = homeTopBarHeight)
                .padding(horizontal = 8.dp)
                .graphicsLayer {
                    // Moves the button down as the app bar fades. At alpha 1 the shift is 0px, at
                    // alpha 0.5 it is 25px, and at alpha 0 it is 50px. These state reads happen
                    // inside the layer block, so scrolling updates the layer without recomposing.
                    translationY = (appBarAlpha * -50) + 50
                    // Stays 0.1 below the app bar alpha, so it peaks at 0.9. It is fully
                    // transparent once appBarAlpha drops to 0.1 or lower.
                    alpha = appBarAlpha - 0.1f
                }
        ) {
            ToolTipButton(
                icon = Icons.Default.KeyboardArrowUp,
                contentDescription = null,
                color = MaterialTheme.colors.onBackground,
                backGroundColor = lessPrimaryColor.copy(alpha = 0.8f),
                iconBackGroundColor = MaterialTheme.colors.background,
                onClick = {
                    scope.launch {
                        // Jumps straight to the top without animation. It is launched in the
                        // composition scope because scrollToItem suspends.
                        listState.scrollToItem(0)
                    }
                }
            )
        }

    }
}

/**
 * alpha is a lambda, so the value is read inside the graphicsLayer block. Alpha changes then
 * redraw the divider without recomposing AppBar.
 */
@Composable
private fun AppBar(
    modifier: Modifier = Modifier,
    onEvent: (HomeUiEvent) -> Unit,
    alpha: () -> Float
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = halfGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(homeTopBarHeight)
                .padding(
                    start = generalPadding,
                    top = 0.dp,
                    end = halfGeneralPadding,
                    bottom = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = halfGeneralPadding)
        ) {
            Icon(
                painter = painterResource(id = smk.smartkeeda.ui.R.drawable.ic_drill_icon),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
                tint = MaterialTheme.colors.onBackground
            )
            // weight(1f) gives the title column all width left after the icon, which bounds the
            // marquee text below.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(com.quararo.speed_drills.R.string.speed_drills),
                    style = MaterialTheme.typography.h1.copy(
                        fontSize = scaledSp(26),
                        fontWeight = FontWeight.ExtraBold
                    )
                )
                // basicMarquee scrolls the tagline when it is wider than the space the title
                // column leaves.
                Text(
                    text = "Excelling Speed and Accuracy",
                    modifier = Modifier.basicMarquee(),
                    color = secondaryTextColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1.copy(
                        brush = Brush.linearGradient(taglineTextColor),
                        fontWeight = FontWeight.ExtraBold
                    )
                )
            }
        }


        // Clipping comes before clickable so the touch ripple stays inside the rounded shape.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .clickable {
                    onEvent(HomeUiEvent.NavigateToHistory)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(4.dp),
                verticalArrangement = Arrangement.spacedBy(space = quarterGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = com.quararo.speed_drills.R.drawable.history_svgrepo_com__1_),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
                Text(text = "History", color = primaryTextColor, style = MaterialTheme.typography.subtitle1)
            }
        }
        // The divider fades in with the app bar as the list scrolls
        SDElevationLayout(
            modifier = Modifier.graphicsLayer {
                this.alpha = alpha.invoke()
            },
            showShadow = false
        )
    }
}
