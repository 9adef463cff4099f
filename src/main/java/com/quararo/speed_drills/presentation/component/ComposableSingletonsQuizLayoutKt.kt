package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("TopLevelPropertyNaming", "FunctionName")
object `ComposableSingletons$QuizLayoutKt` {
  /**
   * Built once when this object is first used, then shared. The key passed matches the number in
   * the property name, and tracking is off.
   */
  internal val `lambda$_1825359989`: Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
          -1825359989,
          false,
          `ComposableSingletons$QuizLayoutKt$1`.INSTANCE,
      ) as Function3<PaddingValues, Composer, Int, Unit>

  internal val `lambda$_2118458035`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -2118458035,
          false,
          `ComposableSingletons$QuizLayoutKt$2`.INSTANCE,
      ) as Function2<Composer, Int, Unit>
}
