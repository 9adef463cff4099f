/*
 * Shows a paged list of blog cards and opens a tapped blog's web address in another app.
 * BlogsScreenScreen writes the selected group id and the user id into the view model's blog UI
 * state, builds the click handler, then hands off to MainUi. MainUi places a back button, a fixed
 * "Blogs" title, the list and an elevation layer inside a motion layout, tagging each child with a
 * layoutId. CurrentPage collects the view model's paged blog flow and draws each entry as a
 * rounded card sized from the screen width. CommonAnimationToolBar repeats the same toolbar layout
 * with a caller-given title, back action and content.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.home.BlogModel
import smk.smartkeeda.compose.ui.component.BannerImageVideoFeeds
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.GeneralPaginatedLazyColumn
import smk.smartkeeda.ui.component.MotionLayout as SKMotionLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneEndSet
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneStartSet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.theme.getColorBackground

@Composable
fun BlogsScreenScreen(appState: SmartKeedaAppState, viewModel: HomeViewModel) {
    val model = viewModel.blogsScreenUiState
    // With no selected group the id falls back to 0; this write runs on every recomposition, not
    // once in an effect.
    model.groupId.value = (appState.slectedGroup.value?.id ?: 0)
    val context = LocalContext.current
    // Like the group id, the user id is re-read from the context and re-written on each
    // recomposition.
    model.userId.value = viewModel.getUserID(context)
    // Each tap builds an ACTION_VIEW intent for the blog's URL, so the system chooses which
    // installed app shows the page.
    val onClick: (BlogModel) -> Unit = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.blogURL))
        context.startActivity(intent)
    }
    MainUi(viewModel, appState, onClick)

}

@Composable
private fun MainUi(
    viewModel: HomeViewModel,
    appState: SmartKeedaAppState,
    onClick: (BlogModel) -> Unit
) {
    viewModel.bookmarkUiState

    // The lambda's animation value, swipe state and connection go unused here. The children are
    // tied to the start and end constraint sets only by their layoutId strings, so renaming an id
    // here needs the same change in those sets.
    SKMotionLayout(start = constraintSubCategoryTestZoneStartSet,
        end = constraintSubCategoryTestZoneEndSet
    ) { animatedFloat, swipeAbleState, connnection ->
        Column(
            modifier = Modifier
                .layoutId("backIconRef")
                .height(topBarHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Pops one entry off the app's navigation stack rather than routing to a fixed screen.
            CustomIconButton(
                modifier = Modifier.padding(start = legacyGeneralPadding),
                painter = painterResource(R.drawable.ic_arrow_left),
                size = 30.dp,
                onClick = { appState.navController.navigateUp() }
            )
        }
        Box(
            modifier = Modifier.layoutId("titleRef"),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "Blogs",
                modifier = Modifier.align(Alignment.CenterStart),
                style = MaterialTheme.typography.h2
            )
        }

        // The list fills the "contentRef" slot, and taps on its cards go to the onClick built in
        // BlogsScreenScreen.
        CurrentPage(
            Modifier
                .padding()
                .layoutId("contentRef"),
            viewModel,
            onClick
        )
        // The second argument, true, is passed by position.
        ElevationLayout(
            modifier = Modifier.layoutId("elevation"),
            true
        )
    }


}

/**
 * Same toolbar layout as MainUi but with the title, back action and body supplied by the caller.
 * The content lambda runs between the title and the elevation layer, so its composables need their
 * own layoutId to be placed by the constraint sets.
 */
@Composable
fun CommonAnimationToolBar(
    modifier: Modifier = Modifier,
    tittle: String,
    onBack: () -> Unit,
    content: @Composable () -> Unit
) {
    SKMotionLayout(modifier = modifier,
        start = constraintSubCategoryTestZoneStartSet,
        end = constraintSubCategoryTestZoneEndSet
    ) { animatedFloat, swipeAbleState, connnection ->
        Column(
            modifier = Modifier
                .layoutId("backIconRef")
                .height(topBarHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            CustomIconButton(
                modifier = Modifier.padding(start = legacyGeneralPadding),
                painter = painterResource(R.drawable.ic_arrow_left),
                size = 30.dp,
                onClick = { onBack() }
            )
        }
        Box(
            modifier = Modifier.layoutId("titleRef"),
            contentAlignment = Alignment.TopStart
        ) {
            // Unlike the fixed title in MainUi, this one wraps its size and adds 5 dp above and
            // below.
            Text(
                text = tittle,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .wrapContentSize()
                    .padding(vertical = 5.dp),
                style = MaterialTheme.typography.h2
            )
        }

        content()
        ElevationLayout(
            modifier = Modifier.layoutId("elevation"),
            true
        )
    }

}


@Composable
private fun CurrentPage(
    modifier: Modifier = Modifier,
    model: HomeViewModel,
    onClick: (BlogModel) -> Unit
) {
    val lazyItems: LazyPagingItems<BlogModel> = model.blogs.collectAsLazyPagingItems()
    // Card width is the screen width less 48 dp. For a 360 dp screen, width is 312 and height is
    // 312 / 1.7777 ≈ 175.5, which toInt truncates to 175.
    val width = LocalConfiguration.current.screenWidthDp - 48
    // Thumbnail height for a 16:9 aspect ratio
    val height = (width / 1.7777f).toInt()
    val coroutineScope = rememberCoroutineScope()
    // The list adds 24 dp above the first card and 100 dp below the last. Clicks reach onClick
    // through onItemClick, not through the card's own modifier.
    GeneralPaginatedLazyColumn(
        items = lazyItems,
        modifier = modifier
            .fillMaxSize(),
        values = PaddingValues(top = 24.dp, bottom = 100.dp), onItemClick = onClick, content = { modifiera: Modifier, items: BlogModel ->
            if (lazyItems.loadState.refresh != LoadState.Loading) {
                // While the paging refresh state is Loading, each item emits nothing, so cards
                // appear only once the first or refreshed load settles.
                Column(
                    modifier = modifiera
                        .shadow(8.dp, shape = RoundedCornerShape(20.dp))
                        .background(
                            getColorBackground(colors = MaterialTheme.colors),
                            RoundedCornerShape(20.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The computed height and width are passed in that order.
                    BannerImageVideoFeeds(
                        items.thumbnail, height, width
                    )
                    // The outer 10 dp padding sits outside the 280 dp width and the inner 5 dp
                    // inside it, leaving 270 dp for the title, which is cut to one line.
                    Text(
                        items.blogTitle, modifier = Modifier
                            .padding(10.dp)
                            .width(280.dp)
                            .padding(5.dp),
                        color = MaterialTheme.colors.onBackground, style =
                        MaterialTheme.typography.xSmallMedium,
                        maxLines = 1,
                    )
                }
            }

        })
}
