/*
 * Shows a tips page before a test: four illustrated tip cards in a scrolling list, with a button
 * on top of the list that loads test data and then continues. TipsTestScreen writes the passed
 * args into the view model's tips UI state, starts one delayed fetch, and gives MainUi a retry
 * lambda that repeats the same fetch. MainUi passes the UI state's progress to NormalLoading,
 * which animates between a spinner, the continue label and a Retry label. A press while the
 * progress is SUCCESS navigates to the StartTest route built from the stored args, and a press
 * while it is ERROR calls the retry lambda.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.appName
import smk.smartkeeda.compose.ui.theme.buttonCorner
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.spaceBetweenComponents
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.bluePrimary
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.colorOnButton

/**
 * Entry composable for the screen. The lines before LaunchedEffect sit in the composable body, so
 * they run again on every recomposition, not only the first time.
 */
@Composable
fun TipsTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    startTestZoneArgs: StartTestZoneArgs
){
    // Sets the app-wide flag to true on each composition of this screen. Nothing in this file
    // resets it.
    appState.updateFreeTest.value = true
    val tipsTestScreenUiState = viewModel.tipsTestScreenUiState
    // Stores the args in the shared UI state so that the delayed fetch, the retry lambda and the
    // continue navigation all read the same stored value rather than this parameter.
    tipsTestScreenUiState.startTestZoneArgs.value = startTestZoneArgs
    val context = LocalContext.current
    // Looked up from the current Android context on each composition. The fetch lambdas below
    // capture whatever value this composition produced.
    val userID = viewModel.getUserID(context)

    // The key is Unit, so the effect starts once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = Unit){
        // Waits 200 ms before the first fetch. If the screen leaves composition within that time,
        // the coroutine is cancelled inside delay and getTestData is never called.
        delay(200)
        // The args are read from the UI state when the delay ends, so the latest stored
        // startTestZoneArgs are used. userID is the value from the first composition.
        viewModel.getTestData(
            utSrNo = tipsTestScreenUiState.startTestZoneArgs.value.UT_SR_NO,
            userId = userID,
            testId = tipsTestScreenUiState.startTestZoneArgs.value.TEST_ID,
            isRetake = tipsTestScreenUiState.startTestZoneArgs.value.isRetake
        )
    }
    // onRetry repeats the first fetch with the same arguments. It is only invoked by NormalLoading
    // when the progress is ERROR.
    MainUi(
        state = appState,
        model = viewModel,
        onRetry = {
            viewModel.getTestData(
                utSrNo = tipsTestScreenUiState.startTestZoneArgs.value.UT_SR_NO,
                userId = userID,
                testId = tipsTestScreenUiState.startTestZoneArgs.value.TEST_ID,
                isRetake = tipsTestScreenUiState.startTestZoneArgs.value.isRetake
            )
        }
    )
}

/**
 * Lays out a fixed top bar, an elevation divider, and then a Box in which the continue button is
 * drawn over the tips list.
 */
@Composable
private fun MainUi(
    state: SmartKeedaAppState,
    model: TestZoneViewModel,
    onRetry:()->Unit
) {
    val tipsTestScreenUiState = model.tipsTestScreenUiState
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight),
            contentAlignment = Alignment.TopStart
        ){
            // The back arrow pops one destination off the navigation stack.
            CustomIconButton(
                modifier = Modifier
                    .padding(start = legacyGeneralPadding)
                    .align(Alignment.CenterStart),
                painter = painterResource(id = R.drawable.ic_arrow_left),
                size = 30.dp,
                contentDescription = "Back",
                onClick = {
                    state.navController.navigateUp()
                }
            )

            // The logo and app name are centred in the top bar independently of the back arrow,
            // which is aligned to the start edge.
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                CustomIconButton(
                    painter = painterResource(id = R.drawable.ic_app_logo),
                    size = 35.dp,
                    iconSize = 30.dp
                )
                Text(
                    text = "SmartKeeda",
                    style = MaterialTheme.typography.appName
                )
            }
        }
        ElevationLayout()
        // A Box is used so that NormalLoading can be aligned to the bottom centre on top of the
        // scrolling list.
        Box(
            modifier = Modifier
        ) {

            // The bottom content padding is five times the side padding, so the last card can
            // scroll up clear of the overlaid button. For example, a 16.dp padding would give
            // 80.dp at the bottom.
            LazyColumn(
                contentPadding = PaddingValues(
                    start = legacyGeneralPadding,
                    top = legacyGeneralPadding,
                    end = legacyGeneralPadding,
                    bottom = legacyGeneralPadding * 5
                ),
                verticalArrangement = Arrangement.spacedBy(spaceBetweenComponents)
            ){
                // The four items are fixed, and their order here is the order shown on screen.
                // Each item passes one drawable and two string resource ids.
                item{
                    TipsLayout(
                        image = R.drawable.group_1614,
                        tip = R.string.first_tip,
                        tipText = R.string.first_tip_text
                    )
                }
                item{
                    TipsLayout(
                        image = R.drawable.group_1666,
                        tip = R.string.second_tip,
                        tipText = R.string.second_tip_text
                    )
                }
                item{
                    TipsLayout(
                        image = R.drawable.group_1671,
                        tip = R.string.third_tip,
                        tipText = R.string.third_tip_text
                    )
                }
                item{
                    TipsLayout(
                        image = R.drawable.group_1672,
                        tip = R.string.fourth_tip,
                        tipText = R.string.fourth_tip_text
                    )
                }
            }
            // The button's look and its action both follow the progress read from the UI state's
            // status. The StartTest route is built from the args stored at the moment of the
            // click.
            NormalLoading(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(legacyGeneralPadding),
                text = stringResource(R.string.btn_continue),
                state = tipsTestScreenUiState.status.value.progress,
                onRetry = onRetry,
                onClick = {
                    state.navController.navigate(
                        Screen.StartTest.getRoute(tipsTestScreenUiState.startTestZoneArgs.value))
                }
            )
        }
    }
}

/**
 * A rounded, elevated card that shows an image, a title and a centred body text. All three
 * parameters are Android resource ids: one drawable and two strings.
 */
@Composable
internal fun TipsLayout(
    image: Int,
    tip: Int,
    tipText: Int
){
    // The Int overload of RoundedCornerShape takes a percent, so each corner radius is 5% of the
    // card's shorter side.
    val shape = RoundedCornerShape(5)
    // The same shape is used for the background, the Surface outline and the Column clip. This
    // keeps the fill, the shadow and the content inside the same rounded corners.
    Surface(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.colorFieldBackground,
                shape = shape
            ),
        shape = shape,
        elevation = 5.dp,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colors.colorFieldBackground,
                        shape = shape
                    )
                    .clip(shape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The image has a null contentDescription, so accessibility services treat it as
                // decorative and skip it.
                Image(
                    modifier = Modifier
                        .padding(
                            top = 32.dp,
                            bottom = 24.dp
                        ),
                    painter = painterResource(id = image),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = 0.dp,bottom = 10.dp),
                    text = stringResource(id = tip),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding)
                        .padding(bottom = 24.dp),
                    text = stringResource(id = tipText),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    )
}

/*
In animate contentState, the clickEvents of intermediate contentStates will be blocked to prevent
unexpected actions
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NormalLoading(
    modifier:Modifier = Modifier,
    text: String,
    state: Progress,
    enabled:Boolean = true,
    animDuration: Int= 500,
    animDelay:Int= 0,
    backgroundColor:Color = bluePrimary,
    loadingColor:Color = bluePrimary,
    onRetry: () -> Unit = {},
    onClick: () -> Unit
) {

    // A single transition, keyed on the progress, drives the corner radius, the colour and the
    // content swap, so all three animate together with the same duration and delay.
    val transition = updateTransition(
        targetState = state,
        label = ""
    )

    // In LOADING the radius is half the button height, which rounds each end into a semicircle.
    // For example, a 48.dp button would get 24.dp corners; every other state uses buttonCorner.
    val cornerRadius by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = animDuration,
                delayMillis = animDelay,
                easing = FastOutSlowInEasing
            )
        },
        label = ""
    ) { targetProgress ->
        if (targetProgress == Progress.LOADING) buttonHeight/2 else buttonCorner
    }

    // With the default arguments, loadingColor and backgroundColor are both bluePrimary, so the
    // colour only changes visibly when a caller passes two different colours.
    val color by transition.animateColor(
        transitionSpec = {
            tween(
                durationMillis = animDuration,
                delayMillis = animDelay,
                easing = FastOutSlowInEasing
            )
        },
        label = ""
    ) { targetProgress ->
        if (targetProgress == Progress.LOADING) loadingColor else backgroundColor
    }

    // The button's enabled flag comes only from the parameter, so it stays clickable while
    // loading. The click handler then picks its action from the transition's target state, which
    // is the latest progress passed in.
    Button(
        onClick = {
            when(transition.targetState){
                // SUCCESS runs the caller's main action.
                Progress.SUCCESS -> {
                    onClick.invoke()
                }
                // ERROR runs onRetry, which defaults to doing nothing. LOADING and any other value
                // fall to the empty else branch.
                Progress.ERROR ->{
                    onRetry.invoke()
                }
                else -> {}
            }
        },
        modifier = modifier
            .height(buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            contentColor = MaterialTheme.colors.colorOnButton,
            disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
            disabledContentColor = MaterialTheme.colors.colorOnButton
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Fades the old content out and the new content in with equal tweens, so they overlap.
        // SizeTransform with clip false animates between the 30.dp spinner and the full-width text
        // without cutting off either one during the change.
        transition.AnimatedContent(
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(
                        durationMillis = animDuration,
                        delayMillis = animDelay,
                        easing = FastOutSlowInEasing
                    )
                ) with fadeOut(
                    animationSpec = tween(
                        durationMillis = animDuration,
                        delayMillis = animDelay,
                        easing = FastOutSlowInEasing
                    )
                ) using SizeTransform(
                    clip = false,
                    sizeAnimationSpec = { fromSize, toSize ->
                        tween(
                            durationMillis = animDuration,
                            delayMillis = animDelay,
                            easing = FastOutSlowInEasing
                        )
                    }
                )
            }
        ) { targetState ->
            if (targetState == Progress.SUCCESS){
                // SUCCESS shows the caller's label, centred across the full button width.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
            } else if (targetState == Progress.ERROR){
                // ERROR shows a fixed "Retry" label in place of the caller's text.
                Text(
                    text = "Retry",
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
            } else{
                // Every other state, including LOADING, shows a white 30.dp spinner in place of
                // any label.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(30.dp),
                    color = Color.White)
            }
        }
    }
}
