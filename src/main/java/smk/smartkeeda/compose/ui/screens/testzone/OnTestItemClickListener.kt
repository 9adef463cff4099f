/*
 * Declares the callbacks a test list gives its cards: most take the tapped ExamsTestZoneModel,
 * live registration takes only an id, buying takes nothing, and revision and drill cards also pass
 * a MyTestCardEvent.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.domain.VocabRevision

interface OnTestItemClickListener {
    fun onStartClick(item: ExamsTestZoneModel)
    fun onRetakeClick(item: ExamsTestZoneModel)

    fun onAnalyticsClick(item: ExamsTestZoneModel)
    fun onSolutionClick(item: ExamsTestZoneModel)

    fun onPdf(item: ExamsTestZoneModel)

    fun registerLiveTest(testId: Int)

    fun onContinueClick(item:ExamsTestZoneModel)

    fun onBuyNowClick()

    fun onCaRevisionClick(event: MyTestCardEvent, item: VocabRevision)

    /**
     * Overrides cannot redeclare this default, so every caller that omits isNewsOnly sends false.
     */
    fun onDrillClick(
        event: MyTestCardEvent,
        item: CaMockDrill,
        isNewsOnly: Boolean = false
    )
}
