/*
 * Names the two states a collapsible element can be in: expanded or collapsed.
 */
package smk.smartkeeda.shared.util

enum class CollapsingState {
    EXPANDED, COLLAPSED
}
