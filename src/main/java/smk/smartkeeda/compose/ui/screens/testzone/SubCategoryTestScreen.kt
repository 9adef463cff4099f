/*
 * Builds the test-zone screen for one exam category: a header with back button, title and icon
 * over a colored circle, a tab row, and a paged body whose shown state follows uiState.status
 * through CrossFadeLayout, which also offers a retry. SubCategoryTestScreen writes the category
 * into the view model's subCategoryTestScreenUiState and asks the view model for the
 * sub-categories of the selected group. It hands one PagerTabState to both the tab row and MainUi,
 * so taps and swipes move the same pager. The other composables fill the pages: SectionalWrapper
 * pages between one or two sectional layouts, and the CurrentPage functions build lazy lists whose
 * cards come from ShowTopicTestItems and ShowItems. In the topic and sectional lists, the open
 * entry is a single index in a MutableState owned by the caller, so at most one group is open at a
 * time.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.ui.unit.times
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamTModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.LoadGlideImage
import smk.smartkeeda.ui.component.MotionLayout as SKMotionLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneEndSet
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneStartSet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.tabRowHeight
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.fromStringHex
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.presentation.state.PagerTabState
import smk.smartkeeda.presentation.state.rememberPagerTabState
import smk.smartkeeda.ui.component.TopRedBar
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorTabPrimaryIndicator
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

/**
 * Keeps no screen state of its own: everything it shows is read from, and written to,
 * viewModel.subCategoryTestScreenUiState, while the selected group comes from appState.
 */
@Composable
fun SubCategoryTestScreen(
    appState: SmartKeedaAppState,
    viewModel: TestZoneViewModel,
    testZoneCategory: TestZoneCategory
) {
    val uiState = viewModel.subCategoryTestScreenUiState
    // Runs on every composition of this function, so categoryArgs always matches the argument
    // before the effect and the tab index below read it.
    uiState.categoryArgs.value = testZoneCategory

    val context = LocalContext.current

    // The user id comes from the view model using the Android context and is passed to each
    // sub-category request in this file.
    val userID = viewModel.getUserID(context)

    // Scope tied to this composition; tab clicks need it because animateScrollToPage is a suspend
    // call.
    val scope = rememberCoroutineScope()

    // Reload the sub-categories when nothing is loaded yet or the selected group has changed
    LaunchedEffect(uiState.status.value){
        // Reload when progress is IDLE, when no group is selected, or when the stored group id
        // differs from the selected one. Example: stored groupId is 3 and the user picks group 7,
        // so 3 != 7 and a fetch for group 7 starts. Because the effect restarts whenever status
        // changes, this guard is what keeps a rerun from fetching again once progress has left
        // IDLE and the group is unchanged.
        if(uiState.status.value.progress == Progress.IDLE || appState.slectedGroup.value == null || uiState.groupId.value != appState.slectedGroup.value?.id){
            // Records which group the data belongs to. With no group selected, 0 is stored and the
            // let below makes no request, so that case re-enters this branch on each status change
            // without fetching.
            uiState.groupId.value = appState.slectedGroup.value?.id ?: 0
            appState.slectedGroup.value?.let{ group ->
                viewModel.getSubCategory(
                    userID,
                    uiState.categoryArgs.value.examCatId,
                    group.id
                )
            }
        }
    }

    // Chooses the starting tab from examType: "Topic Test" opens page 2, "Sectional" opens page 1,
    // and any other value opens page 0. The match is exact, so a type with different spelling or
    // case falls to 0.
    val tabIndex = when (uiState.categoryArgs.value.examType) {
        "Topic Test" -> {
            2
        }
        "Sectional" -> {
            1
        }
        else -> 0
    }

    // The page count is passed as a lambda, so listCategory.size is read when it is asked for
    // rather than fixed at first composition.
    val pagerState = rememberPagerTabState(tabIndex, {
        uiState.listCategory.size
    })

    val examCat = uiState.categoryArgs.value.examCategory
    val pointImgUrl = uiState.categoryArgs.value.imageIcon
    val iconBackColor = uiState.categoryArgs.value.iconBackColor

    // Each child below is matched to a constraint in the start and end sets by its layoutId
    // string, so renaming an id on only one side detaches that child from its constraints.
    SKMotionLayout(
        start = constraintSubCategoryTestZoneStartSet,
        end = constraintSubCategoryTestZoneEndSet,
    ) { _, _, _ ->

        Column(
            modifier = Modifier
                .layoutId("backIconRef")
                .height(height = topBarHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Back leaves this screen through navigateUp on the shared nav controller.
            CustomIconButton(
                modifier = Modifier.padding(start = legacyGeneralPadding),
                painter = painterResource(R.drawable.ic_arrow_left),
                size = 30.dp,
                contentDescription = "Back",
                onClick = {
                    appState.navController.navigateUp()
                },
            )
        }

        Box(modifier = Modifier.layoutId("titleRef"), contentAlignment = Alignment.TopStart) {
            Text(
                text = examCat,
                modifier = Modifier.align(Alignment.CenterStart),
                style = MaterialTheme.typography.h2
            )
        }

        // Circle behind the category icon, colored by parsing iconBackColor with fromStringHex.
        Box(
            modifier = Modifier
                .layoutId("newTextBgRef")
                .size(172.dp)
                .background(
                    iconBackColor.fromStringHex(),
                    CircleShape
                )
        )

        // The category icon is loaded from imageIcon and sized to the top bar height.
        LoadGlideImage(
            modifier = Modifier
                .layoutId("newTextRef")
                .size(topBarHeight),
            imageModel = { pointImgUrl },
        )

        Box(
            modifier = Modifier
                .layoutId("contentRef")
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // MainUi gets the same pagerState as the TabRow below, so swiping pages moves the
            // indicator and tapping a tab scrolls the pages.
            MainUi(viewModel, appState, pagerState)
        }

        ElevationLayout(
            modifier = Modifier.layoutId("elevation")
        )

        Box(
            modifier = Modifier.layoutId("tabRow"),
            contentAlignment = Alignment.TopStart
        ) {

            // Keeps the box at tab row height whether or not the TabRow is drawn, so the motion
            // layout sees the same size before and after categories load.
            Spacer(Modifier.height(tabRowHeight).fillMaxWidth())

            // Tabs appear only once categories exist, which also ensures the indicator's first()
            // call below always has at least one tab position.
            if (uiState.listCategory.isNotEmpty()) {
                TabRow(
                    selectedTabIndex = pagerState.pagerState.currentPage,
                    modifier = Modifier
                        .zIndex(4f)
                        .fillMaxWidth()
                        .padding(horizontal = legacyGeneralPadding)
                        .shadow(
                            2.dp,
                            RoundedCornerShape(50)
                        )
                        .clip(RoundedCornerShape(50))
                        .height(tabRowHeight),
                    backgroundColor = MaterialTheme.colors.colorBackground,
                    contentColor = Color.White,
                    indicator = { tabPositions ->
                        val currentTabPosition = tabPositions.getOrNull(pagerState.pagerState.currentPage)
                        with(TabRowDefaults) {
                            // getOrNull covers a currentPage that has no tab position, for example
                            // page 2 when only two positions exist; the indicator then sits on the
                            // first tab.
                            Indicator(
                                Modifier
                                    .tabIndicatorOffset(currentTabPosition ?: tabPositions.first())
                                    .padding(2.dp)
                                    .clip(RoundedCornerShape(50)),
                                height = 50.dp,
                                color = MaterialTheme.colors.colorTabPrimaryIndicator
                            )
                        }
                    },
                    divider = {}
                ) {

                    // One tab per category, each with empty text; a tap animates the shared pager
                    // to that page in the screen's coroutine scope.
                    for (i in 0 until uiState.listCategory.size) {
                        Tab(
                            selected = pagerState.pagerState.currentPage == i,
                            onClick = {
                                scope.launch {
                                    pagerState.pagerState.animateScrollToPage(i)
                                }
                            },
                            text = {},
                        )
                    }

                }
            }

        }

    }
}

/**
 * Body of the screen: CrossFadeLayout picks what to show from uiState.status, with the pager of
 * category pages as the content.
 */
@Composable
private fun MainUi(
    model: TestZoneViewModel,
    appState: SmartKeedaAppState,
    pagerState: PagerTabState
) {

    val context = LocalContext.current

    val userID = model.getUserID(context)

    val uiState = model.subCategoryTestScreenUiState

    val status = uiState.status

    CrossFadeLayout(
        status = status,
        onRetryClick = {
            appState.slectedGroup.value?.let {
                // Retry repeats the sub-category request for the currently selected group; with no
                // group selected, the tap does nothing.
                model.getSubCategory(
                    userID,
                    uiState.categoryArgs.value.examCatId,
                    it.id,
                )
            }
        },
        content = {
            HorizontalPager(
                state = pagerState.pagerState
            ) { currentPage ->
                Box(contentAlignment = Alignment.TopStart) {
                    // Each page shows its kind of tests: full length, mock drill, topic or
                    // sectional.
                    MainUiHorizontalPage(uiState, appState)(this@HorizontalPager, currentPage)
                }
            }
        }
    )

}

/**
 * Pages between one or two sectional layouts. isSectional2Available sets both the page count and
 * whether the tab row is shown; without it only sectionalLayout is reachable, and a
 * quarter-padding spacer takes the tab row's place.
 */
@Composable
fun SectionalWrapper(
    modifier: Modifier = Modifier,
    isSectional2Available: Boolean = false,
    sectionalLayout: @Composable () -> Unit,
    sectionalLayout2: @Composable () -> Unit
) {
    // The page count is read from the flag each time the pager asks for it, giving 2 or 1 pages.
    val pagerState = rememberPagerState(
        pageCount = {
            if (isSectional2Available) 2 else 1
        }
    )

    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        if (isSectional2Available) {
            // zIndex 2 draws the tabs above the pager at zIndex 1; the 80 dp offset moves them
            // down on screen without changing the space the Column gives them.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .zIndex(2f)
                    .offset(y = 80.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .padding(horizontal = 2 * generalPadding)
                    .height(height = 32.dp)
                    .border(
                        1.dp,
                        MaterialTheme.colors.dividerColor,
                        MaterialTheme.shapes.roundedCorner,
                    )
                    .background(MaterialTheme.colors.colorBackground),
                backgroundColor = Color.Transparent,
                indicator = { tabPositions ->

                    val currentTabPosition = tabPositions.getOrNull(pagerState.currentPage)

                    with(TabRowDefaults) {
                        // As in the screen's tab row, the indicator falls back to the first tab
                        // when currentPage has no position.
                        Indicator(
                            Modifier
                                .tabIndicatorOffset(currentTabPosition ?: tabPositions.first())
                                .padding(2.dp)
                                .clip(RoundedCornerShape(50)),
                            height = 50.dp,
                            color = MaterialTheme.colors.colorTabPrimaryIndicator
                        )
                    }
                },
                divider = {},
            ) {

                // Repeats the page-count rule so the tab count and page count stay equal; changing
                // only one of them leaves tabs with no page or pages with no tab.
                for (i in 0 until (if (isSectional2Available) 2 else 1)) {
                    Tab(
                        selected = pagerState.currentPage == i,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(i)
                            }
                        },
                        modifier = Modifier.zIndex(4f),
                        selectedContentColor = Color.White,
                        unselectedContentColor = MaterialTheme.colors.newPrimaryTextColor
                    ) {

                    }
                }
            }
        }else{
            Spacer(modifier = Modifier.height(quarterGeneralPadding))
        }

        // weight(1f) gives the pager all of the Column's height left after the tab row or spacer.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .zIndex(1f)
                .weight(1f)
                .fillMaxWidth(),
        ) { currentPage ->
           if(currentPage == 0){
               // Page 0 shows the first layout; any other page, which exists only when the flag is
               // set, shows the second.
               sectionalLayout()
           }else{
               sectionalLayout2()
           }
        }
    }
}

/**
 * Lazy list of sectional groups in which only the entry whose index equals uiExpand.value is open.
 * landOn is the examCatId to open and scroll to when the list first appears.
 */
@Composable
fun CurrentPageSectional2Test(
    testList: SnapshotStateList<ExamTModel>,
    uiExpand : MutableState<Int>,
    appState: SmartKeedaAppState,
    landOn : Int
) {

    val coroutine = rememberCoroutineScope()

    val scrollState = rememberLazyListState()

    // Expand the item matching landOn and scroll to it after a short delay
    LaunchedEffect(key1 = Unit){
        // indexOf returns the first matching position, or -1 when landOn is absent. Keyed on Unit,
        // the effect runs once per entry into composition, so it only sees what testList holds at
        // that moment.
        val index = testList.map { it.examCatId }.indexOf(landOn)
        if(index < 0) return@LaunchedEffect
        uiExpand.value = index
        delay(700)
        // Scrolls to index itself because this list has no header item, unlike the topic list; for
        // example, a match in the third entry sits at position 2.
        scrollState.animateScrollToItem(index)
    }

    // The 62 dp bottom padding, plus content padding of 90 dp at the top and 100 dp at the bottom,
    // leaves space at both ends of the scrolled entries.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 0.dp, bottom = 62.dp),
        state = scrollState,
        contentPadding = PaddingValues(
            start = legacyGeneralPadding,
            top = 90.dp,
            end = legacyGeneralPadding,
            bottom = 100.dp,
        ),
    )
    {

        // Clicking a header sets uiExpand to its index, which closes any other open entry; tapping
        // the open one keeps it open. Item clicks are given an empty handler here.
        items(testList.size) { index ->

            ShowTopicTestItems(
                item = testList[index],
                expanded = uiExpand.value == index,
                function = {
                    uiExpand.value = index
                },
                onitemClick = {
                }
            )

        }

    }

}

/**
 * Works like the sectional list but adds a header row with the selected group's name, which shifts
 * every test entry one position down in the LazyColumn.
 */
@Composable
fun CurrentPageTopicTest(
    topicTestList: SnapshotStateList<ExamTModel>,
    uiExpand : MutableState<Int>,
    appState: SmartKeedaAppState,
    landOn : Int
) {

    val coroutine = rememberCoroutineScope()

    val scrollState = rememberLazyListState()

    // Expand the item matching landOn and scroll to it after a short delay
    LaunchedEffect(key1 = Unit){
        val index = topicTestList.map { it.examCatId }.indexOf(landOn)
        if(index < 0) return@LaunchedEffect
        uiExpand.value = index
        delay(700)
        // index + 1 skips the group-name header: a match at list index 2 is LazyColumn item 3.
        scrollState.animateScrollToItem(index + 1)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 0.dp, bottom = 62.dp),
        state = scrollState,
        contentPadding = PaddingValues(
            start = legacyGeneralPadding,
            top = 90.dp,
            end = legacyGeneralPadding,
            bottom = 100.dp,
        ),
    )
    {

        item {
            // Shows the selected group's name, or empty text when no group is selected.
            Text(
                text = "${appState.slectedGroup.value?.name ?: ""}",
                style = MaterialTheme.typography.h6,
            )
        }


        // Entries use their index in topicTestList, not their LazyColumn position, so uiExpand and
        // the landOn lookup share the same numbering.
        items(topicTestList.size) { index ->

            ShowTopicTestItems(
                item = topicTestList[index],
                expanded = uiExpand.value == index,
                function = {
                    uiExpand.value = index
                },
                onitemClick = {
                }
            )

        }

    }

}

/**
 * Collapsible card for one ExamTModel. The header row shows examCatName with an up or down arrow,
 * and when expanded, its examList is listed below, each row reporting its ExamMainModel through
 * onitemClick. The card does not track expansion itself: the caller passes expanded and receives
 * header taps through function.
 */
@Composable
internal fun ShowTopicTestItems(
    item: ExamTModel,
    expanded: Boolean,
    function: () -> Unit,
    onitemClick: (ExamMainModel) -> Unit
) {

    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // clickable comes before the inner 16 dp padding, so the padded area is part of the touch
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 4.dp)
                .shadow(
                    5.dp,
                    RoundedCornerShape(10.dp)
                )
                .background(
                    MaterialTheme.colors.colorBackground
                )
                .clickable {
                    function()
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                text = item.examCatName,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .wrapContentHeight(align = Alignment.CenterVertically),
                style = MaterialTheme.typography.h5
            )

            Icon(
                painter = painterResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null
            )

        }

        // Animates the exam rows in and out when expanded changes.
        AnimatedVisibility(
            visible = expanded
        ) {

            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 4.dp)
                    .shadow(
                        5.dp,
                        RoundedCornerShape(10.dp)
                    )
                    .background(
                        MaterialTheme.colors.colorBackground
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each pass binds one ExamMainModel named items; a tap on its row passes that
                // model to onitemClick through clickableSingle.
                for (items in item.examList) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickableSingle {
                                onitemClick(items)
                            }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        Text(
                            text = items.examName,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .wrapContentHeight(align = Alignment.CenterVertically),
                            style = MaterialTheme.typography.h6
                        )

                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = null
                        )

                    }

                }

            }

        }

    }

}

/**
 * Flat list of exams for one page: a group-name header, then the exam with id 405 as an ExamItem
 * if present, then the rest as connected cards whose taps run ExamClickAction.
 */
@Composable
fun CurrentPage(
    fullTestList: SnapshotStateList<ExamMainModel>,
    appState: SmartKeedaAppState,
    showHeader: Boolean = false,
    showFeatured: Boolean = false,
    filters: SnapshotStateList<String> = mutableStateListOf(),
) {

    val state = rememberLazyListState()

    // The exam with id 405 gets its own item; all others are listed below it
    val itemToBePlaced: ExamMainModel? = remember { fullTestList.firstOrNull  { it.examId == 405 } }
    // Both values are remembered without keys, so they are computed from fullTestList at first
    // composition only; later changes to the list do not reach them.
    val itemsToShow = remember { fullTestList.filter { it.examId != 405 } }
    
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 0.dp, bottom = 62.dp),
        state = state,
        contentPadding = PaddingValues(
            start = legacyGeneralPadding,
            top = 90.dp,
            end = legacyGeneralPadding,
            bottom = 100.dp,
        ),
    ) {

        item {
            Text(
                text = "${appState.slectedGroup.value?.name ?: ""}",
                style = MaterialTheme.typography.h6,
            )
        }

        // Added only when an exam with id 405 exists; ExamItem's result is invoked with this item
        // scope.
        if (itemToBePlaced != null) {
            item {
                ExamItem(itemToBePlaced, appState)(this)
            }
        }

        // Indexes count only itemsToShow, so the first card after the 405 item still gets rounded
        // top corners, and length lets ShowItems find the last one. A tap builds ExamClickAction
        // from the item, appState and showFeatured and runs it straight away.
        itemsIndexed(itemsToShow) { index, item ->
            ShowItems(
                modifier = Modifier,
                model = item,
                index = index,
                length = itemsToShow.size,
                function = {
                    ExamClickAction(item, appState, showFeatured)()
                },
            )
        }

    }

}

/**
 * One segment of a stacked list: index and length decide which corners are rounded, so consecutive
 * segments with no vertical gap read as one card.
 */
@Composable
internal fun ShowItems(
    modifier: Modifier = Modifier,
    model: ExamMainModel,
    index: Int = 0,
    length: Int = 0,
    function: () -> Unit,
) {

    Column(
        modifier = modifier
            .padding(vertical = 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Round the top corners of the first item and the bottom corners of the last one
        val shape = RoundedCornerShape(
            topStart = if (index == 0) 10.dp else 0.dp,
            topEnd = if (index == 0) 10.dp else 0.dp,
            bottomStart = if (index == length - 1) 10.dp else 0.dp,
            bottomEnd = if (index == length - 1) 10.dp else 0.dp
        )

        // With length 3, index 0 rounds the top, index 2 rounds the bottom, and index 1 stays
        // square; a lone item (length 1) is rounded on all four corners. With the default length
        // 0, length - 1 is -1, so an item at index 0 gets only its top corners rounded. The
        // shadow's clip flag also clips the row to that shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 4.dp)
                .shadow(5.dp,shape,true)
                .background(
                    MaterialTheme.colors.colorBackground,
                    shape
                )
                .clickableSingle {
                    function()
                }
                .padding(legacyGeneralPadding, 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Exams with id 405 or 54 get a TopRedBar before the name, with end padding.
            if (model.examId == 405 || model.examId == 54) {

                TopRedBar(
                    PaddingValues(end = legacyGeneralPadding)
                )

            }

            // weight(1f) lets the name take the space left beside the arrow, and wrapContentHeight
            // centers it vertically within the row.
            Text(
                text = model.examName,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .wrapContentHeight(align = Alignment.CenterVertically),
                style = MaterialTheme.typography.h5
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null
            )

        }

    }

}
