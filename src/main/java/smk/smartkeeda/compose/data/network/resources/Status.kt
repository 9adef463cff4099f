/*
 * Mutable snapshot of loading state; its defaults describe an idle load with no error, message or
 * progress display.
 */
package smk.smartkeeda.compose.data.network.resources

import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.shared.util.Error

data class Status(
    var progress: Progress = Progress.IDLE,
    var error: Error = Error.NONE,
    var message: String = "",
    var display: ProgressDisplay = ProgressDisplay.NONE,
    var isFirstLoad: Boolean = false,
    var groupId: Int = 0,
)
