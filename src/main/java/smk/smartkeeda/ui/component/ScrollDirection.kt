/*
 * Names the two axes along which scrolling can happen.
 */
package smk.smartkeeda.ui.component

enum class ScrollDirection {
    Horizontal,
    Vertical
}
