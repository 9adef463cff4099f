package smk.smartkeeda.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Other paddings derive from this value: quarter is 24 / 4 = 6, half is 24 / 2 = 12.
 */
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
