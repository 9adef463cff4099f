/*
 * Shows a plan picker: a status-driven wrapper around a title bar, a scrollable list of plan
 * cards, an explore link and a pay button. Tapping a card stores its plan id in one remembered
 * state. The list reads that state to mark the matching card as selected, and the pay button
 * appears only while it holds an id. The pay button hands the stored id to onBuyPlanClick, while
 * detail and explore taps go straight to the caller's callbacks and retry goes to the wrapper.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.quararo.speed_drills.presentation.component.BottomSheetTopBar

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.screens.plans.components.PlanCardLayout
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.data.dto.LegacyPlanDataDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun BuyPlanBottomSheetLayout(
    status: Status,
    items: List<PlanDataDomain>,
    retry: () -> Unit,
    onMoreDetailClick: (String) -> Unit,
    onExplorePlanClick: () -> Unit,
    onBuyPlanClick: (Int) -> Unit
) {
    // Kept across recompositions by remember without keys, so this single state object is shared
    // by every card click lambda and the pay button. Null means no card has been picked yet.
    val selectedPlanId: MutableState<Int?> = remember { mutableStateOf(null) }
    // Gradient stops for the pay button's backdrop, running from see-through at the top to the
    // surface colour, so list content behind it fades out instead of being cut off sharply.
    val colorList = listOf(Color.Transparent, MaterialTheme.colors.surface)
    // The sheet's whole content is passed as the trailing lambda, and retry is forwarded unchanged
    // as the retry handler.
    CrossFadeLayout(
        status = status,
        onRetryClick = retry
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(0.95f).padding(bottom = halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetTopBar(title = stringResource(id = R.string.choose_your_plan))
            Divider(color = getDividerColor(MaterialTheme.colors))
            // weight(1f) lets the list take only the height left over in the column, which keeps
            // the divider, explore link and pay button on screen below it however many plans there
            // are.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    start = generalPadding,
                    end = generalPadding,
                    bottom = 62.dp
                ),
                verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    PlanCardLayoutLeftLabelHeader()
                }
                // Recomposes as selectedPlanId changes. A null id gives a null let result, and
                // comparing it with true turns that into false. For example, a stored id of 7
                // marks only the card whose planId is 7.
                items(items) { item ->
                    val selected = selectedPlanId.value?.let {
                        item.planId == it
                    } == true
                    // The click lambda is remembered per item, so each card gets the same lambda
                    // instance across recompositions until its item changes.
                    PlanCardLayout(
                        item,
                        selected,
                        false,
                        onMoreDetailClick,
                        remember(item) {
                            {
                                // Overwrites any earlier pick, so at most one card is selected at
                                // a time.
                                selectedPlanId.value = item.planId
                            }
                        }
                    )
                }
            }

            Divider(color = getDividerColor(MaterialTheme.colors))

            TextButton(
                onClick = onExplorePlanClick,
                modifier = Modifier
                    .padding(vertical = 5.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    content = {
                        Text(
                            text = stringResource(R.string.explore_plans),
                            modifier = Modifier.padding(end = 8.dp),
                            fontWeight = FontWeight.W500,
                            style = MaterialTheme.typography.subtitle2
                        )

                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = null
                        )
                    }
                )
            }

            // Shown only while a plan is selected. zIndex(2f) draws it above sibling content. The
            // offset lambdas return the full height, so the button slides in from, and out to, one
            // full height below its own position.
            AnimatedVisibility(
                visible = selectedPlanId.value != null,
                modifier = Modifier
                    .zIndex(2f)
                    .background(Brush.verticalGradient(colors = colorList, startY = 0f, endY = 230f)),
                enter = slideInVertically(
                    initialOffsetY = { it }
                ) + expandVertically(),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                ) + shrinkVertically()
            ) {
                FilledButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = generalPadding)
                        .fillMaxWidth(),
                    text = stringResource(R.string.proceed_to_pay),
                    onClick = remember(onBuyPlanClick) {
                        {
                            // With no selection, the click does nothing.
                            selectedPlanId.value?.let {
                                onBuyPlanClick(it)
                            }
                        }
                    }
                )
            }
        }
    }
}

// Left-aligned label heading the plan cards.
@Composable
private fun PlanCardLayoutLeftLabelHeader() {
    // fillMaxWidth together with the text's default start alignment keeps the label at the left
    // edge, even though the list centres its items horizontally.
    Text(
        text = "Plans",
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.subtitle2
    )
}
