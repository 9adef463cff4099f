package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.DropdownMenu
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.customShadow
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorBlueLight
import smk.smartkeeda.ui.theme.colorUnSelected
import smk.smartkeeda.ui.theme.fullGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The opt-in is needed because pullRefresh and rememberPullRefreshState are experimental Material
 * APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DescriptiveTestScreen(
    descriptiveTestViewModel: DescriptiveTestViewModel,
    onMore: () -> Unit,
    onEvent: (DescTestUiEvent) -> Unit
) {
    val isLoading by descriptiveTestViewModel.isLoading
    // The list is read through .value rather than a delegate. Recomposition still follows it
    // because reading the state here subscribes this composable.
    val testList = descriptiveTestViewModel.currentTestList.value
    val isLiveTest = descriptiveTestViewModel.isLiveTest


    // While loading, the whole screen is replaced by the placeholder, so no list or refresh state
    // is kept during a fetch.
    if (isLoading) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            KeedaPlaceHolder(
                modifier = Modifier.semantics {
                    contentDescription = "Hello from keeda screen"
                }
            )
        }
    } else {
        // A null or empty list shows the placeholder. Its retry reloads whichever list this screen
        // is in, live tests or series.
        if (testList.isNullOrEmpty())
            DescriptiveTestPlaceholder(isLiveTest) {
                if (isLiveTest) {
                    descriptiveTestViewModel.fetchLiveTest()
                } else descriptiveTestViewModel.fetchSeries()
            }
        else {
            // Pull to refresh reloads the current list
            val state = rememberPullRefreshState(refreshing = isLoading, onRefresh = {
                if (isLiveTest) {
                    descriptiveTestViewModel.fetchLiveTest()
                } else descriptiveTestViewModel.fetchSeries()
            })

            // The refresh gesture wraps only the non-empty list. The placeholder and loading
            // states are not wrapped and cannot be pulled.
            Box(modifier = Modifier.pullRefresh(state)) {
                LazyColumn(
                    contentPadding = PaddingValues(vertical = generalPadding),
                    verticalArrangement = Arrangement.spacedBy(generalPadding)
                ) {
                    // The header row is only for series tests, and only when the list has more
                    // than two entries. For example, 3 series tests show the header and "Show
                    // More", while 2 do not.
                    if (!isLiveTest) {
                        // takeIf yields null for two or fewer tests, so the let block and its
                        // header item are skipped.
                        testList.takeIf { it.size > 2 }?.let {
                            item {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = generalPadding),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    Text(
                                        text = "Your Series Test...",
                                        modifier = Modifier.padding(
                                            horizontal = halfGeneralPadding,
                                            vertical = quarterGeneralPadding
                                        ),
                                        color = MaterialTheme.colors.secondaryTextColor,
                                        style = MaterialTheme.typography.h6
                                    )
                                    Text(
                                        text = "Show More",
                                        modifier = Modifier
                                            .padding(
                                                horizontal = halfGeneralPadding,
                                                vertical = quarterGeneralPadding
                                            )
                                            .clickable { onMore.invoke() },
                                        color = colorBlue,
                                        style = MaterialTheme.typography.subtitle1
                                    )
                                }
                            }
                        }
                    }
                    // Every test in the list gets a card, whether or not the header is shown above
                    // it. isLiveTest is passed down because each card changes its controls by
                    // mode.
                    items(testList) { item ->
                        TestListItem(item, isLiveTest, onEvent)
                    }
                }

            }
        }
    }
}

@Composable
fun TestListItem(
    item: DescriptiveTestListItem,
    isLiveTest: Boolean,
    onEvent: (DescTestUiEvent) -> Unit
) {

    // This flag controls the info dropdown and is held per card in the composition.
    var expandTime by remember {
        mutableStateOf(false)
    }

    val containerModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = halfGeneralPadding)
        .customShadow()
    Surface(
        modifier = containerModifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.colorBackground,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The name is split on commas. The first piece is the small caption and the last
                // piece is the large title, so "A, B" shows "A" above " B" with its leading space
                // kept. Middle pieces are dropped. A name without a comma shows in full on both
                // lines.
                Text(
                    text = item.name.split(",").first(),
                    modifier = Modifier
                        .padding(horizontal = halfGeneralPadding)
                        .padding(top = quarterGeneralPadding),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Text(
                    text = item.name.split(",").last(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
                Column {
                    // The Info chip appears only for live tests not yet submitted. It is the only
                    // thing here that sets expandTime, so other items never open the menu.
                    if (item.status != DescTestStatus.SUBMIT && isLiveTest) {
                        Row(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.roundedCorner)
                                .background(colorBlue)
                                .clickable {
                                    expandTime = true
                                }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.info_borderless_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(12.dp)
                                    .clip(RoundedCornerShape(50))
                                    .border(1.dp, Color.White, RoundedCornerShape(50))
                                    .padding(2.dp),
                                tint = Color.White
                            )
                            Text(
                                text = "Info",
                                color = Color.White,
                                fontSize = scaledSp(12),
                                style = MaterialTheme.typography.subtitle1
                            )
                        }
                    }
                    // The menu stays in the composition but is shown only while expandTime is
                    // true. Dismissing it resets the flag so the chip can open it again.
                    DropdownMenu(
                        expanded = expandTime,
                        onDismissRequest = {
                            expandTime = false
                        }
                    ) {
                        DropdownMenuContent(item)
                    }
                }
            }
            // The card's detail block is built only from the item's own status, counts, marks,
            // time and results.
            CardDetailedContainer(
                modifier = Modifier.padding(vertical = halfGeneralPadding),
                status = item.status,
                noOfQues = item.noOfQues,
                totalMarks = item.totalMarks,
                totalTime = item.totalTime,
                results = item.results
            )
            // Test actions are forwarded through onEvent and not handled in this card.
            DescriptiveTestZone(
                modifier = Modifier
                    .padding(horizontal = halfGeneralPadding)
                    .padding(bottom = halfGeneralPadding),
                item = item,
                onEvent = onEvent
            )
        }
    }
}

@Composable
fun DropdownMenuContent(
    item: DescriptiveTestListItem
) {
    // An attemptName of exactly "paused" switches the menu into guide mode. That adds the prompt
    // line and is also passed on to TimeAttemptSelector.
    val isGuide = item.attemptName == "paused"
    Column(
        modifier = Modifier.padding(generalPadding),
        verticalArrangement = Arrangement.spacedBy(fullGeneralPadding.times(2))
    ) {
        if (isGuide) {
            Text(text = "Select your preferred attempt", style = MaterialTheme.typography.body1)
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                androidx.compose.material3.Text(
                    text = "Attempts :", style = (androidx.compose.material3.MaterialTheme.typography.titleSmall.copy(
                        color = Color(0xFF4A4777)
                    ))
                )
                Box(
                    contentAlignment = Alignment.Center, modifier = Modifier
                        .size(26.dp)
                        .clip(RoundedCornerShape(31))
                        .background(colorBlue)
                ) {
                    // Shows the number of the next attempt rather than the count already done. For
                    // example, 0 completed shows 1 and 2 completed shows 3.
                    androidx.compose.material3.Text(
                        text = (item.attemptsCompleted + 1).toString(),
                        style = (androidx.compose.material3.MaterialTheme.typography.titleMedium.copy(
                            color = Color.White
                        ))
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .height(26.dp), color = colorUnSelected
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Test Timing :", style = MaterialTheme.typography.h6.copy(
                        color = Color(0xFF4A4777)
                    )
                )
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .height(26.dp)
                        .clip(RoundedCornerShape(31))
                        .background(colorBlueLight)
                        .padding(horizontal = halfGeneralPadding)
                ) {
                    // totalTime is divided by 60 with integer division before the unit is added.
                    // For example, 90 gives "1 min", 120 gives "2 mins", and 59 gives "0 min".
                    // Only a zero or negative value shows "No Time Limit".
                    val totalTime =
                        if (item.totalTime > 0) item.totalTime.div(60).toString()
                            .let { if (it.toInt() <= 1) "$it min" else "$it mins" }
                        else "No Time Limit"
                    androidx.compose.material3.Text(
                        text = totalTime,
                        style = (androidx.compose.material3.MaterialTheme.typography.titleMedium)
                    )
                }
            }
        }
        // The attempt and time selector comes after the summary row. It gets the same guide flag
        // that decides the prompt above.
        TimeAttemptSelector(isGuide, item)
    }
}
