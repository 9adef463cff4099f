/*
 * Gives extra names to theme values defined elsewhere in the package. The top-level vals copy a
 * token once, when this file's values initialize; the Colors extension properties read one on each
 * access; and ProvideExtendedColors wraps content.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

// Other spellings of the theme's tokens that callers use; each reads the token it names.
val GeneralPadding = generalPadding
val HalfGeneralPadding = halfGeneralPadding
val QuarterGeneralPadding = quarterGeneralPadding
val TopBarHeight = topBarHeight
/**
 * Shapes is not imported here, so it resolves to the package's own Shapes declaration rather than
 * the Compose class.
 */
val shapes = Shapes
val ColorThemeRed = colorThemeRed
val ColorSurfaceDark = colorSurfaceDark
val ColorBackgroundDark = colorBackgroundDark
val ColorButtonDisabled = colorButtonDisabled
val PrimaryTextColor = primaryTextColor
val SecondaryTextColor = secondaryTextColor
val TertiaryTextColor = tertiaryTextColor
val StrengthHeaderColor = strengthHeaderColor
val StrengthHeaderBorderColor = strengthHeaderBorderColor
val QuizCardGradientColor = quizCardGradientColor
val GradientGreenButton = gradientGreenButton
val CorrectColor = correctColor
val SrBlueColor = srBlueColor
val ClickableBlue = clickableBlue
val BluePrimary = bluePrimary
val ColorQuesAttempted = colorQuesAttempted
val ColorQuesUnAttempted = colorQuesUnAttempted
val ColorQuesUnSeen = colorQuesUnSeen
val ColorQuesStroke = colorQuesStroke
/**
 * SuccessColor and DangerColor read correctColor and incorrectColor, the same colors that
 * QuesStatus.color returns for correct and incorrect answers.
 */
val SuccessColor = correctColor
val DangerColor = incorrectColor
val CalibreFontFamily = calibreFontFamily

/**
 * These share names with the top-level vals above; a receiver-qualified read such as
 * colors.PrimaryTextColor selects the extension.
 */
val Colors.PrimaryTextColor: Color get() = primaryTextColor
val Colors.SecondaryTextColor: Color get() = secondaryTextColor
val Colors.NewPrimaryTextColor: Color get() = newPrimaryTextColor
val Colors.NewColorSurfaceColor: Color get() = newColorSurfaceColor
val Colors.newBackground: Color get() = NewBackground
val Colors.OtpView: Color get() = otpView
val Colors.DividerColor: Color @Composable get() = dividerColor
val Colors.ColorBackgroundSecondary: Color @Composable get() = colorBackgroundSecondary

@Composable
fun ProvideExtendedColors(content: @Composable () -> Unit) {
    // With no values, this provider only runs the content.
    CompositionLocalProvider(content = content)
}
