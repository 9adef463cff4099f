/*
 * Declares the app's font families and the Material Typography built on them, plus four more text
 * styles as Typography extension properties. latoFontFamily is the default family for the standard
 * styles. The extra styles build a fresh TextStyle on each read, and body1Italic derives from
 * whichever body1 its receiver has.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R

/**
 * Ten faces: five weights, each upright and italic. A text style's weight and style select among
 * them.
 */
val latoFontFamily = FontFamily(
    Font(R.font.lato_thin, FontWeight.Thin),
    Font(R.font.lato_thinitalic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.lato_light, FontWeight.Light),
    Font(R.font.lato_lightitalic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.lato_bold, FontWeight.Bold),
    Font(R.font.lato_bolditalic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.lato_black, FontWeight.Black),
    Font(R.font.lato_blackitalic, FontWeight.Black, FontStyle.Italic),
)

/**
 * Calibre supplies italic only at Light weight and adds Medium and SemiBold faces that Lato lacks
 * here; CalibreFontFamily in ThemeAliases points to this family.
 */
val calibreFontFamily = FontFamily(
    Font(R.font.calibre_thin, FontWeight.Thin),
    Font(R.font.calibre_light, FontWeight.Light),
    Font(R.font.calibre_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.calibre_regular, FontWeight.Normal),
    Font(R.font.calibre_medium, FontWeight.Medium),
    Font(R.font.calibre_semi_bold, FontWeight.SemiBold),
    Font(R.font.calibre_bold, FontWeight.Bold),
)

/**
 * A single face with no weight or style given, so it registers at Normal weight and upright style.
 */
val fontAwesomeFamily = FontFamily(Font(R.font.font_awesome))

/**
 * Only a Bold face is given, so any weight requested from this family resolves to that one file.
 */
val robotoSlab = FontFamily(Font(R.font.robotoslab_bold, FontWeight.Bold))

/**
 * The styles omit fontFamily, so each takes defaultFontFamily, Lato. Sizes step down from h1 at
 * 24sp to overline at 11sp, and h5 and body1 share 15sp but differ in weight. Lato here has no
 * Medium or SemiBold face, so h3 to h6 and subtitle2 render with a neighbouring weight's face.
 */
val typography = Typography(
    defaultFontFamily = latoFontFamily,
    h1 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 24.sp),
    h2 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 20.sp),
    h3 = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 18.sp),
    h4 = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 16.sp),
    h5 = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 15.sp),
    h6 = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 14.sp),
    subtitle1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp),
    subtitle2 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp),
    body1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 15.sp),
    body2 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp),
    button = TextStyle(fontWeight = FontWeight.Bold, fontSize = 15.sp),
    caption = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp),
    overline = TextStyle(fontWeight = FontWeight.Normal, fontSize = 11.sp),
)

/**
 * At 13sp SemiBold, h7 sits one step below h6's 14sp. It returns a new TextStyle on each access
 * and ignores the receiver's fonts, always using Lato.
 */
val Typography.h7
    get() = TextStyle(fontFamily = latoFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 13.sp)

/**
 * A 24sp line height on 16sp text is a ratio of 1.5.
 */
val Typography.htmlBody1
    get() = TextStyle(fontFamily = latoFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp)

/**
 * A 22sp line height on 15sp text is a ratio of about 1.47; Lato has no Medium face here, so a
 * nearby weight's face stands in.
 */
val Typography.paragraphMedium
    get() = TextStyle(fontFamily = latoFontFamily, fontWeight = FontWeight.Medium, fontSize = 15.sp, lineHeight = 22.sp)

/**
 * Copies body1 from the receiver, so unlike the three styles above it follows whatever Typography
 * it is read on; on typography it gives 15sp Normal italic.
 */
val Typography.body1Italic
    get() = body1.copy(fontStyle = FontStyle.Italic)
