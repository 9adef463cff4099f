/*
 * Holds one shared composable lambda that ignores its padding and shows AchievementSheet with a
 * fixed sample at 3 of a maximum 5, up from 2.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.domain.entities.Achievement

/**
 * The suppressions cover naming checks on the lambda property inside; the object only groups it.
 */
@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object AchievementSheetPreviewContent {
  /**
   * Scaffold content lambda showing AchievementSheet for a sample achievement.
   */
  internal val achievementSheetPreviewContent: @Composable (PaddingValues) -> Unit = {
      AchievementSheet(
          achievement = Achievement(
              icon = "",
              title = "Accuracy Apprentice",
              desc = "Answer 5 questions correctly in a row.",
              currentCount = 3,
              maxCount = 5,
              oldCount = 2
          )
      )
  }
}
