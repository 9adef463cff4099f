/*
 * A key function that gives every item a null key, whatever it receives.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

internal object NumberPickerHorizontalNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
