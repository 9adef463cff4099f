/*
 * Supplies fixed composable lambdas that preview SmartReadSolutionScreen. The scaffold lambda
 * passes the content lambda to a Material Scaffold, which calls it with inner padding. The content
 * builds a DrillUiState with a Success main status and a no-op event handler. That state holds one
 * test, whose empty passage carries a single two-option question with counts and an explanation.
 */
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

object ComposableSingletonsSolutionScreenKt {
  /**
   * The padding parameter is not used, so the screen lays out without the Scaffold's insets.
   */
  internal val solutionPreviewContent: @Composable (PaddingValues) -> Unit = {
          SmartReadSolutionScreen(DrillUiState(
            mainStatus = Status.Success,
            tests = mapOf(Pair(0, TestDataNewModel(
          passage = PassageModel(),
          passageQues = listOf(
            Question(
             skillName = "Ability to answer explicit info based questions",
  ques = arrayListOf("Does the U.S. electoral system prioritize the candidate who wins the most votes in each district, regardless of whether they achieve a majority?"),
  optionList = listOf(
    Options(
     index = OptionIndex.A,
      option = arrayListOf("Yes"),
      optionHin = arrayListOf("Yes"),
      selectedBy = 80,
      ),
    Options(
    index = OptionIndex.B,
                option = arrayListOf("No"),
                optionHin = arrayListOf("No"),
                selectedBy = 40
            )
        ),
  explanation = arrayListOf("Yes! The passage states that the U.S. system of representation is based on who wins the most votes in each\ndistrict, not necessarily a majority of votes cast.")
    )))
          ))), {})
      }

  /**
   * Passes the stored content lambda by reference, so the same instance is reused on every
   * composition.
   */
  internal val solutionPreviewScaffold: @Composable () -> Unit = {
          Scaffold(content = ComposableSingletonsSolutionScreenKt.solutionPreviewContent)
      }
}
