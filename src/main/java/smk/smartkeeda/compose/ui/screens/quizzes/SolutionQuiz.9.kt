package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.ui.screens.testzone.SetData
import smk.smartkeeda.compose.ui.screens.testzone.ShowOption
import smk.smartkeeda.compose.ui.screens.testzone.getOption
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

@Composable
private fun QuestionSection(
    getQuestionData: () -> ArrayList<String>,
    isQuestionSpanOpen: MutableState<Boolean>,
    isBook: Boolean = false,
    isQues: Boolean = false
) {
    if (getQuestionData().size > 0) {
        // Each entry becomes its own SetData block, in list order, with surrounding whitespace
        // trimmed.
        getQuestionData().forEach { questionText ->
            SetData(
                { questionText.trim() },
                false,
                isQuestionSpanOpen,
                isQues
            )
        }
    }
}

/**
 * Shows the five fixed options A to E for one solved question. Each option's marking comes from
 * getOption, given that option's letter.
 */
@Composable
private fun OptionsLayout(
    question: () -> QuizSolutionQuestion,
    getQuestionResponse: () -> QuestionEnglish,
    selectedOption: () -> MutableState<String>
) {
    Column(
        modifier = Modifier.padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Runs on every recomposition of this Column, so selectedOption is always reset to the
        // question's stored selection and any other value written to it is overwritten.
        selectedOption().value = question().selOption
        // The lambdas defer reading isRightAnswer, selOption and correctOption until getOption
        // calls them. The letter passed must match the one in the label.
        ShowOption("A.", { getQuestionResponse().finalOptionA }, {
            getOption(
                { question().isRightAnswer },
                { question().selOption },
                { question().correctOption },
                "A"
            )
        })
        ShowOption("B.", { getQuestionResponse().finalOptionB }, {
            getOption(
                { question().isRightAnswer },
                { question().selOption },
                { question().correctOption },
                "B"
            )
        })
        ShowOption("C.", { getQuestionResponse().finalOptionC }, {
            getOption(
                { question().isRightAnswer },
                { question().selOption },
                { question().correctOption },
                "C"
            )
        })
        ShowOption("D.", { getQuestionResponse().finalOptionD }, {
            getOption(
                { question().isRightAnswer },
                { question().selOption },
                { question().correctOption },
                "D"
            )
        })
        ShowOption("E.", { getQuestionResponse().finalOptionE }, {
            getOption(
                { question().isRightAnswer },
                { question().selOption },
                { question().correctOption },
                "E"
            )
        })
    }
}
