package smk.smartkeeda.compose.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.sp

// Other spellings of the theme's tokens that callers use; each reads the token it names.
val shapes = Shapes
val typography = Typography
val colors: Colors
    @Composable @ReadOnlyComposable get() = MaterialTheme.colors
val ButtonHeight = buttonHeight
val TopBarHeight = topBarHeight
val LegacyGeneralPadding = legacyGeneralPadding
val legacyButtonSize = 15.sp
val Typography.appName get() = AppName
val Typography.heading get() = Heading
val Typography.LargeNormal get() = largeNormal
