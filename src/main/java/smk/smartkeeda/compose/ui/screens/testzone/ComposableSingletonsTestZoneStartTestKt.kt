package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$TestZoneStartTestKt` {
  /**
   * One shared instance under a fixed key with tracking off; the cast to Function2 is unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  val `lambda$-937436414`: Function2<Composer, Int, Unit> = composableLambdaInstance(-937436414,
      false, `ComposableSingletons$TestZoneStartTestKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
}
