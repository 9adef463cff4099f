package com.quararo.speed_drills.presentation.ui.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.R.drawable
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.linkColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The clickable Surface overload is experimental in Material, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OptionCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        // Surface clips its content to this shape, so the gradient below gets the rounded ends.
        // RoundedCornerShape(50) is 50 percent of the height, which gives a pill at any size.
        Surface(
            modifier = Modifier
                .widthIn(max = 200.dp),
            shape = RoundedCornerShape(50),
            onClick = onClick
        ) {
            // Background is applied before padding, so the gradient also fills the padded area
            // around the icon and text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xfffffcf2),
                                Color.White
                            )
                        )
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    quarterGeneralPadding,
                    Alignment.CenterHorizontally
                )
            ) {
                // The icon is decorative (null description); the title text carries the meaning.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorThemeRed
                )
                // One line with an ellipsis keeps the pill at a fixed height when a long title
                // meets the 200.dp width cap.
                Text(
                    text = title,
                    color = Color.DarkGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SupportLayout(onClick: () -> Unit) {
    // This padding sits outside the Surface, so it acts as a margin and is not part of the
    // clickable area.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding),
        shape = MaterialTheme.shapes.medium,
        onClick = onClick
    ){
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(brush = Brush.horizontalGradient(listOf(Color(0xFFB5EEC7),Color.White)))
            .padding(generalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ){
            Icon(painter = painterResource(id = drawable.telegram), contentDescription = null,modifier=Modifier.size(40.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(generalPadding)
            ) {
                Text(
                    text = "Talk to the Support Team",
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 16.sp),
                    color = Color.Black.copy(0.8f)
                )
                Text(
                    text = "Reach out us at",
                    style = MaterialTheme.typography.caption,
                    color = Color.DarkGray
                )

                // This text is only styled as a link and has no handler of its own; a tap anywhere
                // on the card goes to onClick.
                Text(
                    text = "https://support.example/help",
                    style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.Underline),
                    color = linkColor
                )

            }

        }

    }
}
