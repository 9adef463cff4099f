package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem

// Button actions of a descriptive test card, sent as events. Start and continue open the
// instructions (a paused test keeps its utsr); analytics opens the summary of that attempt.

internal fun ((DescTestUiEvent) -> Unit).startClick(item: DescriptiveTestListItem) =
    this(DescTestUiEvent.StartDesc(item.testId, item.utsr, item.status, false, item.results, item.totalTime))

internal fun ((DescTestUiEvent) -> Unit).pauseClick(item: DescriptiveTestListItem) =
    this(DescTestUiEvent.StartDesc(item.testId, item.utsr, item.status, false, item.results, item.totalTime))

internal fun ((DescTestUiEvent) -> Unit).analyticsClick(item: DescriptiveTestListItem) =
    this(DescTestUiEvent.AnalyticsDesc(item.utsr, item.testId, false))

internal fun ((DescTestUiEvent) -> Unit).retakeStartClick(item: DescriptiveTestListItem) =
    this(DescTestUiEvent.StartDesc(item.testId, item.utsr, item.retakeStatus, true, item.results, item.totalTime))

internal fun ((DescTestUiEvent) -> Unit).retakePauseClick(item: DescriptiveTestListItem) =
    this(DescTestUiEvent.StartDesc(item.testId, item.utsr, item.retakeStatus, true, item.results, item.totalTime))

internal fun ((DescTestUiEvent) -> Unit).retakeSubmitClick(item: DescriptiveTestListItem) =
    this(DescTestUiEvent.AnalyticsDesc(item.utsr, item.testId, true))
