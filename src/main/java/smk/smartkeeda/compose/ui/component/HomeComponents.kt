/*
 * Composable sections of the home screen and the small cards and pagers they use. The data
 * sections read HomeViewModel.homeScreenUiState and start their loads from LaunchedEffect blocks.
 * Those blocks are keyed on the selected exam group, and also on the user id where a user is
 * needed; the PDF load runs once instead. Each data section renders nothing until its list is
 * non-empty or its status reports SUCCESS. Clicks leave through HomeScreenInterface actions or the
 * navController of SmartKeedaAppState. The main sliders and the review pager advance on a timer,
 * while the free tests and the custom list pair a tab row with a pager.
 */
package smk.smartkeeda.compose.ui.component

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.shared.util.SliderHome
import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface
import smk.smartkeeda.compose.ui.screens.home.components.TrendingLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.presentation.state.rememberPagerTabState
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The home top bar: the user's profile picture, which opens the settings, then the content.
 */
@Composable
fun HomeTopBar(
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    actions: HomeScreenInterface,
    onProfileClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The profile URL and name are read from the view model's UI state, not from parameters.
    val uiState = viewModel.homeScreenUiState
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(topBarHeight)
            .padding(horizontal = legacyGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row children go left to right, so the caller's content comes first and the profile image
        // sits at the end of the bar.
        content()
        MainProfileImage(
            imageUrl = uiState.profile.value,
            username = uiState.name.value,
            size = 40.dp,
            fontSize = MaterialTheme.typography.h6.fontSize,
            onClick = onProfileClick
        )
    }
}

/**
 * The selected exam group's title with a drop-down arrow; a click opens the group list.
 */
@Composable
fun HomeTopDropDown(modifier: Modifier = Modifier, title: String?, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title shows as empty text. One line with an ellipsis keeps a long group name from
        // pushing the arrow off the row.
        Text(
            text = title.orEmpty(),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.primaryTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The icon has no content description; the click on the whole row covers it.
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = MaterialTheme.colors.primaryTextColor)
    }
}

/**
 * The trending exams; a click opens the exam's tests, "Show All" the test zone.
 */
@Composable
fun TrendingExamHome(viewModel: HomeViewModel, appState: SmartKeedaAppState) {
    val uiState = viewModel.homeScreenUiState
    // The effect restarts whenever the selected group changes, so trending exams are fetched again
    // for the new group id. While no group is selected, nothing is fetched.
    LaunchedEffect(appState.slectedGroup.value) { appState.slectedGroup.value?.let { viewModel.getTrendingExam(it.id) } }
    // Idle, loading and failed states all render nothing here.
    if (uiState.statusTrendingExam.value.progress != Progress.SUCCESS) return
    // A null category means the show-all case: it switches the bottom-bar tab to the test zone.
    // Any other category goes into the subcategory route.
    TrendingLayout(uiState.listTrendingExam) { category ->
        if (category == null) appState.navigateToBottomBarRoute(Screen.TestZone.route)
        else appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
    }
}

/**
 * The free tests, one tab per test type with a row of tests under it.
 */
@Composable
fun TestHome(viewModel: HomeViewModel, appState: SmartKeedaAppState, actions: HomeScreenInterface) {
    val uiState = viewModel.homeScreenUiState
    // Both keys restart the effect. The fetch runs only once a group is selected and userId is no
    // longer 0, so nothing is requested before the user id is known.
    LaunchedEffect(appState.slectedGroup.value, uiState.userId.value) {
        appState.slectedGroup.value?.takeIf { uiState.userId.value != 0 }?.let { viewModel.getFreeTest(uiState.userId.value, it.id) }
    }
    // Because of this early return, the state remembered below is created only once there are
    // tabs. It is dropped again if the list empties.
    if (uiState.freeTestsFullLength.isEmpty()) return
    val scope = rememberCoroutineScope()
    val tabs = uiState.freeTestsFullLength
    // pageCount is a lambda, so the pager reads the current tab count rather than the count at
    // first composition.
    val pagerTabState = rememberPagerTabState(pageCount = { tabs.size })
    // Both alpha states are remembered here, so every pager page gets the same two state objects.
    val alphaTest = remember { mutableStateOf(1f) }
    val alpha = remember { mutableStateOf(1f) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // The selected tab follows the pager's currentPage, so swiping the pager also moves
            // the selection. A tab click goes through scrollPage.
            tabs.forEachIndexed { index, model ->
                Tab(
                    selected = pagerTabState.pagerState.currentPage == index,
                    onClick = { pagerTabState.scrollPage(index) },
                    text = { Text(model.examTestType, maxLines = 1) }
                )
            }
        }
        // Each page gets its own index and the total count, and shares the scope, pager state and
        // alpha states created above.
        HorizontalPager(state = pagerTabState.pagerState) { index ->
            TestHomeLazyRowContent(index, tabs.size, uiState, actions, appState, scope, pagerTabState, alphaTest, alpha)
        }
    }
}

/**
 * A free test of the home list; a click starts it through the home actions.
 */
@Composable
fun TestItemCard(
    testItem: ExamsTestZoneModel,
    freeTestExamModel: FreeTestExamModel,
    actions: HomeScreenInterface,
    alphaTest: MutableState<Float>,
    alpha: MutableState<Float>
) {
    // Padding comes after clickable, so the padded rim of the 160dp card also takes the tap. The
    // tap sends the test to the same onLastTestActivity action used for the last-test row.
    Column(
        modifier = Modifier
            .width(160.dp)
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(12.dp))
            .clickable { actions.onLastTestActivity(testItem) }
            .padding(12.dp)
    ) {
        // The test number is cut after two lines. freeTestExamModel only supplies the type label
        // under it.
        Text("Test No ${testItem.testNo}", style = MaterialTheme.typography.subtitle2, color = MaterialTheme.colors.primaryTextColor, maxLines = 2)
        Text(freeTestExamModel.examTestType, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryTextColor)
    }
}

/**
 * The user's last test and last quiz, each with a way to go on with it.
 */
@Composable
fun LastTestActivityHome(
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    mockInterface: Boolean,
    context: Context,
    actions: HomeScreenInterface
) {
    val uiState = viewModel.homeScreenUiState
    // The same guard as the free tests applies: a group must be selected and userId must not be 0
    // before the last activity is requested.
    LaunchedEffect(appState.slectedGroup.value, uiState.userId.value) {
        appState.slectedGroup.value?.takeIf { uiState.userId.value != 0 }?.let { viewModel.getAppHomeLastActivity(uiState.userId.value, it.id) }
    }
    // Nothing shows unless the last-activity request has succeeded.
    if (uiState.statusLastActivity.value.progress != Progress.SUCCESS) return
    val last = uiState.listLastActivity.value
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = legacyGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The test row appears only when lastTestActivity is non-null and its isLastTestInfoExist
        // flag is true. If both rows are skipped, the padded column stays empty.
        last.lastTestActivity?.takeIf { it.isLastTestInfoExist }?.let { test ->
            ActivityRow("Test No ${test.testNo}", test.examName) { actions.onLastTestActivity(test) }
        }
        // The quiz row follows the same rule with isLastQuizInfoExist, and it resumes through
        // onResumeLastQuizActivity rather than the test action.
        last.lastQuizActivity?.takeIf { it.isLastQuizInfoExist }?.let { quiz ->
            ActivityRow(quiz.testName, quiz.chapterName) { actions.onResumeLastQuizActivity(quiz) }
        }
    }
}

/**
 * This is the rounded card shared by the test and quiz rows. Background, then clickable, then
 * padding means the tap area covers the whole rounded card.
 */
@Composable
private fun ActivityRow(title: String, subtitle: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(title, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primaryTextColor)
        Text(subtitle, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryTextColor)
    }
}

/**
 * The free PDF categories in a row.
 */
@Composable
fun PdfHome(context: Context, viewModel: HomeViewModel) {
    val uiState = viewModel.homeScreenUiState
    // Keyed on Unit, the effect runs once each time this enters composition. It fetches only while
    // the status is IDLE, so coming back after a load has started does not request the categories
    // again.
    LaunchedEffect(Unit) { if (uiState.statusPdf.value.progress == Progress.IDLE) viewModel.getPdfCategory() }
    // An empty category list renders nothing.
    if (uiState.listPdf.isEmpty()) return
    // PdfCategoryRow returns content that takes a BoxScope, and it is invoked here with this Box's
    // scope.
    Box { PdfCategoryRow(uiState, context)(this) }
}

/**
 * The main sliders of the selected group, turning every few seconds; a click runs the slider's
 * action. secondElementOffset gets the height of the slider, where the next section starts.
 */
@Composable
fun HomeSlidersMain(
    secondElementOffset: MutableIntState,
    viewModel: HomeViewModel,
    selectedGroup: MutableState<ExamGroup?>,
    configuration: Configuration,
    actions: HomeScreenInterface
) {
    val uiState = viewModel.homeScreenUiState
    val sliders = uiState.listHomeSliderMain
    // The effect is keyed on the group, so a group change fetches HOME sliders for the new id. The
    // call receives the status state and the sliders list itself.
    LaunchedEffect(selectedGroup.value) {
        selectedGroup.value?.let { viewModel.getSlider(SliderHome.HOME, "", uiState.statusHomeSliderMain, sliders, it.id) }
    }
    // The pager and its timer below are not created until there is at least one slider.
    if (sliders.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = { sliders.size })
    val pageSize = remember { mutableStateOf(IntSize.Zero) }
    // A change to the pager, the auto-slide flag or the slider count cancels the loop and starts
    // it again. Every 4 seconds it moves to the next page modulo the count. For example, with 3
    // sliders on page 2 it goes to (2+1)%3 = 0, the first slider. With one slider the loop never
    // runs.
    LaunchedEffect(pagerState, uiState.isAutoSlides.value, sliders.size) {
        while (uiState.isAutoSlides.value && sliders.size > 1) {
            delay(4000)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % sliders.size)
        }
    }
    // A landscape screen uses a ratio of 3.5, any other orientation uses 2. The ratio is passed on
    // to each slider page.
    val ratio = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 3.5f else 2f
    // After every layout, the pager's measured height in pixels is written to secondElementOffset.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.onGloballyPositioned { secondElementOffset.intValue = it.size.height }
    ) { page ->
        HorizontalSliderPage(
            sliders.map { it.imageURL },
            pageSize,
            ratio,
            { index -> sliders.getOrNull(index)?.let(actions::onHomeSlider) },
            RoundedCornerShape(20.dp)
        )(this, page)
    }
}

/**
 * A pager of count pages that turns by itself while autoSlide is set.
 */
@Composable
fun HorizontalSliderReview(lightReviewList: Int, isReviewAutoSlide: Boolean, page: @Composable (Int) -> Unit) {
    // A count of 0 renders nothing and creates no pager.
    if (lightReviewList == 0) return
    val pagerState = rememberPagerState(pageCount = { lightReviewList })
    // isReviewAutoSlide is a plain Boolean, so the loop condition cannot change during one run; a
    // new value restarts the effect through its key. Pages advance every 5 seconds and wrap from
    // the last page to 0 the same way the main sliders do.
    LaunchedEffect(pagerState, isReviewAutoSlide, lightReviewList) {
        while (isReviewAutoSlide && lightReviewList > 1) {
            delay(5000)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % lightReviewList)
        }
    }
    // Each page is drawn by the caller's page lambda with its index, and the pager insets its
    // pages by legacyGeneralPadding on both sides.
    HorizontalPager(state = pagerState, contentPadding = PaddingValues(horizontal = legacyGeneralPadding)) { index ->
        page(index)
    }
}

/**
 * The outer 4dp padding comes before the background, so cards sit 4dp apart. The inner padding
 * comes after the clickable, so the whole card takes the tap.
 */
@Composable
fun ReviewCard(review: Reviews, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(legacyGeneralPadding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // clickable = false is passed here, whereas the top bar gives the same image an
            // onClick.
            MainProfileImage(imageUrl = review.image, username = review.name, clickable = false, size = 40.dp, fontSize = MaterialTheme.typography.h6.fontSize)
            Spacer(Modifier.width(8.dp))
            Column {
                Text(review.name, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primaryTextColor)
                Text(review.exam, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryTextColor)
            }
        }
        // The review text is cut to four lines with an ellipsis.
        Text(
            review.review,
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body2,
            color = MaterialTheme.colors.secondaryTextColor,
            maxLines = 4,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The invite card: invite friends and earn points in the wallet.
 */
@Composable
fun ReffralsHome(appState: SmartKeedaAppState, viewModel: HomeViewModel, actions: HomeScreenInterface) {
    // The texts are fixed, and a tap on the card navigates to the invite screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding)
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(16.dp))
            .clickable { appState.navController.navigate(Screen.InviteScreen.route) }
            .padding(legacyGeneralPadding)
    ) {
        Text("Invite your friends", style = MaterialTheme.typography.h6, color = MaterialTheme.colors.primaryTextColor)
        Text("Earn points for every friend who joins.", style = MaterialTheme.typography.body2, color = MaterialTheme.colors.secondaryTextColor)
    }
}

/**
 * The video categories of the home screen, each with its first video.
 */
@Composable
fun VideoReviews(viewModel: HomeViewModel, configuration: Configuration, actions: HomeScreenInterface) {
    val uiState = viewModel.homeScreenUiState
    // With no video categories, the row is not composed at all.
    if (uiState.listVideoFeedsCategory.isEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = legacyGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        // A category whose videoList is empty returns early and renders nothing in its slot. Any
        // other category shows only its first video.
        items(uiState.listVideoFeedsCategory) { category ->
            val video = category.videoList.firstOrNull() ?: return@items
            // Each card is 80% of the screen width. For example, a 360dp screen gives 360 × 0.8 =
            // 288dp cards. A tap sends that first video to onVideoCLick.
            VideoCard(
                modifier = Modifier.width((configuration.screenWidthDp * 0.8f).dp),
                item = video,
                contentPadding = PaddingValues(bottom = 8.dp)
            ) { actions.onVideoCLick(video) }
        }
    }
}

/**
 * Tabs of items with a page per item, while the request behind them has succeeded.
 */
@Composable
fun HorizontalCustomList(
    modifier: Modifier = Modifier,
    statusOfRequest: MutableState<Status>,
    items: List<String>,
    onRetry: () -> Unit,
    itemLayout: @Composable (nestedScrollConnection: NestedScrollConnection, item: String) -> Unit
) {
    // The tabs and pager are content of CrossFadeLayout, which receives the request status and the
    // retry callback.
    CrossFadeLayout(modifier = modifier, status = statusOfRequest, onRetryClick = onRetry) {
        val scope = rememberCoroutineScope()
        // pageCount reads items.size through the lambda, so the pager follows the current list.
        val pagerState = rememberPagerState(pageCount = { items.size })
        Column {
            // The tab row is skipped for an empty list. The selected index is capped at size − 1
            // and floored at 0: if the list shrinks from 5 to 3 while page 4 is current, tab 2 is
            // selected instead of an index the row doesn't have.
            if (items.isNotEmpty()) androidx.compose.material.ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage.coerceAtMost((items.size - 1).coerceAtLeast(0)),
                edgePadding = legacyGeneralPadding,
                backgroundColor = MaterialTheme.colors.colorBackground
            ) {
                // A tab click animates the pager in the remembered scope. The selection then
                // follows currentPage, so swipes and clicks both update the tabs.
                items.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(item, maxLines = 1) }
                    )
                }
            }
            // HorizontalCustomListTabContent returns page content that is invoked with the pager's
            // scope and the page index.
            HorizontalPager(state = pagerState) { page ->
                HorizontalCustomListTabContent(items, itemLayout, scope, pagerState)(this, page)
            }
        }
    }
}
