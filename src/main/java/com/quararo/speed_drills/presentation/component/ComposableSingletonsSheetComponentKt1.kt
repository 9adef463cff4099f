package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt1 {
  /**
   * Shared instance that places the DoubtSheet lambda from ComposableSingletonsSheetComponentKt10
   * inside a Scaffold.
   */
  internal var `lambda_-1076389609_speed_drills_release`:
      Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -1076389609,
          false,
      ) { composer: Composer, param: Int ->
        sourceInformation(composer, "C807@29930L60:SheetComponent.kt#3tlm6a")
        // The body is skipped only when the two low bits of param are exactly 0b10 and the
        // composer reports it can skip.
        if (param and 0b11 == 0b10 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1076389609,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-1076389609.<anonymous> (SheetComponent.kt:807)",
            )
          }
          Scaffold(
              content = ComposableSingletonsSheetComponentKt10.`lambda_-783291563_speed_drills_release`,
          )
          // Checked again before traceEventEnd so that start and end stay paired.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>
}
