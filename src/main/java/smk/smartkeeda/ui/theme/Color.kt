/*
 * Defines the app's Compose color palette in two forms: fixed Color constants and gradient stop
 * lists at top level, and extension properties on Material Colors that choose a value from
 * Colors.isLight each time they are read. Several names exist in both forms. A read through a
 * Colors receiver resolves to the extension, and a bare name resolves to the constant. Many
 * constants are aliases of earlier ones, and top-level properties in a file are initialized in
 * declaration order, so an alias must stay below its source or it reads an uninitialized field.
 * Getters marked @Composable can only be read during composition.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * colorPrimary, colorButtonBuyNowText, lessPrimaryColor and several Colors getters (colorButton,
 * colorTextPrimary, colorSwitchChecked) are built from this value, so changing this literal
 * changes all of them.
 */
val colorThemeRed = Color(0xFFE3383E)

/**
 * A Long literal is read as 0xAARRGGBB, so this is opaque (179, 182, 207), the same value
 * colorTextTertiary and colorSwitchUnchecked return in dark mode; colorSpacer's dark branch reads
 * this val directly.
 */
val colorThemeDark = Color(0xFFB3B6CF)
val legacyColorThemeDark = Color(0xFF8D8D8D)
val colorPrimaryDark = colorThemeDark
val colorPrimaryVariantDark = Color(0xFFE4383F)
val colorSecondaryDark = Color(0xFF6870B5)
val colorSecondaryVariantDark = Color(0xFF101217)
val colorBackgroundDark = Color(0xFF191919)
val colorSurfaceDark = Color(0xFF333333)
val colorErrorDark = Color(0xFFFF8A65)
val scrimColor = Color(0xFF191919)
/**
 * The Int constructor takes channels from 0 to 255 and defaults alpha to 255, so this is opaque
 * (37, 37, 37).
 */
val srSurfaceColor = Color(37, 37, 37)
/**
 * Color is a value class, so each alias copies its source's value when the file initializes.
 */
val legacyColorPrimaryDark = legacyColorThemeDark
val legacyColorSecondaryVariantDark = Color(0xFF2B2B2B)
val legacyColorBackgroundDark = colorBackgroundDark
/**
 * Opaque black; getAssistanceCardColor's dark branch uses it at full and at half alpha.
 */
val legacyColorSurfaceDark = Color(0xFF000000)
val legacyColorErrorDark = Color(0xFFCF6679)

val colorPrimary = colorThemeRed
val colorPrimaryVariant = Color(0xFFE4F7F7)
val colorSecondary = Color(0xFF6870B5)
val colorSecondaryVariant = Color(0xFFF0F3FF)
val colorBackgroundLight = Color(0xFFFFFFFF)
val colorSurface = Color(0xFFFFFFFF)
val colorError = Color(0xFFB00020)
val colorOnPrimaryDark = Color(0xFFFFFFFF)
val colorOnSecondaryDark = Color(0xFF000000)
val colorOnBackgroundDark = Color(0xFFFFFFFF)
val colorOnSurfaceDark = Color(0xFF000000)
val colorOnErrorDark = Color(0xFFFFFFFF)
val colorOnPrimary = Color(0xFFFFFFFF)
val colorOnSecondary = Color(0xFFFFFFFF)
val colorOnBackground = Color(0xFF000000)
val colorOnSurface = Color(0xFF000000)
val colorOnError = Color(0xFFFFFFFF)

/**
 * 0x7D8598 is (125, 133, 152), which matches colorGrayish and the dark branches of
 * Colors.colorButtonDisabled and colorTextMidLight.
 */
val colorButtonDisabled = Color(0xFF7D8598)

/**
 * primaryTextColor, secondaryTextColor and tertiaryTextColor share names with Colors extensions
 * further down. Only the extensions change with the theme. 0xB4 = 180, so secondaryTextColor
 * equals the dark branch of Colors.secondaryTextColor.
 */
val primaryTextColor = Color(0xFFFFFFFF)
val secondaryTextColor = Color(0xFFB4B4B4)
val tertiaryTextColor = Color(0xFF808080)
/**
 * 0xCBD1DE is (203, 209, 222) and 0x101217 below is (16, 18, 23), the dark branches of
 * Colors.colorFieldText and Colors.colorFieldBackground.
 */
val colorFieldText = Color(0xFFCBD1DE)
val colorFieldBackground = Color(0xFF101217)

val searchBarBackgroundColor = colorSurfaceDark
val resultTopCardColor = Color(0xFF887BFF)
/**
 * In each list, stops are in gradient order, first to last.
 */
val achievementCardColor = listOf(Color(0xFFFFEFDB), Color(0xFFFFE8CB))
val achievementCompletedCardColor = listOf(Color(0xFF7CB342), Color(0xFF43A047))
/**
 * Both stops have alpha 0 and are fully transparent, so their RGB values show only if the alpha is
 * changed.
 */
val achievementBorderColor = listOf(Color(228, 207, 248, 0), Color(251, 140, 0, 0))
/**
 * Alpha 77 of 255 is about 30%. correctOptionColor and wrongOptionColor below use the same alpha
 * over the RGB of their border colors; for example, 0x0FB890 is (15, 184, 144).
 */
val optionSelectedColor = Color(3, 40, 77, 77)
val optionSelectedBorderColor = Color(0xFF537EA1)
val submitTextColor = Color(0xFF3583C2)
val correctOptionBorderColor = Color(0xFF0FB890)
val correctOptionColor = Color(15, 184, 144, 77)
val wrongOptionBorderColor = Color(0XFFC90E48)
val wrongOptionColor = Color(201, 14, 72, 77)
/**
 * Alpha 150 is about 59%; legacyColorElevation returns this same value in dark mode.
 */
val colorElevation = Color(16, 18, 23, 150)
val correctColor = Color(0xFF4BAE4F)
val incorrectColor = Color(0xFFEE685C)
val skippedColor = Color(0xFF25B7D3)
val srSkippedColor = Color(0XFFFEA400)
val featureCardColor = listOf(Color(0xFFFFF8E1), Color(0xFFF3E0C5))
/**
 * copy keeps white's channels and only replaces alpha, giving 90% white.
 */
val upgradePlanCardColor = listOf(Color(0xFFEBC297), Color.White.copy(alpha = 0.9f))
val updateNowBackgroundColor = listOf(Color(0XFFF3E0C5), Color(0XFFE8F3FF))
val upgradeNowSubTextColor = Color(0XFF66424D)
/**
 * Reads upgradeNowSubTextColor, so it must stay below that val, and editing that literal changes
 * this gradient's second stop too.
 */
val upgradeNowButtonColor = listOf(Color(0XFFC81E1E), upgradeNowSubTextColor)
val taglineTextColor = listOf(Color(0XFFC81E1E), Color(0XFFFFBF00))

/**
 * Colors.goldenGradient picks between this list and goldenGradientDark by isLight.
 */
val goldenGradientLight = listOf(
    Color(0xFFFFE6B9),
    Color(0xFFF1BC7C),
    Color(0xFFF7D79A),
    Color(0xFFF7A95F)
)

val goldenGradientDark = listOf(
    Color(0xFFD77806),
    Color(0xFFF3864A),
    Color(0xFFF18D36),
    Color(0xFFE65D13)
)

val moderatorColor = listOf(colorPrimary,Color(0xFFD81B60))
val strengthHeaderBorderColor = Color(0XFF025806)
val weaknessHeaderBorderColor = Color(0XFF580000)
val strengthHeaderColor = Color(0xFFC8E6C9)
val weaknessHeaderColor = Color(0xFFFFCDD2)
/**
 * Every faded* color uses alpha 225, about 88% opacity.
 */
val fadedBlue = Color(102, 144, 182, 225)
val fadedMutedPurple = Color(153, 102, 140, 225)
val fadedLightGreen = Color(144, 182, 122, 225)
val fadedOrange = Color(182, 144, 102, 225)
val fadedTurquoise = Color(102, 182, 144, 225)
val fadedViolet = Color(182, 102, 182, 225)
val fadedLightBlue = Color(128, 128, 182, 225)
val fadedLightPink = Color(182, 128, 128, 225)
val fadedDarkGray = Color(144, 144, 144, 225)
val fadedMediumGray = Color(160, 160, 160, 225)
val fadedLightGray = Color(176, 176, 176, 225)
val fadedVeryLightGray = Color(192, 192, 192, 225)
/**
 * toArgb packs each color into an ARGB Int for APIs that take Int colors. The list has twelve
 * entries, and fadedLightBlue and fadedLightPink come before fadedViolet, unlike the declaration
 * order above. As an ArrayList it is mutable and shared by every reader.
 */
val chartColors = arrayListOf<Int>(
    fadedBlue.toArgb(),
    fadedMutedPurple.toArgb(),
    fadedLightGreen.toArgb(),
    fadedOrange.toArgb(),
    fadedTurquoise.toArgb(),
    fadedLightBlue.toArgb(),
    fadedLightPink.toArgb(),
    fadedViolet.toArgb(),
    fadedDarkGray.toArgb(),
    fadedMediumGray.toArgb(),
    fadedLightGray.toArgb(),
    fadedVeryLightGray.toArgb()
)
/**
 * The inline comments place the seven stops at sixths (100 / 6 ≈ 17%). Stops two and three repeat
 * one color, as do stops five and six, which holds that color flat across those spans. The first
 * stop equals colorThemeRedAA and 0xFFEF5350.
 */
val accuracyArcColors = listOf(
    Color(239, 83, 80),    // Red - 0%
    Color(255, 182, 0),    // Orange - 17%
    Color(255, 182, 0),    // Orange - 33%
    Color(255, 220, 0),    // Yellow - 50%
    Color(212, 225, 87),    // Yellow - 67%
    Color(212, 225, 87),    // Light Green- 83%
    Color(70, 165, 75)      // Green - 100%
)
val linearProgressGradient = listOf(
    Color(0xFFEF5350), // Lighter Orange/Red
    Color(0xFFFF7043), // Medium Orange
    Color(0xFFFFCA28)  // Lighter Yellow
)
/**
 * Both stops are the same color, so a gradient from this list renders as one flat color.
 */
val comparativeProgressGradient = listOf(
    Color(0XFF25B7D3),
    Color(0XFF25B7D3)
)
/**
 * Color.copy takes alpha as its first parameter, so the first stop is searchBarBackgroundColor
 * (colorSurfaceDark) at 65% alpha; the second stop has alpha 255 and is opaque.
 */
val quizCardGradientColor = listOf(
    searchBarBackgroundColor.copy(0.65f),
    Color(77, 76, 76, 255)
)
/**
 * The first stop is at 80% alpha; the second has alpha 38, about 15%.
 */
val surfaceGradientColor = listOf(
    searchBarBackgroundColor.copy(0.8f),
    Color(77, 76, 76, 38)
)

val gradientThemedColor = listOf(
    colorPrimary,
    Color(0xFFEC3C42)
)

val titleGradientColor = listOf(
    Color(0xFFFF8C3C),
    Color(0xFFE3383E),
    Color(0xFFC62828),
    Color(0xFFF4511E)
)
val gradientBackgroundColor = listOf(Color(0xFF191919), Color(0xFF413E3E))
/**
 * Alpha falls from 179 (about 70%) to 62 (about 24%) and then ends on opaque 0xFF191919, the same
 * value as colorBackgroundDark.
 */
val splashColor = listOf(
    Color(121, 42, 45, 179),
    Color(121, 42, 45, 62),
    Color(0xFF191919)
)



/**
 * All three result gradients start at opaque black and differ only in their end stop.
 */
val resultHighColor = listOf(Color(0xFF000000), Color(0xFF3533CD))
val resultMediumColor = listOf(Color(0xFF000000), Color(0xFF0C4879))
val resultLowColor = listOf(Color(0xFF000000), Color(0xFF19758A))
val gradientNewBackgroundColor = listOf(Color(0xFF31293E), Color(0xFF120E1C))
val gradientButtonColor = listOf(Color(0xFF312C3B), Color(0XFF443B50))
val gradientNewSurfaceColor =  listOf(Color(0xFF31293E), Color(0XFF443B50))
val gradientGreenButton = listOf(Color(0XFF469050), Color(0XFF4BA42D))
val featureTextColor = listOf(Color(0XFFC81E1E), Color(0XFFFFBF00))

/**
 * Each feature card gradient ends at 90% white, the same stop upgradePlanCardColor uses.
 */
val featureOneCardColor = listOf(Color(0XFFFBFFBE), Color.White.copy(alpha = 0.9f))
val featureSecondCardColor = listOf(Color(0XFFBDE8F3), Color.White.copy(alpha = 0.9f))
val featureThirdCardColor = listOf(Color(0XFFDFCDEE), Color.White.copy(alpha = 0.9f))

val featureOneTextColor = listOf(Color(0xFF436600), Color(0xFF263A01))
val featureSecondTextColor = listOf(Color(0xFF05569C), Color(0xFF191346))
/**
 * This list has three stops while the other two feature text gradients have two.
 */
val featureThirdTextColor = listOf(Color(0xFFE53935), Color(0xFFD81B60), Color(0xFF8E24AA))

/**
 * All three description colors hold 0xFF66424D, as does upgradeNowSubTextColor. They are separate
 * vals, so editing one leaves the others unchanged.
 */
val featureFirstDescColor = Color(0xFF66424D)
val featureSecondDescColor = Color(0xFF66424D)
val featureThirdDescColor = Color(0xFF66424D)

val categoryTextColor = listOf(Color(0xFFEE444A), Color(0xFFEE444A))
val marathonIconBgColorList = listOf(Color(0XFFE57373), Color(0XFF4DB6AC), Color(0XFFFF8A65), Color(0XFF9575CD))

val srTextBlueColor = Color(0xFF4A79F3)
val srBlueColor = Color(0xFF1A55EC)
val clickableBlue = Color(0xFF42A5F5)
/**
 * Equals the dark branch of Colors.cardBorderColor; the light branch of that extension uses
 * DarkGray instead.
 */
val cardBorderColor = Color.LightGray.copy(alpha = 0.18f)

val srCorrectCardColor = Color(0XFF2C7937)  //green color
val srWrongCardColor = Color(0XFFA83434)  // #A83434
val srReattemptCardColor = Color(0XFFD59617)  //yellow color
val srNewQuestionColor = Color(0xFF7066CF)  // blue color  //#7066CF
val srSWCorrect = Color(0XFF60C280)
val srSWWrong = Color(0XFFE95656)
val srSWSkipped = Color(0XFF87857F)
/**
 * White at alpha 65, about 25%. Colors.dividerColor is a separate, theme-dependent value under the
 * same name.
 */
val dividerColor = Color(255, 255, 255, 65)

val srCardGreenColor = Color(0xFF5BC859)
val easyLevelColor = Color(27, 94, 32)
val mediumLevelColor = Color(249, 168, 37)
val hardLevelColor = Color(238, 0, 0)
val lightGreen = Color(0xFF31A137)
val grammarGreen = Color(0xFF35910E)
val materialGreenColor = Color(0xff34a853)
val grammarPink = Color(0xfff10057)
val ratingColor = Color(0xFFD59617)

val deepOceanStart =  Color(0xFF2979FF)  // Deep blue
val deepOceanEnd =  Color(0xFF56358E)
val lightYellow = Color(0xFFFFFFE0)


val colorQuesAttempted = Color(0xff3bbb36)
val colorQuesUnAttempted = Color(0xfff2363e)
val colorQuesUnSeen = Color(255, 255, 255)
val colorQuesStroke = Color(227, 228, 234)
val colorGrayish = Color(125, 133, 152)
val colorLightYellow = Color(0xFFFFD600)
val colorCyan = Color(0, 193, 193)
val colorBrownish = Color(194, 130, 18)
val colorDarkRed = Color(228, 56, 63)
val colorPurple = Color(71, 63, 151)
val darkPurple = Color(48, 40, 110)


val colorBlue = Color(34,105,255)
val colorYellow = Color(244, 142, 55)
val colorGreen = Color(59, 187, 54)
val colorGreenAA = Color(156,204,101)
val colorThemeRedAA = Color(239,83,80)
val colorBack_Plans = Color(0, 52, 102)
val colorRed = Color(213,0,0)
/**
 * Alpha 26 is about 10%; Colors.colorPlanItemBackground returns this exact value in light mode.
 */
val tempColor= Color(237, 28, 37,26)
val persianOrange = Color(236,151,31)
val popularPlan = Color(81, 68, 194)
val colorTestResult = Color(136, 123, 255)
val colorButtonSolutionText = Color(0XFF379CF4)
val bluePrimary = Color(0XFF3E87C2)
val blueSecondray = Color(0XFFBAE9FC)
val colorBackgroundLightShapes = Color.White
val colorBackgroundDarkShapes = Color(43, 43, 43)
val colorQuizResut = Color(0xFF3BBB36)
val colorQuesCorrect = Color(0xFF0AA55E)
/**
 * White at about 10% alpha here and black at about 30% (77) on the next line.
 */
val colorTranslucentBg = Color(255, 255, 255,  26)
val colorDarkTranslucentBg = Color(0, 0, 0, 77)
val colorSelectedGreen = Color(0XFFA9E992)
val colorSelectedGreenBg = Color(21, 151, 11,  13)
val planSaleColor = Color(251, 188, 5)
val colorButtonBuyNowText = colorPrimary
val colorButtonStartText = Color(0xFF2BBB36)
val colorButtonContinueText = Color(244, 142, 55)
/**
 * blueLight and blueLightD share RGB at alpha 51 (20%) and 102 (40%); colorBlueLight further down
 * aliases blueLight.
 */
val blueLight = Color(62, 135, 194, 51)
val blueLightD = Color(62, 135, 194, 102)
val colorButtonSolutionBg = Color(55, 156, 244, 26)
val colorRightSolutionStroke = Color(0XFF3CBB36)
val colorWrongSolutionStroke = Color(0XFFF1363D)
val colorRightSolutionBG= Color(60, 187, 54, 26)
val colorWrongSolutionBG = Color(241, 54, 61, 26)
val colorSolutionStoke = Color(193, 193, 193)
val colorChipTint = Color(227, 228, 234)
/**
 * colorYellow at 8% alpha fading to transparent; copy returns a new value and leaves colorYellow
 * unchanged.
 */
val defaultFacultyBgColor = listOf(colorYellow.copy(alpha = 0.08f), Color.Transparent)

val Colors.colorOnButton: Color
    get() = Color.White
val Colors.colorButton: Color
    get() = colorThemeRed
val Colors.primaryTextColor: Color
    get() = if (isLight) Color.Black else Color.White
val Colors.liveChatTextColor: Color
    get() = if (isLight) Color(0xFF50545E) else Color(0xFFC5C5C5)
val Colors.secondaryTextColor: Color
    get() = if (isLight) Color(95, 95, 95) else Color(180, 180, 180)
val Colors.tertiaryTextColor: Color
    get() = if(isLight) Color(129,129,129) else Color(155, 155, 155)
val Colors.scrollBarColor: Color
    get() = if(isLight) Color(75, 75, 75) else Color(193, 193, 193)
val Colors.subTextColor: Color
    get() = if(isLight) Color(0xFFEF6C00) else Color(0XFFFFD600)
val Colors.cardBorderColor: Color
    get() = if (isLight) Color.DarkGray.copy(alpha = 0.18f) else Color.LightGray.copy(alpha = 0.18f)
val Colors.promoCodeColor: Color
    get() = if (isLight) Color(0XFF2F7232) else Color(0XFF449B48)

val Colors.newPrimaryTextColor: Color
    get() = if (isLight) Color(0XFF2E2E2E) else Color(0XFFFFFFFF)
val Colors.newSecondaryTextColor: Color
    get() = if (isLight) Color(0XFF4E4E4E) else Color(180, 180, 180)
/**
 * The dark branch returns Color.Unspecified, the Compose sentinel whose isSpecified is false,
 * rather than a drawable color.
 */
val Colors.homeBackgroundColor: Color
    get() = if (isLight) Color(0XFFF6F6F6) else Color.Unspecified
val Colors.newBackgroundColor: Color
    get() = if (isLight) Color(0XFFF6F6F6) else Color(0XFF2B2D30)
val Colors.newColorSurfaceColor: Color
    get() = if (isLight) Color(0XFFFFFFFF) else Color(0XFF1E1F22)
val Colors.bookmarkColor: Color
    get() = if (isLight) Color(0XFF542B81) else Color(0XFFAF75EE)
/**
 * Both branches hold the same value, so the theme does not affect the result.
 */
val Colors.newDiscountColor: Color
    get() = if (isLight) Color(0XFF00B050) else Color(0XFF00B050)
/**
 * The light stops use alpha 128 (about 50%), while the dark stops are opaque hex values.
 */
val Colors.sbiPlansBackgroundColor: List<Color>
    get() = if (isLight) listOf(Color(126, 156, 220, 128), Color(192, 153, 212, 128)) else listOf(Color(0XFF384C75), Color(0XFF73398F))
val Colors.ibpsPlansBackgroundColors: List<Color>
    get() = if (isLight) listOf(
        Color(248, 233, 153, 128), Color(255, 111, 103, 128)
    ) else listOf(Color(0XFF655D2F), Color(0XFF5B3C3A))
val Colors.rrbPlansBackgroundColors: List<Color>
    get() = if (isLight) listOf(
        Color(255, 184, 200, 128), Color(182, 201, 255, 128)
    ) else listOf(Color(0XFF3F2222), Color(0XFF38425B))
/**
 * Returns the shared top-level list instances; it does not build new lists.
 */
val Colors.goldenGradient: List<Color> get() = if(isLight) goldenGradientDark else goldenGradientLight
/**
 * listOf runs inside the getter, so each read allocates a new two-stop list; the dark branch is
 * opaque black fading to half-alpha black.
 */
val Colors.getAssistanceCardColor: List<Color>
    @Composable
    get() = if(isLight) listOf(Color(207, 215, 234),Color(207, 215, 234).copy(alpha = 0.5f)) else listOf(legacyColorSurfaceDark, legacyColorSurfaceDark.copy(alpha = 0.5f))

val Colors.retakeCardColor: List<Color>
    @Composable
    get() = if (isLight) listOf(Color(255,255,255),Color(255,252,243)) else listOf(Color(48,48,48),Color(71,71,70))
val Colors.titleColor: Color
    @Composable
    get() = if (isLight) Color(87, 87, 87) else Color.White
val Colors.smartCourseDescColor:Color
    @Composable
    get() = if (isLight) Color(93, 62, 62) else Color(192, 176, 176)
/**
 * With no declared type, the getter's type is inferred as List<Color>. The dark first stop has
 * alpha 84, about 33%.
 */
val Colors.ratnabhaSaha
    get() = if (isLight) listOf(Color(255,244,245),Color(255,210,213)) else listOf(Color(101,60,60,84),Color(37,15,17))
val Colors.nageshDhage
    get() = if (isLight) listOf(Color(244,251,255),Color(231,243,251)) else listOf(Color(25,25,26),Color(21,42,58))
val Colors.tarunJha
    get() = if (isLight) listOf(Color(254,252,255),Color(241,237,252)) else listOf(Color(40,38,40),Color(27,18,33))
/**
 * The types here are inferred, as above; the highlight's light branch reuses colorThemeRed.
 */
val Colors.TZCouponCodeBackgroundColor
    get() = if (isLight) listOf(Color(0XFFFCE0F2), Color(0XFFFBF8DB)) else listOf(Color(0XFF320638), Color(0XFF4F3C03))
val Colors.TZCouponCodeHeadlineColor
    get() = if (isLight) listOf(Color(0XFF574D02), Color(0XFF817202)) else listOf(Color(0XFFC7B530), Color(0XFFF1E691))
val Colors.TZCouponHighlightColor
    get() = if (isLight) colorThemeRed else Color(0XFFE7FF00)
/**
 * Start, center and end of one elevation set. Light mode goes from black at 20% (51) to 0. Dark
 * mode goes from (17, 17, 17) at 80% (204) to (30, 30, 30) at 60% (153). The end is always
 * transparent.
 */
val Colors.colorElevationStart: Color
    @Composable
    get() = if(isLight) Color(0,0,0,51) else Color(17,17,17,204)
val Colors.colorElevationCenter: Color
    @Composable
    get() = if(isLight) Color(0,0,0,0) else Color(30,30,30,153)
val Colors.colorElevationEnd: Color
    @Composable
    get() = Color.Transparent
/**
 * The three stops are symmetric, edge, highlight, edge, and are the same pairs colorShimmerBG and
 * colorShimmerHG return.
 */
val Colors.colorShimmerShades: List<Color>
    @Composable get() = if (isLight) listOf(
        Color(240, 244, 247),
        Color(255, 255, 255),
        Color(240, 244, 247)
    ) else listOf(Color(36, 40, 51), Color(45, 50, 65), Color(36, 40, 51))

/**
 * Has no Colors receiver, so it never varies with the theme. Alpha rises 0, 85, 170, 255 (0, 1/3,
 * 2/3 and full of 255) and falls back, giving seven symmetric stops.
 */
val colorShimmerTransparentShades: List<Color>
    @Composable get() = listOf(
    Color(240, 244, 247, 0),
    Color(240, 244, 247, 85),
    Color(240, 244, 247, 170),
    Color(255, 255, 255),
    Color(240, 244, 247, 170),
    Color(240, 244, 247, 85),
    Color(240, 244, 247, 0)
)

/**
 * Ignores the theme; (104, 112, 181) is 0x6870B5, the same value as colorSecondary and
 * modalButtonTextColor.
 */
val Colors.snackBarBackgroundColor: Color
    get() = Color(104, 112, 181)
val Colors.snackBarContentColor: Color
    get() = Color.White
val Colors.colorFieldBorder: Color
    @Composable get() = if(isLight) Color(218, 218, 218) else Color(56,61,79)
val Colors.otpView: Color
    get() = if (isLight) Color(224, 224, 224) else Color(141, 141, 141)
/**
 * Delegates to the two top-level shape constants, so editing those edits this.
 */
val Colors.colorBackgroundShapes: Color
    get() = if (isLight) colorBackgroundLightShapes else colorBackgroundDarkShapes
val Colors.divider: Color
    @Composable get() = if (isLight) Color(150, 150, 150) else Color(207, 215, 234)

val Colors.colorShimmerBG: Color
    @Composable get() = if (isLight) Color(240, 244, 247) else Color(36, 40, 51)
val Colors.colorShimmerHG: Color
    @Composable get() = if (isLight) Color(255, 255, 255) else Color(45, 50, 65)
val Colors.caMockDrillProColor: List<Color>
    @Composable
    get() = if (isLight) listOf(
        Color(0xFFFDF9E9), Color(0xFFFDFCD9)
    ) else listOf(
        Color(0xFF3F361F),
        Color(0xFF44392C)
    )
val Colors.colorTestTypeBackground: Color
    @Composable
    get() = if (isLight) Color(248, 249, 251) else Color(44, 44, 44)


/**
 * The dark branch returns colorSurfaceDark (0xFF333333), not colorBackgroundDark.
 */
val Colors.NewBackground: Color
    get() = if (isLight) colorBackgroundLight else colorSurfaceDark

// Legacy / Older Background (Dark backgrounds instead of dark grey)
val Colors.legacyBackground: Color
    get() = if (isLight) colorBackgroundLight else Color(0xFF000000)

/**
 * The dark value (43, 43, 43) equals colorBackgroundDarkShapes; mainBackgroundColor reads this
 * getter.
 */
val Colors.colorBackground :Color @Composable get() = if(isLight) colorBackgroundLight else Color(43,43,43)

/**
 * Shares its name with a top-level val. The dark branch here equals that val's (125, 133, 152),
 * while the light branch differs.
 */
val Colors.colorButtonDisabled: Color
    @Composable get() = if(isLight) Color(150,150,150) else Color(125,133,152)

val Colors.colorFieldBackground: Color
    @Composable get() = if(isLight) Color(248,248,248) else Color(16,18,23)

val Colors.colorBackgroundSecondary :Color @Composable get() = if(isLight) Color(248,249,251) else Color(19,19,19)
val Colors.colorThemeBlueGrey :Color @Composable get() = if(isLight) Color(62,135,194) else Color(141,141,141)

val Colors.colorSheetBackground : Color @Composable get() = if(isLight) Color.White else Color(25, 25, 25)
val Colors.colorSheetBackgroundSecondary : Color @Composable get() = if(isLight) Color(248,249,251) else Color(19,19,19)

val Colors.dividerColor: Color @Composable get() = if(isLight) Color(234,234,234) else Color(75,75,75)
/**
 * In dark mode alpha is 0, so the result is fully transparent; in light mode 119 is about 47%
 * black.
 */
val Colors.colorShapeElevation : Color @Composable get() = if(isLight) Color(0,0,0,119) else Color(255,255,255,0)

/**
 * Alpha 128 is about 50% in both branches.
 */
val Colors.colorDivider : Color @Composable get() = if(isLight) Color(240,241,245,128) else Color(37,37,37,128)
val Colors.colorTextSecondary:Color @Composable get() = if(isLight) Color(38,40,64) else legacyColorThemeDark
// UI Element Specific colors
val Colors.colorInActiveNavigationBarItem:Color
    get() = if(isLight) legacyColorThemeDark else Color(255,255,255,100)

/**
 * The light branch equals tempColor (alpha 26, about 10%); the dark branch uses alpha 51, 20%.
 */
val Colors.colorPlanItemBackground: Color
    get() = if(isLight) Color(237, 28, 37, 26) else Color(214, 214, 214, 51)

/**
 * The dark branch resolves to colorBackgroundDark through the legacyColorBackgroundDark alias.
 */
val Colors.colorBackgroundRed:Color @Composable get() = if(isLight) Color(255, 245, 247) else legacyColorBackgroundDark


/**
 * Alpha 3 is about 1%, so both branches are nearly transparent.
 */
val Colors.colorNavigationBar : Color
    get() = if(isLight) Color(255,255,255,3) else Color(0,0,0,3)

val Colors.newOnBackground: Color @Composable get() = if(isLight) Color(0,0,0) else Color(255,255,255)
val Colors.colorTextPrimary:Color  @Composable get() = if(isLight) colorThemeRed else Color.White

val Colors.colorSpacer: Color
    @Composable get() = if(isLight) Color(38,40,64) else colorThemeDark
val Colors.colorTextTertiary: Color
    @Composable get() = if(isLight) Color(81,81,81) else Color(179, 182, 207)
val Colors.colorTextMidLight: Color
    @Composable get() = if(isLight) Color(150,150,150) else Color(125,133,152)
/**
 * Ignores isLight and always returns colorThemeRed.
 */
val Colors.colorSwitchChecked: Color
    get() = colorThemeRed
val Colors.colorSwitchUnchecked: Color
    @Composable get() = if(isLight) Color(150,150,150) else Color(179, 182, 207)
val Colors.colorFieldText: Color
    @Composable get() = if(isLight) Color(38,40,64) else Color(203, 209, 222)

/**
 * Colors has no member called colorPrimary, only primary, so this name resolves to the top-level
 * val. The getter therefore returns colorThemeRed, not this Colors instance's primary.
 */
val Colors.colorTabPrimaryIndicator: Color
    get() = colorPrimary

val Colors.colorSheetHeaderText : Color @Composable get() = if(isLight) Color.Black else Color(127, 127, 127)

val Colors.leaderboardCard: Color @Composable get() = if(isLight) Color(237,237,237) else Color.Black

val Colors.colorLightTextPrimary: Color
    @Composable get() = if(isLight) Color(81,81,81) else Color(207, 215, 234)

val Colors.colorLightTextSecondary: Color
    /**
     * Alpha 204 is 80% in both branches.
     */
    @Composable get() = if(isLight) Color(150, 150,150,204) else Color(207, 215, 234,204)

/**
 * The legacy elevation set matches colorElevationStart and colorElevationCenter except that its
 * dark start uses (30, 30, 30) instead of (17, 17, 17).
 */
val Colors.legacyColorElevationStart: Color
    @Composable
    get() = if(isLight) Color(0,0,0,51) else Color(30,30,30,204)
val Colors.legacyColorElevationCenter: Color
    @Composable
    get() = if(isLight) Color(0,0,0,0) else Color(30,30,30,153)
val Colors.legacyColorElevationEnd: Color
    @Composable
    get() = Color.Transparent
/**
 * Light mode is black at alpha 8 (about 3%); dark mode equals the top-level colorElevation.
 */
val Colors.legacyColorElevation :Color @Composable get() = if(isLight) Color(0,0,0,8) else Color(16,18,23,150)
val Colors.legacyColorShapeElevation : Color @Composable get() = if(isLight) Color(0,0,0,119) else Color(255,255,255,0)

/**
 * These aliases read vals declared above them, which the file's top-to-bottom initialization
 * needs.
 */
val colorThemeGreen = colorGreen
val colorThemeAccent = colorYellow
val colorBlueLight = blueLight
val colorUnSelected = colorGrayish
val amberColor = Color(0xFFFFC107)
val linkColor = clickableBlue
/**
 * colorThemeRed at 60% alpha; copy leaves the source value unchanged.
 */
val lessPrimaryColor = colorThemeRed.copy(alpha = 0.6f)
val modalButtonTextColor = Color(0xFF6870B5)
val onBackgroundTextColor = Color(0xFFFFFFFF)
val onSurfaceTextColor = Color(0xFFFFFFFF)
val onSurfacePrimaryTextColorVariant = Color(0xFFB4B4B4)
/**
 * Returns the same branches as Colors.primaryTextColor.
 */
val Colors.onTertiary: Color
    get() = if (isLight) Color.Black else Color.White
val Colors.selectedOptionBackground: Color
    get() = if (isLight) Color(0xFFE8EAF6) else Color(0xFF3A3D55)
val Colors.mainBackgroundColor: Color
    @Composable get() = colorBackground
