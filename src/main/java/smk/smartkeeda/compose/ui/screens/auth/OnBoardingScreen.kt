/*
 * Shows the onboarding flow: a swipeable pager of slides built from
 * GernalFunctions.onBoardingArray, a page indicator laid over the slides, and a fixed bottom bar
 * with login and register actions. OnBoardingScreen supplies the two actions. Each one first calls
 * authViewModel.setTutorialCompleted(context, true) and then navigates to its route. MainUi stacks
 * Content above BottomLayout, and each pager page renders one Triple through PagerContent.
 */
package smk.smartkeeda.compose.ui.screens.auth

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Triple
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.appName
import smk.smartkeeda.compose.util.GernalFunctions
import smk.smartkeeda.compose.viewmodel.AuthViewModel
import smk.smartkeeda.ui.component.HorizontalPagerIndicator
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorInActiveNavigationBarItem

@Composable
fun OnBoardingScreen(
    appState: SmartKeedaAppState, authViewModel: AuthViewModel
) {

    // The context is read during composition and captured by both click lambdas, because
    // setTutorialCompleted needs it when a button is tapped.
    val context = LocalContext.current

    MainUi(
        onLoginClick = {
            authViewModel.setTutorialCompleted(context, true)
            appState.navController.navigate(Screen.Login.route)
        }, onRegisterClick = {
            authViewModel.setTutorialCompleted(context, true)
            appState.navController.navigate(Screen.Register.route)
        }
    )
}

@Composable
private fun MainUi(onLoginClick: () -> Unit, onRegisterClick: () -> Unit) {
    // The back handler casts this context to Activity, so the screen must be hosted directly in an
    // Activity context, or a back press throws ClassCastException.
    val context = LocalContext.current

    // Back press on the onboarding screen closes the app
    BackHandler {
        (context as Activity).finish()
    }
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Content gives itself weight 1f inside this Column. Weighted children are measured after
        // unweighted ones, so BottomLayout keeps its fixed 56dp height and the pager takes
        // whatever height is left.
        Content()
        BottomLayout(
            onLoginClick,
            onRegisterClick
        )
    }
}

@Composable
fun ColumnScope.Content() {

    // The page count comes from the array size, so adding or removing entries changes the number
    // of slides and indicator dots together. An empty array gives zero pages.
    val pagerState =
        rememberPagerState(pageCount = { GernalFunctions.onBoardingArray.size })

    Box(modifier = Modifier
        .fillMaxSize()
        .weight(1f)) {

        HorizontalPager(
            state = pagerState) { page ->
            GernalFunctions.onBoardingArray.getOrNull(page)?.let {
                PagerContent(it)
            }
        }

        // The indicator is drawn after the pager in the same Box, so it sits on top of the slides,
        // 43dp above the bottom. PagerContent pads its last text 86dp at the bottom to keep clear
        // of it.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = GernalFunctions.onBoardingArray.size,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 43.dp),
            activeColor = MaterialTheme.colors.primary,
            inactiveColor = MaterialTheme.colors.colorInActiveNavigationBarItem
        )
    }
}

@Composable
private fun ColumnScope.BottomLayout(onLoginClick: () -> Unit, onRegisterClick: () -> Unit) {
    ElevationLayout(isTop = false)
    Row(
        modifier = Modifier.height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts take weight 1f, so they split the row width equally around the 1dp divider.
        // clickable comes before the fill modifiers, so the whole half-cell is tappable, and
        // wrapContentSize then centres the label within it.
        Text(
            text = stringResource(R.string.login),
            modifier = Modifier
                .clickable { onLoginClick() }
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button
        )

        // With 8dp of vertical padding, the divider is 56 − 16 = 40dp tall, centred in the row.
        Spacer(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxHeight()
                .width(1.dp)
                .background(color = MaterialTheme.colors.colorDivider)
        )

        Text(
            text = stringResource(R.string.register),
            modifier = Modifier
                .clickable { onRegisterClick() }
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Renders one slide. The Triple is read positionally: first is a drawable resource for the image,
 * second is a string resource for the title, and third is a string resource for the body. The logo
 * row and both texts keep their natural height, and the image takes weight 1f, so it shrinks to
 * fit the space left between them.
 */
@Composable
fun BoxScope.PagerContent(triple: Triple<Int, Int, Int>) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 24.dp)
            .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
        ) {
            CustomIconButton(
                painter = painterResource(id = R.drawable.ic_app_logo),
                iconSize = 42.dp,
                size = 42.dp
            )
            Text(
                "Smartkeeda", style = MaterialTheme.typography.appName.copy(fontSize = 36.sp)
            )
        }

        Image(
            painter = painterResource(triple.first),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)

        )

        Text(
            text = stringResource(triple.second),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.appName.copy(fontSize = 30.sp),
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(triple.third),
            modifier = Modifier.padding(top = 16.dp, bottom = 86.dp),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )

    }
}
