/*
 * Sealed class with exactly two singleton cases, Left and Right, so when expressions over it can
 * be exhaustive.
 */
package smk.smartkeeda.compose.util

sealed class SwipeDirection {
    object Left : SwipeDirection()
    object Right : SwipeDirection()
}
