package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt4 {
  /**
   * Shared instance that places the LevelBottomSheet lambda from
   * ComposableSingletonsSheetComponentKt11 inside a Scaffold.
   */
  internal var `lambda_-1310305832_speed_drills_release`:
      Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -1310305832,
          false,
      ) { composer: Composer, param: Int ->
        sourceInformation(composer, "C845@30586L107:SheetComponent.kt#3tlm6a")
        // Skipped only when the two low bits of param are 0b10 and the composer can skip.
        if (param and 0b11 == 0b10 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Both trace calls sit behind isTraceInProgress, so an end is emitted only where a start
          // could be.
          if (isTraceInProgress()) {
            traceEventStart(
                -1310305832,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-1310305832.<anonymous> (SheetComponent.kt:845)",
            )
          }
          Scaffold(
              content = ComposableSingletonsSheetComponentKt11.`lambda_-814200998_speed_drills_release`,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>
}
