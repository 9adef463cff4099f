/*
 * Builds bottom-sheet UI in Compose: a title bar and a sheet that lists plans as clickable cards.
 * PriceBottomSheet reuses BottomSheetTopBar without its elevation line. It logs a view-plans
 * analytics event when it first enters composition. It then passes the card list to
 * CrossFadeLayout along with the status, a retry callback and a spinner. Each card's body is drawn
 * by planCardContent, and tapping a card sends that plan to the caller's onclick.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

/**
 * The caller's modifier goes on the inner title row, not the outer column.
 * minimumInteractiveComponentSize keeps the row at least touch-target tall even with small text.
 */
@Composable
fun BottomSheetTopBar(
    modifier: Modifier = Modifier,
    title: String,
    elevated: Boolean = true,
    values: PaddingValues = PaddingValues(horizontal = halfGeneralPadding)
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier
                .fillMaxWidth()
                .minimumInteractiveComponentSize()
                .padding(values),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {


            Text(
                text = title,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2,
                fontSize = 20.sp
            )

        }

        // The elevation layout comes after the row inside the column, so it is drawn beneath the
        // title. Passing elevated = false drops it entirely.
        if (elevated)
            SDElevationLayout(downward = false)
    }

}

@Composable
fun PriceBottomSheet(
    modifier: Modifier = Modifier,
    status: Status = Status.Success,
    title: String,
    list: List<PlanDataDomain>,
    onRetry: () -> Unit = {},
    onclick: (PlanDataDomain) -> Unit
) {

    // The scroll state is remembered, so the list keeps its position across recompositions.
    val scroll = rememberScrollState()
    val context = LocalContext.current

    // The effect is keyed on Unit, so it runs once per entry into composition and uses the list as
    // it was at that moment. A list that changes later is not logged again. The total is the sum
    // of the prices as a Float, e.g. 99 and 199 give 298.0. An empty list logs a total of 0 with
    // no items.
    LaunchedEffect(key1 = Unit, block = {
        var total = 0f
        list.forEach { listOfItems -> total += listOfItems.price }
        val planItem = ArrayList<FBProductEventItem>()
        list.forEach { listOfItems ->
            planItem.add(
                FBProductEventItem(
                    listOfItems.planId.toString(),
                    listOfItems.planName,
                    listOfItems.price.toDouble()
                )
            )
        }
        UnifiedAnalyticHelper.logViewPlansEvent(
            context,
            total.toDouble(),
            planItem
        )
    })

    Column(
        modifier = modifier.padding(bottom = generalPadding)
    ) {

        BottomSheetTopBar(
            title = title,
            elevated = false,
            values = PaddingValues(horizontal = generalPadding)
        )

        Spacer(Modifier.height(halfGeneralPadding))

        // The status, retry callback and spinner are passed along with the card list.
        // CrossFadeLayout decides which of them is shown.
        CrossFadeLayout(
            status = status,
            onRetryClick = onRetry,
            progressContent = {
                CircularProgressIndicator()
            }
        ) {

            Column(
                Modifier.verticalScroll(scroll),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {

                // Cards follow the list order. All of them are composed at once inside a scrolling
                // Column rather than lazily.
                list.forEach { plan ->
                    Card(
                        onClick = { onclick(plan) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = halfGeneralPadding),
                        backgroundColor = MaterialTheme.colors.surface,
                        contentColor = MaterialTheme.colors.onBackground,
                        border = BorderStroke(width = 1.dp, MaterialTheme.colors.dividerColor)
                    ) {
                        planCardContent(plan = plan)
                    }
                }
            }
        }
    }
}

// Body of one plan card: name and duration on the left, the price (and the struck-through old
// price, when there is one) on the right, the discount label under them.
@Composable
private fun planCardContent(plan: PlanDataDomain) {
    Column(modifier = Modifier.padding(generalPadding)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = plan.planName, style = MaterialTheme.typography.h6)
                // A blank duration adds no line, so the name stands alone.
                if (plan.duration.isNotBlank()) Text(text = plan.duration, style = MaterialTheme.typography.caption)
            }
            Column(horizontalAlignment = Alignment.End) {
                // The price is truncated by toInt rather than rounded, so 199.9 shows as 199.
                Text(text = "\u20B9${plan.price.toInt()}", style = MaterialTheme.typography.h6)
                // The old price shows only when it is strictly greater than the current price. An
                // equal or zero cuttingPrice hides it.
                if (plan.cuttingPrice > plan.price) Text(
                    text = "\u20B9${plan.cuttingPrice.toInt()}",
                    style = MaterialTheme.typography.caption.copy(textDecoration = androidx.compose.ui.text.style.TextDecoration.LineThrough)
                )
            }
        }
        // A blank discount label adds nothing below the row.
        if (plan.discountLabel.isNotBlank()) Text(text = plan.discountLabel, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.primary)
    }
}
