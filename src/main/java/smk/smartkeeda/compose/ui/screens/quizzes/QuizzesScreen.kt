/*
 * Builds the quizzes home screen: a collapsing header with a title and profile picture, above a
 * two-page pager whose tabs switch between a category grid and a paged list of latest quizzes.
 * QuizzesScreen takes one state object from the view model, loads the categories once when that
 * list is empty, and hosts the start dialog. The latest-quiz list writes the tapped quiz into that
 * state's selectedTest and raises quizStartDialog. The dialog's confirm callback then reads
 * selectedTest back to navigate to the quiz. Category taps, the search cell, completed quizzes and
 * the profile picture each navigate through the app state's nav controller.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import smk.smartkeeda.compose.ui.component.SearchLayout
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import android.os.Bundle
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import java.io.Serializable
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.component.GeneralPaginatedLazyColumn
import smk.smartkeeda.compose.ui.component.LoadGlideImage
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.QuizCardLayout
import smk.smartkeeda.ui.component.MotionLayout as SKMotionLayout
import smk.smartkeeda.compose.ui.component.QuizStartDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.constraintEndSetTitle
import smk.smartkeeda.compose.ui.theme.constraintStartSetTittle
import smk.smartkeeda.compose.ui.theme.largeProfileSize
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.tabRowHeight
import smk.smartkeeda.shared.util.CollapsingState
import smk.smartkeeda.compose.util.StartQuiz
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.presentation.state.rememberPagerTabState
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.legacyColorShapeElevation

@Composable
fun QuizzesScreen(
    appState: SmartKeedaAppState,
    viewModel: QuizViewModel
) {
    // Both pages read and write this same state, so a tap on the latest-quiz page can open the
    // dialog declared below.
    val uiState = viewModel.quizzesMainScreen
    val context = LocalContext.current
    // The dialog lives here rather than in a tab, so both pages share one dialog. The chosen test
    // is sent to the quiz as a Latest start, in Hindi when the user switched it on.
    QuizStartDialog(uiState.quizStartDialog, uiState.selectedTest) { isHindi ->
        appState.navController.navigate(
            Screen.StartQuiz.getRoute(
                uiState.selectedTest.value.copy(
                    isFrom = StartQuiz.Latest, selectedHindi = isHindi
                )
            )
        )
        // The flag is cleared once navigation has been requested, so the dialog is not shown again
        // when the user returns to this screen.
        uiState.quizStartDialog.value = false
    }

    // This runs on every recomposition, not once, so the stored user id is set again each time
    // this screen redraws.
    uiState.userId.value = viewModel.getUserID(context)

    // Keyed on Unit, this runs once each time the screen enters composition. The emptiness check
    // stops a return to the screen from fetching categories the view model already holds.
    LaunchedEffect(Unit) {
        if (uiState.categoryList.isEmpty())
            viewModel.getQuizCategorys()
    }
    MainUI(viewModel, appState)
}

@Composable
private fun MainUI(
    model: QuizViewModel,
    state: SmartKeedaAppState,
) {
    val context = LocalContext.current
    val profileImage = model.getProfileImage(context)
    val userName = model.getUserName(context)
    // These two titles fix the page count at 2. Their order must match the page indices in the
    // pager below, where 0 is the grid and 1 is the latest list.
    val categories = listOf("All Quizzes", "Latest Quizzes")
    val pagerState = rememberPagerTabState(
        0,
        pageCount = { categories.size },
    )
    val density = LocalDensity.current
    // The motion layout anchors are given in pixels, so 50dp is converted first. At a density of
    // 2.75, for example, 50dp is 137.5px, so offset 0 maps to COLLAPSED and 137.5 maps to
    // EXPANDED.
    val collapsedThreshold = with(density) { 50.dp.toPx() }
    SKMotionLayout(
        start = constraintStartSetTittle,
        end = constraintEndSetTitle,
        anchors = mapOf(
            0F to CollapsingState.COLLAPSED,
            collapsedThreshold to CollapsingState.EXPANDED
        )
    ) { _, _, _ ->
        Text(
            text = "Quizzes",
            modifier = Modifier
                .layoutId("title")
                .wrapContentSize(align = Alignment.CenterStart),
            style = MaterialTheme.typography.h2,
        )
        // Tapping the profile picture opens the settings screen.
        MainProfileImage(
            modifier = Modifier
                .layoutId("topBar"),
            imageUrl = profileImage,
            username = userName,
            size = largeProfileSize,
            onClick = { state.navController.navigate(Screen.SettingScreen.route) }
        )

        Box(
            modifier = Modifier
                .padding()
                .layoutId("content")
        ) {
            // The spring stiffness of 1500 sets how quickly a fling settles on the nearest page,
            // and 1dp of spacing separates the two pages.
            HorizontalPager(
                state = pagerState.pagerState,
                pageSpacing = 1.dp,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState.pagerState,
                    snapAnimationSpec = spring(stiffness = 1500f)
                )
            ) { page ->
                when (page) {
                    // Any page index other than 0 or 1 would draw nothing, but with pageCount
                    // fixed at 2 no other index occurs.
                    0 -> AllQuizzes(model, state)
                    1 -> LatestQuiz(state, model)
                }
            }
        }


        // The tab row follows the pager's current page, so a swipe also moves the highlighted tab.
        // zIndex 4 draws it above its sibling layouts inside the motion layout.
        TabRow(selectedTabIndex = pagerState.pagerState.currentPage,
            modifier = Modifier
                .layoutId("tabRow")
                .zIndex(4f)
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding)
                .padding(top = 10.dp)
                .shadow(2.dp, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .height(tabRowHeight),
            backgroundColor = MaterialTheme.colors.colorBackground,
            contentColor = Color.White,
            indicator = { tabPositions: List<TabPosition> ->
                TabIndicator(pagerState)(tabPositions)
            },
            divider = {}) {
            // The tabs are built from the same titles list that sets the page count, so tabs and
            // pages stay in step.
            TabItemsContent(categories, pagerState)()
        }
        ElevationLayout(modifier = Modifier
            .layoutId("elevation")
        )
    }
}

@Composable
internal fun LatestQuiz(
    appState: SmartKeedaAppState,
    model: QuizViewModel,
) {
    val uiState = model.quizzesMainScreen
    // The paged flow from the view model is collected into items that the column below loads page
    // by page as the user scrolls.
    val lazyItems = model.getLatestQuizListPaging.collectAsLazyPagingItems()
    val state = rememberScreenState()
    // Both ON_START and ON_RESUME call refresh, so coming back to this screen, for example from a
    // quiz or its result, fetches the list again from the first page.
    state.OnLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                lazyItems.refresh()
            }
            Lifecycle.Event.ON_RESUME -> {
                lazyItems.refresh()
            }
            else -> {}
        }
    }

    GeneralPaginatedLazyColumn(
        modifier = Modifier.fillMaxSize(),
        values = PaddingValues(
            top = 90.dp, bottom = 100.dp
        ),
        items = lazyItems,
        onItemClick = {},
        footer = {
            // While the next page loads, a spinner closes the list.
            if (lazyItems.loadState.append == LoadState.Loading) {
                CircularProgressIndicator(Modifier.fillMaxWidth().wrapContentWidth())
            }
        }
    ) { _, item ->
        if (lazyItems.loadState.refresh != LoadState.Loading)
            ShowItems(item) {
            val bundle = Bundle()
            bundle.putSerializable("Chapter", item as Serializable)
            bundle.putString("type", "first_attempt")
            // Start and Resume both open the shared start dialog with this quiz selected.
            // Completed goes straight to the result screen, with isRetake false. Any other status
            // makes the tap do nothing.
            when (item.TestStatus) {
                "Resume" -> {
                    uiState.quizStartDialog.value = true
                    uiState.selectedTest.value = item
                }
                "Start" -> {
                    uiState.quizStartDialog.value = true
                    uiState.selectedTest.value = item
                }
                "Completed" -> {
                    // Setting isFrom to Latest matches the value the dialog passes when it starts
                    // a quiz from this list.
                    appState.navController.navigate(
                        Screen.ResultQuiz.getRoute(
                            item.copy(isRetake = false, isFrom = StartQuiz.Latest)
                        )
                    )
                }
            }
        }
    }
}

@Composable
internal fun AllQuizzes(
    model: QuizViewModel,
    appState: SmartKeedaAppState,
) {
    val uiState = model.quizzesMainScreen
    // The cross-fade switches on the category request status. Retry reruns the same fetch that
    // QuizzesScreen starts, and the empty onLoading shows nothing while the fetch runs.
    CrossFadeLayout(
        modifier = Modifier.padding(vertical = 0.dp),
        status = uiState.status,
        onRetryClick = {
            model.getQuizCategorys()
        },
        onLoading = {}
    ) {
        ShowItems(uiState,
            onSearch = { appState.navController.navigate(Screen.SearchScreen.getRoute("quiz")) },
            onCategory = { category ->
                appState.navController.navigate(Screen.QuizChapters.getRoute(category))
            }
        )
    }
}

/**
 * This maps one quiz onto the shared card layout. The icons, texts, button colour and button label
 * all come from the model's getters, so the card shows whatever those derive from the quiz.
 */
@Composable
private fun ShowItems(
    model: QuizExamModel,
    onClick: () -> Unit
) {
    QuizCardLayout(
        modifier = Modifier
            .padding(top = 8.dp),
        quizTitle = model.testName,
        quizDescription = model.chapterName,
        firstIcon = model.getFirstIcon(),
        firstText = model.getFirstText(),
        seconedIcon = model.getSeconedIcon(),
        secondText = model.getSecondText(),
        buttonColor = model.getButtonColor(),
        buttonText = model.getButtonText(),
        onClick = onClick
    )
}

@Composable
private fun ShowItems(
    screen: QuizzesMainScreen,
    onSearch: () -> Unit,
    onCategory: (QuizzesCategory) -> Unit
) {
    // The grid has two fixed columns with 12dp gaps. Its 90dp top padding matches the latest list,
    // so both pages start at the same height, and the 62dp outer plus 100dp inner bottom padding
    // leave room under the last row. With 5 categories there are 6 cells: the full-width first
    // row, then rows of 2, 2 and 1.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 0.dp, bottom = 62.dp),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(
            start = legacyGeneralPadding,
            top = 90.dp,
            end = legacyGeneralPadding,
            bottom = 100.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The first cell spans both columns; the categories follow it.
        items(
            count = screen.categoryList.size + 1,
            span = { if (it == 0) GridItemSpan(2) else GridItemSpan(1) },
        ) { index ->
            // The first cell is the search bar, the rest are the categories.
            CategoryGridItem(screen, onSearch, onCategory)(this, index)
        }
    }
}

/**
 * This is a tile with a fixed height of 150dp. The shadow and the background share the same 25dp
 * rounded shape, so the shadow follows the corners, and clickableSingle passes taps to onClick.
 */
@Composable
internal fun QuizzesCategoryCard(
    imageUrl: String,
    title: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(150.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(25.dp),
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,  // color used for the shadow when the Elevation is above 0dp
                spotColor = MaterialTheme.colors.legacyColorShapeElevation // color used for the shadow when the Elevation is above 0dp
            )
            .background(
                color = MaterialTheme.colors.colorBackground,
                shape = RoundedCornerShape(25.dp)
            )
            .clickableSingle(onClick = onClick),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.padding(top = 20.dp)
            ) {
                // The image model is passed as a lambda that returns the URL, and the loaded image
                // is sized into a 60dp square.
                LoadGlideImage(
                    modifier = Modifier.size(60.dp),
                    imageModel = { imageUrl }
                )
            }
            // fillMaxHeight lets the title take the space left under the image, and
            // wrapContentSize centres the text inside that area.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .wrapContentSize(align = Alignment.Center)
                    .padding(top = 10.dp, start = 10.dp, bottom = 10.dp, end = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )
        }
    }
}
