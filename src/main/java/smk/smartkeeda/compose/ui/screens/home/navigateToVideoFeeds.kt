package smk.smartkeeda.compose.ui.screens.home

import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

private suspend fun navigateToVideoFeeds(appState: SmartKeedaAppState,
                                         videoModel: VideoModel,
                                         uiState: HomeScreenUiState){
    // If two categories share a catId, associate keeps the last name. The selected catId is not
    // checked against the map.
    appState.navController.navigate(
        route = Screen.NewVideoFeeds.getRoute(
            args = NewVideoFeedArgs(
                selectedCatId = videoModel.catId,
                categoryMap = uiState.listVideoFeedsCategory.associate { it.catId to it.categoryName }
            )
        )
    )
}
