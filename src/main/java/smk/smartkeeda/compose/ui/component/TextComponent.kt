/*
 * Builds styled text for Compose annotated strings: style factories in the Lato font, builder
 * extensions that append plain, tagged or link segments, and a lookup that maps a tap offset to a
 * tag. AppendAnnotatedString and clickListener work as a pair. Clickable text is tagged with
 * itself, so passing that same text as the tag and the tap offset to clickListener hands it back.
 * AppendClickableAnnotatedString instead relies on the link's own click handler.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getColorTextPrimary
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.latoFontFamily

/**
 * Color comes first here but second in getNonClickableSpanStyle, so positional calls must follow
 * each signature's order.
 */
@Composable
fun getClickableSpanStyle(color: Color, fontSize: TextUnit = 16.sp, weight: FontWeight = FontWeight.Bold) = SpanStyle(
    color = color,
    fontSize = fontSize,
    fontWeight = weight,
    fontFamily = latoFontFamily
)

@Composable
fun getNonClickableSpanStyle(fontSize: TextUnit = 16.sp, color: Color, weight: FontWeight = FontWeight.Bold) =
    SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = latoFontFamily
    )

/**
 * Takes no parameters: it is always 18.sp bold in the theme's primary text color with 0.2.sp
 * letter spacing.
 */
@Composable
fun getSpanStyle() = SpanStyle(
        color = getColorTextPrimary(MaterialTheme.colors),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = latoFontFamily,
        letterSpacing = 0.2.sp)

// Invokes clickAction with the first string annotation of the given tag found at offset.
fun AnnotatedString.clickListener(
    tag: String,
    offset: Int,
    clickAction: (String) -> Unit
){
    // Querying the range offset to offset returns only annotations covering that position; with no
    // match, clickAction is not called.
    getStringAnnotations(
        tag,
        offset,
        offset
    ).firstOrNull()?.let { stringAnnotation ->
        clickAction(stringAnnotation.item)
    }
}

@Composable
fun AnnotatedString.Builder.AppendAnnotatedString(
    annotation: String,
    clickable: Boolean = false,
    fontSize: TextUnit = 16.sp,
    weight: FontWeight = FontWeight.Bold,
    color: Color = getPrimaryTextColor(MaterialTheme.colors),
    clickableColor: Color = getColorTextPrimary(MaterialTheme.colors)
){

    if (clickable){
        // The text itself serves as both tag and annotation, for lookup via clickListener.
        pushStringAnnotation(
            tag = annotation,
            annotation = annotation
        )

        pushStyle(getClickableSpanStyle(clickableColor, fontSize, weight))
    }else
        pushStyle(getNonClickableSpanStyle(fontSize, color, weight))

    append(annotation)

    // This first pop removes the style. When clickable, the second pop closes the string
    // annotation, undoing the pushes in reverse order.
    pop()
    if (clickable)
        pop()
}

@Composable
fun AnnotatedString.Builder.AppendClickableAnnotatedString(
    annotation: String,
    fontSize: TextUnit = 16.sp,
    color: Color = colorThemeRed,
    onClick: () -> Unit
){

    // Every link shares the "ClickTag" tag, so clicks are routed by the lambda, not by a tag
    // lookup.
    val link = LinkAnnotation.Clickable(tag = "ClickTag", styles = TextLinkStyles(
        style = getClickableSpanStyle(color, fontSize)
    )){ onClick() }

    val linkIndex = pushLink(link = link)
    // The finally block closes the link by its index even if append throws, keeping the builder's
    // push/pop stack balanced.
    try {
        append(annotation)
    }finally {
        pop(linkIndex)
    }
}
