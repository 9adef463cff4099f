/*
 * Vocab question card states, each with an uppercase title, an accent color and an optional
 * description string resource.
 */
package com.quararo.smartread.utils

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.quararo.smartread.R
import smk.smartkeeda.ui.theme.srNewQuestionColor
import smk.smartkeeda.ui.theme.srCorrectCardColor
import smk.smartkeeda.ui.theme.srWrongCardColor
import smk.smartkeeda.ui.theme.srReattemptCardColor

/**
 * desc is null for NewQuestion and Reattempt, so callers must handle a missing description.
 */
enum class VocabQuesStatus(val title: String, val primaryColor: Color, @StringRes val desc: Int?) {
    NewQuestion("NEW QUESTION", srNewQuestionColor, null),
    Correct("CORRECT", srCorrectCardColor, R.string.you_wont_see_this_question_again),
    InCorrect("INCORRECT", srWrongCardColor, R.string.you_will_see_this_question_again),
    Reattempt("RE-ATTEMPT", srReattemptCardColor, null)
}
