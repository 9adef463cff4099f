/*
 * Four request states, from idle through loading to success or error.
 */
package smk.smartkeeda.compose.util

enum class Progress {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
