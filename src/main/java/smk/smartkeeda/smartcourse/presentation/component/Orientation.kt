package smk.smartkeeda.smartcourse.presentation.component

/**
 * Portrait has ordinal 0 and Landscape 1; reordering changes ordinals.
 */
enum class Orientation {
    Portrait, Landscape;
}
