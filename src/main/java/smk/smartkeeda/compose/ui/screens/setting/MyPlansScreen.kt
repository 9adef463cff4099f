/*
 * Renders the My Plans settings screen. MyPlansScreen reads the view model's UI state, starts the
 * first load, and passes that state to MyPlanScreen along with navigation, cart and back
 * callbacks. MyPlanScreen shows a top bar over a status-driven crossfade whose content comes from
 * MyPlanScreenTabs. MyPlansLayout lists plans below a validity header and can draw an elevation
 * shadow over the list. MyPlanCard draws one plan with its renew action and days left, and
 * ExtraValidity draws a card that highlights the total validity left.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.component.getElevationState
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.plans.components.NewThemeStatusBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.PlanTypeEnum
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.domain.entities.plans.MyPlan
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.component.findActivity
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun MyPlansScreen(
    appState: SmartKeedaAppState,
    viewModel: MyPlanViewModel
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The
    // lambdas below read state.value when they run, so they always see the newest state rather
    // than the state from when they were created.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The Unit key runs this effect once each time the screen enters composition. The Idle check
    // stops a second fetch when the view model has already left Idle, for example when the user
    // navigates back to this screen.
    LaunchedEffect(key1 = Unit) {
        if (state.value.status == Status.Idle) {
            viewModel.getMyPlans()
            viewModel.loadExpiryPlan()
        }
    }

    GeneralStatusDialog(status = state.value.dialogStatus)
    NewThemeStatusBar()
    // selectedGroup is copied in from the app state on every recomposition, so the view model's
    // own value for that field is never shown. The first lambda opens the buy screen: a
    // duration-based plan with planId 12 gives Duration's apiValue and planid 12. A null plan
    // falls back to ExamBased and planid 0.
    MyPlanScreen(
        uiState = state.value.copy(selectedGroup = appState.slectedGroup.value),
        { plan ->
            appState.navController.navigate(
                Screen.BuyWOBottomBar.getRoute(
                    PlansArgs(
                        planType = if (plan?.isDurationBasedPlan == true) PlanTypeEnum.Duration.apiValue else PlanTypeEnum.ExamBased.apiValue,
                        planid = plan?.planId ?: 0
                    )
                )
            )
        },
        { planId ->
            viewModel.addToCart(planId) { plan ->
                val activity = context.findActivity()
                // When no activity can be found from the context, the plan just added to the cart
                // is dropped silently. Otherwise the payment screen gets the plan with the expiry
                // config's coupon code, or an empty code when there is no config.
                if (activity != null)
                    activity.navigateToPaymentActivity(plan.copy(couponCode = state.value.expiryConfig?.couponCode ?: ""))
            }
        }
    ) {
        // This trailing lambda fills the onBackClick parameter and pops the back stack.
        appState.navController.navigateUp()
    }
}

@Composable
fun MyPlanScreen(
    uiState: MyPlansScreenUiState,
    navigateToPlans: (MyPlan?) -> Unit,
    onAddToCart: (Int) -> Unit = {},
    onBackClick: () -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.newBackgroundColor)
    ) {
        // The title is a fixed literal, not a string resource, so it is not localised.
        GeneralTopBar(title = "My Plans", onBack = onBackClick)
        // The top padding of topBarHeight keeps the crossfaded content below the top bar, because
        // both are drawn in the same Box.
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight),
            status = uiState.status,
            onRetryClick = {}
        ) {
            // MyPlanScreenTabs receives the cart callback before the plans callback, which is the
            // reverse of this function's parameter order. Content is then called as its member.
            with(MyPlanScreenTabs(uiState, onAddToCart, navigateToPlans)) { Content() }
        }
    }
}

@Composable
fun MyPlansLayout(
    modifier: Modifier = Modifier,
    showExtraValidity: Boolean,
    planList: List<MyPlan>,
    config: PlanExpiryConfig?,
    showValidity: Boolean,
    validity: Int,
    onRenewClick: (MyPlan) -> Unit
) {
    // The same listState is handed to the lazy column, so the elevation flag follows this list.
    val (listState, showElevation) = getElevationState()
    Box(modifier = modifier) {
        // A zIndex of 4 puts the shadow above the list, which uses 3. Without it, the shadow would
        // be drawn underneath the list items.
        if (showElevation.value) {
            ElevationLayout(modifier = Modifier.zIndex(4f), isTop = true)
        }

        GeneralLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(3f),
            state = listState,
            values = PaddingValues(halfGeneralPadding, quarterGeneralPadding),
            items = planList,
            header = {
                item {
                    // The header always comes first, ahead of any plan card, and is still shown
                    // when planList is empty.
                    MyPlansLayoutItem(showValidity, showExtraValidity, validity).run { Content() }
                }
            },
        ) { modifier, item, index ->
            MyPlanCard(modifier, item) {
                onRenewClick(item)
            }
        }
    }
}

@Composable
private fun MyPlanScreenPreview() {
    SmartKeedaTheme {
    }
}

@Composable
private fun MyPlanCard(
    modifier: Modifier = Modifier,
    plan: MyPlan,
    onRenewClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
    ) {
        // Inactive plans get a faint red tint at 4% alpha, while active plans get an unspecified
        // background colour.
        Box(
            modifier = Modifier.background(
                color = if (plan.isActive) Color.Unspecified else colorThemeRed.copy(
                    alpha = 0.04f
                )
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = generalPadding,
                        vertical = halfGeneralPadding
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f lets the text column take all the spare width, which pushes the
                // days-left column to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = plan.planName,
                        style = MaterialTheme.typography.h4,
                        color = MaterialTheme.colors.newPrimaryTextColor
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                    ) {
                        Text(
                            text = stringResource(R.string.plan_purchased_on, plan.purchaseDate),
                            style = MaterialTheme.typography.subtitle2,
                            color = MaterialTheme.colors.newSecondaryTextColor
                        )
                    }
                    // Only renewable plans show this row. The button reads "renew now" for an
                    // active plan and "buy again" for an expired one.
                    if (plan.isRenew) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                        ) {
                            Box(
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.roundedCorner)
                                    .background(colorThemeRed, MaterialTheme.shapes.roundedCorner)
                                    .clickableSingle {
                                        onRenewClick()
                                    }
                                    .padding(
                                        horizontal = halfGeneralPadding,
                                        vertical = 5.dp
                                    )
                            ) {
                                Text(
                                    text = stringResource(id = if (plan.isActive) R.string.renew_now else R.string.buy_again),
                                    style = MaterialTheme.typography.body1,
                                    color = Color.White
                                )
                            }
                            // The discount line appears only for active plans. For example, a
                            // discountPercentage of 20 reads "Renew Now for 20% OFF".
                            if (plan.isActive) {
                                Text(
                                    text = "Renew Now for ${plan.discountPercentage}% OFF",
                                    style = MaterialTheme.typography.body1,
                                    color = grammarGreen
                                )
                            }
                        }
                    }
                }
                // The days-left column needs both flags to be set. For example, a validityLeft of
                // 15 shows "15" above "Days Left".
                if (plan.showTotalValidity && plan.isActive) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = "${plan.validityLeft}",
                            style = MaterialTheme.typography.h2,
                            color = colorThemeRed
                        )
                        Text(
                            text = "Days Left",
                            style = MaterialTheme.typography.subtitle1,
                            color = MaterialTheme.colors.secondaryTextColor
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ExtraValidity(
    modifier: Modifier = Modifier,
    validity: Int
) {
    // The annotated string joins the plain prefix, a space, and the validity text in bold red. For
    // example, a validity of 30 becomes validity_text formatted with 30, and only that part is
    // styled. stringResource can be called here because buildAnnotatedString is inline inside this
    // composable.
    val builder = buildAnnotatedString {
        append(stringResource(R.string.validity_for_plan_text))
        append(" ")
        withStyle(
            style = SpanStyle(
                color = colorThemeRed,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(stringResource(R.string.validity_text, validity))
        }
    }

    Card(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding
                ),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {
            // The heading and the annotated line share the same primary text colour, so only the
            // styled span stands out.
            Text(
                text = stringResource(R.string.total_validity_left),
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.primaryTextColor
            )

            Text(
                text = builder,
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.primaryTextColor
            )
        }
    }
}
