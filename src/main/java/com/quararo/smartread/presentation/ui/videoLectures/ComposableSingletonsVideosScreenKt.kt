/*
 * Holds composable lambdas that act as fixed content: a spacer sized to the navigation bar insets
 * for lazy lists, and a sample video screen. The scaffold lambda hands its padding to the content
 * lambda, which builds a fixed VideosUiState and passes it to VideoScreen with two empty
 * callbacks.
 */
package com.quararo.smartread.presentation.ui.videoLectures

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import com.quararo.smartread.domain.entities.YoutubeCategory
import kotlinx.coroutines.flow.flow
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.ui.Status

object ComposableSingletonsVideosScreenKt {
  /**
   * Declared as a LazyItemScope extension so it can be placed as a list item; its height comes
   * only from navigationBarsPadding.
   */
  internal val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.navigationBarsPadding())
  }

  /**
   * Wraps the sample screen in a Scaffold whose content is videosPreviewContent.
   */
  internal val videosPreviewScaffold: @Composable () -> Unit = {
    Scaffold(content = videosPreviewContent)
  }

  /**
   * Receives the Scaffold's PaddingValues but does not apply them to VideoScreen.
   */
  internal val videosPreviewContent: @Composable (PaddingValues) -> Unit = {
    // Sample state holding a single category
    val uiState: VideosUiState
    run {
        val status: Status = Status.Success
        // The tab map key repeats the category's first argument, so the single tab and its
        // category share the same text.
        uiState = VideosUiState(status = status, tabData = mapOf(
            "Vocab Class" to YoutubeCategory(
                "Vocab Class",
            "asdasd",
            flow<PagingData<YoutubeVideoItem>> { PagingData.from(listOf( YoutubeVideoItem(videoId = "asdsadsa", title = "asdasd", thumbnailUrl = "https://i.ytimg.com/vi/cxe4xiCX-rw/sddefault.jpg",
            publishedAt = "asdsadasd"
        ))
            )
            }))
        )
    }

    VideoScreen(
        uiState, {},
            {}
    )
  }
}
