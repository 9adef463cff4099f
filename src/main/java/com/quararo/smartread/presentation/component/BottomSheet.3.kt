package com.quararo.smartread.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.BottomSheetTopBar
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceBottomSheet(
    modifier: Modifier = Modifier,
    list: List<PlanDataDomain>,
    onclick: (PlanDataDomain) -> Unit,
) {
    // Remembered, so the scroll position survives recomposition while the sheet stays shown.
    val state = rememberScrollState()
    val context = LocalContext.current
    // Keyed on Unit, so the view event is logged once when the sheet enters composition. A later
    // change to list does not log it again. An empty list still logs a total of 0.0 and no
    // products.
    LaunchedEffect(Unit) {
        val analyticHelper = UnifiedAnalyticHelper
        // Prices are summed as Float, then widened for the event
        val price = list.fold(0f) { total, plan -> total + plan.price }.toDouble()
        // One event item per plan, in list order. Each item carries the plan's own price,
        // unrounded, while the display below truncates it.
        val productList = list.map {
            FBProductEventItem(
                productID = it.planId.toString(),
                productName = it.planName,
                price = it.price
            )
        }
        analyticHelper.logViewPlansEvent(context, price, productList)
    }
    Column(
        modifier = modifier
            .padding(
                bottom = generalPadding,
            )
    ) {
        BottomSheetTopBar(
            title = "SmartRead Plans",
            showCloseButton = false,
            padding = PaddingValues(horizontal = generalPadding)
        )
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        // Only the plan cards scroll; the top bar and spacer above stay fixed.
        Column(
            modifier = Modifier.verticalScroll(state),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {

            list.forEach {
                // Tapping a card passes that card's plan to onclick.
                Card(
                    onClick = { onclick(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding),
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.onBackground,
                    border = BorderStroke(1.dp, dividerColor)
                ) {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = generalPadding,
                            vertical = halfGeneralPadding
                        ),
                        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                    ) {
                        Text(
                            text = it.planName,
                            style = MaterialTheme.typography.h4
                        )
                        Text(
                            text = it.testLabel,
                            color = secondaryTextColor,
                            fontWeight = FontWeight.Normal,
                            style = MaterialTheme.typography.body1
                        )
                        // isNotEmpty, so a duration of only spaces still takes a line. The label
                        // below uses isNotBlank and is hidden in that case.
                        if (it.duration.isNotEmpty()) {
                            Text(
                                text = it.duration,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                        if (it.durationPlanLabel.isNotBlank()) {
                            Text(
                                text = it.durationPlanLabel,
                                style = MaterialTheme.typography.body1,
                            )
                        }

                        Row(
                            modifier = Modifier.padding(top = quarterGeneralPadding),
                            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // toInt truncates toward zero, so 799.9 shows as "₹ 799/-". The
                            // strike-through marks this as the price before the offer.
                            Text(
                                text = "₹ ${it.cuttingPrice.toInt()}/-",
                                color = secondaryTextColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = MaterialTheme.typography.h4
                            )
                            // Same truncation as above. The plan's full price still goes to
                            // onclick and to the event.
                            Text(
                                text = "₹ ${it.price.toInt()}/-",
                                color = colorThemeRed,
                                style = MaterialTheme.typography.h4
                            )
                        }
                    }
                }
            }
        }
    }
}
