package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.utils.VocabQuesStatus
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun QuesLayout(
    modifier: Modifier = Modifier,
    ques: Question,
    isHindi: Boolean = true,
    showAnswer: Boolean,
    header: @Composable (() -> Unit)? = null,
    onOptionClick: ((OptionIndex) -> Unit)? = null
) {
    // The state is not keyed on ques, so the scroll offset carries over when a different question
    // is shown here.
    val scrollState = rememberScrollState()
    // Top padding sits outside the scroll, so it stays fixed. Bottom padding comes after
    // verticalScroll, so it pads the scrolled content and lets the last option scroll 170dp past
    // the bottom edge instead of shrinking the viewport.
    Column(
        modifier = modifier
            .padding(top = halfGeneralPadding)
            .verticalScroll(scrollState)
            .padding(bottom = 170.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header?.invoke()
        ParseHtml(
            modifier = Modifier.padding(horizontal = generalPadding),
            htmlText = if (isHindi) ques.ques else ques.quesHin,
            alignment = Alignment.CenterHorizontally
        )
        Column(
            modifier = Modifier.padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding
            ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // Every option gets the same selected and right option values, so OptionLayout picks
            // each option's own highlight.
            for (i in ques.optionList.indices) {
                OptionLayout(
                    options = ques.optionList[i],
                    showAnswer = showAnswer,
                    selectedOption = ques.optSelected,
                    isHindi = isHindi,
                    rightOption = ques.optRight,
                    onOptionClick = onOptionClick
                )
            }
        }
    }
}

@Composable
private fun QuesDetailTopLayout(
    modifier: Modifier = Modifier,
    status: VocabQuesStatus
) {
    // The fixed 52dp height has to fit both lines of text.
    Column(
        modifier = modifier
            .padding(horizontal = halfGeneralPadding)
            .fillMaxWidth()
            .height(52.dp)
            .border(1.dp, status.primaryColor, MaterialTheme.shapes.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = status.title, color = status.primaryColor)
        // Only InCorrect and Correct add a second line; other statuses show just the title.
        when (status) {
            VocabQuesStatus.InCorrect -> Text(
                text = stringResource(R.string.you_will_see_this_question_again),
                color = status.primaryColor
            )

            VocabQuesStatus.Correct -> Text(
                text = stringResource(R.string.you_wont_see_this_question_again),
                color = status.primaryColor
            )

            else -> Unit
        }
    }
}
