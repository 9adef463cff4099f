package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.Status

/**
 * The suppression covers the object name, which ends in "Kt" and does not follow class naming
 * style.
 */
@Suppress("ClassName")
internal object ComposableSingletonsLiveSolutionScreenKt {
  /**
   * The reference to solutionScreenSample is read only when this lambda runs, so declaring that
   * property later in the object does not leave it null at that point.
   */
  internal val solutionScreenPreview: @Composable () -> Unit = {
    Scaffold(
        content = solutionScreenSample
    )
  }

  /**
   * This is fixed sample state with status Success and one map entry keyed 0. That entry holds one
   * question with options A and B. The attempt percentages are 80 and 40, which add up to 120, so
   * nothing here requires them to total 100. The question and option texts repeat the same strings
   * in their Hindi fields.
   */
  internal val solutionScreenSample: @Composable (PaddingValues) -> Unit = {
    SolutionScreen(uiState = DrillUiState(mainStatus = Status.Success, tests = mapOf(
        0 to TestDataNewModel(
            passage = PassageModel(),
            passageQues = listOf(
                Question(
                    explanation = arrayListOf("Yes! The passage states that the U.S. system of representation is based on who wins the most votes in each\ndistrict, not necessarily a majority of votes cast."),
                    skillName = "Ability to answer explicit info based questions",
                    quesHin = arrayListOf("Does the U.S. electoral system prioritize the candidate who wins the most votes in each district, regardless of whether they achieve a majority?"),
                    ques = arrayListOf("Does the U.S. electoral system prioritize the candidate who wins the most votes in each district, regardless of whether they achieve a majority?"),
                    optionList = listOf(
                        Options(
                            index = OptionIndex.A,
                            option = arrayListOf("Yes"),
                            optionHin = arrayListOf("Yes"),
                            selectedBy = 80
                        ),
                        Options(
                            index = OptionIndex.B,
                            option = arrayListOf("No"),
                            optionHin = arrayListOf("No"),
                            selectedBy = 40
                        )
                    )
                )
            )
        )
    )
    )) {

    }
  }
}
