/*
 * Shows lecture videos under two levels of tabs: a scrollable row of main categories and, inside
 * each one, a row of sub categories whose pages list paged videos. NewVideoFeedsScreen merges the
 * argument titles into the view model's UI state and turns every NewVideoUiEvent into a view model
 * or navigation call. MainUi and SecondaryTabLayout send automatic load requests only from the
 * page that is current. The helper functions skip a request when data for that key is already
 * there or is still refreshing. One list view type state, set from the top bar, decides between
 * the large and the small video card.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.component.GeneralPaginatedLazyColumn
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.component.ListViewFilterOption
import smk.smartkeeda.compose.ui.component.TabLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.presentation.state.PagerTabState
import smk.smartkeeda.presentation.state.rememberPagerTabState
import smk.smartkeeda.shared.util.ListViewType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.ScrollableTabLayout
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorTextSecondary
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newOnBackground
import smk.smartkeeda.ui.theme.shapes
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.openSocialLinks

@Composable
fun NewVideoFeedsScreen(
    appState: SmartKeedaAppState,
    viewModel: HomeViewModel,
    args: NewVideoFeedArgs,
) {
    // The titles come from the arguments, not from the view model, so the state is copied again on
    // every recomposition. Its keys are the main category ids in tab order.
    val uiState = viewModel.newVideoFeedUiState.copy(
        mainCatTitle = args.categories,
    )
    val mainCatId = args.categoryId
    // Remembered per appState and viewModel, so children keyed on onEvent keep one callback across
    // recompositions. Each id is read from the event itself, never from the outer mainCatId.
    val onEvent: (NewVideoUiEvent) -> Unit = remember(appState, viewModel) {
        { event: NewVideoUiEvent ->
            when (event) {
                is NewVideoUiEvent.LoadSubCategory ->
                    viewModel.getNewSubCategory(mainCatId = event.mainCatId)

                NewVideoUiEvent.NavigateUp ->
                    appState.navController.navigateUp()

                is NewVideoUiEvent.LoadSubCategoryVideos ->
                    viewModel.getNewSubCategoryVideos(
                        mainCatId = event.mainCatId,
                        subCatId = event.subCatId,
                    )

            }
        }
    }
    MainUi(
        uiState = uiState,
        mainCatId = mainCatId,
        onEvent = onEvent,
    )
}


// Requests the sub categories of a main category unless they are already there.
private fun loadMainUiTab(uiState: NewVideoUiState, mainCatId: Int, event: (NewVideoUiEvent) -> Unit) {
    // A missing entry and an empty list both count as not loaded, so an empty result is requested
    // again each time its tab becomes current.
    if (!uiState.subCategory[mainCatId].isNullOrEmpty()) return
    event(NewVideoUiEvent.LoadSubCategory(mainCatId))
}


@Composable
private fun MainUi(
    uiState: NewVideoUiState,
    mainCatId: Int,
    onEvent: (NewVideoUiEvent) -> Unit,
) {
    // The top bar filter writes this state and every video card reads it, so changing the view
    // type redraws all sub category pages.
    val listViewType = remember { mutableStateOf(ListViewType.LargeThumbnail) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        val background = MaterialTheme.colors.background
        GeneralTopBarLayout(
            title = "Lectures",
            onBackClick = remember(onEvent) { { onEvent(NewVideoUiEvent.NavigateUp) } },
            showElevation = false,
            background = background,
            actions = {
                ListViewFilterOption(
                    selectedListViewType = listViewType,
                    listViewType = ListViewType.entries,
                )
            },
        )
        // Starts on the requested category's tab, found by its position among the title keys: keys
        // 4, 7, 9 with mainCatId 7 give page 1. The page count lambda reads the size on demand and
        // is rebuilt only when uiState changes.
        val pagerState = rememberPagerState(
            initialPage = uiState.mainCatTitle.keys.indexOf(mainCatId),
            pageCount = remember(uiState) {
                { uiState.mainCatTitle.size }
            },
        )
        ScrollableTabLayout(
            modifier = Modifier.padding(top = topBarHeight),
            tabTitles = uiState.mainCatTitle.values.toList(),
            state = pagerState,
            contentColor = MaterialTheme.colors.colorTextSecondary,
        ) { tabIndex ->
            val mCatId = uiState.mainCatTitle.keys.elementAtOrNull(tabIndex) ?: return@ScrollableTabLayout
            // The effect exists only while this page is current, so it starts again each time the
            // user lands on the tab. loadMainUiTab then decides whether a request is needed.
            if (pagerState.currentPage == tabIndex) {
                LaunchedEffect(Unit) {
                    loadMainUiTab(
                        uiState = uiState,
                        mainCatId = mCatId,
                        event = onEvent,
                    )
                }
            }
            // A category with no recorded status is shown as Idle. Retry always sends a request,
            // unlike the automatic path, which checks for data first.
            CrossFadeLayout(
                modifier = Modifier.fillMaxSize(),
                status = uiState.subCatStatus[mCatId] ?: Status.Idle,
                onRetryClick = remember(onEvent, mCatId) {
                    {
                        onEvent(
                            NewVideoUiEvent.LoadSubCategory(
                                mainCatId = mCatId,
                            )
                        )
                    }
                },
                successContent = {
                    val subCategories = uiState.subCategory[mCatId].orEmpty()
                    SecondaryTabLayout(
                        tabState = rememberPagerTabState(pageCount = { subCategories.size }),
                        tabList = subCategories,
                        mainCatId = mCatId,
                        videos = uiState.videos,
                        listViewType = listViewType,
                        loadData = { subCatId ->
                            onEvent(
                                NewVideoUiEvent.LoadSubCategoryVideos(
                                    mainCatId = mCatId,
                                    subCatId = subCatId,
                                )
                            )
                        },
                    )
                },
            )
        }
    }
}

/**
 * Each page looks up its paging flow in videos under the pair (mainCatId, subCatId). The same sub
 * category id under two main categories therefore keeps two separate lists.
 */
@Composable
fun SecondaryTabLayout(
    tabState: PagerTabState,
    tabList: List<SubCateoryVideoFeedsModel>,
    mainCatId: Int,
    videos: SnapshotStateMap<Pair<Int, Int>, kotlinx.coroutines.flow.Flow<PagingData<VideoModel>>>,
    listViewType: MutableState<ListViewType>,
    loadData: (Int) -> Unit,
) {
    val context = LocalContext.current
    val list = tabList.map { it.subCategoryName }
    TabLayout(
        modifier = Modifier.fillMaxWidth(),
        pagerTabState = tabState,
        tabTitles = list
    ) { tabIndex ->
        val subCatId = tabList[tabIndex].subCatId
        val key = mainCatId to subCatId
        // Null until a flow is stored under this key. Because videos is a snapshot map, adding a
        // flow recomposes the page and the list appears.
        val lazyPagingItems = videos[key]?.collectAsLazyPagingItems()
        val lazyListState = rememberLazyListState()
        // As with the main tabs, the request check runs each time this page becomes current. The
        // effect keeps the lazyPagingItems it saw when it started.
        if (tabState.pagerState.currentPage == tabIndex) {
            LaunchedEffect(Unit) {
                loadTabVideos(
                    lazyPagingItems = lazyPagingItems,
                    loadData = loadData,
                    subCatId = subCatId,
                )
            }
        }
        // With no flow yet, the page stays empty; the placeholder draws nothing either.
        if (lazyPagingItems != null) {
            GeneralPaginatedLazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                items = lazyPagingItems,
                values = PaddingValues(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                placeholder = {},
                content = { _, video ->
                    when (listViewType.value) {
                        // Every view type other than LargeThumbnail falls back to the small card.
                        ListViewType.LargeThumbnail -> VideoCardLarge(
                            context = context,
                            model = video,
                        )

                        else -> VideoCardSmall(
                            context = context,
                            model = video,
                        )
                    }
                },
            )
        }
    }
}

// Loads the videos of a sub category unless a refresh is already running.
private fun loadTabVideos(
    lazyPagingItems: LazyPagingItems<VideoModel>?,
    loadData: (Int) -> Unit,
    subCatId: Int,
) {
    // The first request creates the flow for the key.
    if (lazyPagingItems == null) {
        // Returning here keeps the null items from being read below.
        loadData(subCatId)
        return
    }
    // Only the refresh state is checked. While the first page loads, no second request is sent.
    // After NotLoading or Error, the videos are requested again, which also retries a failed load.
    val status = lazyPagingItems.loadState.refresh
    val isNotLoading = status !is LoadState.Loading
    if (isNotLoading) loadData(subCatId)
}


/**
 * A full width card with a 16:9 thumbnail above a one line title; clicking it passes the video
 * link on.
 */
@Composable
fun VideoCardLarge(
    modifier: Modifier = Modifier,
    context: Context,
    model: VideoModel,
) {
    val shape = shapes.medium

    // The click passes the video URL and a fixed package name to openSocialLinks. Remembering on
    // context and model keeps one lambda per card.
    val onClick = remember(context, model) {
        { openSocialLinks(context, model.videoURL, "com.youtube.android") }
    }
    // clip comes before clickable and background, so both the ripple and the background stay
    // inside the rounded shape.
    val clickableModifier = modifier.fillMaxWidth()
        .clip(shape)
        .clickable(onClick = onClick)
        .background(MaterialTheme.colors.colorBackground)

    Column(
        modifier = clickableModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full width at 16:9, so a 320dp wide card gets a 180dp high thumbnail. Only the top
        // corners are rounded, so the image meets the card body below.
        ImageFromUrl(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            imageUrl = model.thumbnail,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            scale = ContentScale.FillWidth,
        )
        // The 10dp outer padding comes first, then a fixed 280dp width that includes the 5dp inner
        // padding. That leaves 270dp for a single line of title, cut off without an ellipsis.
        Text(
            modifier = Modifier
                .padding(10.dp)
                .width(280.dp)
                .padding(5.dp),
            text = model.videoTitle,
            color = MaterialTheme.colors.onBackground,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
        )
    }

}

@Composable
fun VideoCardSmall(
    modifier: Modifier = Modifier,
    context: Context,
    model: VideoModel,
) {
    val shape = shapes.medium

    val onClick = remember(context, model) {
        { openSocialLinks(context, model.videoURL, "com.youtube.android") }
    }
    // The fixed 80dp height also sets the thumbnail size below.
    val clickableModifier = modifier.fillMaxWidth().height(80.dp)
        .clip(shape)
        .clickable(onClick = onClick)
        .background(MaterialTheme.colors.colorBackground)

    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Filling the 80dp height at 16:9 makes the thumbnail about 142dp wide. Only the left
        // corners are rounded, matching the card's left edge.
        ImageFromUrl(
            modifier = Modifier.fillMaxHeight().aspectRatio(16f / 9f),
            imageUrl = model.thumbnail,
            shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
            scale = ContentScale.FillWidth,
        )


        // The title takes the remaining width and is ellipsized after two lines.
        Text(
            modifier = Modifier,
            text = model.videoTitle,
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.body2,
        )
    }

}
