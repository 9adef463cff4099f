/*
 * Draws the bottom navigation bar from the nav controller's current back stack entry, and slides
 * it in or out depending on whether the current route matches one of the screens checked in
 * isBottomBarVisible. For each tab, the current destination hierarchy decides whether it is
 * selected. That flag drives both an animated width weight and the click handler. A click on
 * BuyPlan goes to the main channel's buy-plan navigation, and every other tab goes to the app
 * state's bottom-bar navigation.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.quararo.smartread.presentation.state.SmartReadAppState
import smk.smartkeeda.ui.theme.bottomNavBarHeight

@Composable
fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    appState: SmartReadAppState
) {
    // The order of this list sets the left-to-right order of the tabs.
    val items = listOf(
        ScreenNavBar.HomeNav,
        ScreenNavBar.MyTestsNav,
        ScreenNavBar.VocabRevision,
        ScreenNavBar.DetailedNav,
        ScreenNavBar.BuyPlan
    )

    // Read as Compose state, so the bar recomposes on every navigation change; before any entry
    // exists this is null, which makes currentRoute null and keeps the bar hidden.
    val backStackEntry by appState.navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination

    val currentRoute = currentDestination?.route

    // Determine if bottom bar should be visible based on the current route
    val isVisible = isBottomBarVisible(currentRoute)

    // Both offsets ignore the measured height and use a fixed 300 pixels, so the bar enters from
    // and leaves toward 300 px below its resting place; remember keeps the same lambda instances
    // across recompositions.
    val animatedOffset = remember { { _: Int -> 300 } }
    val exitOffset: (Int) -> Int = remember { { _: Int -> 300 } }
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            animationSpec = tween(400, easing = FastOutSlowInEasing),
            initialOffsetY = animatedOffset
        ),
        exit = slideOutVertically(
            animationSpec = tween(400, easing = FastOutSlowInEasing),
            targetOffsetY = exitOffset
        )
    ) {
        Column {

            Crossfade(
                targetState = !(currentRoute?.contains(ScreenNavBar.MyTestsNav.route) == true),
                label = ""
            ) { }

            BottomNavigation(
                modifier = modifier
                    .fillMaxWidth()
                    .height(bottomNavBarHeight),
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            ) {
                // A tab counts as selected when any destination in the hierarchy has a route
                // containing the tab's route as a substring, so routes with appended arguments or
                // a parent graph route can also select it.
                items.forEach { screen ->
                    val selected = currentDestination
                        ?.hierarchy
                        ?.any { it.route?.contains(screen.route) == true } == true

                    // Animate weight for smooth transitions
                    val itemWeight by animateFloatAsState(
                        targetValue = if (selected) 1.5f else 1f,
                        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                        label = ""
                    )
                    // Once the animation settles with one of the five tabs selected, that tab gets
                    // 1.5 of 5.5 total weight (about 27% of the width) and each other tab gets 1
                    // of 5.5 (about 18%).
                    val finalModifier = Modifier.then(
                        Modifier.weight(itemWeight)
                    )

                    // The selected key rebuilds the lambda when selection changes, so
                    // navigateToBottomBar always receives the current flag rather than a stale
                    // one.
                    val onItemClick = remember(screen, appState, selected) {
                        {
                            // BuyPlan is compared by identity with the object and bypasses
                            // navigateToBottomBar, going through the main channel instead.
                            if (screen == ScreenNavBar.BuyPlan) {
                                appState.mainChannel.navigateToBuyPlan()
                            } else {
                                appState.navigateToBottomBar(screen, selected)
                            }
                        }
                    }

                    BottomNavigationItem(
                        selected = selected,
                        onClick = onItemClick,
                        icon = {
                            Icon(
                                painter = painterResource(id = screen.icon),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                        },
                        label = {
                            Text(
                                text = stringResource(id = screen.label),
                                overflow = TextOverflow.Clip,
                                maxLines = 1
                            )
                        },
                        modifier = finalModifier, // Apply animated modifier for all items
                        alwaysShowLabel = false
                    )
                }
            }
        }
    }
}

/**
 * Function to determine if the bottom bar should be visible based on the current route.
 */
private fun isBottomBarVisible(currentRoute: String?): Boolean {
    // Only four Screen routes are listed here, none of them BuyPlan, so the bar is shown only
    // while one of these routes is current.
    val showBarDestinations = listOf(
        Screen.SRHome,
        Screen.SRMyTest,
        Screen.SRVocabRevision,
        Screen.SRDetailed,
    )

    // Matching is by substring, as in the selection check; a null route yields false, so the bar
    // is hidden.
    return showBarDestinations.any {
        currentRoute?.contains(it.route) == true
    }
}
