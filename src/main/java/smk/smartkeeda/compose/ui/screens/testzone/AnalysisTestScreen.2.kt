package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.getHeading
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.component.AppShimmerItem

// Card with the test result analysis, or a shimmer placeholder until the analysis has loaded.
@Composable
private fun analysisCard(model: TestZoneViewModel) {
    val uiState = model.analysisTestScreenUiState

    // Any progress other than SUCCESS shows the shimmer placeholder. The content animates only
    // when the progress value changes.
    AnimatedContent(targetState = uiState.status.value.progress) { progress ->
        when (progress) {
            Progress.SUCCESS -> {
                // The response is read only inside SUCCESS, so these fields come from the loaded
                // analysis rather than an empty initial model.
                val value = uiState.smartAnalysisResponseModel.value
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Color.Unspecified draws the vector in its own colors instead of tinting
                        // it.
                        Icon(
                            modifier = Modifier.size(48.dp),
                            painter = painterResource(id = R.drawable.vec_test_result),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )

                        // weight(1f) gives this column the leftover row width, which keeps the
                        // divider and score pushed to the trailing edge.
                        Column(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .fillMaxWidth()
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = value.resultMessage,
                                style = MaterialTheme.typography.overline,
                                color = Color.White
                            )
                            Text(
                                text = stringResource(id = R.string.your_marks_for_the_session),
                                style = MaterialTheme.typography.body2,
                                color = Color.White
                            )
                        }

                        // This acts as a 0.5dp vertical divider. Padding comes before width and
                        // background, so the 12dp on each side stays unpainted and only the 0.5dp
                        // by 24dp strip is white.
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .width(0.5.dp)
                                .height(24.dp)
                                .background(Color.White)
                        )
                        // The score is split into two Texts so "obtained/" can be ExtraBold and
                        // the maximum SemiBold. For example, markObtained 42 and maxMarks 60 show
                        // as "42/" followed by "60".
                        Text(
                            text = "${value.markObtained}/",
                            style = getHeading(MaterialTheme.typography).copy(
                                fontWeight = FontWeight.ExtraBold
                            ),
                            color = Color.White
                        )
                        Text(
                            text = value.maxMarks.toString(),
                            style = getHeading(MaterialTheme.typography).copy(
                                fontWeight = FontWeight.SemiBold
                            ),
                            color = Color.White
                        )
                    }

                    // The background sits between two paddings. The 24dp top gap lies outside the
                    // tinted box, and the 12dp/8dp insets lie inside it. RoundedCornerShape(24) is
                    // a percentage of the smaller side.
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .background(
                                color = Color.White.copy(alpha = 0.1f),
                                shape = RoundedCornerShape(24)
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(20.dp),
                            painter = painterResource(id = R.drawable.ic_info),
                            tint = Color.White,
                            contentDescription = null
                        )
                        Text(
                            text = value.cutoffMessage,
                            style = MaterialTheme.typography.body2.copy(
                                fontWeight = FontWeight.Normal
                            ),
                            color = Color.White
                        )
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The same icon is kept in the placeholder, so it does not shift when the
                        // loaded content replaces it.
                        Icon(
                            modifier = Modifier.size(48.dp),
                            painter = painterResource(id = R.drawable.vec_test_result),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        // 32dp height plus 8dp vertical padding on each side gives 48dp, matching
                        // the icon. The start padding matches the real text column.
                        AppShimmerItem(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .padding(vertical = 8.dp)
                                .fillMaxWidth()
                                .height(32.dp)
                        )
                    }

                    AppShimmerItem(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                    )
                }
            }
        }
    }
}
