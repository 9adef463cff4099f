/*
 * Draws the app's bottom navigation bar. It reads the current route from the NavHostController's
 * back stack, uses isBottomBarVisible to decide whether the bar shows, and slides it in or out.
 * The tab list depends on the selected exam group, and a tab is marked selected when any
 * destination in the current hierarchy has its route. Speed drill and smart read taps go out
 * through navigateToModule, while other tabs navigate inside the graph. Routes containing "buy"
 * get a divider and an animated background colour change.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Badge
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.navigation.ScreenNavBar
import smk.smartkeeda.compose.ui.theme.bottomNavBarHeight
import smk.smartkeeda.compose.ui.theme.getBottomNavigation
import smk.smartkeeda.compose.ui.theme.typography
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getColorInActiveNavigationBarItem
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getNewBackgroundColor

@Composable
fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    selectedExam: ExamGroup,
    isLiveSCAvailable: Boolean,
    navigateToModule: (ScreenNavBar) -> Unit
) {

    // Only the second slot differs: bank and insurance shows SmartCourse, while every other exam
    // group shows SmartRead. Either way the bar holds five tabs.
    val items = if (selectedExam == ExamGroup.BankAndInsurance) listOf(
               ScreenNavBar.HomeNav,
               ScreenNavBar.SmartCourse,
               ScreenNavBar.TestZoneNav,
               ScreenNavBar.SpeedDrillNav,
               ScreenNavBar.BuyNav
        ) else listOf(
            ScreenNavBar.HomeNav,
            ScreenNavBar.SmartRead,
            ScreenNavBar.TestZoneNav,
            ScreenNavBar.SpeedDrillNav,
            ScreenNavBar.BuyNav
        )

    // Observing the back stack as state makes the bar recompose after each navigation, which
    // recomputes visibility, selection and colour together.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val currentRoute = currentDestination?.route
    val bottomBarVisible = isBottomBarVisible(currentRoute)

    // The "buy" match ignores case, and a null route falls to the surface colour. Colour changes
    // animate instead of jumping.
    val navbarColor by animateColorAsState(
        targetValue = if (currentRoute?.contains("buy", true) == true){
            getNewBackgroundColor(MaterialTheme.colors)
        }else {
            MaterialTheme.colors.surface
        },
        label = "navBarColor"
    )

    // The offset lambda ignores the bar's full height and returns a fixed 300 px. The bar
    // therefore starts 300 px below its resting place and rises over 400 ms.
    val enter = slideInVertically (tween(400, easing = FastOutSlowInEasing)) { 300 }

    // The exit mirrors the enter, sliding 300 px downward over 400 ms.
    val exit = slideOutVertically (tween(400, easing = FastOutSlowInEasing)) { 300 }


    // When bottomBarVisible turns false, the whole column animates out, including the divider.
    AnimatedVisibility (
        visible = bottomBarVisible,
        enter = enter,
        exit = exit
    ){
        Column {
            // This uses the same test as navbarColor, so the divider appears exactly when the buy
            // background is used.
            if (currentRoute?.contains("buy", true) == true){
                Divider(
                    color = getDividerColor(MaterialTheme.colors),
                    thickness = 1.dp
                )
            }

            BottomNavigation(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .height(bottomNavBarHeight),
                backgroundColor = navbarColor,
                elevation = 5.dp
            ) {

                items.forEach {
                    // hierarchy walks from the destination up through its parent graphs. A tab
                    // whose route names an enclosing graph therefore stays selected on screens
                    // nested in it. A null destination gives false.
                    val selected = currentDestination?.hierarchy?.any { destination ->
                        destination.route == it.route
                    } == true

                    val colorInactive = getColorInActiveNavigationBarItem(MaterialTheme.colors)

                    // The remember keys include selected, so the lambda is rebuilt whenever
                    // selection changes and never acts on a stale value.
                    val onClick = remember(it, navigateToModule, selected, navController){
                        {
                            // These two tabs never navigate within this graph, and they call
                            // navigateToModule even when already selected.
                            if (it == ScreenNavBar.SpeedDrillNav){
                                navigateToModule(ScreenNavBar.SpeedDrillNav)
                            }else if (it == ScreenNavBar.SmartRead){
                                navigateToModule(ScreenNavBar.SmartRead)
                            }else {
                                // Tapping the tab you are already on does nothing.
                                if (!selected){
                                    navController.navigate(it.route) {
                                        // Popping to the graph's start destination with saveState,
                                        // plus launchSingleTop and restoreState, keeps one copy of
                                        // each tab on the stack. Each tab's saved state comes back
                                        // when it is reopened.
                                        popUpTo(navController.graph.findStartDestination().id) {
                                            saveState = true
                                        }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                            }
                        }
                    }

                    BottomNavigationItem(
                        selected = selected,
                        onClick = onClick,//navigation option on click
                        //ignore onClick when already on that tab
                        icon = {

                            Box(
                                modifier = Modifier.size(24.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(
                                        if (selected){
                                            // The item switches between two drawable resources by
                                            // selection state; the tint comes from
                                            // selectedContentColor or unselectedContentColor.
                                            it.selected
                                        }else{
                                            it.icon
                                        }
                                    ),
                                    contentDescription = null
                                )

                                // These three tabs carry a badge. graphicsLayer shifts it 60 px
                                // right and 15 px up at draw time, so it sits outside the 24 dp
                                // box without affecting layout.
                                if (it == ScreenNavBar.SpeedDrillNav || it == ScreenNavBar.SmartRead || it == ScreenNavBar.SmartCourse) {
                                    Badge(
                                        modifier = Modifier.graphicsLayer {
                                            translationX = 60f
                                            translationY = -15f
                                        }.align(Alignment.TopEnd).height(12.dp),
                                        backgroundColor = colorThemeRed,
                                        contentColor = Color.White
                                    ) {
                                        // "LIVE" shows only on SmartCourse and only when
                                        // isLiveSCAvailable is true. Speed drill and smart read
                                        // always show "NEW".
                                        Text(
                                            text = if (isLiveSCAvailable && it == ScreenNavBar.SmartCourse) "LIVE" else "NEW",
                                            color = Color.White,
                                            fontSize = scaledSp(6)
                                        )
                                    }
                                }
                            }
                        },
                        modifier = Modifier.wrapContentSize(),
                        label = {
                            Text(
                                text = stringResource(id = it.label),
                                modifier = Modifier.wrapContentSize(unbounded = true),
                                maxLines = 1,
                                style = getBottomNavigation(typography)
                            )
                        },
                        alwaysShowLabel = true,

                        selectedContentColor = colorThemeRed,
                        unselectedContentColor = colorInactive
                    )
                }
            }
        }
    }

}

/**
 * A null or empty route hides the bar. Otherwise the bar shows only when the route equals one of
 * four screen routes exactly, so any route string that differs from them hides the bar.
 */
fun isBottomBarVisible(currentRoute: String?): Boolean {

    return if (currentRoute.isNullOrEmpty()){
        false
    }else {
        (currentRoute == Screen.Home.route) ||
                (currentRoute == Screen.TestZone.route) ||
                (currentRoute == Screen.BuyWithBottomBar.route) ||
                (currentRoute == Screen.CourseFacultyScreen.route)
    }
}
