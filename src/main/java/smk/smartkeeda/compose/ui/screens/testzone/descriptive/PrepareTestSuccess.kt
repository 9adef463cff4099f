/*
 * Passes onSuccess the text before the first hyphen, e.g. "12-ab" gives "12".
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

internal fun DescriptiveViewModel.prepareTestSuccess(
    data: String,
    onSuccess: (String) -> Unit
) {
    onSuccess(data.split("-").first())
}
