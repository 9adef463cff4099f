/*
 * Choices of direction for a shimmer: horizontal, vertical or slant.
 */
package smk.smartkeeda.shared.util

enum class ShimmerDirection {
    HORIZONTAL,
    VERTICAL,
    SLANT
}
