package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

// Top bar with an optional back button, a title, a trailing action row
// and an optional elevation layer below it.
@Composable
fun GeneralTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    contentPadding: PaddingValues = PaddingValues(horizontal = halfGeneralPadding),
    fontSize: TextUnit = 20.sp,
    onBack: (() -> Unit)? = null,
    showBackButton: Boolean = onBack != null,
    centerTitle: Boolean = true,
    showElevation: Boolean = false,
    legacyElevation: Boolean = false,
    contentColor: Color = MaterialTheme.colors.primaryTextColor,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // With a centered title the back button needs no inset. A start-aligned title is pushed 50.dp
    // right so it clears the back button, and only when that button is actually drawn.
    val paddingStart = when {
        centerTitle -> 0.dp
        onBack != null && showBackButton -> 50.dp
        else -> 0.dp
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The back button, title and actions all sit in this Box and are placed only by align, so
        // they can overlap one another.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .height(topBarHeight)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // Both flags are required, so showBackButton = true without an onBack draws no button.
            if (showBackButton && onBack != null) {
                IconButton(
                    onClick = { onBack() },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = contentColor
                    )
                }
            }

            // The explicit fontSize and color override the size and color from the h2 style. A
            // long title is cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .align(if (centerTitle) Alignment.Center else Alignment.CenterStart)
                    .padding(start = paddingStart),
                color = contentColor,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )

            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When actions is null the Row stays empty.
                actions?.invoke(this)
            }
        }


        // legacyElevation only chooses which layout is drawn, and only when showElevation is true.
        if (showElevation) {
            if (legacyElevation) {
                LegacyElevationLayout(Modifier, false)
            } else {
                SDElevationLayout(enabled = false)
            }
        }
    }
}
