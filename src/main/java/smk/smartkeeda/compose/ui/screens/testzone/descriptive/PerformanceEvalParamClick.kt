/*
 * Click handler that, when invoked, sends ChangePerformanceEvalParam for its stored item string to
 * onEvent.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

internal class PerformanceEvalParamClick(
    private val onEvent: (DescTestUiEvent) -> Unit,
    private val item: String,
) : () -> Unit {
    override fun invoke() {
        onEvent(DescTestUiEvent.ChangePerformanceEvalParam(item))
    }
}
