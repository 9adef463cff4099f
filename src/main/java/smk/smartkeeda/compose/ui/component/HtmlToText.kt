/*
 * Renders HTML strings as Android TextViews inside Compose. The list composable stacks one view
 * per string in a Column. Each item parses its string with Jsoup, gives bold tags a
 * theme-dependent color, converts the markup with HtmlCompat and a custom tag handler, and sets
 * the result on a TextView hosted by AndroidView. Theme lightness is read during composition and
 * applied in the update block.
 */
package smk.smartkeeda.compose.ui.component

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import java.util.ArrayList
import org.jsoup.Jsoup
import smk.smartkeeda.compose.util.HtmlTagHandler

@Composable
fun ParseHtmlToTextView(modifier: Modifier = Modifier, data: ArrayList<String>, textAppearance : Int = android.R.style.TextAppearance_Material_Subhead, vertical : Arrangement.Vertical = Arrangement.Top){
    Column(modifier = modifier, verticalArrangement = vertical, horizontalAlignment = Alignment.Start) {
        // Items use the default clickable value of false, so links in this list are not tappable.
        data.forEach { item ->
          ParseHtmlToTexView(text = item, textAppearance = textAppearance)
        }
    }
}

@Composable
fun ParseHtmlToTexView(
    modifier: Modifier = Modifier,
    text: String,
    clickable: Boolean = false,
    textAppearance : Int
) {
    // Only the body's inner HTML is used below, after Jsoup has normalized the markup.
    val docColor = Jsoup.parse(text)
    val details = docColor.body()
    val context = LocalContext.current
    // Read during composition, so a theme change recomposes and reruns the update block.
    val isLight = MaterialTheme.colors.isLight
    AndroidView(factory = { TextView(it) }, modifier = modifier.fillMaxWidth().wrapContentHeight(), update = {
        it.setPadding(0, 1, 0, 5)
        it.setTextAppearance(textAppearance)
        if (clickable) {
            it.isClickable = true
            // Without this movement method, link spans are drawn but do not respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        if(isLight) {
            // Body text is gray, while bold text gets full black or white, which sets it apart.
            it.setTextColor(Color.DKGRAY)
        }else{
            it.setTextColor(Color.LTGRAY)
        }
        val finalTheme = if (isLight) "#000000" else "#ffffff"

        // Bold text is wrapped in a font tag so it takes the theme's contrast color
        val descriptionHandler = details.html().replace("<b>", "<font color=\"${finalTheme}\"><b>").replace("</b>", "</b></font>").trim()
        val descriptionFinal = HtmlCompat.fromHtml(descriptionHandler, 80, null, HtmlTagHandler())
        it.setText(descriptionFinal.trim(), TextView.BufferType.SPANNABLE)
    })
}
