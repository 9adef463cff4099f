/*
 * Shows quiz questions in a RecyclerView where each row is a WebView rendering the question's HTML
 * in English or Hindi. The adapter owns two LiveData values that all rows share: the language
 * toggle, and a count of finished page loads. It passes the toggle, plus a getter and setter for
 * the count, into each holder's bindData. There the holder picks a light or dark mode and installs
 * a WebViewClient that applies that mode after each load, bumps the count and opens links outside
 * the app. It then observes the toggle, so every toggle change reloads the HTML.
 */
package smk.smartkeeda.ui.quiz.view.solution

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuestionLayoutBinding
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion
import smk.smartkeeda.ui.quiz.view.start.QuestionDiffUtil

class QuizSolutionRecyclerAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<QuizQuestion, QuizSolutionRecyclerAdapter.QuizQuestionRecyclerViewHolder>(QuestionDiffUtil()) {

    /**
     * Shared by every bound row, so flipping it makes each row's observer reload its HTML in the
     * chosen language.
     */
    var isLanguageHindiChecked = MutableLiveData(false)
    /**
     * Starts at 0 and gains one per finished page load in any row, so three rows loading once
     * gives 3, and a language switch that reloads them raises it further.
     */
    var isPageFinished = MutableLiveData(0)

    /**
     * The value starts at 0 and the only setter takes a non-null Int, so it is never null.
     */
    private fun getPageFinishedValue(): Int = isPageFinished.value!!

    fun setPageFinishedValue(value: Int) {
        isPageFinished.value = value
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuizQuestionRecyclerViewHolder {
        val customQuestionLayoutBinding = DataBindingUtil.inflate<CustomQuestionLayoutBinding>(
            LayoutInflater.from(
                this.context
            ), R.layout.custom_question_layout, parent, false
        )
        return QuizQuestionRecyclerViewHolder(customQuestionLayoutBinding)
    }

    override fun onBindViewHolder(holder: QuizQuestionRecyclerViewHolder, position: Int) {
        // Function references let the holder read and update the adapter's counter without holding
        // the adapter itself.
        holder.bindData(
            context,
            getItem(position),
            lifecycleOwner,
            isLanguageHindiChecked,
            ::getPageFinishedValue,
            ::setPageFinishedValue
        )
    }

    class QuizQuestionRecyclerViewHolder(val binding: CustomQuestionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var languageObserver: Observer<Boolean>? = null

        @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "JavascriptInterface")
        fun bindData(
            context: Context,
            quizQuestion: QuizQuestion,
            lifecycleOwner: LifecycleOwner,
            isLanguageHindiChecked: LiveData<Boolean>,
            getPageFinishedValue: () -> Int,
            setPageFinishedValue: (Int) -> Unit
        ) {
            val webView = binding.questionWebView
            Utils.setWebView(webView)
            var mode = "light"

            // Only the NO and YES night bits change the mode; any other value keeps the light
            // default set above.
            when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    mode = "light" // Night mode is not active, we're using the light theme
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    mode = "dark" // Night mode is active, we're using dark theme
                }
            }

            // A new client is set on every bind, so it captures this bind's mode and context.
            binding.questionWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // The loaded HTML is expected to define changemode and showdirection, since
                    // these run inside the page.
                    binding.questionWebView.evaluateJavascript("changemode('$mode');", null)
                    // The position is read when the load finishes, not at bind time, so only the
                    // row then first shows the direction.
                    if (absoluteAdapterPosition == 0)
                        binding.questionWebView.evaluateJavascript("showdirection()", null)
                    setPageFinishedValue(getPageFinishedValue() + 1)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, urls: String): Boolean {
                    // Returning false for an empty URL leaves navigation to the WebView.
                    if (urls.isEmpty()) {
                        return false
                    }
                    // Any non-empty link opens in an external ACTION_VIEW activity; returning true
                    // stops the WebView from navigating.
                    val launchBrowser = Intent(Intent.ACTION_VIEW)
                    launchBrowser.data = Uri.parse(urls)
                    context.startActivity(launchBrowser)
                    return true
                }

                // Newer WebView versions call this request-based overload, which handles the
                // request's URL in the same way.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    if (request.url.toString().isEmpty()) {
                        return false
                    }
                    val launchBrowser = Intent(Intent.ACTION_VIEW)
                    launchBrowser.data = Uri.parse(request.url.toString())
                    context.startActivity(launchBrowser)
                    return true
                }
            }

            // With an active lifecycle the observer also fires with the current value, which gives
            // the first load. Hindi is used only when selected and isAvailHindi is true; otherwise
            // English, which must be non-null.
            languageObserver?.let { isLanguageHindiChecked.removeObserver(it) }
            val observer = Observer<Boolean> {
                if (it && quizQuestion.isAvailHindi) {
                    // This base URL makes relative paths in the HTML resolve to the app's assets.
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        quizQuestion.questionHindi!!.questionHtml,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                } else
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        quizQuestion.questionEnglish!!.questionHtml,
                        "text/html",
                        "UTF-8",
                        ""
                    )
            }
            languageObserver = observer
            isLanguageHindiChecked.observe(lifecycleOwner, observer)

        }
    }
}
