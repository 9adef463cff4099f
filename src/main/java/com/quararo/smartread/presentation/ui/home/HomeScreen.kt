/*
 * Shows the app's home screen and turns its user actions into navigation. HomeScreenRoot collects
 * homeUiState from the app state and builds one onEvent handler. That handler either navigates
 * directly or forwards the event to mainChannel, and it is passed down with the state into
 * HomeScreen. HomeScreen requests its initial loads once and renders nothing until
 * initialDataLoaded is true. It then layers a top bar over either the grammar layout or the RC
 * mode switch with the RC lite layout. One showElevation state is created in HomeScreen, handed to
 * both layouts, and read by the top bar to fade its shadow.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.navigation.ScreenNavBar
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.freeDrills.onFreeDrillCardClick
import com.quararo.smartread.presentation.ui.grammar.GrammarListScreenArgs
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import com.quararo.smartread.presentation.ui.myTests.onMyTestCardClick
import com.quararo.smartread.presentation.ui.myTests.onVRevisionCardClick
import com.quararo.smartread.utils.RevisionCategories

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.ExitWaringSnackBar
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.quizCardGradientColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.shapes
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Entry point for the home route. Every composable below it reports user actions through the
 * onEvent lambda built here rather than touching appState itself.
 */
@Composable
fun HomeScreenRoot(appState: SmartReadAppState) {
    // collectAsState recomposes this function each time homeUiState emits, so HomeScreen always
    // receives the latest snapshot.
    val uiState by appState.homeUiState.collectAsState()
    val context = LocalContext.current
    // The exit-warning snackbar is bound to the scaffold's snackbar host, so it uses the same host
    // as the rest of the app.
    ExitWaringSnackBar(appState.scaffoldState.snackbarHostState)
    // The handler is remembered with appState and context as keys. It is rebuilt only when one of
    // those changes, so children get the same lambda instance across recompositions.
    val onEvent: (HomeEvent) -> Unit = remember(appState, context) {
        { event ->
            when (event) {
                HomeEvent.NavigateToDetailed -> {
                    appState.navigateToBottomBar(ScreenNavBar.DetailedNav)

                }

                is HomeEvent.NavigateToGrammarStart -> appState.navigate(
                    Screen.SRGrammarList.getRoute(
                        GrammarListScreenArgs(event.id, event.name, event.url)
                    )
                )

                is HomeEvent.OnFreeDrillClick -> onFreeDrillCardClick(appState, event.event, event.data)

                HomeEvent.NavigateToFreeDrills -> appState.navigate(Screen.SRFreeDrillList.route)

                is HomeEvent.OnMasteryTestClick -> onMasteryTestClick(appState, event.data, event.event)

                // vocabRevisionTab is written before navigating, so the value is already in place
                // when the VocabRevision bottom-bar destination is shown. The same order is used
                // for ViewAllVRevision below.
                HomeEvent.ViewAllMastery -> {
                    appState.vocabRevisionTab = RevisionCategories.MasteryTest
                    appState.navigateToBottomBar(ScreenNavBar.VocabRevision)
                }

                HomeEvent.ViewAllTest -> appState.navigateToBottomBar(ScreenNavBar.MyTestsNav)
                is HomeEvent.OnMyTestClick -> onMyTestCardClick(appState, context, event.event, event.data)
                is HomeEvent.OnRevisionClick -> onVRevisionCardClick(appState, event.item, event.event)
                is HomeEvent.ViewAllVRevision -> {
                    // For example, isCombo = true selects ComboRevision and false selects
                    // VocabRevision; both open the same VocabRevision destination.
                    val tab = if (event.isCombo) RevisionCategories.ComboRevision else RevisionCategories.VocabRevision
                    appState.vocabRevisionTab = tab
                    appState.navigateToBottomBar(ScreenNavBar.VocabRevision)
                }
                HomeEvent.NavigateToVideos -> appState.navigate(Screen.SRVideosList.routeModel())
                // Every event not matched above goes to mainChannel.homeEvent. That includes
                // LoadInitialData, LoadRcData, ToggleGrammarMode and ToggleRcMode, which
                // HomeScreen and its switches emit.
                HomeEvent.NavigateToBuy -> appState.mainChannel.navigateToBuyPlan()
                else -> appState.mainChannel.homeEvent(event)
            }
        }
    }
    HomeScreen(
        uiState = uiState,
        onEvent = onEvent
    )
}

/**
 * Maps a mastery card's action to a destination. Performance and Solution both take utsr and
 * testId from the same data, but the two argument types take them in opposite order, and Solution
 * also passes true.
 */
fun onMasteryTestClick(
    appState: SmartReadAppState,
    data: MasteryDrillData,
    event: MyTestCardEvent,
) {
    when (event) {
        MyTestCardEvent.Start -> {
            appState.navigate(Screen.SRMasteryTestStart.getRoute(data))
        }

        MyTestCardEvent.Performance -> {
            appState.navigate(Screen.SRMasteryAnalysis.getRoute(MasteryAnalysisArgs(data.utsr, data.testId)))
        }

        MyTestCardEvent.Solution -> {
            appState.navigate(
                Screen.SRSolution.getRoute(SolutionScreenArgs(data.testId, data.utsr, true))
            )
        }
        MyTestCardEvent.BuyNow -> {
            appState.mainChannel.navigateToBuyPlan()
        }

        MyTestCardEvent.Video -> {

        }
    }
}

@Composable
private fun HomeScreen(
    uiState: HomeUiState,
    onEvent: (HomeEvent) -> Unit,
) {
    // Created once per composition of HomeScreen and passed by reference to GrammarHomeLayout and
    // RcHomeLiteLayout. TopAppBar reads .value, so a change to it recomposes the bar.
    val showElevation = remember { mutableStateOf(false) }

    // Keyed on Unit, this runs only when HomeScreen first enters composition. It checks uiState as
    // it was at that moment, so later state changes do not trigger it again. Both requests can be
    // sent in the same pass when data is not loaded and status is Idle.
    LaunchedEffect(Unit) {
        if (!uiState.initialDataLoaded) {
            onEvent(HomeEvent.LoadInitialData)
        }
        if (uiState.status is Status.Idle) {
            onEvent(HomeEvent.LoadRcData)
        }
    }

    // Placed outside the Crossfade, so the submit-status dialog can appear even while the initial
    // data is still loading.
    GeneralStatusDialog(status = uiState.sentenceSubmitStatus)

    // While initialDataLoaded is false the content lambda emits nothing, so the screen stays blank
    // until the flag turns true and the content fades in.
    Crossfade(
        targetState = uiState.initialDataLoaded,
        label = ""
    ) {
        if (it) {
            // The bottom padding equals the nav bar height, so content does not sit under the bar.
            // Both children align to the top-start corner, which is why the Column below is offset
            // by topBarHeight plus generalPadding.
            Box(
                modifier = Modifier
                    .systemBarsPadding()
                    .padding(bottom = bottomNavBarHeight),
                contentAlignment = Alignment.TopStart
            ) {
                // The bar's inner Column uses zIndex 4, which is above the content's zIndex 3, so
                // the bar and its shadow draw over scrolled content.
                TopAppBar(
                    isGrammarSelected = uiState.isGrammarSelected,
                    isElevated = showElevation.value,
                    onGrammarToggle = { onEvent(HomeEvent.ToggleGrammarMode) }
                )
                Column(
                    modifier = Modifier.padding(top = topBarHeight + generalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When isGrammarSelected flips, the grammar layout and the RC column animate
                    // into each other's place. Both sides receive the same uiState, showElevation
                    // and onEvent.
                    AnimatedContent(
                        targetState = uiState.isGrammarSelected,
                        modifier = Modifier.zIndex(3f),
                        label = ""
                    ) {
                        if (it) GrammarHomeLayout(
                            uiState = uiState,
                            showElevation = showElevation,
                            onEvent = onEvent
                        ) else Column {
                            // The mode switch is shown only in RC mode. It sits above the lite
                            // layout and emits ToggleRcMode whichever tab is tapped.
                            RcModeSwitch(isLiteModeSelected = uiState.isRcLiteSelected, onClick = { onEvent(HomeEvent.ToggleRcMode) })
                            RcHomeLiteLayout(
                            uiState = uiState,
                            showElevation = showElevation,
                            onEvent = onEvent
                        ) }
                    }
                }
            }
        }
    }

}

/**
 * Two-tab selector. Index 0 is the lite mode and index 1 is the other mode. Both tabs call the
 * same onClick, so the caller decides what a tap does, and tapping the already-selected tab still
 * fires it.
 */
@Composable
fun RcModeSwitch(
    modifier: Modifier = Modifier,
    isLiteModeSelected: Boolean,
    onClick: () -> Unit,
) {

    // Lite mode is shown as the first tab.
    fun currentPage() = if (!isLiteModeSelected) 1 else 0

    // The custom indicator fills the chosen tab's full bounds with the theme red, so it reads as a
    // highlight rather than an underline. The empty divider lambda removes the default divider
    // line.
    TabRow(
        selectedTabIndex = currentPage(),
        modifier = modifier
            .padding(horizontal = halfGeneralPadding)
            .fillMaxWidth()
            .height(42.dp)
            .clip(MaterialTheme.shapes.roundedCorner)
            .background(
                Brush.horizontalGradient(
                    quizCardGradientColor
                )
            )
            .border(
                1.dp, MaterialTheme.colors.dividerColor, MaterialTheme.shapes.roundedCorner
            ),
        indicator = {
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(it[currentPage()])
                    .fillMaxSize()
                    .background(colorThemeRed)
            )
        },
        divider = {

        },
        tabs = {
            for (index in 0..1) {
                // Index 0 gets the first label and icon, matching currentPage's rule that lite
                // mode is page 0.
                val btnText = if (index == 0) "Basic to Moderate" else "Moderate to Advanced"
                val icon = if (index == 0) com.quararo.smartread.R.drawable.up_svgrepo_com_1
                else com.quararo.smartread.R.drawable.high_voltage_svgrepo_com

                // selected is true only for the tab whose index equals currentPage(). That tab
                // gets white content over the red indicator; the other uses the primary text
                // color.
                Tab(selected = index == currentPage(), onClick = onClick,
                    modifier = Modifier
                        .fillMaxHeight()
                        .zIndex(4f),
                    selectedContentColor = Color.White,
                    unselectedContentColor = MaterialTheme.colors.primaryTextColor,
                    content = {
                        rcModeSwitchTab(btnText, icon)
                    })
            }
        })
}

/**
 * One tab of the mode switch: its icon, then its label.
 */
@Composable
private fun rcModeSwitchTab(text: String, @DrawableRes icon: Int) {
    // The icon and label are laid out in a row with a quarter-padding gap between them and are
    // centred vertically in the tab.
    Row(
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Text(text = text, style = MaterialTheme.typography.body2)
    }
}

/**
 * Header with the course title and the RC/GR switch. Below it is a shadow layer whose visibility
 * follows isElevated.
 */
@Composable
private fun TopAppBar(
    modifier: Modifier = Modifier,
    isGrammarSelected: Boolean,
    isElevated: Boolean,
    onGrammarToggle: () -> Unit
) {
    // Animates between 0 and 1 whenever isElevated changes, rather than jumping, and feeds the
    // shadow's alpha below.
    val elevation by animateFloatAsState(
        targetValue = if (isElevated) 1f else 0f, label = ""
    )
    Column(
        modifier = Modifier.zIndex(4f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
                .heightIn(min = topBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_book),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = halfGeneralPadding)
                    .size(45.dp),
                tint = MaterialTheme.colors.onBackground
            )

            // Weight 1f gives the title column all the width left after the icon and switch, which
            // pushes the switch to the end of the row.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(end = halfGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.smartread_course),
                    modifier = Modifier.fillMaxWidth(),
                    color = primaryTextColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.h1
                )
                AnimatedContent(
                    targetState = isGrammarSelected,
                    transitionSpec = {
                        slideInHorizontally { direction ->
                            -direction
                        } togetherWith slideOutHorizontally { direction -> direction }
                    }, label = ""
                ) {

                }
            }
            GrammarSmartReadSwitch(
                modifier = Modifier.padding(end = 4.dp), selected = isGrammarSelected, onClick = onGrammarToggle
            )
        }
        SDElevationLayout(
            modifier = Modifier.graphicsLayer {
                // Alpha follows the animated value. At 0 the shadow is invisible, at 1 it is fully
                // drawn, and partway through it is partly drawn.
                alpha = elevation
            }, downward = true
        )
    }
}

/**
 * Two-segment RC/GR toggle. The whole row is one click target and calls onClick wherever it is
 * tapped. Only the colors show which side is selected: when selected is true the GR segment is red
 * with white text, and when false the RC segment is.
 */
@Composable
private fun GrammarSmartReadSwitch(
    modifier: Modifier = Modifier, selected: Boolean = false, onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clip(shapes.roundedCorner)
            .background(MaterialTheme.colors.onBackground)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The RC segment uses the inverse of the GR colors below, so exactly one segment is red
        // for any value of selected.
        Box(
            modifier = Modifier
                .background(if (selected) MaterialTheme.colors.onBackground else colorThemeRed)
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "RC",
                color = if (selected) MaterialTheme.colors.background else Color.White,
                style = MaterialTheme.typography.body1
            )
        }
        Box(
            modifier = Modifier
                .background(if (selected) colorThemeRed else MaterialTheme.colors.onBackground)
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "GR",
                color = if (selected) Color.White else MaterialTheme.colors.background,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
private fun HomeScreenPreview() {
    SmartReadTheme {
    }
}
