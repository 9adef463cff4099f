/*
 * Shows the free vocabulary drills held in the home UI state as a list of cards, and turns taps on
 * those cards into navigation or link opening. The stateful overload collects homeUiState from
 * appState and passes it to the stateless overload. It catches OnFreeDrillClick events and hands
 * them to onFreeDrillCardClick together with appState, and forwards every other HomeEvent to
 * mainChannel.homeEvent. Each card only reports a MyTestCardEvent, which the list wraps with that
 * card's FreeVocab before sending it up.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.presentation.component.getElevationState
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.openSocialLinks

@Composable
fun FreeDrillListScreen(appState: SmartReadAppState) {
    // Collection is tied to the lifecycle, so state updates are not gathered while the screen is
    // below the started state.
    val freeDrillUiState by appState.homeUiState.collectAsStateWithLifecycle()
    // OnFreeDrillClick is resolved here because its handling needs appState to navigate; any other
    // event, such as LoadRcData from the retry button, goes unchanged to the main channel.
    FreeDrillListScreen(freeDrillUiState,
        onBackClick = appState::navigateUp,
        onEvent = { event ->
            if (event is HomeEvent.OnFreeDrillClick)
                onFreeDrillCardClick(appState, event.event, event.data)
            else
                appState.mainChannel.homeEvent(event)
        })
}

@Composable
fun FreeDrillListScreen(
    uiState: HomeUiState,
    onBackClick: () -> Unit,
    onEvent: (HomeEvent) -> Unit
) {
    // The same listState is passed to the lazy column below, and elevation.value drives the top
    // bar's shadow flag.
    val (listState, elevation) = getElevationState()
    Box(
        Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // The top bar and the list are siblings inside the Box, so the list needs its own top
        // offset to sit under the bar.
        GeneralTopBar(title = stringResource(id = R.string.free_drills),
            showElevation = elevation.value, onBack = onBackClick)

        // CrossFadeLayout chooses what to show from uiState.status; a retry asks for the drill
        // data again through LoadRcData.
        CrossFadeLayout(
            status = uiState.status,
            onRetryClick = { onEvent(HomeEvent.LoadRcData) }
        ) {
            // The top padding of topBarHeight keeps the first card from starting behind the top
            // bar; items come straight from uiState.freeVocabDrills.
            GeneralLazyColumn(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .padding(top = topBarHeight),
                state = listState,
                values = PaddingValues(vertical = halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                items = uiState.freeVocabDrills
            ) { modifier, item, _ ->
                FreeVocabCard(modifier = modifier, item = item) { event ->
                    onEvent(HomeEvent.OnFreeDrillClick(event, item))
                }
            }
        }
    }
}

/**
 * Draws one drill card bordered in the colour of its status: the name, the question and
 * unique-word counts, then an action area that depends on whether the drill is SUBMIT, plus a
 * video icon when a link exists.
 */
@Composable
fun FreeVocabCard(
    modifier: Modifier = Modifier,
    item: FreeVocab,
    onClick: (MyTestCardEvent) -> Unit
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .border(1.dp, item.status.color, shape = MaterialTheme.shapes.medium)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium
                )
                .fillMaxWidth()
                .padding(halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = quarterGeneralPadding)
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = item.name, style = MaterialTheme.typography.h2)
            }

            // Spacing is built from the theme's half and quarter paddings, so the gap above and
            // below the stats is 1.5 times the gap between the two stat rows.
            Spacer(Modifier.height(halfGeneralPadding + quarterGeneralPadding))
            VocabStat(label = "Questions", count = item.noOfQues, iconId = R.drawable.question_mark_circled_svgrepo_com)
            Spacer(Modifier.height(halfGeneralPadding))
            VocabStat(label = "Unique Words", count = item.uniqueWord, iconId = R.drawable.weebly)
            Spacer(Modifier.height(halfGeneralPadding + quarterGeneralPadding))
            // A submitted drill offers two actions, view performance and restart; any other status
            // gets a single start button.
            if (item.status == TestStatus.SUBMIT) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .clip(shape = MaterialTheme.shapes.roundedCorner)
                        .background(TestStatus.SUBMIT.color),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // First action shows the performance, second restarts the drill
                    for (i in 0 until 2) {
                        // Only 0 and 1 occur in the loop, but when used as an expression over Int
                        // must have an else branch to compile.
                        @DrawableRes val iconId = when(i) {
                            0 -> R.drawable.ic_graph
                            1 -> R.drawable.ic_repeat
                            else -> 0
                        }
                        // weight(1f) on both boxes splits the 36.dp strip into two equal halves,
                        // and fillMaxSize makes each whole half tappable, not just its icon.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f)
                                .clickable {
                                    // Index 0 reports Performance and index 1 reports Start,
                                    // matching the graph and repeat icons chosen above.
                                    when (i){
                                        0 -> onClick(MyTestCardEvent.Performance)
                                        1 -> onClick(MyTestCardEvent.Start)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(iconId),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                        }
                        // The divider is drawn only after index 0, so the two halves get exactly
                        // one divider between them.
                        if (i != 1)
                            VerticalDivider(color = Color.Gray)
                    }
                }
            } else {
                // The button is always enabled and always reports Start; its colour and label both
                // come from the drill's status.
                Button(
                    modifier = Modifier
                        .height(36.dp),
                    onClick = { onClick(MyTestCardEvent.Start) },
                    enabled = true,
                    shape = MaterialTheme.shapes.roundedCorner,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = item.status.color
                    )
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            halfGeneralPadding,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.status.text,
                            style = MaterialTheme.typography.body1,
                            color = primaryTextColor
                        )
                    }
                }
            }
        }

        // The video icon is drawn last in the Box, aligned to the top end, so it sits over the
        // card's corner; it is shown only when videoUrl is non-null.
        if (item.videoUrl != null)
            IconButton(
                onClick = { onClick(MyTestCardEvent.Video) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(quarterGeneralPadding)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.youtube), contentDescription = null
                )
            }
    }
}

/**
 * Lays out one statistic row: icon, label, then the count pushed to the far end by the weighted
 * spacer.
 */
@Composable
private fun VocabStat(
    label: String,
    count: Int,
    @DrawableRes iconId: Int
) {
    Row(
        modifier = Modifier
            .padding(horizontal = halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = label, style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.weight(1f))
        // The count is shown as a plain integer string, with no formatting.
        Text(
            text = "$count", style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * Maps a card action to its effect: Performance and Start navigate, BuyNow opens the plan purchase
 * flow, Video opens the drill's link, and Solution does nothing.
 */
fun onFreeDrillCardClick(
    appState: SmartReadAppState,
    event: MyTestCardEvent,
    data: FreeVocab,
) {
    when (event) {
        MyTestCardEvent.Performance -> {
            // The result route is built from the drill's utsr, with an empty string as the second
            // argument.
            appState.navigate(
                Screen.SRFreeDrillResult.getRoute(
                    RevisionAnalysisArgs(
                        data.utsr,
                        ""
                    )
                )
            )
        }

        MyTestCardEvent.Start -> {
            // The whole FreeVocab is given to the start route, not just an identifier.
            appState.navigate(Screen.SRFreeDrillStart.getRoute(data))
        }

        // Cards on this screen emit only Performance, Start and Video, so Solution and BuyNow
        // arrive only if another caller sends them.
        MyTestCardEvent.Solution -> {}
        MyTestCardEvent.BuyNow -> appState.mainChannel.navigateToBuyPlan()
        MyTestCardEvent.Video -> {
            // videoUrl is checked again here because the event carries no URL; a null link makes
            // the tap a no-op.
            data.videoUrl?.let {
                // The link is handed to openSocialLinks with the YouTube app's package name,
                // alongside the app context taken from appState.
                openSocialLinks(
                    appState.context,
                    appLink = it,
                    "com.youtube.android"
                )
            }
        }
    }
}
