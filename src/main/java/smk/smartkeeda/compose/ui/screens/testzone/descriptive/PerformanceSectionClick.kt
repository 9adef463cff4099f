/*
 * A callable object that, when invoked, sends onEvent a ChangePerformanceSection event carrying
 * the stored section name.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

class PerformanceSectionClick(
    private val onEvent: (DescTestUiEvent) -> Unit,
    private val item: String
) :
    () -> Unit {
    override fun invoke() {
        onEvent(DescTestUiEvent.ChangePerformanceSection(
            item
        ))
    }
}
