package smk.smartkeeda.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import smk.smartkeeda.ui.R

// Composables for a circular custom icon button and for an image loaded from a URL.

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 42.dp,
    iconSize: Dp = 24.dp,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
    contentDescription: String? = null,
) {
    // The clip is always a circle, so `shape` can only narrow the painted background inside that
    // circle, never extend it past it.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(
                color = backgroundColor,
                shape = shape
            ),
        contentAlignment = Alignment.Center,
    ){
        // With the defaults, a 24dp icon centred in a 42dp box leaves 9dp on each side. An
        // unspecified tint draws the painter in its own colours.
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painter,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

@Composable
fun ImageFromUrl(
    modifier: Modifier = Modifier,
    imageUrl: String,
    size: Dp? = 100.dp,  // Parameter to set size
    shape: Shape = MaterialTheme.shapes.medium,
    enabled: Boolean = false,
    scale: ContentScale = ContentScale.Fit,
    backgroundColor: Color = MaterialTheme.colors.secondaryVariant,
    onClick: (() -> Unit)? = null,
) {
    // Size comes first so that clip, background and click area all cover that box. Clip comes
    // before background so the colour stays inside `shape`. With a null size, the caller's
    // modifier alone sets the bounds.
    Box(
        modifier =
        (if (size != null) modifier.size(size) else modifier)  // Apply size only if provided
            .clip(shape)
            .background(backgroundColor)
            .then(
                if (onClick != null) {
                    Modifier.clickableSingle(
                        enabled = enabled,
                        onClick = onClick
                    )
                } else {
                    // This is an empty modifier, so `then` adds nothing when there is no click
                    // handler.
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // The placeholder shows while loading and the error drawable on failure. The SVG decoder
        // lets SVG URLs render too.
        val imageRequest = ImageRequest.Builder(context).data(imageUrl)
            .apply {
                crossfade(true)
                placeholder(R.drawable.vec_image_loading)
                error(R.drawable.vec_image_error)
                listener(object : ImageRequest.Listener {})
            }
            .decoderFactory(SvgDecoder.Factory())
            .build()

        val painter = rememberAsyncImagePainter(imageRequest)

        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            painter = painter,
            contentDescription = null,
            contentScale = scale
        )
    }
}
