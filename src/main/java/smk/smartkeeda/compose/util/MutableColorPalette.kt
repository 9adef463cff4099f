/*
 * Serves colours out of a map of lowercase names through the ColorPalette interface in two ways:
 * get takes any name at run time, lowercases it and answers null when it is unknown, while each
 * named property reads one fixed lowercase key with getValue. Nothing is cached, and every call
 * reads the map again. The companion's Html instance supplies a table holding each key these
 * properties use, so on that palette every property resolves.
 */
package smk.smartkeeda.compose.util

import androidx.compose.ui.graphics.Color

/**
 * A ColorPalette read from a name-to-colour table; names match case-insensitively.
 */
class MutableColorPalette(private val colors: MutableMap<String, Color>) : ColorPalette {
    /**
     * Only the query is lowercased, so a stored key with capitals could never be matched here;
     * keys have to be lowercase. Spaces and hyphens are kept, so names must be written joined:
     * get("BlueViolet") finds Color(138, 43, 226) in Html, while get("blue violet") and
     * get("grey") both return null.
     */
    override fun get(colorName: String): Color? = colors[colorName.lowercase()]

    /**
     * Each property's key is its own name in lowercase with nothing else changed. Unlike get,
     * getValue throws NoSuchElementException for an absent key, so a palette built from a smaller
     * table fails only when one of its missing properties is read.
     */
    override val blueViolet: Color get() = colors.getValue("blueviolet")
    override val indianRed: Color get() = colors.getValue("indianred")
    /**
     * In Html red is full (255, 0, 0) and darkred keeps only 139 of it; crimson (220, 20, 60) and
     * firebrick (178, 34, 34) mix in a little green and blue.
     */
    override val red: Color get() = colors.getValue("red")
    override val crimson: Color get() = colors.getValue("crimson")
    override val firebrick: Color get() = colors.getValue("firebrick")
    override val darkRed: Color get() = colors.getValue("darkred")
    /**
     * Html's green is half intensity, (0, 128, 0); the full pure green is lime, (0, 255, 0), so
     * pick by value rather than by name.
     */
    override val green: Color get() = colors.getValue("green")
    override val limeGreen: Color get() = colors.getValue("limegreen")
    override val lime: Color get() = colors.getValue("lime")
    override val forestGreen: Color get() = colors.getValue("forestgreen")
    override val darkGreen: Color get() = colors.getValue("darkgreen")
    /**
     * Word order matters: greenYellow reads "greenyellow", (173, 255, 47) in Html, while
     * yellowGreen reads "yellowgreen", (154, 205, 50).
     */
    override val greenYellow: Color get() = colors.getValue("greenyellow")
    override val yellowGreen: Color get() = colors.getValue("yellowgreen")
    override val chartreuse: Color get() = colors.getValue("chartreuse")
    override val lawnGreen: Color get() = colors.getValue("lawngreen")
    override val lightGreen: Color get() = colors.getValue("lightgreen")
    override val paleGreen: Color get() = colors.getValue("palegreen")
    override val darkSeaGreen: Color get() = colors.getValue("darkseagreen")
    /**
     * Long names stay one word in the key, so get must be given "mediumspringgreen";
     * "medium-spring-green" would miss.
     */
    override val mediumSpringGreen: Color get() = colors.getValue("mediumspringgreen")
    override val springGreen: Color get() = colors.getValue("springgreen")
    override val seaGreen: Color get() = colors.getValue("seagreen")
    /**
     * mediumAquamarine (102, 205, 170) is darker in every component than plain aquamarine (127,
     * 255, 212) in Html.
     */
    override val mediumAquamarine: Color get() = colors.getValue("mediumaquamarine")
    override val mediumSeaGreen: Color get() = colors.getValue("mediumseagreen")
    override val lightSeaGreen: Color get() = colors.getValue("lightseagreen")
    /**
     * Keys use only the gray spelling, here and for each gray below, so a caller asking for grey
     * receives null from get.
     */
    override val darkSlateGray: Color get() = colors.getValue("darkslategray")
    override val teal: Color get() = colors.getValue("teal")
    override val darkCyan: Color get() = colors.getValue("darkcyan")
    /**
     * aqua and cyan both hold (0, 255, 255) in Html but are separate keys, so another table may
     * give them different values; neither is an alias of the other.
     */
    override val aqua: Color get() = colors.getValue("aqua")
    override val cyan: Color get() = colors.getValue("cyan")
    override val lightCyan: Color get() = colors.getValue("lightcyan")
    override val darkTurquoise: Color get() = colors.getValue("darkturquoise")
    override val turquoise: Color get() = colors.getValue("turquoise")
    override val mediumTurquoise: Color get() = colors.getValue("mediumturquoise")
    override val paleTurquoise: Color get() = colors.getValue("paleturquoise")
    override val aquamarine: Color get() = colors.getValue("aquamarine")
    override val powderBlue: Color get() = colors.getValue("powderblue")
    override val cadetBlue: Color get() = colors.getValue("cadetblue")
    override val steelBlue: Color get() = colors.getValue("steelblue")
    override val cornflowerBlue: Color get() = colors.getValue("cornflowerblue")
    override val deepSkyBlue: Color get() = colors.getValue("deepskyblue")
    override val dodgerBlue: Color get() = colors.getValue("dodgerblue")
    override val lightBlue: Color get() = colors.getValue("lightblue")
    override val skyBlue: Color get() = colors.getValue("skyblue")
    override val lightSkyBlue: Color get() = colors.getValue("lightskyblue")
    /**
     * navy (0, 0, 128) and darkBlue (0, 0, 139) differ only by 11 in blue in Html, so the two look
     * nearly alike.
     */
    override val midnightBlue: Color get() = colors.getValue("midnightblue")
    override val navy: Color get() = colors.getValue("navy")
    override val darkBlue: Color get() = colors.getValue("darkblue")
    override val mediumBlue: Color get() = colors.getValue("mediumblue")
    override val blue: Color get() = colors.getValue("blue")
    override val royalBlue: Color get() = colors.getValue("royalblue")
    override val slateBlue: Color get() = colors.getValue("slateblue")
    override val darkSlateBlue: Color get() = colors.getValue("darkslateblue")
    override val mediumSlateBlue: Color get() = colors.getValue("mediumslateblue")
    /**
     * mediumPurple (147, 112, 219) is much lighter than purple (128, 0, 128) and leans towards
     * blue.
     */
    override val mediumPurple: Color get() = colors.getValue("mediumpurple")
    override val indigo: Color get() = colors.getValue("indigo")
    override val darkMagenta: Color get() = colors.getValue("darkmagenta")
    override val darkViolet: Color get() = colors.getValue("darkviolet")
    override val darkOrchid: Color get() = colors.getValue("darkorchid")
    override val mediumOrchid: Color get() = colors.getValue("mediumorchid")
    override val purple: Color get() = colors.getValue("purple")
    override val thistle: Color get() = colors.getValue("thistle")
    override val plum: Color get() = colors.getValue("plum")
    override val violet: Color get() = colors.getValue("violet")
    /**
     * magenta and fuchsia, like aqua and cyan, share one value in Html, (255, 0, 255), under two
     * keys.
     */
    override val magenta: Color get() = colors.getValue("magenta")
    override val fuchsia: Color get() = colors.getValue("fuchsia")
    override val orchid: Color get() = colors.getValue("orchid")
    override val mediumVioletRed: Color get() = colors.getValue("mediumvioletred")
    override val paleVioletRed: Color get() = colors.getValue("palevioletred")
    override val deepPink: Color get() = colors.getValue("deeppink")
    override val hotPink: Color get() = colors.getValue("hotpink")
    /**
     * Despite its name, lightPink (255, 182, 193) is slightly darker in green and blue than pink
     * (255, 192, 203) in Html.
     */
    override val lightPink: Color get() = colors.getValue("lightpink")
    override val pink: Color get() = colors.getValue("pink")
    /**
     * The pale tints from antiqueWhite to lightYellow have every component at 179 or above in
     * Html, the lowest being wheat's blue.
     */
    override val antiqueWhite: Color get() = colors.getValue("antiquewhite")
    override val beige: Color get() = colors.getValue("beige")
    override val bisque: Color get() = colors.getValue("bisque")
    override val blanchedAlmond: Color get() = colors.getValue("blanchedalmond")
    override val wheat: Color get() = colors.getValue("wheat")
    /**
     * The capital S in cornSilk does not reach the key, which is "cornsilk"; property casing never
     * affects lookup.
     */
    override val cornSilk: Color get() = colors.getValue("cornsilk")
    override val lemonChiffon: Color get() = colors.getValue("lemonchiffon")
    override val lightGoldenrodYellow: Color get() = colors.getValue("lightgoldenrodyellow")
    override val lightYellow: Color get() = colors.getValue("lightyellow")
    /**
     * The browns start at saddleBrown (139, 69, 19); brown itself, redder at (165, 42, 42), sits
     * near the end beside maroon.
     */
    override val saddleBrown: Color get() = colors.getValue("saddlebrown")
    override val sienna: Color get() = colors.getValue("sienna")
    override val chocolate: Color get() = colors.getValue("chocolate")
    override val peru: Color get() = colors.getValue("peru")
    override val sandyBrown: Color get() = colors.getValue("sandybrown")
    override val burlyWood: Color get() = colors.getValue("burlywood")
    override val tan: Color get() = colors.getValue("tan")
    override val rosyBrown: Color get() = colors.getValue("rosybrown")
    override val moccasin: Color get() = colors.getValue("moccasin")
    override val navajoWhite: Color get() = colors.getValue("navajowhite")
    override val peachPuff: Color get() = colors.getValue("peachpuff")
    override val mistyRose: Color get() = colors.getValue("mistyrose")
    override val lavenderBlush: Color get() = colors.getValue("lavenderblush")
    override val linen: Color get() = colors.getValue("linen")
    override val oldLace: Color get() = colors.getValue("oldlace")
    override val papayaWhip: Color get() = colors.getValue("papayawhip")
    override val seashell: Color get() = colors.getValue("seashell")
    override val mintCream: Color get() = colors.getValue("mintcream")
    /**
     * slateGray (112, 128, 144) and lightSlateGray (119, 136, 153) differ by only 7 to 9 per
     * component in Html.
     */
    override val slateGray: Color get() = colors.getValue("slategray")
    override val lightSlateGray: Color get() = colors.getValue("lightslategray")
    override val lightSteelBlue: Color get() = colors.getValue("lightsteelblue")
    override val lavender: Color get() = colors.getValue("lavender")
    override val floralWhite: Color get() = colors.getValue("floralwhite")
    override val aliceBlue: Color get() = colors.getValue("aliceblue")
    override val ghostWhite: Color get() = colors.getValue("ghostwhite")
    override val honeydew: Color get() = colors.getValue("honeydew")
    override val ivory: Color get() = colors.getValue("ivory")
    override val azure: Color get() = colors.getValue("azure")
    override val snow: Color get() = colors.getValue("snow")
    /**
     * black is (0, 0, 0), and the grays that follow each have three equal components, rising from
     * dimgray at 105 to whitesmoke at 245.
     */
    override val black: Color get() = colors.getValue("black")
    override val dimGray: Color get() = colors.getValue("dimgray")
    override val gray: Color get() = colors.getValue("gray")
    /**
     * Go by the numbers, not the name: darkgray is 169 per component in Html and so lighter than
     * gray at 128.
     */
    override val darkGray: Color get() = colors.getValue("darkgray")
    override val silver: Color get() = colors.getValue("silver")
    override val lightGray: Color get() = colors.getValue("lightgray")
    override val gainsboro: Color get() = colors.getValue("gainsboro")
    override val whiteSmoke: Color get() = colors.getValue("whitesmoke")
    /**
     * white is (255, 255, 255); snow, ivory and the other near-whites above each lower one or two
     * components to between 240 and 250.
     */
    override val white: Color get() = colors.getValue("white")
    override val yellow: Color get() = colors.getValue("yellow")
    override val darkOrange: Color get() = colors.getValue("darkorange")
    override val tomato: Color get() = colors.getValue("tomato")
    /**
     * gold (255, 215, 0), goldenrod (218, 165, 32) and darkGoldenrod (184, 134, 11) grow darker in
     * that order in Html.
     */
    override val gold: Color get() = colors.getValue("gold")
    override val goldenrod: Color get() = colors.getValue("goldenrod")
    override val darkGoldenrod: Color get() = colors.getValue("darkgoldenrod")
    override val paleGoldenrod: Color get() = colors.getValue("palegoldenrod")
    /**
     * Among the oranges only green changes in Html: orange has 165, darkorange 140 and orangered
     * 69, with red at 255 and blue at 0 in all three.
     */
    override val orange: Color get() = colors.getValue("orange")
    override val orangeRed: Color get() = colors.getValue("orangered")
    override val olive: Color get() = colors.getValue("olive")
    override val oliveDrab: Color get() = colors.getValue("olivedrab")
    override val darkOliveGreen: Color get() = colors.getValue("darkolivegreen")
    override val darkKhaki: Color get() = colors.getValue("darkkhaki")
    override val khaki: Color get() = colors.getValue("khaki")
    /**
     * maroon (128, 0, 0) is a little darker than darkred (139, 0, 0) in Html.
     */
    override val maroon: Color get() = colors.getValue("maroon")
    override val brown: Color get() = colors.getValue("brown")
    override val coral: Color get() = colors.getValue("coral")
    override val lightCoral: Color get() = colors.getValue("lightcoral")
    override val darkSalmon: Color get() = colors.getValue("darksalmon")
    override val salmon: Color get() = colors.getValue("salmon")
    /**
     * Html lists its keys in the same order as these properties, from blueviolet to lightsalmon,
     * so comparing the two lists side by side shows any key a new table lacks.
     */
    override val lightSalmon: Color get() = colors.getValue("lightsalmon")

    /**
     * Html is created once, on first use of the companion, and shared by every caller. Its map is
     * built inline, so no other reference holds it, and no member here writes to it. Every entry
     * uses Color(red, green, blue) with parts from 0 to 255, which Compose makes fully opaque.
     */
    companion object {
        // The web (CSS) named colours.
        val Html = MutableColorPalette(
            mutableMapOf(
                "blueviolet" to Color(138, 43, 226),
                "indianred" to Color(205, 92, 92),
                "red" to Color(255, 0, 0),
                "crimson" to Color(220, 20, 60),
                "firebrick" to Color(178, 34, 34),
                "darkred" to Color(139, 0, 0),
                "green" to Color(0, 128, 0),
                "limegreen" to Color(50, 205, 50),
                "lime" to Color(0, 255, 0),
                "forestgreen" to Color(34, 139, 34),
                "darkgreen" to Color(0, 100, 0),
                "greenyellow" to Color(173, 255, 47),
                "yellowgreen" to Color(154, 205, 50),
                "chartreuse" to Color(127, 255, 0),
                "lawngreen" to Color(124, 252, 0),
                "lightgreen" to Color(144, 238, 144),
                "palegreen" to Color(152, 251, 152),
                "darkseagreen" to Color(143, 188, 143),
                "mediumspringgreen" to Color(0, 250, 154),
                "springgreen" to Color(0, 255, 127),
                "seagreen" to Color(46, 139, 87),
                "mediumaquamarine" to Color(102, 205, 170),
                "mediumseagreen" to Color(60, 179, 113),
                "lightseagreen" to Color(32, 178, 170),
                "darkslategray" to Color(47, 79, 79),
                "teal" to Color(0, 128, 128),
                "darkcyan" to Color(0, 139, 139),
                "aqua" to Color(0, 255, 255),
                "cyan" to Color(0, 255, 255),
                "lightcyan" to Color(224, 255, 255),
                "darkturquoise" to Color(0, 206, 209),
                "turquoise" to Color(64, 224, 208),
                "mediumturquoise" to Color(72, 209, 204),
                "paleturquoise" to Color(175, 238, 238),
                "aquamarine" to Color(127, 255, 212),
                "powderblue" to Color(176, 224, 230),
                "cadetblue" to Color(95, 158, 160),
                "steelblue" to Color(70, 130, 180),
                "cornflowerblue" to Color(100, 149, 237),
                "deepskyblue" to Color(0, 191, 255),
                "dodgerblue" to Color(30, 144, 255),
                "lightblue" to Color(173, 216, 230),
                "skyblue" to Color(135, 206, 235),
                "lightskyblue" to Color(135, 206, 250),
                "midnightblue" to Color(25, 25, 112),
                "navy" to Color(0, 0, 128),
                "darkblue" to Color(0, 0, 139),
                "mediumblue" to Color(0, 0, 205),
                "blue" to Color(0, 0, 255),
                "royalblue" to Color(65, 105, 225),
                "slateblue" to Color(106, 90, 205),
                "darkslateblue" to Color(72, 61, 139),
                "mediumslateblue" to Color(123, 104, 238),
                "mediumpurple" to Color(147, 112, 219),
                "indigo" to Color(75, 0, 130),
                "darkmagenta" to Color(139, 0, 139),
                "darkviolet" to Color(148, 0, 211),
                "darkorchid" to Color(153, 50, 204),
                "mediumorchid" to Color(186, 85, 211),
                "purple" to Color(128, 0, 128),
                "thistle" to Color(216, 191, 216),
                "plum" to Color(221, 160, 221),
                "violet" to Color(238, 130, 238),
                "magenta" to Color(255, 0, 255),
                "fuchsia" to Color(255, 0, 255),
                "orchid" to Color(218, 112, 214),
                "mediumvioletred" to Color(199, 21, 133),
                "palevioletred" to Color(219, 112, 147),
                "deeppink" to Color(255, 20, 147),
                "hotpink" to Color(255, 105, 180),
                "lightpink" to Color(255, 182, 193),
                "pink" to Color(255, 192, 203),
                "antiquewhite" to Color(250, 235, 215),
                "beige" to Color(245, 245, 220),
                "bisque" to Color(255, 228, 196),
                "blanchedalmond" to Color(255, 235, 205),
                "wheat" to Color(245, 222, 179),
                "cornsilk" to Color(255, 248, 220),
                "lemonchiffon" to Color(255, 250, 205),
                "lightgoldenrodyellow" to Color(250, 250, 210),
                "lightyellow" to Color(255, 255, 224),
                "saddlebrown" to Color(139, 69, 19),
                "sienna" to Color(160, 82, 45),
                "chocolate" to Color(210, 105, 30),
                "peru" to Color(205, 133, 63),
                "sandybrown" to Color(244, 164, 96),
                "burlywood" to Color(222, 184, 135),
                "tan" to Color(210, 180, 140),
                "rosybrown" to Color(188, 143, 143),
                "moccasin" to Color(255, 228, 181),
                "navajowhite" to Color(255, 222, 173),
                "peachpuff" to Color(255, 218, 185),
                "mistyrose" to Color(255, 228, 225),
                "lavenderblush" to Color(255, 240, 245),
                "linen" to Color(250, 240, 230),
                "oldlace" to Color(253, 245, 230),
                "papayawhip" to Color(255, 239, 213),
                "seashell" to Color(255, 245, 238),
                "mintcream" to Color(245, 255, 250),
                "slategray" to Color(112, 128, 144),
                "lightslategray" to Color(119, 136, 153),
                "lightsteelblue" to Color(176, 196, 222),
                "lavender" to Color(230, 230, 250),
                "floralwhite" to Color(255, 250, 240),
                "aliceblue" to Color(240, 248, 255),
                "ghostwhite" to Color(248, 248, 255),
                "honeydew" to Color(240, 255, 240),
                "ivory" to Color(255, 255, 240),
                "azure" to Color(240, 255, 255),
                "snow" to Color(255, 250, 250),
                "black" to Color(0, 0, 0),
                "dimgray" to Color(105, 105, 105),
                "gray" to Color(128, 128, 128),
                "darkgray" to Color(169, 169, 169),
                "silver" to Color(192, 192, 192),
                "lightgray" to Color(211, 211, 211),
                "gainsboro" to Color(220, 220, 220),
                "whitesmoke" to Color(245, 245, 245),
                "white" to Color(255, 255, 255),
                "yellow" to Color(255, 255, 0),
                "darkorange" to Color(255, 140, 0),
                "tomato" to Color(255, 99, 71),
                "gold" to Color(255, 215, 0),
                "goldenrod" to Color(218, 165, 32),
                "darkgoldenrod" to Color(184, 134, 11),
                "palegoldenrod" to Color(238, 232, 170),
                "orange" to Color(255, 165, 0),
                "orangered" to Color(255, 69, 0),
                "olive" to Color(128, 128, 0),
                "olivedrab" to Color(107, 142, 35),
                "darkolivegreen" to Color(85, 107, 47),
                "darkkhaki" to Color(189, 183, 107),
                "khaki" to Color(240, 230, 140),
                "maroon" to Color(128, 0, 0),
                "brown" to Color(165, 42, 42),
                "coral" to Color(255, 127, 80),
                "lightcoral" to Color(240, 128, 128),
                "darksalmon" to Color(233, 150, 122),
                "salmon" to Color(250, 128, 114),
                "lightsalmon" to Color(255, 160, 122),
            )
        )
    }
}
