/*
 * Three request states; unlike Progress, it has no success value.
 */
package smk.smartkeeda.compose.util

enum class ProgressStatus {
    IDLE,
    LOADING,
    ERROR
}
