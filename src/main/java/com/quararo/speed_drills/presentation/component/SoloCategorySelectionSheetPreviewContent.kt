/*
 * Supplies a shared preview body that shows SoloCategorySelectionSheet with fixed values: two
 * Status.Success states, null, empty category and drill lists, and callbacks that ignore their
 * input.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import smk.smartkeeda.ui.Status

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object SoloCategorySelectionSheetPreviewContent {
  internal val soloCategorySelectionSheetPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
      SoloCategorySelectionSheet(
          Status.Success,
          Status.Success,
          null,
          emptyList<Category>(),
          emptyList<DrillDetails>(),
          {  },
          {  },
          { _: Category, _: DrillDetails ->  },
      )
  }
}
