package smk.smartkeeda.compose.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography

// Getter-call spellings of the theme's tokens that callers use; each reads the token it names.
fun getShapes() = Shapes
fun getXLarge(shapes: Shapes) = shapes.xLarge
fun getLegacyGeneralPadding() = legacyGeneralPadding
fun getHeading(typography: Typography) = typography.Heading
fun getXSmallMedium(typography: Typography) = typography.xSmallMedium
fun getBottomNavigation(typography: Typography) = typography.BottomNavigation
