package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import smk.smartkeeda.ui.Status

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt3 {
  /**
   * Shows SoloCategorySelectionSheet with both status arguments set to Success, null as the third
   * argument, empty category and drill lists and callbacks that do nothing.
   */
  internal var `lambda_-1253869266_speed_drills_release`:
      Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
          -1253869266,
          false,
      ) { it: PaddingValues, composer: Composer, param: Int ->
        sourceInformation(composer, "C461@18316L2,462@18347L2,462@18351L11,449@17804L558:SheetComponent.kt#3tlm6a")
        if (param and 0b1_0001 != 0b1_0000 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                -1253869266,
                param,
                -1,
                "com.quararo.speed_drills.presentation.component.ComposableSingletons\$SheetComponentKt.lambda\$-1253869266.<anonymous> (SheetComponent.kt:449)",
            )
          }
          val status = Status.Success
          val status1 = Status.Success
          // Arguments are positional, so their order must follow the SoloCategorySelectionSheet
          // parameter order. The last callback takes a Category and a DrillDetails.
          SoloCategorySelectionSheet(
              status,
              status1,
              null,
              emptyList<Category>(),
              emptyList<DrillDetails>(),
              {  },
              {  },
              { _: Category, _: DrillDetails ->  },
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<PaddingValues, Composer, Int, Unit>
}
