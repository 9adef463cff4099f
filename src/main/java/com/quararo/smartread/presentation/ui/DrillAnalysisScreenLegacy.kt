// Kept out of the build inside a block comment: the first-commit TimeLayout of
// DrillAnalysisScreen.kt, a mock-up reading analysis.correctAttemptsTime, which DrillAnalysis does not
// have. DrillAnalysisScreen.kt now calls the TimeLayout of DrillAnalysisCardItem.kt.
package com.quararo.smartread.presentation.ui

/*
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiEvent
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel
import smk.smartkeeda.ui.component.GeneralTabLayout
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.detailed.DefaultContainer
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.zIndex
import com.quararo.smartread.domain.entities.UserRank
import smk.smartkeeda.ui.component.SDElevationLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextOverflow
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.widthIn
import smk.smartkeeda.ui.theme.colorSecondaryDark
import androidx.compose.ui.tooling.preview.Preview
import smk.smartkeeda.ui.theme.SmartReadTheme

@Composable
private fun TimeLayout(
    uiState: DrillAnalysisUiState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = "Correct Attempts Time",
                    style = MaterialTheme.typography.caption,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
                // The time value is shown with its plain toString form, with no formatting
                // applied.
                Text(
                    text = uiState.analysis.correctAttemptsTime.toString(),
                    style = MaterialTheme.typography.subtitle1,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
            }
            VerticalDivider(
                modifier = Modifier.height(40.dp),
                color = Color(129, 58, 4)
            )
            Column {
                Text(
                    text = "Total Time Taken",
                    style = MaterialTheme.typography.caption,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "37.39.90",
                    style = MaterialTheme.typography.subtitle1,
                    color = primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
*/
