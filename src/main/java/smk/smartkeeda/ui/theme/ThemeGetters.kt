/*
 * Offers plain functions that take Colors or Shapes as an argument and return the named token,
 * plus getters with no argument for package-level values. Those marked @Composable can run only
 * inside a composition.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

// Getter-call spellings of the theme's tokens that callers use; each reads the token it names.
fun getPrimaryTextColor(colors: Colors) = colors.primaryTextColor
/**
 * getSecondaryTextColor(colors) shares its name with the Colors extension in ThemeExtensions; the
 * call form, argument or receiver, selects which one runs.
 */
fun getSecondaryTextColor(colors: Colors) = colors.secondaryTextColor
fun getNewPrimaryTextColor(colors: Colors) = colors.newPrimaryTextColor
fun getNewSecondaryTextColor(colors: Colors) = colors.newSecondaryTextColor
fun getNewBackgroundColor(colors: Colors) = colors.newBackgroundColor
fun getNewColorSurfaceColor(colors: Colors) = colors.newColorSurfaceColor
fun getColorOnButton(colors: Colors) = colors.colorOnButton
fun getColorButton(colors: Colors) = colors.colorButton
fun getColorInActiveNavigationBarItem(colors: Colors) = colors.colorInActiveNavigationBarItem
fun getColorTabPrimaryIndicator(colors: Colors) = colors.colorTabPrimaryIndicator
fun getCardBorderColor(colors: Colors) = colors.cardBorderColor
fun getSbiPlansBackgroundColor(colors: Colors) = colors.sbiPlansBackgroundColor
fun getIbpsPlansBackgroundColors(colors: Colors) = colors.ibpsPlansBackgroundColors
fun getRrbPlansBackgroundColors(colors: Colors) = colors.rrbPlansBackgroundColors
/**
 * Takes Shapes as an argument, so it does not clash with the same-named Shapes extension in
 * ThemeExtensions.
 */
fun getRoundedCorner(shapes: Shapes) = shapes.roundedCorner
@Composable fun getColorBackground(colors: Colors) = colors.colorBackground
@Composable fun getDividerColor(colors: Colors) = colors.dividerColor
/**
 * getDividerColor and getColorDivider read two distinct tokens, dividerColor and colorDivider,
 * despite their near-identical names.
 */
@Composable fun getColorDivider(colors: Colors) = colors.colorDivider
@Composable fun getColorFieldBackground(colors: Colors) = colors.colorFieldBackground
@Composable fun getColorTextPrimary(colors: Colors) = colors.colorTextPrimary
@Composable fun getColorTextSecondary(colors: Colors) = colors.colorTextSecondary
@Composable fun getColorLightTextSecondary(colors: Colors) = colors.colorLightTextSecondary
@Composable fun getColorButtonDisabled(colors: Colors) = colors.colorButtonDisabled
@Composable fun getLeaderboardCard(colors: Colors) = colors.leaderboardCard
@Composable fun getColorShimmerShades(colors: Colors) = colors.colorShimmerShades
@Composable fun getRetakeCardColor(colors: Colors) = colors.retakeCardColor
@Composable fun getLegacyColorElevation(colors: Colors) = colors.legacyColorElevation
@Composable fun getLegacyColorShapeElevation(colors: Colors) = colors.legacyColorShapeElevation
@Composable fun getMainBackgroundColor(colors: Colors) = colors.mainBackgroundColor

/**
 * These take no Colors, so they return package-level values regardless of any Colors used
 * elsewhere, and they can be called outside composition.
 */
fun getColorThemeRed() = colorThemeRed
fun getColorButtonStartText() = colorButtonStartText
fun getColorButtonContinueText() = colorButtonContinueText
fun getColorTestResult() = colorTestResult
fun getGradientBackgroundColor() = gradientBackgroundColor
fun getMarathonIconBgColorList() = marathonIconBgColorList
/**
 * The padding getters return the same tokens that GeneralPadding, HalfGeneralPadding and
 * QuarterGeneralPadding copy in ThemeAliases.
 */
fun getGeneralPadding() = generalPadding
fun getHalfGeneralPadding() = halfGeneralPadding
fun getQuarterGeneralPadding() = quarterGeneralPadding
