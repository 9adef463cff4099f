package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt2 {
  /**
   * Shared instance that places the lambda from ComposableSingletonsSheetComponentKt9 inside a
   * Scaffold. That object is first loaded when this body first runs.
   */
  internal var `lambda_-123242606_speed_drills_release`:
      Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -123242606,
          false,
      ) { composer: Composer, param: Int ->
        sourceInformation(composer, "C821@30143L60:SheetComponent.kt#3tlm6a")
        // Skipped only when the two low bits of param are 0b10 and the composer can skip. Any
        // other bit pattern re-runs the body.
        if (param and 0b11 == 0b10 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -123242606,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-123242606.<anonymous> (SheetComponent.kt:821)",
            )
          }
          Scaffold(
              content = ComposableSingletonsSheetComponentKt9.`lambda_372862228_speed_drills_release`,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>
}
