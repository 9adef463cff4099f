/*
 * Shows the test series screen: a collapsing header with the profile image, a row of main-category
 * tabs, and a horizontal pager whose pages list each main category's exam categories and quiz
 * categories in a two-column grid. CategoryTestScreen drives loading through the view model's
 * categoryTestScreenUiState: while the status is IDLE it requests the main categories, and after
 * that it filters them by the group's mock drill flag and asks for each main category's contents
 * through getCategory. getCategory appends one entry per main category, so TabContent reads
 * mainCategoryList and categoryList by the same page index. MainUI, TabLayout and the pager share
 * one PagerState, so tab clicks and swipes move the same current page.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.MainCategory
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategoryBaseModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.LoadGlideImage
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.component.MotionLayout as SKMotionLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.constraintEndSetTitle
import smk.smartkeeda.compose.ui.theme.constraintStartSetTittle
import smk.smartkeeda.compose.ui.theme.largeProfileSize
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.tabRowHeight
import smk.smartkeeda.shared.util.CollapsingState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorTabPrimaryIndicator
import smk.smartkeeda.ui.theme.legacyColorShapeElevation

@Composable
fun CategoryTestScreen(appState: SmartKeedaAppState, viewModel: TestZoneViewModel, type: String) {
    // All lists and statuses used on this screen come from this one state object held by the view
    // model, which MainUI, TabLayout and TabContent read as well.
    val screenUIState = viewModel.categoryTestScreenUiState
    // Written on every composition so that MainUI's start-tab effect can match the requested type
    // against the tab titles.
    screenUIState.type.value = type
    val status = screenUIState.status.value
    // Keying on the status object restarts the effect each time the status is replaced, for
    // example from IDLE to SUCCESS. The Unit key never changes, so it adds no restarts.
    LaunchedEffect(key1 = status, key2 = Unit) {
        // First pass: only the main categories are requested. With no selected group, nothing is
        // requested and groupId is left as it is.
        if (screenUIState.status.value.progress == Progress.IDLE) {
            appState.slectedGroup.value?.let {
                // Slot 0 of groupId is set to the selected group's id before the request is sent.
                screenUIState.groupId[0] = it.id
                viewModel.getMainCategory(it.mockDrillAvailable)
            }
        } else if (appState.slectedGroup.value == null || screenUIState.prevGroupId.value != appState.slectedGroup.value!!.id ||
            screenUIState.status.value.progress == Progress.SUCCESS
        ) {
            // clear followed by addAll keeps the same SnapshotStateList instance, so anything
            // reading mainCategoryList sees the new contents without getting a new list reference.
            // The contents are rebuilt from mainCategoryList2, not from the current list.
            appState.slectedGroup.value?.let {
                screenUIState.mainCategoryList.clear()
                screenUIState.mainCategoryList.addAll(
                    screenUIState.mainCategoryList2.filter(it.mockDrillAvailable)
                )
            }
            // This call runs even when no group is selected. In that case getCategory adds
            // placeholder entries but sends no requests and leaves prevGroupId unchanged.
            getCategory(
                screenUIState.mainCategoryList,
                viewModel,
                appState.slectedGroup,
                screenUIState.prevGroupId,
                screenUIState.categoryList
            )
        }
    }

    MainUI(model = viewModel, state = appState)
}

/**
 * Adds one placeholder per main category, each with a fresh Status and an empty list. It then
 * requests that category's contents, passing the category's position i along with its id. For
 * example, main categories [A, B] give entries 0 and 1 and two requests. Entries are appended, not
 * replaced, so categoryList lines up with mainCategoryList only when categoryList starts empty.
 * Last, the group id is stored in prevGroupId, which the caller compares against the selected
 * group.
 */
fun getCategory(
    mainCategoryList: SnapshotStateList<MainCategory>,
    viewModel: TestZoneViewModel,
    slectedGroup: MutableState<ExamGroup?>,
    prevGroupId: MutableState<Int>,
    categoryList: SnapshotStateList<TestZoneCategoryBaseModel>,
) {
    mainCategoryList.forEachIndexed { i, category ->
        categoryList.add(
            TestZoneCategoryBaseModel(category.mainCatId, mutableStateOf(Status()), mutableStateListOf()),
        )
        slectedGroup.value?.let { viewModel.getCategory(category.mainCatId, i, it.id) }
    }
    slectedGroup.value?.let { prevGroupId.value = it.id }
}

// Drops the mock drill category ("2") unless the group offers mock drills.
fun SnapshotStateList<MainCategory>.filter(mockdrill: Boolean): SnapshotStateList<MainCategory> {
    // The inner call takes a lambda, so it resolves to the standard Iterable filter and not back
    // to this Boolean overload. Order is kept and a new SnapshotStateList is returned; for
    // example, ids [1, 2, 3] with mockdrill false give [1, 3].
    return filter {
        when {
            it.mainCatId == "2" -> mockdrill
            else -> true
        }
    }.toMutableStateList()
}

@Composable
private fun MainUI(model: TestZoneViewModel, state: SmartKeedaAppState) {
    val screenUIState = model.categoryTestScreenUiState
    val context = LocalContext.current
    // The profile image and the user name are read from the view model, using the current Context,
    // on each recomposition of MainUI.
    val profileImage = model.getProfileImage(context)
    val userName = model.getUserName(context)

    // Tab titles are the MainCategory names in list order. The pager's page count is tabList.size,
    // so tabs and pages follow the same list.
    val tabList = screenUIState.mainCategoryList.map { it.MainCategory }
    val pagerTabState = rememberPagerState { tabList.size }

    // Picks the start tab: the requested type, else the category "1", else the requested test series type.
    LaunchedEffect(key1 = screenUIState.status.value.progress) {
        // Acts only once the main categories have loaded; any other status leaves the current page
        // unchanged.
        if (screenUIState.status.value.progress != Progress.SUCCESS) return@LaunchedEffect
        // An index of -1 means no tab matched. A pending start tab is matched as a
        // case-insensitive substring of a tab title, while the type is matched as an exact title.
        var index = -1
        // A non-empty type takes priority. For example, a type equal to the second tab's title
        // gives index 1.
        if (screenUIState.type.value != "") {
            index = screenUIState.mainCategoryList.indexOfFirst { it.MainCategory == screenUIState.type.value }
        } else if (state.testZoneStartTab.value == null) {
            index = screenUIState.mainCategoryList.indexOfFirst { it.mainCatId == "1" }
            if (index > -1)
                pagerTabState.scrollToPage(index)
        } else {
            state.testZoneStartTab.value?.let { testType ->
                index = tabList.indexOfFirst { it.contains(testType.value, true) }
            }
        }
        // With no match, the pager stays on its current page.
        if (index > -1)
            pagerTabState.scrollToPage(index)
        // The pending start tab is cleared after one use, so a later SUCCESS does not jump back to
        // it.
        state.testZoneStartTab.value = null
    }

    val scope = rememberCoroutineScope()

    val density = LocalDensity.current
    // The anchor position, in pixels, at which the header counts as expanded; 0 px is collapsed.
    // At a density of 2.0, 50 dp gives 100 px.
    val subtitleThreshold = with(density) { 50.dp.toPx() }

    // Children are placed through their layoutId values (title, topBar, content, tabRow,
    // elevation) against the start and end constraint sets. The progress argument is not used
    // here.
    SKMotionLayout(
        start = constraintStartSetTittle,
        end = constraintEndSetTitle,
        anchors = mapOf(
            0f to CollapsingState.COLLAPSED,
            subtitleThreshold to CollapsingState.EXPANDED,
        ),
    ) { progress, _, _ ->
        Text(
            text = "Test Series",
            modifier = Modifier
                .layoutId("title")
                .wrapContentSize(Alignment.CenterStart),
            style = MaterialTheme.typography.h2,
        )

        // Tapping the profile image navigates to the settings screen route.
        MainProfileImage(
            modifier = Modifier
                .layoutId("topBar"),
            imageUrl = profileImage,
            size = largeProfileSize,
            username = userName,
            onClick = {
                state.navController.navigate(Screen.SettingScreen.route)
            },
        )

        Box(
            modifier = Modifier
                .padding()
                .layoutId("content"),
            contentAlignment = Alignment.TopStart,
        ) {
            // The pager appears inside a CrossFadeLayout driven by the main-category status. Retry
            // requests the main categories again with the group's mock drill flag, and does
            // nothing when no group is selected.
            CrossFadeLayout(
                status = screenUIState.status,
                onRetryClick = {
                    state.slectedGroup.value?.let { model.getMainCategory(it.mockDrillAvailable) }
                },
                onLoading = {},
                content = {
                    HorizontalPager(state = pagerTabState) { page ->
                        TabContent(model = model, secondaryTabIndex = page, appState = state)
                    }
                },
            )
        }

        Box(
            modifier = Modifier
                .layoutId("tabRow")
                .padding(top = 10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The tab row receives the same pagerTabState and the scope remembered by MainUI, so a
            // tab click scrolls the pager and a swipe moves the selected tab.
            TabLayout(
                screenUIState,
                pagerTabState,
                scope,
            )
        }
        ElevationLayout(modifier = Modifier.layoutId("elevation"))
    }
}

@Composable
private fun TabLayout(
    screenUIState: CategoryTestScreenUiState,
    pagerTabState: PagerState,
    scope: CoroutineScope
) {

    // The tab row is drawn only after the main categories have loaded; at any other status this
    // composable emits nothing.
    if (screenUIState.status.value.progress == Progress.SUCCESS) {
        // The selected index, the indicator offset and each tab's text colour all read
        // pagerTabState.currentPage, so they change together as pages change.
        TabRow(
            selectedTabIndex = pagerTabState.currentPage,
            modifier = Modifier
                .zIndex(4f)
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                .shadow(2.dp, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .height(tabRowHeight),
            backgroundColor = MaterialTheme.colors.colorBackground,
            contentColor = Color.White,
            indicator = { tabPosition ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPosition[pagerTabState.currentPage])
                        .padding(2.dp)
                        .clip(RoundedCornerShape(50)),
                    height = 50.dp,
                    color = MaterialTheme.colors.colorTabPrimaryIndicator,
                )
            },
            divider = {},
            tabs = {
                screenUIState.mainCategoryList.map {
                    it.MainCategory
                }.forEachIndexed { i, title ->
                    Tab(
                        selected = pagerTabState.currentPage == i,
                        onClick = {
                            scope.launch {
                                // scrollToPage is a suspend call and jumps without animation,
                                // which is why it is launched in the remembered scope.
                                pagerTabState.scrollToPage(i)
                            }
                        },
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .zIndex(4f),
                        text = {
                            Text(
                                text = title,
                                color = if (pagerTabState.currentPage == i) Color.White else MaterialTheme.colors.onSurface,
                            )
                        },
                    )
                }
            },
        )
    }
}

@Composable
internal fun TabContent(model: TestZoneViewModel, secondaryTabIndex: Int, appState: SmartKeedaAppState) {
    val screenUiState = model.categoryTestScreenUiState
    // secondaryTabIndex is the pager page. It indexes both mainCategoryList and categoryList,
    // which getCategory fills in the same order.
    val currentId = screenUiState.mainCategoryList[secondaryTabIndex].mainCatId
    // Each page has its own status, so one main category can fail and be retried without touching
    // the other pages.
    val status = screenUiState.categoryList[secondaryTabIndex].status
    // Retry requests only this page's main category, passing the same page index that getCategory
    // used.
    CrossFadeLayout(
        status = status,
        onRetryClick = {
            appState.slectedGroup.value?.let { model.getCategory(currentId, secondaryTabIndex, it.id) }
        },
        onLoading = {},
        content = {
            screenUiState.categoryList.getOrNull(secondaryTabIndex)?.let { baseModel ->
                // Entries without an exam category id are not shown.
                val categories = baseModel.list.filter { it.examCatId != 0 }
                // contentPadding lies inside the scrolling area, so the first row starts 90 dp
                // below the grid's top and can scroll up past that point.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 0.dp, bottom = 62.dp),
                    contentPadding = PaddingValues(
                        start = legacyGeneralPadding,
                        top = 90.dp,
                        end = legacyGeneralPadding,
                        bottom = 100.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Only main category ids "1" and "101" get a heading, and it spans both
                    // columns.
                    if (currentId == "1" || currentId == "101") {
                        item(span = { GridItemSpan(2) }) {
                            Text(
                                text = "Test Series",
                                style = MaterialTheme.typography.h4,
                            )
                        }
                    }
                    // Each category card takes one column, two per row. For example, five
                    // categories fill rows of 2, 2 and 1.
                    items(categories, span = { GridItemSpan(1) }) { category ->
                        ShowItems(category = category) {
                            // The route carries the category itself; entries filtered out above
                            // for id 0 cannot be opened.
                            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
                        }
                    }
                    // Quiz cards follow the category cards in the same grid and use the default
                    // span of one column.
                    items(baseModel.quizzesList) { quiz ->
                        QuizzesCategoryCard(image = quiz.imageIcon, title = quiz.categoryName) {
                            // Quiz cards open the chapters of that quiz category.
                            appState.navController.navigate(Screen.QuizChapters.getRoute(quiz))
                        }
                    }
                }
            }
        },
    )
}

/**
 * A 150 dp tall card with a 60 dp image at the top and the title centred below it. The shadow and
 * the background use the same 25 dp rounded shape, so the shadow follows the rounded outline.
 * clickableSingle is applied last, so the whole card is the click area.
 */
@Composable
internal fun QuizzesCategoryCard(image: String, title: String, function: () -> Unit) {
    Box(
        modifier = Modifier
            .height(150.dp)
            .fillMaxWidth()
            .shadow(
                8.dp,
                RoundedCornerShape(25.dp),
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                spotColor = MaterialTheme.colors.legacyColorShapeElevation,
            )
            .background(
                MaterialTheme.colors.colorBackground,
                RoundedCornerShape(
                    25.dp,
                ),
            )
            .clickableSingle(onClick = function),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .padding(top = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                LoadGlideImage(
                    modifier = Modifier
                        .size(60.dp),
                    imageModel = { image },
                )
            }
            // fillMaxHeight followed by wrapContentSize centres the title in the space left under
            // the image, and the 10 dp padding applies inside that centred box.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .padding(10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )
        }
    }
}

/**
 * Same card layout as QuizzesCategoryCard, built from a TestZoneCategory, with an extra badge for
 * categories marked new.
 */
@Composable
internal fun ShowItems(
    category: TestZoneCategory,
    function: () -> Unit,
) {
    Box(
        modifier = Modifier
            .height(150.dp)
            .fillMaxWidth()
            .shadow(
                8.dp,
                RoundedCornerShape(25.dp),
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                spotColor = MaterialTheme.colors.legacyColorShapeElevation,
            )
            .background(
                MaterialTheme.colors.colorBackground,
                RoundedCornerShape(
                    25.dp,
                ),
            )
            .clickableSingle(onClick = function),
        contentAlignment = Alignment.TopStart,
    ) {
        // The badge is placed in the Box's top end corner. It is drawn before the Column, so the
        // Column's image and text paint over it where they overlap.
        if (category.isNew) {
            Image(
                modifier = Modifier
                    .graphicsLayer {
                        // Shifts the badge up at draw time only; layout and the Box's size are
                        // unchanged. At density 3, 4 dp is 12 px.
                        translationY = -4.dp.toPx()
                    }
                    .align(Alignment.TopEnd)
                    .size(60.dp),
                painter = painterResource(id = R.drawable.vec_new_2),
                contentDescription = null,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .padding(top = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                LoadGlideImage(
                    modifier = Modifier
                        .size(60.dp),
                    imageModel = { category.imageIcon },
                )
            }
            // The exam category name is centred in the space under the image, the same way as the
            // quiz card title.
            Text(
                text = category.examCategory,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .padding(10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )
        }
    }
}
