package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.data.response.quizzes.Question.Question
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish
import smk.smartkeeda.compose.ui.screens.testzone.Option
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

// Lays out the answer options A to E in a column and stores the chosen one in the question.
@Composable
private fun OptionsLayout(
    question: () -> Question,
    english : () -> QuestionEnglish,
    selected: () -> MutableState<String>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = legacyGeneralPadding)
            .padding(top = legacyGeneralPadding, bottom = legacyGeneralPadding * 3),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        horizontalAlignment = Alignment.Start
    ){
        // Runs on every recomposition, so the highlighted option always mirrors the stored
        // selOption of whichever question is currently shown.
        selected().value = question().selOption

        // Keyed on english, so the same option text is shown until that lambda changes.
        val a = remember(english) { {english().finalOptionA}  }
        // Keyed on both lambdas, so a new question gets a handler that writes into it.
        val onClicker1 = remember(question, selected){{
            question().selOption = "A"
            // selOption is written first, so the state copies the question's stored value and the
            // two cannot drift apart.
            selected().value = question().selOption
            // Every pick, whatever the letter, sets a to "Y" and s and u to "N"; a later pick
            // leaves them unchanged.
            question().a = "Y"
            question().s = "N"
            question().u = "N"
        }}
        // The state holds one letter, so at most one option is highlighted.
        Option("A.",a, selected().value == "A", onClicker1)

        val b = remember(english) { {english().finalOptionB}  }
        val onClicker2 = remember(question, selected){{
            question().selOption = "B"
            selected().value = question().selOption
            question().a = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("B.",b, selected().value == "B", onClicker2)

        val c = remember(english) { {english().finalOptionC}  }
        val onClicker3 = remember(question, selected){{
            question().selOption = "C"
            selected().value = question().selOption
            question().a = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("C.",c, selected().value == "C", onClicker3)

        val d = remember(english) { {english().finalOptionD}  }
        val onClicker4 = remember(question, selected){{
            question().selOption = "D"
            selected().value = question().selOption
            question().a = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("D.",d, selected().value == "D", onClicker4)

        val e = remember(english) { {english().finalOptionE}  }
        val onClicker5 = remember(question, selected){{
            question().selOption = "E"
            selected().value = question().selOption
            question().a = "Y"
            question().s = "N"
            question().u = "N"
        }}
        Option("E.",e, selected().value == "E", onClicker5)
    }
}
