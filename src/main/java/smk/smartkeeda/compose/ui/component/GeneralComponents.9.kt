package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.progressIndicatorSize
import smk.smartkeeda.ui.theme.popularPlan
import smk.smartkeeda.ui.R

@Composable
fun SmartKeedaProgressIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = modifier
                .padding(legacyGeneralPadding)
                .size(progressIndicatorSize)
        )
    }
}

@Composable
fun QudooDescriptionBox(
    modifier: Modifier = Modifier,
    text: String,
    visible: Boolean = true
) {
    // When not visible, nothing is emitted and no space is reserved.
    if (visible) {
        // Padding before the background keeps a horizontal margin outside the tinted shape, while
        // the vertical 8dp comes after it and sits inside the tint. The 42dp minimum applies
        // inside that padding, so the row is at least 58dp tall.
        Row(
            modifier = modifier
                .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                .fillMaxWidth()
                .background(
                    color = popularPlan.copy(alpha = 0.4f),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(vertical = 8.dp)
                .heightIn(min = 42.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(smk.smartkeeda.R.drawable.ic_info),
                contentDescription = "Icon",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Composable
fun LoadGlideImage(
    modifier: Modifier = Modifier,
    imageModel: () -> Any?,
    options: ImageOptions = ImageOptions(),
) {
    // The model is passed as a lambda.
    GlideImage(
        imageModel = imageModel,
        modifier = modifier,
        requestOptions = { RequestOptions() },
        component = rememberImageComponent {
            +CrossfadePlugin()
        },
        imageOptions = options,
        previewPlaceholder = R.drawable.vec_icon_placeholder
    )
}
