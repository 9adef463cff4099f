package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.component.HorizontalCustomList
import smk.smartkeeda.compose.ui.component.VideoCard
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.openSocialLinks

// Lays out the video feed categories as a horizontal list,
// with a video card and a bottom-aligned clickable surface for each category.
@Composable
fun VideoFeedsNewLayout(
    appState: SmartKeedaAppState,
    uiState: HomeScreenUiState,
    actions: HomeScreenInterface,
    onRetry: () -> Unit = {}
) {

    val context = LocalContext.current


    // Runs on first composition and again whenever the selected group changes, so switching groups
    // can trigger a reload.
    LaunchedEffect(key1 = Unit, appState.slectedGroup.value, block = {
        if (appState.slectedGroup.value != null) {
            // Loads only when nothing has been requested yet or the loaded categories belong to
            // another group; recompositions with matching data do not refetch.
            if (uiState.statusVideoFeedsCategory.value.progress == Progress.IDLE || (appState.slectedGroup.value?.id != uiState.statusVideoFeedsCategory.value.groupId)) {
                // The default onRetry does nothing, so loading depends on the caller passing one.
                onRetry.invoke()
            }
        }
    })

    // Items are category names and each row looks its data up by name, so categories sharing a
    // name all show the first match.
    HorizontalCustomList(
        modifier = Modifier.animateContentSize(),
        statusOfRequest = uiState.statusVideoFeedsCategory,
        items = uiState.listVideoFeedsCategory.map { it.categoryName }.toList(),
        { onRetry() }
    ) { _, category ->

        // get category data
        val categoryData = uiState.listVideoFeedsCategory.find { data -> data.categoryName == category }!!

        // get first video
        val firstVideo = categoryData.videoList.first()

        Box {
            // The extra bottom padding leaves room for the bottom-aligned button to overlap the
            // card's lower edge.
            Box(modifier = Modifier.padding(top = legacyGeneralPadding, bottom = legacyGeneralPadding + quarterGeneralPadding)) {

                VideoCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = legacyGeneralPadding),
                    videoModel = firstVideo,
                    deviceType = 1,
                    contentPadding = PaddingValues(bottom = legacyGeneralPadding)
                ) {
                    context.openSocialLinks(firstVideo.videoURL, "com.youtube.android")
                }
            }

            // Passes a VideoModel holding only the category id and name, which stands for the
            // whole category rather than one video.
            Surface(
                onClick = {
                    actions.onVideoCLick(
                        VideoModel(
                            catId = categoryData.catId,
                            categoryName = categoryData.categoryName
                        )
                    )
                },
                modifier = Modifier.align(Alignment.BottomCenter),
                shape = RoundedCornerShape(100),
                color = colorThemeRed
            ) {
                Text(
                    text = "All Videos",
                    modifier = Modifier.padding(10.dp),
                    style = MaterialTheme.typography.body1.copy(color = Color.White),
                )
            }
        }
    }
}
