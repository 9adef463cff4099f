package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel

/**
 * Success layout for the analysis screen: a summary card, then rows of two tappable cards each.
 * When isFinalPractice is true, the Solution and Overall performance cards are left out.
 */
@Composable
private fun onSucess(
    data: SmartAnalysisResponseModel,
    isFinalPractice : Boolean,
    clicks : SmartAnlysisClicks
){

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Modifier order matters here. The first padding sits outside the shadow and background
        // and acts as a margin. The last padding sits inside them and spaces the content from the
        // rounded edge.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
                .fillMaxWidth()
                .shadow(shape = RoundedCornerShape(12.dp),elevation = 3.dp)
                .background(shape = RoundedCornerShape(12.dp),color = MaterialTheme.colors.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The slash is appended to the first value and the total goes in the next argument, so
            // a rank of 12 out of 500 is passed as "12/" and "500".
            card(stringResource(R.string.rank_achieved),"${data.rank}/",data.totalUser.toString(),R.drawable.vec_rank)
            card(stringResource(R.string.cutoff_marks),"${data.cutoffMarks}/",data.maxMarks.toString(),R.drawable.vec_right_ans)
            // String.format uses the device's default locale and rounds half-up, so 72.456 becomes
            // "72.46 %" in English but can become "72,46 %" where a comma is the decimal
            // separator.
            card(stringResource(R.string.percentage),"${String.format("%.2f",data.percentage)} %","",R.drawable.vec_percentage)
            card(stringResource(R.string.percentile),"${String.format("%.2f",data.percentile)} %",null,R.drawable.vec_percentile)
            card(stringResource(R.string.accuracy),"${String.format("%.2f",data.accuracy)} %",null,R.drawable.vec_accuracy)
        }
        // Each row's weights add up to 2.0, so 0.7 and 1.3 give a 35% / 65% split. Weight only
        // shares space among the children that are present, so when one card is skipped, the other
        // takes the whole row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            if (!isFinalPractice)
            {
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.solution),
                clicks::Solution
            )
            }
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.3f),
                stringResource(R.string.marks_vs_percentile),

                clicks::MarksVsPercentile
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            // This row uses 1.1 / 0.9, a 55% / 45% split.
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.1f),
                stringResource(R.string.ques_preference),
                clicks::QuesPref

            )
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.9f),
                stringResource(R.string.compare_result),
                clicks::CompareResult
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.overview),
                clicks::OverView
            )
            // When this is skipped in final practice, the Overview card fills the row alone.
            if (!isFinalPractice) {
                smartCard(Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .weight(1.3f),
                    stringResource(R.string.overall_performance),
                    clicks::OverallPerformace
                )
            }

        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.3f),
                stringResource(R.string.strong_vs_weak_areas),
                clicks::StrongVsWeakArea
            )
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.speed),
                clicks::Speed
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){

            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(0.7f),
                stringResource(R.string.accuracy),
                clicks::Accuracy
            )
            smartCard(Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1.3f),
                stringResource(R.string.time_distribution),
                clicks::TimeDist
            )
        }

    }
}
