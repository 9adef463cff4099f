/*
 * Two states for a collapsible element: expanded or collapsed.
 */
package smk.smartkeeda.compose.util

enum class CollapsingState {
    EXPANDED,
    COLLAPSED
}
