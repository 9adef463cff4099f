package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.QuestionLanguageData
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

@Composable
fun SetQuestionSection(
    directionArray: () -> ArrayList<String>,
    interactionSource: MutableState<Boolean>,
    fragmentTechnique: Boolean = false
) {
    directionArray().forEach {
        // Keyed on the raw string so the lambda passed to SetData stays the same instance across
        // recompositions.
        val direction = remember(it) { { it.trim() } }
        SetData(direction, false, interactionSource)
    }
}

@Composable
fun OptionsLayout(
    question: () -> QuestionData,
    questionData: () -> QuestionLanguageData,
    selected: () -> MutableState<String>
) {
    // Computed once for this composition and not re-read if the question changes; an empty
    // questionOption falls back to all five letters.
    val altArray = remember { question().questionOption.ifEmpty { listOf("A", "B", "C", "D", "E") } }

    Column(
        modifier = Modifier
            .padding(legacyGeneralPadding, 0.dp)
            .padding(0.dp, legacyGeneralPadding, 0.dp, legacyGeneralPadding * 3),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
    ) {
        // Runs on every recomposition, so the shared selection always mirrors the question's
        // stored selOpt before any option is drawn.
        selected().value = question().selOpt
        altArray.forEachIndexed { index, s ->
            val label = remember {
                // The label follows the position, not the letter: for questionOption ["B", "D"],
                // option B is labelled "A." and option D is labelled "B.". Positions past five get
                // an empty label.
                when (index + 1) {
                    1 -> "A."
                    2 -> "B."
                    3 -> "C."
                    4 -> "D."
                    5 -> "E."
                    else -> ""
                }
            }

            // Entries other than "A" to "E" produce no option.
            when (s) {
                "A" -> Option(
                    label,
                    { questionData().finalOptionA },
                    (selected().value == "liOptAEng"),
                    {
                        // selOpt is written before the shared state so both hold the same value;
                        // every option then sets the same a, s and u flags.
                        question().selOpt = "liOptAEng"
                        selected().value = question().selOpt
                        question().a = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "B" -> Option(
                    label,
                    { questionData().finalOptionB },
                    (selected().value == "liOptBEng"),
                    {
                        question().selOpt = "liOptBEng"
                        selected().value = question().selOpt
                        question().a = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "C" -> Option(
                    label,
                    { questionData().finalOptionC },
                    (selected().value == "liOptCEng"),
                    {
                        question().selOpt = "liOptCEng"
                        selected().value = question().selOpt
                        question().a = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "D" -> Option(
                    label,
                    { questionData().finalOptionD },
                    (selected().value == "liOptDEng"),
                    {
                        question().selOpt = "liOptDEng"
                        selected().value = question().selOpt
                        question().a = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )

                "E" -> Option(
                    label,
                    { questionData().finalOptionE },
                    (selected().value == "liOptEEng"),
                    {
                        question().selOpt = "liOptEEng"
                        selected().value = question().selOpt
                        question().a = "Y"
                        question().s = "N"
                        question().u = "N"
                    }
                )
            }
        }
    }
}
