package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Suppress("TopLevelPropertyNaming", "FunctionName")
object ComposableSingletonsQuizLayoutKt {
  /**
   * Built once when this object is first used, then shared: the sample question in a solo quiz
   * layout.
   */
  internal val soloQuizLayoutPreviewContent: @Composable (PaddingValues) -> Unit = {
      QuizQuesMainComponent(
          quizType = QuizUiType.Solo,
          isEngLang = true,
          shouldExpandDirection = false,
          autoSummaryExpandId = remember { mutableStateOf(null) },
          question = QuizQuestionDetails.sampleData()
      )
  }

  internal val soloQuizLayoutPreview: @Composable () -> Unit = {
      Scaffold(content = soloQuizLayoutPreviewContent)
  }
}
