package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt10 {
  /**
   * Scaffold content lambda. It ignores the PaddingValues it receives and shows DoubtSheet with a
   * sessionId callback that does nothing.
   */
  internal var `lambda_-783291563_speed_drills_release`:
      Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
          -783291563,
          false,
      ) { it: PaddingValues, composer: Composer, param: Int ->
        sourceInformation(composer, "C808@29964L16,808@29953L27:SheetComponent.kt#3tlm6a")
        // Runs unless bit 4 of param is set, bit 0 is clear and the composer can skip. For
        // example, param 0b10000 while skipping jumps to the group end.
        if (param and 0b1_0001 != 0b1_0000 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                -783291563,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-783291563.<anonymous> (SheetComponent.kt:808)",
            )
          }
          DoubtSheet(sessionId = {  })
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<PaddingValues, Composer, Int, Unit>
}
