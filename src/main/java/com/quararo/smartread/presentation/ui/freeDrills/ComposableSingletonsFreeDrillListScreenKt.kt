/*
 * Holds one reusable composable lambda that draws the bordered YouTube drawable at 40 dp in its
 * own colours, with no content description for accessibility services.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R

/**
 * Because the lambda is a property of an object, it is created once and the same instance is
 * reused wherever it is passed.
 */
object ComposableSingletonsFreeDrillListScreenKt {

    // YouTube icon, drawn without tint
    internal val youtubeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.youtube_borderd),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified
        )
    }
}
