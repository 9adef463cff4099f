/*
 * Declares a palette of named colors as read-only Color properties, plus a lookup by name. It
 * exposes one shared instance through the companion. Implementations must supply every property,
 * and callers can read a color either by property or by passing a name to get. The interface shown
 * fixes no spelling or case rule for those names.
 */
package smk.smartkeeda.compose.util

import androidx.compose.ui.graphics.Color

interface ColorPalette {
    /**
     * Returns a nullable Color, so an implementation can return null for a name it does not map
     * instead of throwing.
     */
    fun get(colorName: String): Color?

    /**
     * Web colors.
     */
    val blueViolet: Color
    /**
     * Each color from here on is a val with no default, so every implementing class must provide
     * all of them.
     */
    val indianRed: Color
    val red: Color
    val crimson: Color
    val firebrick: Color
    val darkRed: Color
    val green: Color
    val limeGreen: Color
    val lime: Color
    val forestGreen: Color
    val darkGreen: Color
    val greenYellow: Color
    val yellowGreen: Color
    val chartreuse: Color
    val lawnGreen: Color
    val lightGreen: Color
    val paleGreen: Color
    val darkSeaGreen: Color
    val mediumSpringGreen: Color
    val springGreen: Color
    val seaGreen: Color
    val mediumAquamarine: Color
    val mediumSeaGreen: Color
    val lightSeaGreen: Color
    val darkSlateGray: Color
    val teal: Color
    val darkCyan: Color
    val aqua: Color
    val cyan: Color
    val lightCyan: Color
    val darkTurquoise: Color
    val turquoise: Color
    val mediumTurquoise: Color
    val paleTurquoise: Color
    val aquamarine: Color
    val powderBlue: Color
    val cadetBlue: Color
    val steelBlue: Color
    val cornflowerBlue: Color
    val deepSkyBlue: Color
    val dodgerBlue: Color
    val lightBlue: Color
    val skyBlue: Color
    val lightSkyBlue: Color
    val midnightBlue: Color
    val navy: Color
    val darkBlue: Color
    val mediumBlue: Color
    val blue: Color
    val royalBlue: Color
    val slateBlue: Color
    val darkSlateBlue: Color
    val mediumSlateBlue: Color
    val mediumPurple: Color
    val indigo: Color
    val darkMagenta: Color
    val darkViolet: Color
    val darkOrchid: Color
    val mediumOrchid: Color
    val purple: Color
    val thistle: Color
    val plum: Color
    val violet: Color
    val magenta: Color
    val fuchsia: Color
    val orchid: Color
    val mediumVioletRed: Color
    val paleVioletRed: Color
    val deepPink: Color
    val hotPink: Color
    val lightPink: Color
    val pink: Color
    val antiqueWhite: Color
    val beige: Color
    val bisque: Color
    val blanchedAlmond: Color
    val wheat: Color
    val cornSilk: Color
    val lemonChiffon: Color
    val lightGoldenrodYellow: Color
    val lightYellow: Color
    val saddleBrown: Color
    val sienna: Color
    val chocolate: Color
    val peru: Color
    val sandyBrown: Color
    val burlyWood: Color
    val tan: Color
    val rosyBrown: Color
    val moccasin: Color
    val navajoWhite: Color
    val peachPuff: Color
    val mistyRose: Color
    val lavenderBlush: Color
    val linen: Color
    val oldLace: Color
    val papayaWhip: Color
    val seashell: Color
    val mintCream: Color
    val slateGray: Color
    val lightSlateGray: Color
    val lightSteelBlue: Color
    val lavender: Color
    val floralWhite: Color
    val aliceBlue: Color
    val ghostWhite: Color
    val honeydew: Color
    val ivory: Color
    val azure: Color
    val snow: Color
    val black: Color
    val dimGray: Color
    val gray: Color
    val darkGray: Color
    val silver: Color
    val lightGray: Color
    val gainsboro: Color
    val whiteSmoke: Color
    val white: Color

    /**
     * The yellows, oranges, olives, browns and reds form a separate block, but they are ordinary
     * required members like those above.
     */
    val yellow: Color
    val darkOrange: Color
    val tomato: Color
    val gold: Color
    val goldenrod: Color
    val darkGoldenrod: Color
    val paleGoldenrod: Color
    val orange: Color
    val orangeRed: Color
    val olive: Color
    val oliveDrab: Color
    val darkOliveGreen: Color
    val darkKhaki: Color
    val khaki: Color
    val maroon: Color
    val brown: Color
    val coral: Color
    val lightCoral: Color
    val darkSalmon: Color
    val salmon: Color
    val lightSalmon: Color

    companion object {
        /**
         * Html is assigned MutableColorPalette.Html once, when the companion is initialized. It is
         * typed as ColorPalette, so callers who reach it here see only the color getters and get,
         * not members that exist only on the mutable type.
         */
        val Html: ColorPalette = MutableColorPalette.Html
    }
}
