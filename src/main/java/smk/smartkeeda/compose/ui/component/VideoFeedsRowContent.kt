/*
 * Renders one category of the home screen's video feeds as a horizontal list and is called as a
 * composable with a category index and a size that is passed on to the page calls. The row's
 * nested-scroll connection shares a remembered offsetX with VideoFeedsNestedScrollConnection,
 * which turns unconsumed horizontal drags into page calls on pagerTabState.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.presentation.state.PagerTabState

class VideoFeedsRowContent(
    private val uiState: HomeScreenUiState,
    private val actions: HomeScreenInterface,
    private val scope: CoroutineScope,
    private val pagerTabState: PagerTabState
) : @Composable (Int, Int) -> Unit {



    @Composable
    override fun invoke(index: Int, size: Int) {
        // Rebuilt from the model's videoList on every recomposition.
        val videoList: ArrayList<VideoModel> = arrayListOf()
        // An index outside the category list yields null, and then nothing is composed.
        val model: VideoFeedsCategoryModel? = uiState.listVideoFeedsCategory.getOrNull(index)
        model?.let {
            videoList.addAll(it.videoList)
            val lazyListState = rememberLazyListState()

            val offsetX = remember { mutableStateOf(0f) }

           // Remembered without keys, so the connection keeps the scope, pagerTabState and size
           // from its first composition even if later calls pass different values.
           val nestedScrollConnection = remember {
                VideoFeedsNestedScrollConnection(
                    offsetX = offsetX,
                    scope = scope,
                    pagerTabState = pagerTabState,
                    size = size
                )
            }

            LazyRow(
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = legacyGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
            ) {
                // Inside this lambda, index is the video position, shadowing the category index,
                // and it is the category model. A category with 5 videos gives 5 items here plus
                // the one extra trailing item, 6 in all.
                items(videoList.size) { index -> VideoFeedItem(index = index, actions = actions, videoList = videoList, item = it) }
                item { with(VideoFeedItemContent(actions, it)) { invoke() } }
            }


        }

    }

}
