package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.quararo.speed_drills.utils.DrillLevel

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt11 {
  /**
   * Shows LevelBottomSheet with the level fixed at DrillLevel.EASY_MEDIUM and a selection callback
   * that does nothing, so picking a level has no effect here.
   */
  internal var `lambda_-814200998_speed_drills_release`:
      Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
          -814200998,
          false,
      ) { it: PaddingValues, composer: Composer, param: Int ->
        sourceInformation(composer, "C846@30680L2,846@30609L74:SheetComponent.kt#3tlm6a")
        // Same skip rule: param 0b10000 while skipping jumps to the group end, but 0b10001 or a
        // non-skipping composer runs the body.
        if (param and 0b1_0001 != 0b1_0000 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                -814200998,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-814200998.<anonymous> (SheetComponent.kt:846)",
            )
          }
          val level = DrillLevel.EASY_MEDIUM
          LevelBottomSheet(level = level, onLevelSelect = {  })
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<PaddingValues, Composer, Int, Unit>
}
