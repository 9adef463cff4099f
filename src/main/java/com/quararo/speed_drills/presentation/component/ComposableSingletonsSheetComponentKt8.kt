package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt8 {
  /**
   * Shared instance that places the SelectedChapterSheet lambda from
   * ComposableSingletonsSheetComponentKt6 inside a Scaffold.
   */
  internal var `lambda_-24936324_speed_drills_release`:
      Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -24936324,
          false,
      ) { composer: Composer, param: Int ->
        sourceInformation(composer, "C547@21003L215:SheetComponent.kt#3tlm6a")
        // Skipped only when the two low bits of param are exactly 0b10 and the composer can skip.
        // For example, 0b11 always re-runs the body.
        if (param and 0b11 == 0b10 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -24936324,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-24936324.<anonymous> (SheetComponent.kt:547)",
            )
          }
          // Only content is passed here, so every other Scaffold parameter keeps its default.
          Scaffold(
              content = ComposableSingletonsSheetComponentKt6.`lambda_-1777730690_speed_drills_release`,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>
}
