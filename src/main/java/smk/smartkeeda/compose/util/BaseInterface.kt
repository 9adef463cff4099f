/*
 * A one-method contract for handling a back action through onBack.
 */
package smk.smartkeeda.compose.util

interface BaseInterface {
    fun onBack()
}
