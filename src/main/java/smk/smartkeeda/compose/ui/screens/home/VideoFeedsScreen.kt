/*
 * Shows the videos of one category as tabs, one per subcategory, with a back button and the
 * category title above them; tapping a video passes its URL to whatever activity handles
 * ACTION_VIEW. VideoFeedsScreen stores the navigation args in the HomeViewModel's
 * videoFeedsScreenUiState, asks for the subcategories once, and passes a click handler down to
 * MainUi. MainUi builds the tab pager from the loaded subcategory list and starts on the
 * subcategory named in the args. Only the page currently shown composes CurrentPage. CurrentPage
 * records the subcategory id, keeps one paging flow per subcategory name in the shared state, and
 * later tries to scroll to the video named in the args.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.delay
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.component.BannerImageVideoFeeds
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.GeneralPaginatedLazyColumn
import smk.smartkeeda.ui.component.MotionLayout as SKMotionLayout
import smk.smartkeeda.compose.ui.component.TabLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneEndSet
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneStartSet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.presentation.state.rememberPagerTabState
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.theme.colorBackground

@Composable
fun VideoFeedsScreen(
    appState: SmartKeedaAppState,
    viewModel: HomeViewModel,
    args: VideoModel,
) {
    val uiState = viewModel.videoFeedsScreenUiState
    // This runs on every recomposition, so the shared state always holds the args of the latest
    // call before anything below reads them.
    uiState.args.value = args

    val context = LocalContext.current
    // The effect starts once while the screen stays in composition. The IDLE check skips the fetch
    // when the status has already moved on, for example when the screen is composed again over an
    // existing view model state.
    LaunchedEffect(Unit) {
        if (uiState.subCategoryStatus.value.progress == Progress.IDLE) {
            viewModel.getSubCategory(uiState.args.value.catId)
        }
    }

    // The URL is parsed as given. The platform chooses which activity opens it.
    val onClick: (VideoModel) -> Unit = { videoModel ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoModel.videoURL))
        context.startActivity(intent)
    }

    MainUi(viewModel, appState, onClick)
}

@Composable
private fun MainUi(
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    onClick: (VideoModel) -> Unit,
) {
    val uiState = viewModel.videoFeedsScreenUiState
    // This holds the tab to open first. It is recomputed from the args each time the loaded
    // content composes.
    val index = remember { mutableStateOf(0) }

    // Each child's layoutId string ties it to an entry in the start and end constraint sets, so
    // renaming one side alone would detach the view.
    SKMotionLayout(
        start = constraintSubCategoryTestZoneStartSet,
        end = constraintSubCategoryTestZoneEndSet,
    ) { _, _, _ ->

        Column(
            modifier = Modifier
                .layoutId("backIconRef")
                .height(topBarHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            CustomIconButton(
                modifier = Modifier
                    .padding(start = legacyGeneralPadding),
                onClick = { appState.navController.navigateUp() },
                painter = painterResource(id = R.drawable.ic_arrow_left),
                iconSize = 30.dp
            )
        }

        Box(
            modifier = Modifier.layoutId("titleRef"),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = uiState.args.value.categoryName,
                modifier = Modifier
                    .align(Alignment.CenterStart),
                style = MaterialTheme.typography.h2,
            )
        }

        Box(
            modifier = Modifier
                .padding()
                .layoutId("contentRef"),
            contentAlignment = Alignment.TopStart
        ) {

            // The retry callback repeats the same subcategory request with the catId from the
            // args.
            CrossFadeLayout(
                status = uiState.subCategoryStatus,
                onRetryClick = {
                    viewModel.getSubCategory(uiState.args.value.catId)
                },
                onLoading = {},
                content = {
                    val subCategoryNames = uiState.subCategoryList.map { it.subCategoryName }
                    val subCatIds = uiState.subCategoryList.map { it.subCatId }

                    val tempIndex = if (subCatIds.contains(uiState.args.value.subCatId)) {
                        // The tab follows the position of the args' subCatId in the list. For ids
                        // [5, 9, 12] and subCatId 9 it opens tab 1, and for an id not in the list
                        // it opens tab 0.
                        subCatIds.indexOf(uiState.args.value.subCatId)
                    } else 0

                    index.value = tempIndex

                    if (subCategoryNames.isNotEmpty()) {
                        // Titles and pages come from the same subCategoryList, so each page
                        // position is a valid index into that list.
                        val pagerState = rememberPagerTabState(
                            initialPage = index.value,
                            pageCount = { subCategoryNames.size }
                        )

                        TabLayout(
                            modifier = Modifier,
                            pagerTabState = pagerState,
                            tabTitles = subCategoryNames,
                            content = { position ->

                                if (position == pagerState.pagerState.currentPage) {
                                    // Pages other than the current one compose nothing, so a
                                    // subcategory's paging flow is only requested once its tab is
                                    // shown.
                                    CurrentPage(
                                        pageIndex = { position },
                                        viewModel = viewModel,
                                        onClick = onClick
                                    )
                                }
                            }
                        )
                    }
                },
            )
        }

        // The ElevationLayout is placed by the "elevation" entry of the constraint sets.
        ElevationLayout(
            modifier = Modifier.layoutId("elevation"),
            isTop = true
        )
    }
}

@Composable
private fun CurrentPage(
    pageIndex: () -> Int,
    viewModel: HomeViewModel,
    onClick: (VideoModel) -> Unit,
) {
    val uiState = viewModel.videoFeedsScreenUiState
    // The position from TabLayout indexes subCategoryList directly, which stays valid while the
    // list matches the tab titles.
    val subCatModel: SubCateoryVideoFeedsModel = uiState.subCategoryList[pageIndex()]
    // This is written before getVideos is called below, and getVideos receives no subcategory
    // argument.
    uiState.subCategoryId.value = subCatModel.subCatId

    // The cache is keyed by subcategory name, so two subcategories with the same name would share
    // one flow, and revisiting a tab reuses its flow instead of requesting again.
    if (!uiState.pagingData.containsKey(subCatModel.subCategoryName)) {
        // The delegate is read on the next line, so getVideos runs right here, once for each new
        // name.
        val videos by lazy { viewModel.getVideos() }
        uiState.pagingData[subCatModel.subCategoryName] = videos
    }
    // The entry always exists at this point because the block above fills any missing key.
    val list = uiState.pagingData[subCatModel.subCategoryName]!!.collectAsLazyPagingItems()
    val configuration = LocalConfiguration.current
    val imageWidth = configuration.screenWidthDp.minus(48)
    // For a 408dp-wide screen the width is 360 and the height is 360 / 1.7777 = 202.5, truncated
    // to 202.
    val imageHeight = imageWidth.div(1.7777f).toInt()
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()

    // While the list's refresh load state is Loading, each item's content lambda draws nothing.
    GeneralPaginatedLazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = state,
        values = PaddingValues(
            top = 24.dp,
            bottom = 100.dp
        ),
        items = list,
        onItemClick = onClick,
        content = { modifier, item: VideoModel ->
            if (list.loadState.refresh != LoadState.Loading)
                Column(
                    modifier = modifier
                        .shadow(8.dp, Shapes.medium)
                        .background(color = MaterialTheme.colors.colorBackground),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BannerImageVideoFeeds(
                        item.thumbnail,
                        imageHeight,
                        imageWidth
                    )

                    Text(
                        modifier = Modifier
                            .padding(10.dp)
                            .width(280.dp)
                            .padding(5.dp),
                        text = item.videoTitle,
                        color = MaterialTheme.colors.onBackground,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2,
                    )

                }
        }
    )

    // Scroll to the video the screen was opened with once the first page has had time to load
    LaunchedEffect(Unit) {
        // The wait is fixed and does not follow the load state. If the first page has not arrived
        // within 500 ms, the snapshot may not contain the id, and then no scroll happens.
        delay(500)

        // The snapshot can hold null placeholders, so the ids are mapped as nullable.
        val ids = list.itemSnapshotList.map { it?.id }
        val index = ids.indexOf(uiState.args.value.id)
        // A result of -1 (not loaded or absent) and a result of 0 (already at the top) both skip
        // scrolling. For ids [4, 7, 9] and an args id of 9, the list scrolls to item 2.
        if (index > 0)
            state.scrollToItem(index)
    }
}
