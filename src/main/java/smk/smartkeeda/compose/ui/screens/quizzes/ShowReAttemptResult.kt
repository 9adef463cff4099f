/*
 * Mutable holder bundling a tittle string, a float, a showType and a color string.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

data class ShowReAttemptResult(
    var tittle: String = "",
    var data: Float = 0.0f,
    var show: showType = showType.TITTLE,
    var color: String = "#000000"
)
