/*
 * Shows each question as an HTML page in a WebView and keeps the page in sync with the
 * QuestionData behind it. On each bind, the holder picks light or dark mode from the configuration
 * and installs a WebViewClient. After loading, that client runs JavaScript to apply the mode and
 * restore the saved option, then increments the shared isPageFinished counter. A WebChromeClient
 * parses the page's console messages into QuestionSelection and writes selOpt and the a/s flags
 * back into the QuestionData, which are the same flags QuizQuestionIconAdapter colours by. The
 * Hindi/English page is loaded by an observer on isLanguageHindiChecked, so toggling that LiveData
 * reloads every bound page.
 */
package smk.smartkeeda.ui.daily_quiz.view.start

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuestionLayoutBinding
import smk.smartkeeda.ui.daily_quiz.model.start.QuestionData
import smk.smartkeeda.ui.review.model.QuestionSelection

class QuizQuestionRecyclerAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) :
    ListAdapter<QuestionData, QuizQuestionRecyclerAdapter.QuizQuestionListRecyclerViewHolder>(
        TestQuestionDiffUtil()
    ) {
    /**
     * Shared by all holders. Setting it reloads each currently observed page in the chosen
     * language.
     */
    var isLanguageHindiChecked = MutableLiveData(false)
    /**
     * Counts completed page loads across all holders. It starts at 0 and only grows through
     * onPageFinished unless the host calls setPageFinishedValue.
     */
    var isPageFinished = MutableLiveData(0)

    /**
     * The value is non-null because the LiveData starts at 0 and is only ever given Int values.
     */
    private fun getPageFinishedValue(): Int = isPageFinished.value!!
    /**
     * setValue must run on the main thread, and onPageFinished calls it from there.
     */
    fun setPageFinishedValue(value: Int) {
        isPageFinished.value = value
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuizQuestionListRecyclerViewHolder {
        val binding: CustomQuestionLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_question_layout, parent, false
        )
        return QuizQuestionListRecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: QuizQuestionListRecyclerViewHolder,
        position: Int
    ) {
        // The counter's getter and setter are passed as function references, so holders update the
        // shared count without holding the adapter.
        holder.bindData(
            context,
            getItem(position),
            lifecycleOwner,
            isLanguageHindiChecked,
            ::getPageFinishedValue,
            ::setPageFinishedValue
        )
    }

    class QuizQuestionListRecyclerViewHolder(val binding: CustomQuestionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Remembering both the observer and the LiveData it was added to lets a rebind detach the
         * old observer. Without this, a recycled holder would keep reloading the previous
         * question's HTML.
         */
        private var languageObserver: Observer<Boolean>? = null
        private var observedLanguage: LiveData<Boolean>? = null

        fun bindData(
            context: Context,
            questionData: QuestionData,
            lifecycleOwner: LifecycleOwner,
            isLanguageHindiChecked: LiveData<Boolean>,
            getPageFinishedValue: () -> Int,
            setPageFinishedValue: (value: Int) -> Unit
        ) {
            Utils.setWebView(binding.questionWebView)
            var mode: String
            // Only UI_MODE_NIGHT_YES gives dark. Undefined and any other value fall back to light.
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> mode = "light"
                Configuration.UI_MODE_NIGHT_YES -> mode = "dark"
                Configuration.UI_MODE_NIGHT_UNDEFINED -> mode = "light"
                else -> mode = "light"
            }

            // A new client is set on every bind so that its callbacks capture this bind's
            // questionData and mode.
            binding.questionWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // For example, with mode "dark" and selOpt "B" this runs: changemode('dark');
                    // setselectedQuestion('B');. Both functions must exist in the loaded HTML.
                    binding.questionWebView.evaluateJavascript(
                        "changemode(" + "\'" + mode + "\'" + "); setselectedQuestion(" + "'" + questionData.selOpt + "'" + ");",
                        null
                    )
                    if (questionData.isSummaryFirstQuestion) {
                        binding.questionWebView.evaluateJavascript("showdirection();", null)
                    }
                    // This is a read-then-write increment, so a counter at 2 becomes 3 after each
                    // finished load.
                    setPageFinishedValue(getPageFinishedValue() + 1)
                }
            }

            binding.questionWebView.webChromeClient = object : WebChromeClient() {
                // The question page reports option selections as JSON console messages
                override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                    try {
                        // Gson returns null for an empty message. Console output that is not valid
                        // JSON throws, and the exception is recorded to Crashlytics and otherwise
                        // ignored.
                        val questionSelection =
                            Gson().fromJson(cm.message(), QuestionSelection::class.java)
                        if (questionSelection != null) {
                            // The option is copied only when type is true. Otherwise the existing
                            // selOpt is kept and the flags are simply recomputed from it.
                            if (questionSelection.type)
                                questionData.selOpt = questionSelection.option

                            // Any non-empty selection marks the question attempted. For example, a
                            // message with type true and option "" clears the selection and sets
                            // a="N" and s="Y".
                            if (questionData.selOpt.isNotEmpty()) {
                                questionData.a = "Y"
                                questionData.s = "N"
                            } else {
                                questionData.a = "N"
                                questionData.s = "Y"
                            }
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // Returning true marks every console message as handled, including ones that
                    // failed to parse.
                    return true
                }
            }


            // Observer removal must happen before the new observer is registered, or both would
            // fire on the next toggle.
            languageObserver?.let { observedLanguage?.removeObserver(it) }
            observedLanguage = isLanguageHindiChecked
            // observe delivers the current value once the owner is at least started, so the same
            // observer does the first load and every later language switch.
            languageObserver = Observer<Boolean> {
                if (it)
                    // The asset base URL lets relative paths in the question HTML resolve against
                    // the app's assets folder.
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        questionData.questionHtmlHindi,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                else
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        questionData.questionHtmlEnglish,
                        "text/html",
                        "UTF-8",
                        ""
                    )
            }.also { isLanguageHindiChecked.observe(lifecycleOwner, it) }
        }
    }
}
