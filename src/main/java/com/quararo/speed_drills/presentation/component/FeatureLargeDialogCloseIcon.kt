package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color


val featureLargeDialogCloseIcon: @Composable () -> Unit = {
    // This is the same white close icon as howToPlayDialogCloseIcon. With a null
    // contentDescription, accessibility services skip it as decorative.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null,
        tint = Color.White,
    )
}
