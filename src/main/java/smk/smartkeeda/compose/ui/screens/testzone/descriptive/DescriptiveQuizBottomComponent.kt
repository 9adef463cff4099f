/*
 * Draws the bottom action bar of a descriptive quiz screen: a shadow strip above a row of buttons.
 * The mark and clear buttons slide in from the left while fading in, and are shown only when
 * hideMarkButtons is false. The save button stays at the right end. Each click just calls the
 * matching callback, and isLastQues is called during composition to pick the labels.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.BluePrimary
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.colorLightTextSecondary

/**
 * Every callback defaults to a no-op, so a button whose callback isn't passed does nothing when
 * tapped.
 */
@Composable
internal fun BottomComponent(
    modifier: Modifier = Modifier,
    isLastQues: () -> Boolean,
    onMarkAndNextClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    hideMarkButtons: Boolean
) {
    Column(
        modifier = modifier
    ) {

        // It comes first in the Column, so it sits above the button row.
        LegacyElevationLayout(
            reversed = false
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HalfGeneralPadding,
                    vertical = QuarterGeneralPadding
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Animate mark buttons visibility
            AnimatedVisibility(
                visible = !hideMarkButtons,
                enter = slideInHorizontally(initialOffsetX = { -(it) }) + fadeIn(),
                exit = slideOutHorizontally(targetOffsetX = { -(it) }) + fadeOut(),
            ) {
                // This inner Row groups both mark buttons so they slide and fade together as one
                // unit.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    BottomComponentCustomButton(
                        text = when {
                            // The last question has no next one, so the label drops "& Next". The
                            // same onMarkAndNextClick fires either way.
                            isLastQues() -> "Mark"
                            else -> "Mark & Next"
                        },
                        backgroundColor = Color.Transparent,
                        borderColor = MaterialTheme.colors.colorLightTextSecondary,
                        contentColor = BluePrimary,
                        onClick = onMarkAndNextClick
                    )
                    BottomComponentCustomButton(
                        text = "Clear Response",
                        backgroundColor = Color.Transparent,
                        borderColor = MaterialTheme.colors.colorLightTextSecondary,
                        contentColor = BluePrimary,
                        onClick = onClearClick
                    )
                }
            }
            // The spacer takes all the width left in the row, which pushes the save button to the
            // right edge. When the mark buttons are hidden, the spacer grows and save stays at the
            // right.
            Spacer(modifier = Modifier.weight(1f))
            // The filled blue button with white text stands apart from the transparent, outlined
            // mark buttons.
            BottomComponentCustomButton(
                text = when {
                    // "Submit" replaces "Next" on the last question. onSaveClick is still the only
                    // action.
                    isLastQues() -> "Save & Submit"
                    else -> "Save & Next"
                },
                backgroundColor = BluePrimary,
                contentColor = Color.White,
                onClick = onSaveClick
            )
        }
    }
}
