package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt7 {
  /**
   * The body draws nothing. It only emits trace events when tracing is on.
   */
  internal var `lambda_-1878863071_speed_drills_release`:
      Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
          -1878863071,
          false,
      ) { it: PaddingValues, composer: Composer, param: Int ->
        sourceInformation(composer, "C:SheetComponent.kt#3tlm6a")
        // Runs unless bit 4 of param is set, bit 0 is clear and the composer can skip. The
        // PaddingValues argument is ignored.
        if (param and 0b1_0001 != 0b1_0000 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                -1878863071,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-1878863071.<anonymous> (SheetComponent.kt:835)",
            )
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<PaddingValues, Composer, Int, Unit>
}
