package smk.smartkeeda.compose.ui.screens.liveClasses

import kotlinx.coroutines.flow.FlowCollector

// Emits no one-off events
internal val emptyLiveClassListOneOffEvents: suspend FlowCollector<LiveClassListUiOneOffEvent>.() -> Unit = {
}
