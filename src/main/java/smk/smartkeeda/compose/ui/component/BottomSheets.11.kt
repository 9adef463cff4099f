package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorButtonSolutionText
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Plan-expiry bottom sheet: lists the plans, lets the user pick some, and offers a renewal button
// and a link to the My Plans section.
@Composable
fun PlanExpirySheet(
    modifier: Modifier = Modifier,
    config: PlanExpiryConfig = PlanExpiryConfig(),
    navigateToMyPlans: () -> Unit,
    onReNewClick: (List<Int>) -> Unit
) {

    // Selection is held as observable state so the row checks, the empty-selection area and the
    // button's enabled flag all recompose when it changes. remember keeps it across recompositions
    // but not after the sheet leaves composition.
    val planIds = remember { mutableStateListOf<Int>() }

    // All plans start out selected
    LaunchedEffect(Unit) {
        // Clearing first means that if the effect runs again when the sheet re-enters composition,
        // ids are not added twice. The effect is keyed on Unit, so a later change to config does
        // not reset the selection. Before it first runs the list is empty, so the button starts
        // disabled for that frame.
        planIds.clear()
        planIds.addAll(config.plans.map { it.planId })
    }

    Box {


        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding, vertical = generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {

            if (config.imageUrl.isNotEmpty()) {
                Box(modifier = Modifier.width(100.dp)) {
                    ImageFromUrl(
                        Modifier.fillMaxWidth(),
                        config.imageUrl,
                        contentScale = ContentScale.FillWidth
                    )
                }

                Spacer(modifier = Modifier.height(quarterGeneralPadding))

            }

            Text(
                text = config.dialogTitle,
                color = MaterialTheme.colors.newPrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )


            ParseHtmlToTextView(themeRes = android.R.style.TextAppearance_Material_Body1, res = config.arrayMessage)



            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colors.dividerColor,
                        shape = MaterialTheme.shapes.medium
                    )
                    .padding(halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {

                // With a single plan the header is hidden and the row click is disabled below.
                // That plan therefore stays selected and the button stays enabled.
                if (config.plans.size > 1) {
                    Text(
                        text = "Choose Plans",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )

                    Divider(
                        color = MaterialTheme.colors.dividerColor
                    )
                }

                // Each row's isChecked is remembered against planIds.size. Every add or remove
                // changes the size, so it is recomputed on each toggle. With plans [1, 2],
                // unticking 2 shrinks the size from 2 to 1 and both rows re-read contains().
                config.plans.forEach { plan ->
                    val isChecked = remember(planIds.size) { planIds.contains(plan.planId) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = MaterialTheme.shapes.small)
                            .clickable(
                                enabled = config.plans.size > 1,
                                onClick = {
                                    if (planIds.contains(plan.planId)) {
                                        // Toggles membership, so the list holds each id at most
                                        // once and its order follows the order of clicks, not the
                                        // plan order.
                                        planIds.remove(plan.planId)
                                    } else {
                                        planIds.add(plan.planId)
                                    }
                                })
                            .padding(horizontal = quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = plan.planName,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.secondaryTextColor,
                            style = MaterialTheme.typography.body1
                        )

                        AnimatedContent(
                            targetState = isChecked,
                            transitionSpec = {
                                if (isChecked) {
                                    (fadeIn()) togetherWith fadeOut()
                                } else {
                                    (fadeIn()) togetherWith fadeOut()
                                }
                            }, label = ""
                        ) {

                        }

                    }

                }
            }

            // Shown only while nothing is selected, which matches the moment the renew button
            // below becomes disabled.
            AnimatedVisibility(
                visible = planIds.isEmpty(),
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
            }

            Spacer(modifier = Modifier.height(quarterGeneralPadding))


            // Enabled only when at least one plan is selected. onReNewClick receives the state
            // list itself, so later toggles show through any reference the callee keeps.
            DrillFilledButton(
                text = config.buttonText,
                contentPaddingValues = PaddingValues(horizontal = 36.dp),
                enabled = planIds.isNotEmpty(),
                onClick = {
                    onReNewClick(planIds)
                },
                height = 42.dp
            )

            Divider(
                color = MaterialTheme.colors.dividerColor
            )

            Text(
                text = buildAnnotatedString {

                    // These three spans read as one sentence, and only the middle "My Plans" span
                    // reacts to a tap.
                    AppendAnnotatedString(
                        text = "Note: Offer is only valid for active plans. You can check it in the ",
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.secondaryTextColor
                    )

                    AppendClickableAnnotatedString(
                        text = "My Plans",
                        color = colorButtonSolutionText,
                        fontSize = 12.sp,
                        onClick = { navigateToMyPlans() },
                    )

                    AppendAnnotatedString(
                        text = " section.",
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.secondaryTextColor
                    )

                }, color = MaterialTheme.colors.newSecondaryTextColor,
                textAlign = TextAlign.Center
            )

        }



    }


}
