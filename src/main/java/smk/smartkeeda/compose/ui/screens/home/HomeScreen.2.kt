package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.bottomNavBarHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.Utils.toPx
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.theme.colorTextMidLight
import smk.smartkeeda.ui.theme.homeBackgroundColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainUi(
    state: SmartKeedaAppState,
    model: HomeViewModel,
    hsi: HomeScreenInterface
) {

    val context = LocalContext.current

    val configuration = LocalConfiguration.current

    val homeScreenUiState = model.homeScreenUiState

    val listState = rememberLazyListState()


    val configuration1 = LocalConfiguration.current

    val mockInterface = model.getMockInterface(context)


    // Starts at 0 and is handed to Sk1Section as a mutable state.
    val secondElementOffset = remember {
        mutableIntStateOf(0)
    }

    // Starts hidden and is driven only by the scroll effect below.
    val showSearchBar = remember {
        mutableStateOf(false)
    }

    // Show the search bar in the header once the list has been scrolled down.
    LaunchedEffect(
        key1 = listState
    ) {
        // snapshotFlow emits only when the index actually changes. An index of 2 or more means the
        // first two items have scrolled past the top.
        snapshotFlow {
            listState.firstVisibleItemIndex
        }
            .collect { visibleItemIndex ->

                showSearchBar.value = visibleItemIndex >= 2

            }

    }

    // Live courses are available when any of the live tests is a course.
    LaunchedEffect(
        key1 = homeScreenUiState.liveTests.size
    ) {
        // This reruns only when the number of live tests changes, not when the items change at the
        // same size.
        state.isLiveSCAvailable.value = homeScreenUiState.liveTests
            .any {
                it is SealedLiveHomeLayout.Course
            }
    }


    // Starts concealed, so the front layer with the list covers the back layer on first display.
    val backdropState = rememberBackdropScaffoldState(
        initialValue = BackdropValue.Concealed,
    )


    // Saveable, so it keeps its value across configuration changes, unlike the plain remembered
    // states around it.
    val highlyRecAnimationState = rememberSaveable {
        mutableStateOf(false)
    }
    // The derived block reads no state, so it always holds the same MutableState instance. Until a
    // size is written, the height is 0 and the threshold is the full padded height.
    val highlyRecSize = remember {
        derivedStateOf {
            mutableStateOf(IntSize.Zero)
        }
    }

    // Screen height in px minus twice the bottom nav bar height.
    val screenHighAfterPadding = remember {
        (configuration.screenHeightDp)
            .toPx() - bottomNavBarHeight.toInt().toPx() * 2
    }


    /**
     * Here this is triggering after trendingTests is SUCCESS.
     * Keyed on Unit, so it is not restarted for the same list state.
     */
    if (homeScreenUiState.statusTrendingExam.value.progress == Progress.SUCCESS) {
        // This effect exists only while the trending status is SUCCESS. It is cancelled when the
        // status changes and relaunched if SUCCESS returns.
        LaunchedEffect(
            key1 = listState,
            key2 = Unit
        ) {
            // Emits on every scroll or layout change. The size is read inside the loop, so the
            // latest measured height is always used.
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo
            }.collect {
                it.forEach { info ->

                    if (info.key == "HighlyRecommended" &&
                        (info.offset + info.size) <= (screenHighAfterPadding -
                                highlyRecSize.value.value.height)
                    ) {
                        // The flag only ever goes from false to true here. Since it is saveable,
                        // the animation state survives recreation and is not played again.
                        if (!highlyRecAnimationState.value) {
                            highlyRecAnimationState.value = true
                        }
                    }

                }
            }
        }
    }


    // Both layers start with a 65 dp header and peek. With persistentAppBar false, the app bar is
    // hidden while the back layer is revealed. The zero-alpha scrim keeps the front layer from
    // dimming.
    BackdropScaffold(
        appBar = {

            AppBar(
                model = model,
                state = state,
                hsi = hsi,
                showSearchBar = showSearchBar,
                homeScreenUiState = homeScreenUiState
            )

        },
        peekHeight = 65.dp,
        headerHeight = 65.dp,
        persistentAppBar = false,
        backLayerContent = {

            BackLayer(
                model = model,
                state = state,
                hsi = hsi,
                backdropState = backdropState,
            )
        },
        frontLayerContent = {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // A small rounded bar drawn above the list as the front layer's drag handle.
                    Spacer(
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = legacyGeneralPadding * 0.8f
                            )
                            .height(5.dp)
                            .width(40.dp)
                            .background(
                                color = MaterialTheme.colors.colorTextMidLight,
                                shape = RoundedCornerShape(5)
                            )
                    )
                }

                // Each item has a stable key, so item state and scroll position follow the item
                // when the optional HighlyRecommended item is added or removed.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .fillMaxSize(),
                    state = listState,
                ) {


                    item(key = "Sk1") {

                        Sk1Section(
                            secondElementOffset,
                            model,
                            state,
                            configuration1,
                            hsi
                        )
                    }

                    item {

                        UnnamedSection(
                            homeScreenUiState,
                            hsi,
                        )

                    }

                    item(key = "Sk2") {
                        Sk2Section(
                            model,
                            state
                        )
                    }

                    /**
                     * Show Highly ::only On if group is BnI
                     */
                    if (state.slectedGroup.value?.id == ExamGroup.BankAndInsurance.id) {
                        // This key must match the string checked in the visibility effect above.
                        // Otherwise the animation never triggers.
                        item(key = "HighlyRecommended") {
                            HighlyRecommendedSection(
                                highlyRecAnimationState,
                                state,
                                context,
                                highlyRecSize
                            )
                        }
                    }

                    item(key = "ActivitiesDivider") {
                        ActivitiesDivider()
                    }


                    item(key = "Sk3") {

                        Sk3Section(
                            model,
                            state,
                            mockInterface,
                            context,
                            hsi
                        )
                    }

                    /**
                     * UI 2-> Full-length tests
                     */
                    item(key = "FullLength") {
                        FullLengthSection(
                            model = model,
                            state = state,
                            hsi = hsi
                        )
                    }

                    item(key = "Sk4") {
                        Sk4Section(
                            context,
                            model
                        )
                    }

                    item(key = "Sk5") {
                        Sk5Section(
                            state,
                            homeScreenUiState,
                            hsi,
                            model
                        )
                    }


                    item(key = "Sk6") {
                        Sk6Section(
                            hsi,
                            model = model,
                        )
                    }


                    item(key = "Sk8") {
                        Sk8Section(
                            state,
                            model,
                            hsi
                        )
                    }

                    item(key = "Sk9") {

                        Sk9Section(
                            model,
                            configuration1,
                            hsi
                        )

                    }

                }


            }

        },
        backLayerBackgroundColor = MaterialTheme.colors.surface,

        frontLayerElevation = 8.dp,
        gesturesEnabled = true,
        scaffoldState = backdropState,
        frontLayerBackgroundColor = MaterialTheme.colors.homeBackgroundColor,
        frontLayerScrimColor = MaterialTheme.colors.homeBackgroundColor.copy(alpha = 0f),
    )
}
