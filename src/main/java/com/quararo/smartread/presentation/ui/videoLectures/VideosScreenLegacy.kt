// Kept out of the build inside a block comment: the first-commit VideoScreen of
// VideosScreen.kt, which reads VideosUiState.getTabData (absent; tabs hold paged flows now).
// VideosScreen.kt now shows each tab through VideoTabPage.
package com.quararo.smartread.presentation.ui.videoLectures

/*
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.state.SmartReadAppState
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.NoDataText
import smk.smartkeeda.ui.component.ScrollableTabLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.util.openSocialLinks

@Composable
internal fun VideoScreen(
    state: VideosUiState,
    loadTab: () -> Unit,
    onBack: () -> Unit
) {
    // A plain remember, not rememberSaveable, so the chosen layout does not survive a
    // configuration change.
    val listType = remember { mutableIntStateOf(0) }

    // Keyed on Unit, so this runs once each time the screen enters composition. The Idle check
    // means data that is already loaded or loading is not requested again when the user comes
    // back.
    LaunchedEffect(Unit) {
        if (state.status == Status.Idle) loadTab()
    }
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        GeneralTopBar(
            title = "SmartRead Playlist",
            onBack = onBack,
        ) {
            FilterOption(listType)
        }
        // load is also the retry action, so a retry requests the same category as the first load.
        CrossFadeLayout(
            Modifier.weight(1f), status = state.status, load = { loadTab() }
        ) {
            // Tab titles follow the key order of tabData, and tabIndex is a position in that list.
            ScrollableTabLayout(Modifier.fillMaxSize(),
                tabs = state.tabData.keys.toList(),
                tabContent = { tabIndex ->
                    val data = state.getTabData(tabIndex)
                    if (data.isNotEmpty()) {
                        // The layout mode is held only in this screen's remembered state, so it
                        // resets to 0 when the screen leaves composition. 0 shows small cards, 1
                        // large cards without the date, and 2 large cards with the date.
                        if (listType.intValue == 0) {
                            LazyColumn(contentPadding = PaddingValues(GeneralPadding),
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)) {
                                items(data) {
                                    VideoSmallCard(Modifier.fillMaxWidth(), it)
                                }
                            }
                        } else {
                            LazyColumn(
                                contentPadding = PaddingValues(GeneralPadding),
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                            ) {
                                items(data) {
                                    VideoLargeCard(
                                        Modifier.fillMaxWidth(),
                                        showTime = listType.intValue == 2,
                                        item = it
                                    )
                                }
                            }
                        }
                    } else {
                        NoDataText(modifier = Modifier.fillMaxSize())
                    }
                }
            )
        }
    }
}
*/
