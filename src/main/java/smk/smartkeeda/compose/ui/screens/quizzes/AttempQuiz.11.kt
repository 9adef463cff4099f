package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.QuizInterface

@Composable
private fun TopBar(state: MutableState<Boolean>,quizExamModel:MutableState<QuizExamModel>,qi:QuizInterface){
    Row (verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 6.dp)){
        SmallIcon(
            modifier = Modifier,
            icon = painterResource(id = R.drawable.ic_arrow_left),
            iconSize =28.dp,
            onClick = {qi.onBack()})

        // weight(1f) gives the title all the width the icons leave, and wrapContentSize centres
        // the text within that space.
        Text(
            text = quizExamModel.value.testName, textAlign= TextAlign.Center,
            style = MaterialTheme.typography.h5, modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentSize(Alignment.Center)
        )
        // Language toggle is only offered when the quiz has a Hindi version
        if(quizExamModel.value.isAvailHindi) {
            // Flipping the state switches language, where true means Hindi. The Crashlytics key is
            // set after the flip, so crash reports record the language now in use.
            SmallIcon(
                modifier = Modifier,
                icon = painterResource(id = R.drawable.ic_language_new),
                iconSize = 24.dp,
                iconColor = MaterialTheme.colors.primary,
                onClick = {
                    state.value=!state.value
                    FirebaseCrashlytics.getInstance().setCustomKey("Language", if(state.value)"hindi" else "english")

                })
        }
    }

}

/**
 * Second bar with the question counter, timer and pause button.
 */
@Composable
private fun TopBar2(questionIndex:MutableState<Int>,totalSize:MutableState<Int>,
            seconds:MutableState<Long>, qi:QuizInterface){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 12.dp),
    ) {
        // questionIndex is zero-based and shown one-based: index 0 of 10 questions reads "Ques
        // 1/10".
        Text(
            text = "Ques ${questionIndex.value + 1}/${totalSize.value}",
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            ),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 0.dp)
                .wrapContentWidth(Alignment.Start)
        )

        Timmer(seconds)

        // This Row and the counter text both take weight(1f), so they split the free width equally
        // and the timer sits between them. clickable comes before padding, so the 5dp padding is
        // part of the tap area.
        Row(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .wrapContentWidth(Alignment.End)
            .clickable { qi.onPause() }
            .padding(5.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            // Unspecified tint keeps the drawable's own colours. The description is null because
            // the "Pause" text next to it labels the button.
            Icon(
                painter = painterResource(id = R.drawable.ic_pause_red),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Text(text = "Pause",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 14.sp
                ),
                modifier = Modifier.padding(start = 5.dp))
        }

    }
}
