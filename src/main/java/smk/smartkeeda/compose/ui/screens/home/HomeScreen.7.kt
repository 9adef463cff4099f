package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.shared.util.SliderHome
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorBackground

// The HelpUs composable loads the common slider while it is idle and shows
// its first image as a clickable banner once the slider has items.
@Composable
private fun HelpUs(
    model: HomeViewModel,
    onClickHelpUs: () -> Unit
) {
    val homeScreenUiState = model.homeScreenUiState
    val helpUsStatus = homeScreenUiState.statusHomeCommonSlider.value.progress

    // Keyed on progress, so the effect restarts whenever it changes; the fetch runs only while it
    // is IDLE, including after a later return to IDLE.
    LaunchedEffect(helpUsStatus) {
        if(homeScreenUiState.statusHomeCommonSlider.value.progress == Progress.IDLE) {
            model.getSlider(
                SliderHome.Common,
                "",
                homeScreenUiState.statusHomeCommonSlider,
                homeScreenUiState.listHomeCommonSlider,
                1
            )
        }
    }

    // The guard keeps the [0] lookup from failing on an empty list; only the first item is ever
    // shown.
    if(homeScreenUiState.listHomeCommonSlider.isNotEmpty()) {
        // aspectRatio(3f) makes the banner a third as tall as it is wide, e.g. 360dp wide gives
        // 120dp high.
        ImageFromUrl(
            Modifier
                .fillMaxWidth()
                .aspectRatio(3f)
                .clickable { onClickHelpUs() }
                .background(MaterialTheme.colors.colorBackground),
            homeScreenUiState.listHomeCommonSlider[0].imageURL,
            null,
            contentScale = ContentScale.FillWidth
        )
    }
}
