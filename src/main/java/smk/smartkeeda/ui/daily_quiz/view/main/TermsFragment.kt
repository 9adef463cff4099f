/*
 * Shows the terms-and-conditions HTML, fetched through the activity-scoped DailyQuizViewModel, in
 * a WebView, with a shimmer placeholder while loading and a no-internet layout with a retry
 * button. onResume asks the view model for the terms while isFirstTimeCalled is true. The LiveData
 * observer starts the shimmer on START, loads the HTML on SUCCESS and ends the shimmer on errors.
 * The WebViewClient then applies the light or dark theme through JavaScript and clears
 * isFirstTimeCalled. Once that flag is clear, later resumes and responses are ignored.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentTermsBinding
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel

class TermsFragment : Fragment() {
    private lateinit var binding: FragmentTermsBinding
    private lateinit var dailyQuizViewModel : DailyQuizViewModel
    /**
     * Stays true until a page finishes while isShow is true. While it is true, onResume refetches
     * and the observer reacts to START, SUCCESS and ERROR.
     */
    private var isFirstTimeCalled = true
    /**
     * Set to false by a main-frame load error, so a following onPageFinished neither ends the
     * shimmer nor clears isFirstTimeCalled. Retry sets it back to true.
     */
    private var isShow = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity shares the terms response with the activity's
        // other fragments and keeps it across this fragment's recreation.
        requireActivity().let {
            dailyQuizViewModel = ViewModelProvider(it).get(DailyQuizViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView clients are installed before observing, so the page-finished handler is
        // ready even when a stored SUCCESS is delivered immediately.
        initializeResources()
        observeTermsResponse()
    }

    private fun initializeResources() {
        Utils.setWebView(binding.webView)
        // Keeps only the night bits of uiMode; any value other than YES or NO, such as UNDEFINED,
        // falls back to "light".
        val currentNightMode: Int = requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        val mode = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "light"
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Runs after every finished load, so the theme is applied each time the HTML is loaded
            // again.
            override fun onPageFinished(view: WebView, url: String) {
                // Call the JavaScript function
                binding.webView.evaluateJavascript("changemode('$mode');",null)
                if (isShow){
                    isFirstTimeCalled = false
                    Animations.endShimmerEffect(binding.webView, binding.termsShimmer)
                }
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images or scripts are ignored; only a failure
                // of the main document switches to the error state.
                if (request?.isForMainFrame != true) return
                isShow = false
                Animations.endShimmerEffect(binding.webView, binding.termsShimmer,binding.noInternetLayout.layout_2)
            }
        }

        binding.webView.webChromeClient = WebChromeClient()

        // isFirstTimeCalled is still true after an error, so the observer handles the START and
        // SUCCESS produced by this new request.
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            isShow = true
            dailyQuizViewModel.getTermsAndCondition()
        }

        binding.termsScroller.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            Log.d("kjdsgfjk", "initializeResources 22: scrollY = $scrollY")
        }
    }

    private fun observeTermsResponse() {
        dailyQuizViewModel.termsResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                null -> {}
                // START is not reset to null, so a new observer receiving it again restarts the
                // shimmer while the flag is still set.
                StatusCode.START -> if (isFirstTimeCalled) { // Loading
                    Animations.startShimmerEffect(binding.webView, binding.termsShimmer,binding.noInternetLayout.layout_2)
                }
                StatusCode.SUCCESS -> { // Terms fetched successfully
                    // Clearing the consumed status makes a later redelivery of the same object
                    // fall into the null branch instead of loading the page again.
                    response.statusCodeOld = null
                    if (isFirstTimeCalled) {
                        if (response.termsHTML.isNotEmpty()) {
                            // The asset base URL lets relative references in the HTML resolve to
                            // files bundled in the app's assets.
                            binding.webView.loadDataWithBaseURL("file:///android_asset/", response.termsHTML, "text/html", "UTF-8", "")
                        }
                    }
                }
                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null
                    if (isFirstTimeCalled) {
                        Animations.endShimmerEffect(binding.webView, binding.termsShimmer,binding.noInternetLayout.layout_2)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The terms are refetched on each resume only until the first page has displayed; after
        // that, the loaded page is kept.
        if (isFirstTimeCalled) {
            dailyQuizViewModel.getTermsAndCondition()
        }
    }
}
