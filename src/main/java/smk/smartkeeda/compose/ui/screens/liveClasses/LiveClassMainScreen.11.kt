package smk.smartkeeda.compose.ui.screens.liveClasses

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.ThemePreviews

/* ------------------------------------------------------------------ */
/* HELPERS                                                              */
/* ------------------------------------------------------------------ */

/**
 * WebView composable that renders a raw HTML string with JavaScript enabled.
 * The view background is transparent.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebView(
    modifier: Modifier = Modifier,
    html: String,
    webViewClient: WebViewClient = WebViewClient()
) {
    // The factory runs once per view. The update block runs on every recomposition and calls
    // loadData again, reloading the page even when html is unchanged.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The parameter named webViewClient shadows the WebView property inside apply, so
                // this. is needed to assign the property.
                this.webViewClient   = webViewClient
                webChromeClient      = WebChromeClient()

                settings.apply {
                    javaScriptEnabled                       = true
                    javaScriptCanOpenWindowsAutomatically   = false
                    allowFileAccess                         = true
                    @Suppress("DEPRECATION")
                    setGeolocationEnabled(false)
                    setSupportMultipleWindows(false)
                    databaseEnabled                         = true
                    mixedContentMode                        = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    domStorageEnabled                       = true
                    loadsImagesAutomatically                = true
                    layoutAlgorithm                         = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                    setSupportZoom(true)
                    // With the wide viewport off, the page is laid out at the view's own width.
                    // That leaves overview mode nothing to zoom out from.
                    useWideViewPort                         = false
                    loadWithOverviewMode                    = false
                }

                isHorizontalScrollBarEnabled    = false
                isVerticalScrollBarEnabled      = false
                isHorizontalFadingEdgeEnabled   = false
                isVerticalFadingEdgeEnabled     = false
                // Zero alpha lets the composable behind the WebView show through around the HTML.
                setBackgroundColor(Color.Unspecified.toArgb())
            }
        },
        update  = { webView -> webView.loadData(html, "text/html", null) },
        modifier = modifier
    )
}

/* ================================================================= */
/* PREVIEW                                                              */
/* ================================================================= */

@ThemePreviews
@Composable
private fun LiveClassMainPreview() {
    SmartKeedaTheme {
    }
}
