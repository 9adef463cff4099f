/*
 * Shows the web page named by the launching intent's "url" extra, keeping the progress indicator
 * up until the page finishes and then cross-fading to the WebView. After each load the client
 * calls the page's changemode function with the system light or dark mode. A main-frame load error
 * hides both views and shows the no-internet layout, whose retry button reloads the same url. The
 * shared isShow flag stops onPageFinished from revealing the WebView after such an error.
 */
package smk.smartkeeda.ui.main.view

import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.showWithFade
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.setWebView
import smk.smartkeeda.databinding.ActivityBasicWebViewBinding

class BasicWebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBasicWebViewBinding
    private lateinit var url:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasicWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra makes the cast to String throw, so callers must always pass "url".
        url = intent.getStringExtra("url") as String
        var isShow = true
        binding.webView.hide()
        binding.progressIndicator.show()
        binding.noInternetLayout.retryButton.setOnSingleClickListener{
            isShow = true
            binding.noInternetLayout.layout.hide()
            binding.progressIndicator.showWithFade()
            binding.webView.loadUrl(url)
        }
        setWebView(binding.webView)

        var mode = "light"
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                mode = "dark"
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                mode = "light"
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {

                // Runs after every finished load, retries included, and the theme only applies if
                // the page defines changemode.
                binding.webView.evaluateJavascript("changemode('$mode');", null)
                if (isShow)
                    binding.webView.crossFade(binding.progressIndicator, duration = 200)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failed subresources such as images are ignored, and only a main document failure
                // swaps in the error layout.
                if (request?.isForMainFrame != true) return
                isShow = false
                binding.progressIndicator.hide()
                binding.webView.hide()
                binding.noInternetLayout.layout.showWithFade()
            }

        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.loadUrl(url)

    }

}
