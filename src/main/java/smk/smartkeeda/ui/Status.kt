/*
 * Four operation states like GenericStatus, but Success holds no value; only Failure carries
 * details.
 */
package smk.smartkeeda.ui

import smk.smartkeeda.shared.util.Error

sealed class Status {
    data object Idle : Status()
    data object Loading : Status()
    data object Success : Status()
    data class Failure(val message: String, val error: Error) : Status()

}
