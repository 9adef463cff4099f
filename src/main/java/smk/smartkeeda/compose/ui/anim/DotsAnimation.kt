/*
 * Names two dot animation styles; the progress content classes use TYPING.
 */
package smk.smartkeeda.compose.ui.anim

enum class DotsAnimation {
    FLASHING,
    TYPING
}
