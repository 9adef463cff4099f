/*
 * Lists three horizontal alignment choices: right, left and center.
 */
package smk.smartkeeda.compose.util

enum class Align {
    RIGHT,
    LEFT,
    CENTER
}
