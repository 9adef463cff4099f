/*
 * One-time events from the drill start screen, each carrying the arguments its destination needs:
 * a test, a vocab revision or a free drill.
 */
package com.quararo.smartread.presentation.ui.drillStart

import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.drill.DrillMainScreenArgs

/**
 * Because the class is sealed, a `when` over these events must handle all three variants.
 */
sealed class DrillStartOneOffEvent {

    data class StartTest(val data: DrillMainScreenArgs): DrillStartOneOffEvent()
    data class StartRevision(val data: VocabRevArgs):DrillStartOneOffEvent()

    data class StartFreeDrill(val data: CaQuizArgs):DrillStartOneOffEvent()

}
