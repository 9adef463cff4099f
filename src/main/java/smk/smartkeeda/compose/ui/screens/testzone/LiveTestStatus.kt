/*
 * Three states of a live test: before start, running, finished.
 */
package smk.smartkeeda.compose.ui.screens.testzone

enum class LiveTestStatus {
    NOT_STARTED,
    IS_LIVE,
    ENDED
}
