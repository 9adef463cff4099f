package smk.smartkeeda.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Every part is optional; with all arguments null only an empty padded column is laid out.
 */
@Composable
fun EmptyContent(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = null,
    title: String? = null,
    description: String? = null,
    scale : ContentScale = ContentScale.Fit,
    extraContents: (@Composable () -> Unit)? = null,
) {
    // Padding follows the caller's modifier, so it sits inside any size or background set there;
    // spacing goes only between children actually shown.
    Column(
        modifier = modifier.padding(generalPadding * 2),
        verticalArrangement = Arrangement.spacedBy(
            space = halfGeneralPadding, alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image fills a fixed 200dp box, and scale decides how it fits. A null
        // contentDescription marks it as decorative.
        imageRes?.let {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
                contentScale = scale,
            )
        }
        title?.let {
            Text(
                text = title,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
        }
        description?.let {
            Text(
                text = description,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        extraContents?.invoke()
    }
}

@Composable
fun PagingLoadingComponent(modifier: Modifier = Modifier, alignCenter: Boolean = false) {
    // With a fixed 60dp height the 42dp spinner leaves 18dp; when alignCenter is false it sits at
    // the top with all 18dp below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = if (alignCenter) Alignment.Center else Alignment.TopCenter
    ) {
        CircularProgressIndicator(Modifier.size(42.dp))
    }
}
