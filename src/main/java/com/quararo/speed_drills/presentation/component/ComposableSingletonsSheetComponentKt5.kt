package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt5 {
  /**
   * RowScope content showing the fixed label "Clear all". The receiver is not used, so it fits any
   * slot that takes a RowScope lambda.
   */
  internal var `lambda_-1777619309_speed_drills_release`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1777619309,
          false,
      ) { it: RowScope, composer: Composer, param: Int ->
        sourceInformation(composer, "C513@19855L24:SheetComponent.kt#3tlm6a")
        // Runs unless bit 4 of param is set, bit 0 is clear and the composer can skip.
        if (param and 0b1_0001 != 0b1_0000 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(-1777619309, param, -1, "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-1777619309.<anonymous> (SheetComponent.kt:513)")
          }
          Text(text = "Clear all")
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<RowScope, Composer, Int, Unit>
}
