/*
 * Builds the animated splash layout that runs inside an AnimatedVisibilityScope: an animated icon,
 * the title and the tag line centered in a column, and a faint illustration plus a small credit
 * row pinned to the bottom. The title and tag line each sit in their own AnimatedVisibility driven
 * by one shared MutableTransitionState, so both start entering on the same first composition. The
 * tag line's slide is delayed by 300 ms so it lands after the title. The illustration and credit
 * row use animateEnterExit instead, which ties their 2000 ms fades to the enter transition of the
 * outer scope that invokes this lambda.
 */
package com.quararo.speed_drills.presentation.ui.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quararo.speed_drills.R
import com.quararo.speed_drills.presentation.component.AnimatedSDIcon

import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The AnimatedVisibilityScope receiver is what makes animateEnterExit below available, so callers
 * must invoke this from an AnimatedVisibility or AnimatedContent content block.
 */
internal val splashLogoLambda: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        // Starts hidden and immediately targets visible so the enter animations run on first composition.
        val state =
            remember {
                // Wrapped in remember so recomposition reuses the same state instead of resetting
                // it to hidden and replaying the entrance.
                MutableTransitionState(false).apply {
                    targetState = true
                }
            }
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The Column fills the Box and centers its children vertically, so the icon, title and
            // tag line group sits mid-screen while the Box's bottom-aligned children draw over the
            // same area.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is fixed at 110 dp, and the generalPadding spacer below it separates it
                // from the title.
                AnimatedSDIcon(Modifier.size(110.dp))
                Spacer(modifier = Modifier.height(generalPadding))
                // The title enters with a 1000 ms fade combined with a slide whose initialOffsetY
                // = { it } starts it one full own height below its resting place, so a 50 px tall
                // title begins 50 px lower and rises into position.
                AnimatedVisibility(
                    visibleState = state,
                    enter =
                        fadeIn(
                            animationSpec =
                                tween(
                                    durationMillis = 1000,
                                ),
                        ) +
                            slideInVertically(
                                initialOffsetY = { it },
                                animationSpec =
                                    tween(
                                        durationMillis = 1000,
                                    ),
                            ),
                    content = splashTitleLambda,
                )

                Spacer(modifier = Modifier.height(quarterGeneralPadding))

                // This uses the same fade and slide as the title, except that the slide has
                // delayMillis = 300, so the tag line moves from 300 ms to 1300 ms while its fade
                // still runs from 0 to 1000 ms.
                AnimatedVisibility(
                    visibleState = state,
                    enter =
                        fadeIn(
                            animationSpec =
                                tween(
                                    durationMillis = 1000,
                                ),
                        ) +
                            slideInVertically(
                                initialOffsetY = { it },
                                animationSpec =
                                    tween(
                                        durationMillis = 1000,
                                        delayMillis = 300,
                                    ),
                            ),
                    content = splashTagLineLambda,
                )
                Spacer(modifier = Modifier.height(generalPadding))
            }
            // This decorative illustration is drawn after the Column, so it sits on top of it,
            // stretched to full width at the bottom edge. Because alpha(0.15f) comes after
            // animateEnterExit, the two opacities multiply, and the visible alpha climbs from 0 to
            // 0.15 over 2000 ms. A null contentDescription keeps it out of accessibility services.
            Image(
                painter = painterResource(R.drawable.vec_splash_book),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .animateEnterExit(
                            enter =
                                fadeIn(
                                    animationSpec =
                                        tween(
                                            durationMillis = 2000,
                                        ),
                                ),
                        )
                        .alpha(0.15f)
                        .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth,
            )
            // The credit row is also aligned to the bottom and drawn last, so it overlays the
            // illustration. Padding is applied after align, which insets the row by generalPadding
            // from the edges. Its fade and its scale from 95% to full size both take 2000 ms and
            // follow the outer scope's transition.
            Row(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(generalPadding)
                        .animateEnterExit(
                            enter =
                                fadeIn(
                                    animationSpec =
                                        tween(
                                            durationMillis = 2000,
                                        ),
                                ) +
                                    scaleIn(
                                        initialScale = 0.95f,
                                        animationSpec =
                                            tween(
                                                durationMillis = 2000,
                                            ),
                                    ),
                        ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            ) {
                // Color.Unspecified as the tint applies no color filter, so the logo keeps its own
                // colors.
                Icon(
                    painter = painterResource(id = smk.smartkeeda.ui.R.raw.img_app_logo),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(18.dp),
                    tint = Color.Unspecified,
                )
                // The color is forced to white through a copy of the theme's body1 style.
                Text(
                    text = stringResource(id = R.string.by_smartkeeda),
                    style = MaterialTheme.typography.body1.copy(color = Color.White),
                )
            }
        }
    }
