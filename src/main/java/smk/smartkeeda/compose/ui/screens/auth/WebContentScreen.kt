/*
 * Shows a web page inside a Compose screen, with a spinner while it loads and a retry view when
 * the page itself fails. MainUI owns four state holders (loading, error, reload and alpha). A
 * WebViewClient writes them from WebView callbacks, and the WebView composable reads alpha for its
 * opacity and the reload flag in its update block. The page starts fully transparent and fades in
 * only once its content is committed without a main-frame error. Navigation to hosts outside the
 * site is sent to another app instead of the WebView.
 */
package smk.smartkeeda.compose.ui.screens.auth

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.ui.component.ProgressComponent
import smk.smartkeeda.compose.ui.component.RetryComponent

@Composable
fun WebContentScreen(url: String) {
    MainUI(url)
}



@Composable
private fun MainUI(url: String) {
    // These holders are the only link between the WebView callbacks and the composition, and each
    // write recomposes whatever reads it.
    val isLoading = remember {
        mutableStateOf(true)
    }
    val isError = remember {
        mutableStateOf(false)
    }
    val isReload = remember {
        mutableStateOf(false)
    }
    // Opacity of the page, from 0 (hidden) toward 1. It stays 0 until a commit with no recorded
    // error starts the fade.
    val alpha = remember {
        mutableFloatStateOf(0f)
    }
    val scope = rememberCoroutineScope()

    val context = LocalContext.current

    // The client is built in composition and captures the state holders above, so its callbacks
    // update the overlays directly.
    val client = object : WebViewClient() {
        // Runs when the new page's content is about to be drawn. The spinner goes away in both
        // outcomes, but the page becomes visible only if no main-frame error was recorded for this
        // load.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            isLoading.value = false
            if (!isError.value) {
                scope.mainUIVisible(alpha)
            } else {
                alpha.floatValue = 0f
            }
            super.onPageCommitVisible(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // WebView reports errors for subresources too; only the page's own failure shows the
            // retry view and keeps the page hidden.
            if (request?.isForMainFrame == true) isError.value = true
            super.onReceivedError(view, request, error)
        }

        // Links outside the site are handed to an external app.
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // A null request stays with the WebView. A link whose host is null or off-site returns
            // true, which stops the WebView from loading it, even when no app can open it.
            if (request != null && !isSiteHost(request.url.host)
            ) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link, so it is ignored.
                }
                return true
            }
            // Site links, including subdomains, get the default handling, which lets the WebView
            // load them itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    Box(
        modifier = Modifier
            .systemBarsPadding()
            .background(Color.White)
            .fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        // Drawn first, so the spinner and retry view sit above it in the Box.
        WebView(
            Modifier.fillMaxSize(),
            url,
            client,
            alpha,
            isReload,
        )

        AnimatedVisibility(isLoading.value, enter = fadeIn(), exit = fadeOut()) {
            ProgressComponent(Modifier.size(35.dp))
        }

        AnimatedVisibility(isError.value, enter = fadeIn(), exit = fadeOut()) {
            // The lambda is remembered, so the retry component gets the same instance on each
            // recomposition. Clearing the error and setting loading brings the spinner back, and
            // the reload flag makes the WebView's update block load the page again.
            RetryComponent(onRetryClick = remember {
                {
                    isError.value = false
                    isLoading.value = true
                    isReload.value = true
                }
            },)
        }
    }
}

private fun isSiteHost(host: String?): Boolean {
    if (host == null) return false
    return host.equals("quizportal.example", true) ||
        host.endsWith(".quizportal.example", true)
}

// Fades the page in after a short delay.
private fun CoroutineScope.mainUIVisible(
    alpha: MutableFloatState
) {
    // After 200 ms, ten steps of 10 ms each add 0.1, so alpha goes from 0 to about 1 in roughly
    // 300 ms. Each write recomposes the WebView's alpha modifier.
    launch(Dispatchers.IO) {
        delay(200)
        repeat(10) {
            delay(10)
            alpha.floatValue += 0.1f
        }
    }
}

@SuppressLint(
    "SetJavaScriptEnabled",
    "JavascriptInterface"
)
@Composable
private fun WebView(
    modifier: Modifier = Modifier,
    url: String,
    client: WebViewClient = WebViewClient(),
    alpha: MutableState<Float>,
    isReload: MutableState<Boolean>,
) {
    // AndroidView runs this factory only when it first creates the view, and later recompositions
    // reuse that WebView.
    val webView = remember(client) { { context: Context ->
        WebView(context).apply {
            webViewClient = client
            webChromeClient = WebChromeClient()
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                allowFileAccess = true
                setGeolocationEnabled(false)
                setSupportMultipleWindows(false)
                databaseEnabled = true
                // A page served over HTTPS may not load plain HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                domStorageEnabled = true
                loadsImagesAutomatically = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                setSupportZoom(true)
                useWideViewPort = false
                loadWithOverviewMode = false
            }

            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            setBackgroundColor(Color.Unspecified.toArgb())
        }
    } }

    AndroidView(
        factory = webView, modifier = modifier.alpha(alpha.value), update = remember(url, isReload) { { wViews: WebView ->
            wViews.loadUrl(url)
            if (isReload.value) {
                wViews.reload()
                isReload.value = false
            }
        } }
    )
}
