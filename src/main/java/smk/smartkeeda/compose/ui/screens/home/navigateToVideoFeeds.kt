/*
 * Opens the video-feeds screen for the tapped video's category. It also passes a lookup of all
 * known feed categories, taken from the current home UI state.
 */
package smk.smartkeeda.compose.ui.screens.home

import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

internal suspend fun navigateToVideoFeeds(appState: SmartKeedaAppState,
                                         videoModel: VideoModel,
                                         uiState: HomeScreenUiState){
    appState.navController.navigate(
        route = Screen.NewVideoFeeds.getRoute(
            videoModel = NewVideoFeedArgs(
                categoryId = videoModel.catId,
                categories = uiState.listVideoFeedsCategory.associate { it.catId to it.categoryName }
            )
        )
    )
}
