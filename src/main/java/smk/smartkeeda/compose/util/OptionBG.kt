/*
 * Names three option background colours as plain enum constants.
 */
package smk.smartkeeda.compose.util

enum class OptionBG {
    RED,
    GREEN,
    WHITE
}
