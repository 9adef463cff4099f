/*
 * Holds whether an error should be displayed and which Error it is, hidden with NONE by default.
 */
package smk.smartkeeda.compose.data.network

import smk.smartkeeda.shared.util.Error

data class ErrorData(
    var isDisplay: Boolean = false,
    var error: Error = smk.smartkeeda.shared.util.Error.NONE,
)
