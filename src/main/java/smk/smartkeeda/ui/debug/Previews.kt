/*
 * Declares three multipreview annotations. Placing one on a composable renders it in light and
 * dark mode, at three font scales, or on phone, foldable and tablet devices with system UI.
 */
package smk.smartkeeda.ui.debug

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemePreviews

@Preview(name = "Small font", fontScale = 0.85f)
@Preview(name = "Normal font", fontScale = 1f)
@Preview(name = "Large font", fontScale = 1.3f)
annotation class FontScalePreviews

@Preview(name = "Phone", device = Devices.PHONE, showSystemUi = true)
@Preview(name = "Foldable", device = Devices.FOLDABLE, showSystemUi = true)
@Preview(name = "Tablet", device = Devices.TABLET, showSystemUi = true)
annotation class DevicePreviews
