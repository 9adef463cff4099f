/*
 * Builds the bookmark screen: a collapsing motion layout with a title, a profile image, a two-tab
 * row and a pager that shows quiz or test bookmarks. The tab row and the pager share one
 * PagerState, so tapping a tab animates the pager and swiping the pager moves the selected tab.
 * Each page asks HomeViewModel for its list only while that list's status is IDLE, then renders it
 * through BookMarkList, which adds retry and an empty message. Tapping a card starts
 * BooksMarksActivity with the category id, the category name and a MainCatId of 0 for quizzes or 1
 * for tests. The file also holds a DrawScope helper that fills a red speech-bubble path.
 */
package smk.smartkeeda.compose.ui.screens.bookmark

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId
import androidx.core.os.bundleOf
import com.skydoves.landscapist.ImageOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.bookmark.BookMark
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
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.svg.toPx
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.bookmark.view.BooksMarksActivity
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorTabPrimaryIndicator

@Composable
fun BookMarkMainScreen(
    appState: SmartKeedaAppState,
    viewModel: HomeViewModel
) {
    val context = LocalContext.current

    // Remembered per context, so the lambda keeps the same identity across recompositions; it
    // differs from onTestZone only in passing MainCatId 0 instead of 1.
    val onQuizClick: (BookMark) -> Unit = remember(context) {
        { bookmark ->
            val bundle = bundleOf(
                "CatId" to bookmark.catId,
                "CATEGORY_NAME" to bookmark.categoryName,
                "MainCatId" to 0
            )
            val intent = Intent(context, BooksMarksActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    // Same launcher as onQuizClick, but with MainCatId 1, so BooksMarksActivity receives the same
    // keys for both kinds of bookmark.
    val onTestZone: (BookMark) -> Unit =remember(context) {
        { bookMark ->
            val bundle = bundleOf(
                "CatId" to bookMark.catId,
                "CATEGORY_NAME" to bookMark.categoryName,
                "MainCatId" to 1
            )
            val intent = Intent(context, BooksMarksActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    MainUi(
        viewModel,
        onQuizClick = onQuizClick,
        onTestZone = onTestZone,
        appState   = appState
    )
}


@Composable
private fun MainUi(
    viewModel: HomeViewModel,
    onQuizClick: (BookMark) -> Unit,
    onTestZone: (BookMark) -> Unit,
    appState: SmartKeedaAppState
) {
    val context = LocalContext.current
    // Profile image and user name are read from the view model with the context on every
    // recomposition of MainUi.
    val mainImageUrl = viewModel.getProfileImage(context)
    val userName     = viewModel.getUserName(context)

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Converts 40dp to pixels for the expanded anchor; at a density of 2.75 this gives 110px, so
    // the layout treats a drag offset of 0 as COLLAPSED and 110 as EXPANDED.
    val maxDocked = with(density){ 40.dp.toPx() }
    val tabs = listOf("Quizzes Bookmarks","Test Bookmarks")
    // The page count comes from the tabs list, which has 2 entries; this same state drives both
    // TabLayout and the pager, which keeps their indices in step.
    val pagerState = rememberPagerState { tabs.size }
    // Children are placed by their layoutId strings (title, topBar, elevation, tabRow, content),
    // which the start and end constraint sets position.
    SKMotionLayout(
        start = constraintStartSetTittle,
        end = constraintEndSetTitle,
        anchors = mapOf(0F to CollapsingState.COLLAPSED, maxDocked to CollapsingState.EXPANDED)
    ) { progress, _, connection ->
        Text(
            text = "Bookmark",
            modifier = Modifier
                .layoutId("title")
                .wrapContentSize(Alignment.CenterStart),
            style = MaterialTheme.typography.h2
        )

        MainProfileImage(
            Modifier.layoutId("topBar"),
            mainImageUrl,
            userName,
            true,
            size = largeProfileSize,
            onClick = { appState.navController.navigate(Screen.SettingScreen.route) }
        )

        // zIndex 2 on the elevation layer and the tab row draws them above the content box at
        // zIndex 1, so bookmark cards scroll underneath them.
        ElevationLayout(modifier = Modifier.zIndex(2f).layoutId("elevation"))

        Box(modifier = Modifier.zIndex(2f).layoutId("tabRow").padding(top = 10.dp)){
            TabLayout(tabs,pagerState,scope)
        }

        Box(modifier = Modifier.zIndex(1f).padding().layoutId("content")){
            // With five positional arguments this resolves to the private HorizontalPager below,
            // not to the foundation pager.
            HorizontalPager(tabs, pagerState, viewModel, onQuizClick, onTestZone)
        }
    }

}


@Composable
private fun HorizontalPager(
    list: List<String>,
    state: PagerState,
    viewModel: HomeViewModel,
    onQuizClick: (BookMark) -> Unit,
    onTestZone: (BookMark) -> Unit
) {
    // Named arguments state and pageSpacing resolve this call to the foundation HorizontalPager,
    // which composes one CurrentPage per page index.
    HorizontalPager(

        state = state,
        pageSpacing = 1.dp
    ) { page ->
        val currentPage = remember(page) { {page} }
        CurrentPage(viewModel = viewModel,currentPage=currentPage, onQuizClick = onQuizClick, onTestZone =onTestZone )
    }
}

@Composable
private fun CurrentPage(
    currentPage:()->Int,
    viewModel: HomeViewModel,
    onQuizClick: (BookMark) -> Unit,
    onTestZone: (BookMark) -> Unit
){
      val uiState = viewModel.bookmarkUiState
      val context = LocalContext.current
      val userID = viewModel.getUserID(context)
      // Loads the bookmarks of the shown page once, if they were never requested.
      LaunchedEffect(key1 = Unit ){
          if (currentPage() == 0) {
              if (uiState.quizStatus.value.progress == Progress.IDLE) {
                  viewModel.getquizBookmark(userID)
              }
          }
          else if(currentPage() == 1) {
              if (uiState.testZoneStatus.value.progress == Progress.IDLE) {
                  viewModel.getTestZoneBookMarksCategory(userID)
              }
          }
      }
      // Only indices 0 and 1 render anything; with two tabs no other page index occurs.
      if (currentPage() == 0){
          val quizBookmarksStatus = uiState.quizStatus
          val quizBookmarks = uiState.quizBookmarkList
          // The retry lambda is remembered against viewModel and userID, so it is rebuilt only
          // when either of them changes, and it always refetches regardless of status.
          val onQuizClickReload = remember(viewModel,userID) {
              {
                  viewModel.getquizBookmark(userID)
              }
          }
          BookMarkList(
              status = quizBookmarksStatus,
              retry = onQuizClickReload ,
              list = quizBookmarks,
              onClick = { onQuizClick(it) }
          )
      }
      else if (currentPage() == 1){
          val testZoneBookmarkStatus = uiState.testZoneStatus
          val testZoneBookMarks = uiState.testZoneBookmarkList
          val onTestZoneClickReload = remember(viewModel,userID) {
              {
                  viewModel.getTestZoneBookMarksCategory(userID)
              }
          }
          BookMarkList(
              status = testZoneBookmarkStatus,
              retry = onTestZoneClickReload,
              list = testZoneBookMarks,
              onClick = { onTestZone(it) }
          )
      }
}


@Composable
fun BookMarkList(
    status:MutableState<Status>,
    retry:()->Unit,
    list: SnapshotStateList<BookMark>,
    onClick: (BookMark) -> Unit
) {
    // The status and retry callback go to CrossFadeLayout, the LazyColumn is its content slot, and
    // the loading slot is given an empty body.
    CrossFadeLayout(
        status = status,
        onRetryClick = retry,
        onLoading = { }
    ){
        val pagerModifier = Modifier
            .fillMaxSize()
            .padding(top = 0.dp, bottom = 62.dp)
        // The first card starts 90dp below the list top and the last can scroll 100dp above its
        // bottom, on top of the 62dp bottom padding of the column itself.
        val contentPadding = PaddingValues(
            start = legacyGeneralPadding,
            top = 90 .dp,
            end = legacyGeneralPadding,
            bottom =  100.dp
        )
        val verticalArr = Arrangement.spacedBy(legacyGeneralPadding)

        LazyColumn(
            modifier = pagerModifier,
            contentPadding = contentPadding,
            verticalArrangement = verticalArr
        ){

            // An empty list yields one "No Bookmarks" item; items(count = 0) then adds nothing, so
            // the message never appears next to cards.
            if (list.isEmpty()){
                item {
                    Text(text = "No Bookmarks")
                }
            }

            // Items are addressed by index with no key, and the click reads list[index] when it
            // fires, so it sends whichever bookmark is at that position at that moment.
            items(count = list.size){ index ->
                ShowItems(bookMark = list[index], onClick = { onClick(list[index]) })
            }

        }
    }
}

@Composable
internal fun ShowItems(
    bookMark: BookMark,
    onClick: () -> Unit
) {
    // Each card has a fixed height of 88dp, a 5dp shadow with 16dp corners, and a click handler
    // over the whole box.
    Box(
        modifier = Modifier
            .height(height = 88 .dp)
            .fillMaxWidth()
            .shadow(elevation = 5.dp, shape = RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.colorBackground)
            .clickableSingle(onClick = onClick)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.padding(16.dp)) {
                // The image model is passed as a lambda remembered per bookmark, and the request
                // size runs the same 54 value through toPx for both width and height.
                LoadGlideImage(
                    modifier = Modifier
                        .size(54.dp)
                        .layoutId("newTextRef"),
                    imageModel = remember(bookMark) {{ bookMark.imageIcon }},
                    options = ImageOptions(requestSize = IntSize(54.toPx(),54.toPx()))
                )
            }

            Column {

                Text(
                    text = bookMark.categoryName,
                    modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(start = 0 .dp, end = 16.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.h4
                )


                // totalQuestion is shown as a bare number with a smaller style under the category
                // name.
                Text(
                    text = bookMark.totalQuestion.toString(),
                    modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(start = 0 .dp, end = 16.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.h6
                )
            }
        }
    }
}

@Composable
private fun TabLayout(
    tabItems: List<String>,
    pagerTabState: PagerState,
    scope: CoroutineScope
) {
    val tabRowModifier = Modifier
        .zIndex(4f)
        .fillMaxWidth()
        .padding(horizontal = legacyGeneralPadding)
        .shadow(2.dp, RoundedCornerShape(50))
        .clip(RoundedCornerShape(50))
        .height(tabRowHeight)


    // selectedTabIndex follows pagerState.currentPage, so swiping the pager moves both the
    // selection and the indicator, which uses the position of the current tab.
    TabRow(
        selectedTabIndex = pagerTabState.currentPage,
        modifier = tabRowModifier,
        backgroundColor = MaterialTheme.colors.colorBackground,
        contentColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerTabState.currentPage])
                    .padding(2.dp)
                    .clip(RoundedCornerShape(50)),
                height = 50.dp,
                color = MaterialTheme.colors.colorTabPrimaryIndicator,
            )
        },
        divider = { }
    ) {
        tabItems.forEachIndexed { index, tabItem ->

            val tabModifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .zIndex(4f)

            // animateScrollToPage is a suspend call, so the click launches it in the scope that
            // MainUi remembered.
            Tab(selected = (pagerTabState.currentPage == index),
                onClick = { scope.launch { pagerTabState.animateScrollToPage(index) } },
                modifier = tabModifier,
                text = { Text(text = tabItem) })
        }

    }
}

// Speech-bubble outline with rounded corners and a tail at the bottom.
private fun memeBubbleOpponentPath(
    tipRadius: Float,
    tipHeight: Float,
    size: Size
): Path {
    // Starts with the top-left corner: a quarter arc in the 2r square from (0, r) to (r, 0), where
    // r is tipRadius; with the default of 68 this square is 136 by 136.
    return Path().apply {
        reset()
        arcTo(
            rect = Rect(left = 0f, top = 0f, right = tipRadius * 2, bottom = tipRadius * 2),
            startAngleDegrees = -180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // Arc on a circle of diameter tipHeight centred on the top edge at x = r + tipHeight/2;
        // the negative sweep of 165 degrees runs through the lower half of that circle, dipping
        // below the top edge. With tipHeight 0 the rect has no size.
        arcTo(
            rect = Rect(left = tipRadius, top = -tipHeight / 2, right = tipRadius + tipHeight, bottom = tipHeight / 2),
            startAngleDegrees = -180f,
            sweepAngleDegrees = -165f,
            forceMoveTo = false
        )
        // Joins that dip back to the top edge with an arc that ends at the top of its rect (-90
        // degrees), the 6-unit insets shifting the rect left and up.
        arcTo(
            rect = Rect(
                left = tipRadius + tipHeight - 6, top = 0f,
                right = 3 * tipRadius + tipHeight, bottom = tipRadius * 2 - 6
            ),
            startAngleDegrees = -165f,
            sweepAngleDegrees = 75f,
            forceMoveTo = false
        )

        // Straight top edge to where the top-right corner arc begins.
        lineTo(size.width - tipRadius, 0f)
        arcTo(
            rect = Rect(
                left = size.width - tipRadius * 2, top = 0f,
                right = size.width, bottom = tipRadius * 2
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // The right edge stops 100 units above the bottom; that band is left for the tail, so a
        // height of 400 puts the body's bottom at 300.
        lineTo(size.width, size.height - 100)
        arcTo(
            rect = Rect(
                left = size.width - 2 * tipRadius,
                top = size.height - 2 * tipRadius - 100,
                right = size.width,
                bottom = size.height - 100
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // tail

        lineTo(size.width * .5f, size.height - 100)
        // The tail tip sits at 40 percent of the width on the bottom edge, and the tail returns
        // straight up at that same x, which gives it one vertical side.
        lineTo(size.width * .4f, size.height.toFloat())
        lineTo(size.width * .4f, size.height - 100)

        // Bottom-left corner arc from (r, height - 100) up to (0, height - 100 - r); close() then
        // draws the left edge back to (0, r).
        arcTo(
            rect = Rect(
                left = 0f, top = size.height - 2 * tipRadius - 100,
                right = 2 * tipRadius, bottom = size.height - 100
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        close()
    }
}

/**
 * Fills the bubble path in solid red, with cornerRadius used as the corner radius and image_size
 * as the diameter of the dip in the top edge.
 */
fun DrawScope.memeBubbleOpponent(
    size: Size,
    cornerRadius: Float = 68f,
    image_size: Float = 0f
) {
    drawPath(
        path = memeBubbleOpponentPath(
            tipRadius = cornerRadius,
            tipHeight = image_size,
            size = size
        ),
        color = Color.Red,
        style = Fill
    )
}
