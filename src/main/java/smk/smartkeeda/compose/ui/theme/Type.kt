/*
 * Declares font families and text styles for the Compose screens. Two families map each weight to
 * a bundled font resource. Typography reuses the typography object from the other theme package,
 * so that is what the theme passes to MaterialTheme. The extension properties add extra fixed
 * styles; each getter builds a fresh TextStyle on every read and ignores its receiver, so any
 * Typography instance returns the same style.
 */
package smk.smartkeeda.compose.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.calibreFontFamily
import smk.smartkeeda.ui.theme.latoFontFamily

/**
 * Eight weights, Thin through ExtraBold. A request for a weight that is not listed, such as Black,
 * is resolved by Compose's font matching to a nearby listed weight.
 */
val lexendFontFamily = FontFamily(
    Font(resId = R.font.lexend_thin, weight = FontWeight.Thin),
    Font(resId = R.font.lexend_extralight, weight = FontWeight.ExtraLight),
    Font(resId = R.font.lexend_light, weight = FontWeight.Light),
    Font(resId = R.font.lexend_regular, weight = FontWeight.Normal),
    Font(resId = R.font.lexend_medium, weight = FontWeight.Medium),
    Font(resId = R.font.lexend_semibold, weight = FontWeight.SemiBold),
    Font(resId = R.font.lexend_bold, weight = FontWeight.Bold),
    Font(resId = R.font.lexend_extrabold, weight = FontWeight.ExtraBold),
)

val dancingFont = FontFamily(
    Font(resId = R.font.dancing_regular, weight = FontWeight.Normal),
    Font(resId = R.font.dancing_medium, weight = FontWeight.Medium),
    Font(resId = R.font.dancing_bold, weight = FontWeight.Bold),
    Font(resId = R.font.dancing_semi_bold, weight = FontWeight.SemiBold)
)

val Typography = smk.smartkeeda.ui.theme.typography


val Typography.body1_15
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp
    )
/**
 * Letter spacing of 1.em scales with the font size: at 16 sp it adds 16 sp between letters.
 */
val Typography.newH4
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        letterSpacing = 1.em
    )
val Typography.xSmallNormalnew
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.0.sp
    )

val Typography.SemiBold
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        letterSpacing = 0.5.sp
    )
val Typography.Heading
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 20.sp,
        letterSpacing = 0.2.sp
    )

/**
 * 0.0166.em at 12 sp comes to about 0.2 sp of letter spacing.
 */
val Typography.xSmallNormal
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.0166.em
    )

val Typography.xSmallMedium
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
    )

val Typography.largeNormal
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
    )

val Typography.BottomNavigation
    get() = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 11.sp,
    )
/**
 * The only style here on the calibre family; Support below is the only one on the dancing family,
 * which lists a SemiBold font for it.
 */
val Typography.AppName
    get() = TextStyle(
        fontFamily = calibreFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 24.sp,
        letterSpacing = 0.2.sp
    )
val Typography.Support
    get() = TextStyle(
        fontFamily = dancingFont,
        fontWeight = FontWeight.SemiBold,
        fontSize = 22.sp,
        letterSpacing = 0.01.sp
    )
