package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.persianOrange
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

// Plan card showing the tag, a details link, the included plans, the duration and the prices.
@Composable
fun DurationBaseCardLayout(
    modifier: Modifier = Modifier,
    item: PlanDataDomain,
    isSelected: Boolean = false,
    onNavigateToPlanInfo: (String) -> Unit,
    onSelected: (PlanDataDomain) -> Unit
) {
    // Holds whether the extra-info dropdown is open. It is remembered per card, so each card opens
    // and closes its own menu.
    val moreDetailExpandState = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Logs the plan view once when the card enters the composition.
    LaunchedEffect(Unit) {
        // Because the key is Unit, a new item passed to a card that stays in the composition is
        // not logged again. The event only repeats when the card leaves and re-enters the
        // composition.
        UnifiedAnalyticHelper.logViewPlansEvent(
            context = context,
            planPrice = item.price,
            purchaseItem = listOf(
                FBProductEventItem(
                    item.planId.toString(),
                    item.planName,
                    item.price
                )
            )
        )
    }
    // The whole card passes this item back through onSelected, so selection needs no separate id
    // lookup.
    PlanCardGeneralContainer(
        modifier = modifier,
        isSelected = isSelected,
        isTagVisible = item.tagLabel.isNotEmpty(),
        isSale = item.isSaleActive,
        onSelected = { onSelected(item) }
    ) {
        if (item.tagLabel.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.TopEnd)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                colorThemeRed,
                                colorThemeRed.copy(alpha = 0.9f),
                            )
                        ),
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 4),
                contentAlignment = Alignment.TopStart
            )
            {
                Text(
                    text = item.tagLabel, color = Color.White, style = MaterialTheme.typography.xSmallMedium
                )
            }
        }

        // The link appears when there is a plan URL or extra info. If both are set, the URL wins
        // on click, so the extra-info menu cannot be opened from this card.
        if (item.isPlanURL || item.planExtraInfo.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = halfGeneralPadding)
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                            )
                        )
                        .background(
                            color = persianOrange,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                            )
                        )
                        .clickableSingle(onClick = {
                            if (item.isPlanURL) {
                                // The URL is checked first. When isPlanURL is true, planExtraInfo
                                // is never shown, even if it is non-empty.
                                onNavigateToPlanInfo.invoke(item.planInfoURL)
                            } else {
                                // This only opens the menu. Closing it is left to onDismissRequest
                                // below.
                                moreDetailExpandState.value = true
                            }
                        })
                        .padding(horizontal = 16.dp, vertical = quarterGeneralPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label follows the same isPlanURL test as the click handler, so the text
                    // always matches what a tap will do.
                    Text(
                        text = if (item.isPlanURL) stringResource(R.string.more_details) else stringResource(
                            R.string.more_info
                        ),
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }
                // The menu is placed in the same Column as the link box, so it opens next to that
                // link.
                DropdownMenu(
                    expanded = moreDetailExpandState.value,
                    onDismissRequest = { moreDetailExpandState.value = false },
                    modifier = Modifier.padding(halfGeneralPadding),
                    offset = DpOffset(halfGeneralPadding, 0.dp),
                    properties = PopupProperties(usePlatformDefaultWidth = true)
                ) {
                    // The text is shown as given. This branch is only reached when isPlanURL is
                    // false, so planExtraInfo is non-empty here.
                    Text(text = item.planExtraInfo)
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(
                    start = halfGeneralPadding,
                    top = halfGeneralPadding,
                    end = halfGeneralPadding,
                    bottom = quarterGeneralPadding
                ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.planName,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4,
                )

                // testLabel is rendered with no emptiness check, so an empty value still takes a
                // line within the spacing.
                Text(
                    text = item.testLabel,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.body2,
                )
            }
            // The bordered box is left out entirely when the list is empty, rather than drawn as
            // an empty frame.
            if (item.includedPlanList.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colors.dividerColor,
                            shape = MaterialTheme.shapes.medium
                        )
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.Start,
                ) {
                    item.includedPlanList.forEach {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is decorative, so it has no content description and screen
                            // readers read only the plan text.
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .size(14.dp),
                                tint = colorThemeRed
                            )
                            // weight(1F) gives the text the width left after the icon, so long
                            // entries wrap instead of pushing the icon out of the row.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1F),
                                text = it,
                                color = MaterialTheme.colors.primaryTextColor,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // Trimming hides a duration that is only whitespace, as well as an empty one. When
                // shown, the untrimmed text is used.
                if (item.duration.trim().isNotEmpty()) {
                    Text(
                        text = item.duration,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }

                // This has the same blank rule as the duration. Both lines may be hidden, which
                // leaves this Column empty.
                if (item.durationPlanLabel.trim().isNotEmpty()) {
                    Text(
                        text = item.durationPlanLabel,
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.xSmallNormal,
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                // The price is joined between a rupee sign and " /-". For example, a price of 499
                // is shown as "₹ 499 /-".
                Text(
                    text = "₹ " + item.price + " /-",
                    color = colorThemeRed,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4,
                )
                // The cut price is always shown struck through, with no check for empty or zero
                // values. For example, a cuttingPrice of 999 is shown as "₹ 999 /-".
                Text(
                    text = "₹ " + item.cuttingPrice + " /-",
                    color = MaterialTheme.colors.secondaryTextColor,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.body1,
                )
                Spacer(Modifier.weight(1f))
            }

        }
    }
}
