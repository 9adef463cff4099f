package smk.smartkeeda.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun listAnimation(): Animatable<Float, AnimationVector1D> {
    val animatable = remember{ Animatable(0.9f) }
    // The Unit key runs the animation once while this stays in composition. Recomposition does not
    // restart it, and 0.9 to 1 over 200 ms linearly gives 0.95 at 100 ms.
    LaunchedEffect(key1 = Unit){
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearEasing
            )
        )
    }
    return animatable
}

@Composable
fun listAnimationModifier(): Modifier {
    val animatable = remember { Animatable(0.9f) }
    LaunchedEffect(key1 = Unit) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearEasing
            )
        )
    }
    // The scale is read inside the layer block, so each animation frame only updates the layer
    // instead of recomposing the caller.
    return Modifier.graphicsLayer {
        scaleX = animatable.value
        scaleY = animatable.value
    }
}

//Pallet
@Composable
fun PalletFloatingActionButton(
    modifier: Modifier = Modifier,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    FloatingActionButton(
        onClick = {
            scope.launch {
                // open() suspends until the drawer animation ends, so it needs the coroutine
                // scope.
                drawerState.open()
            }
        },
        modifier = modifier.padding(halfGeneralPadding),
        backgroundColor = colorThemeRed,
        contentColor = Color.White
    ) {
        // A null description makes accessibility services skip this icon.
        Icon(painter = painterResource(id = R.drawable.baseline_menu_open_24), contentDescription = null)
    }
}
