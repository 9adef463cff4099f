/*
 * Shows one URL, read from the fragment's "url" argument, in a data-bound WebView. The WebView
 * stays hidden behind a progress indicator until a page finishes. The page is then told the
 * current light or dark theme and cross-faded in. A main-frame load error swaps in a no-internet
 * layout, whose retry button reloads the same URL. The local isShow flag is shared by the retry
 * listener and the WebViewClient, and it decides whether a finished page may be revealed.
 */
package smk.smartkeeda.ui.testzone.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentWebBinding

class WebFragment : Fragment() {

    private lateinit var binding: FragmentWebBinding
    private lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there is no bundle. A missing key makes get return null,
        // which toString turns into the text "null".
        url = requireArguments().get("url").toString()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_web,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var isShow = true
        Utils.hide(binding.webView)
        binding.progressIndicator.show()

        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            isShow = true
            Utils.hide(binding.noInternetLayout.layout)
            with(Animations) { binding.progressIndicator.showWithFade() }
            binding.webView.loadUrl(url)
        }


        Utils.setWebView(binding.webView)

        // Masking keeps only the night bits. For example, uiMode 0x21 masks to 0x20, which is
        // NIGHT_YES and gives "dark", while every other value falls back to "light".
        val mode = when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> "light"
            else -> "light"
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Tell the loaded page which colour theme to use
                binding.webView.evaluateJavascript("changemode('${mode}');", null)
                // isShow is false after a main-frame error, so the WebView is not faded back over
                // the no-internet layout.
                if (isShow) with(Animations) {
                    binding.webView.crossFade(binding.progressIndicator, duration = 200)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failed sub-resources such as images are ignored, and only a main-document
                // failure switches to the error layout.
                if (request?.isForMainFrame != true) return
                isShow = false
                binding.progressIndicator.hide()
                Utils.hide(binding.webView)
                with(Animations) { binding.noInternetLayout.layout.showWithFade() }
            }
        }

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.loadUrl(url)
    }

}
