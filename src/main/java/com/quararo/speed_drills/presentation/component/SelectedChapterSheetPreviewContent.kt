/*
 * Supplies a shared preview body that gathers the chapters of the demo subcategory list and shows
 * them in SelectedChapterSheet, with event and hide callbacks that do nothing.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import com.quararo.speed_drills.data.repository.demoSubCategoryList
import com.quararo.speed_drills.domain.entities.SubCategory
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object SelectedChapterSheetPreviewContent {
  internal val selectedChapterSheetPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
      val availableChapter = demoSubCategoryList
          .flatMap(transform = SubCategory::availableChapter)
      SelectedChapterSheet(
          selectedChapter = availableChapter,
          event = { _: MarathonEvent ->  },
          hideSheet = {  },
      )
  }
}
