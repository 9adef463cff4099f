package com.quararo.smartread.presentation.ui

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
 * Each lambda here is built once, when this object initializes, and then reused.
 */
object `ComposableSingletons$SolutionScreenKt` {
  /**
   * This is a fixed success state: one question keyed 0, with options A and B, over an empty
   * PassageModel. Scaffold padding is ignored and the callback does nothing.
   */
  internal val `lambda$_643671907`: @Composable (PaddingValues) -> Unit = {
          SmartReadSolutionScreen(DrillUiState(
            status = Status.Success,
            testData = mapOf(Pair(0, TestDataNewModel(
          passageModel = PassageModel(),
          questionData = listOf(
            Question(
             ability = "Ability to answer explicit info based questions",
  questionText = arrayListOf("Does the U.S. electoral system prioritize the candidate who wins the most votes in each district, regardless of whether they achieve a majority?"),
  options = listOf(
    Options(
     option = OptionIndex.A,
      optionText = arrayListOf("Yes"),
      assets = arrayListOf("Yes"),
      choicePercentage = 80,
      ),
    Options(
    option = OptionIndex.B,
                optionText = arrayListOf("No"),
                assets = arrayListOf("No"),
                choicePercentage = 40
            )
        ),
  explanation = arrayListOf("Yes! The passage states that the U.S. system of representation is based on who wins the most votes in each\ndistrict, not necessarily a majority of votes cast.")
    )))
          ))), {})
      }

  /**
   * Property initializers run in order, so moving this above the lambda it passes would hand
   * Scaffold null.
   */
  internal val `lambda$_1941323493`: @Composable () -> Unit = {
          Scaffold(content = `ComposableSingletons$SolutionScreenKt`.`lambda$_643671907`)
      }
}
