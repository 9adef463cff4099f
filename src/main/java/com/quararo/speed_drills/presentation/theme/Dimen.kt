/*
 * Shared dp sizes and a click scale factor for the Compose UI; the bottom gradient height is
 * derived from button height and padding imported from another theme package.
 */
package com.quararo.speed_drills.presentation.theme

import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.theme.generalPadding

val spaceBetweenComponents = 24.dp

val smallButtonHeight = 32.dp

val cardElevation = 8.dp

//Bars
val topBarHeight = 52.dp
/**
 * Leaves room for one button with general padding above and below it.
 */
val bottomGradientHeight = buttonHeight + generalPadding * 2

//Tabs
val primaryTabsHeight = 64.dp
val secondaryTabsHeight = 56.dp

val xSmallProfileSize = 42.dp
val smallProfileSize = 46.dp
val mediumProfileSize = 50.dp
val largeProfileSize = 90.dp

val generalSearchBarHeight = 56.dp
val homeTopBarHeight = 60.dp

const val buttonClickScale = 0.9f
