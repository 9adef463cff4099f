package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.quararo.speed_drills.data.repository.demoSubCategoryList
import com.quararo.speed_drills.domain.entities.SubCategory
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt6 {
  /**
   * Shows SelectedChapterSheet built from demo data, with schedule and refresh callbacks that do
   * nothing.
   */
  internal var `lambda_-1777730690_speed_drills_release`:
      Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
          -1777730690,
          false,
      ) { it: PaddingValues, composer: Composer, param: Int ->
        sourceInformation(composer, "C550@21159L2,551@21191L2,548@21026L182:SheetComponent.kt#3tlm6a")
        // Same skip rule as the other sheets: skipped only when bit 4 is set, bit 0 is clear and
        // the composer is skipping.
        if (param and 0b1_0001 != 0b1_0000 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                -1777730690,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-1777730690.<anonymous> (SheetComponent.kt:548)",
            )
          }
          // Flattens each subcategory's available chapters into one list in order. For example,
          // subcategories with 2 and 3 chapters give 5, with the first subcategory's chapters
          // first. An empty demo list gives an empty list.
          val availableChapter = demoSubCategoryList
              .flatMap(transform = SubCategory::availableChapter)
          SelectedChapterSheet(
              availableChapters = availableChapter,
              onScheduleDrill = { _: MarathonEvent ->  },
              onRefresh = {  },
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<PaddingValues, Composer, Int, Unit>
}
