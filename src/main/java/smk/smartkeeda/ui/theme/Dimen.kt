/*
 * Shared layout constants: spacing and sizes in dp, which scale with screen density, and one text
 * size in sp, which also follows the user's font scale.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val generalPadding = 24.dp

val quarterGeneralPadding = 6.dp

val halfGeneralPadding = 12.dp

val spaceBetweenComponents = 24.dp

val buttonCorner = 12.dp

val bottomNavBarHeight = 56.dp

val progressIndicatorSize = 52.dp

val buttonHeight = 52.dp

val topBarHeight = 52.dp

val elevationHeight = 16.dp

val mainProfileImage = 100.dp

/**
 * Alias of generalPadding, so it changes whenever that value does; quarterHorizontalPadding below
 * works the same way.
 */
val fullGeneralPadding = generalPadding

val fullPadding = 4.dp

val hugePadding = 48.dp

val quarterHorizontalPadding = quarterGeneralPadding

val roundedCornerShape = 12.dp

val roundedCornerValue16 = 16.dp

val roundedCornerValue32 = 32.dp

val radiusBottomSheet = 24.dp

val currentHeight35 = 35.dp

val currentHeight36 = 36.dp

val extraSmallIconSize = 12.dp

val smallIconSize = 16.dp

val bodyTextSize = 14.sp
