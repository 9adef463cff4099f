package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Animated check mark in the top end corner; shows an empty outlined circle when unchecked and the tag is hidden.
@Composable
private fun BoxScope.CheckBox(childrenCheckedFlow: Boolean,isTagVisible: Boolean){
    // Switching childrenCheckedFlow swaps the content with a scale from and to zero, and zIndex 4
    // keeps it drawn above lower siblings in the same Box.
    AnimatedContent(
        modifier = Modifier
            .align(alignment = Alignment.TopEnd)
            .zIndex(4f),
        targetState = childrenCheckedFlow,
        transitionSpec =
        {
            if(targetState) {
                //Targeting visible
                scaleIn(initialScale = 0f) togetherWith scaleOut(targetScale = 0f)
            } else {
                //targeting invisible
                scaleIn(initialScale = 0f) togetherWith scaleOut(targetScale = 0f)
            }
        },
        label = ""
    ) { targetState->
        when(targetState){
            // Outer padding comes before clip and background, so the green fills only the inner
            // circle. The 2dp padding after background leaves a green ring around the icon.
            true -> {

                //If checkbox enabled
                Box(
                    modifier = Modifier
                        .padding(quarterGeneralPadding)
                        .clip(CircleShape)
                        .background(grammarGreen)
                        .padding(2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 12dp icon plus 2dp padding on each side gives a 16dp circle, matching
                    // the unchecked circle. It has no content description.
                    Icon(
                        modifier = Modifier
                            .size(12.dp),
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            // When the tag is visible nothing is drawn here, leaving the corner to the tag.
            false -> {
                //If checkbox disabled
                if (!isTagVisible) {
                    // The border is faint, at 8% alpha of onBackground.
                    Box(
                        modifier = Modifier
                            .padding(quarterGeneralPadding)
                            .clip(CircleShape)
                            .border(
                                1.dp,
                                MaterialTheme.colors.onBackground.copy(alpha = 0.08f),
                                CircleShape
                            )
                            .background(MaterialTheme.colors.newColorSurfaceColor)
                            .size(16.dp)
                    )
                }
            }
        }
    }
}
