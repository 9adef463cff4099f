package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Animated sheet for an ongoing drill: divider row, title row, content slot and resume button.
@Composable
fun ActiveDrillSheetLayout(
    visible: Boolean,
    onResumeClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Exit falls back to the AnimatedVisibility default. Once hidden, the whole column, including
    // content(), leaves composition after the exit animation finishes.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically()
    ) {
        Column(
            Modifier
                .padding(bottom = halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The side inset is generalPadding plus halfGeneralPadding, which is wider than the
            // content box below. The two weight(1f) dividers split the leftover width equally, so
            // "Or" stays centred.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = quarterGeneralPadding)
                    .padding(horizontal = generalPadding + halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                Divider(
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.18f)
                )
                Text(
                    text = "Or",
                    style = MaterialTheme.typography.h4
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.18f)
                )
            }

            Row(
                Modifier.padding(top = generalPadding, bottom = halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Padding comes before background, so only the 4×28 dp bar is painted red. The
                // halfGeneralPadding on each side stays transparent. Swapping the order would
                // paint the padding too.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = halfGeneralPadding)
                        .background(colorThemeRed)
                        .width(4.dp)
                        .height(28.dp)
                )

                Text(
                    text = stringResource(R.string.ongoing_drill),
                    style = MaterialTheme.typography.h2,
                    fontSize = 20.sp
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = generalPadding,
                        vertical = halfGeneralPadding
                    ), contentAlignment = Alignment.TopStart
            ) {
                content()
            }

            // The Box spans the full width, so its contentAlignment is what centres the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally), contentAlignment = Alignment.Center) {
                // The fixed width(150.dp) comes first and bounds the later fillMaxWidth(), so the
                // button is 150 dp wide.
                DrillFilledButton(
                    modifier = Modifier
                        .height(42.dp)
                        .width(150.dp)
                        .fillMaxWidth(),
                    text = "Resume",
                    onClick = onResumeClick
                )
            }
        }
    }
}
