/*
 * Keeps composable lambdas as single shared values, so each lambda is created once rather than on
 * every use. They are a list item that spaces content by the navigation bar inset, and two
 * previews. Each preview puts its content lambda in a Scaffold, which passes its inner padding to
 * that content. The content ignores the padding and draws fixed sample data with a no-op click or
 * event handler.
 */
package com.quararo.speed_drills.presentation.ui.drillHistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.DrillHistory
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status

internal object ComposableSingletonsDrillHistoryScreenKt {
  // Trailing list item that keeps content clear of the navigation bar.
  val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.navigationBarsPadding())
  }

  /**
   * The content property is read inside the lambda body, so it is fetched only when the preview
   * runs. By then the later-declared property is already initialised.
   */
  val drillHistoryScreenPreview: @Composable () -> Unit = {
      Scaffold(content = ComposableSingletonsDrillHistoryScreenKt.drillHistoryScreenPreviewContent)
  }

  /**
   * The sample card has drill 3, 5 marks, 60% accuracy, 10 questions, Start status and four
   * identical chapters. The no-op onClick is remembered without keys, so the same lambda is kept
   * across recompositions.
   */
  val drillHistoryCardPreviewContent: @Composable (PaddingValues) -> Unit = {

          DrillHistoryCard(drillHistory=DrillHistory(id="",timeStamp="24 Aug 2023, 07:00 Pm"
              
              ,drillNo=3
              ,marks=5.0
              ,accuracy=60.0
              ,type= QuizType.SoloDrill
              ,totalQues=10
              ,chapter= listOf(
              Chapter(title="Puzzle Testing",id="i"),
              Chapter(title="Puzzle Testing",id="i"),
              Chapter(title="Puzzle Testing",id="i"),
              Chapter(title="Puzzle Testing",id="i"),),
              status= DrillStatus.Start)
          , onClick =remember(
          ) {
          {
          }
      })
      }

  /**
   * The sample state is Success with one solo entry (drill 1, Submit status, one chapter) and an
   * empty marathon list. The remembered onEvent ignores every event.
   */
  val drillHistoryScreenPreviewContent: @Composable (PaddingValues) -> Unit = {

          DrillHistoryScreen( state =DrillHistoryUiState(status=Status.Success,soloDrillHistory=listOf(DrillHistory(id="",timeStamp="24 Aug 2023, 07:00 Pm"
                     
              ,drillNo=1
                     ,marks=5.0
                     ,accuracy=60.0
                     ,type=QuizType.SoloDrill
                     ,totalQues=10
                     ,chapter= listOf(
              Chapter(title="Puzzle Testing",id="i"),),
                     status=DrillStatus.Submit)
              ),marathonDrillHistory=listOf()), onEvent = remember {
              {
          }})
      }

  /**
   * The content lambda is read only when this preview is invoked.
   */
  val drillHistoryCardPreview: @Composable () -> Unit = {

         Scaffold(content = drillHistoryCardPreviewContent)
  }
}
