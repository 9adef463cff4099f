/*
 * Shows each quiz question as HTML in a WebView inside a RecyclerView and records the option the
 * page reports back. Binding a holder installs page-load callbacks and a console-message bridge
 * that updates the question's selOption, a and s fields. It also adds an observer on the shared
 * isLanguageHindiChecked LiveData that loads the Hindi or English HTML. isPageFinished counts
 * finished page loads across all holders through the getter and setter handed to bindData. Because
 * every holder observes the same LiveData, a language switch reloads every bound question.
 */
package smk.smartkeeda.ui.quiz.view.start

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuestionLayoutBinding
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion
import smk.smartkeeda.ui.review.model.QuestionSelection

class QuizQuestionRecyclerAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<QuizQuestion, QuizQuestionRecyclerAdapter.QuizQuestionRecyclerViewHolder>(
    QuestionDiffUtil()
) {

    /**
     * Shared by every holder; setting it makes each active observer reload its page in the chosen
     * language.
     */
    var isLanguageHindiChecked = MutableLiveData(false)
    /**
     * Running count of finished WebView page loads, starting at 0.
     */
    var isPageFinished = MutableLiveData(0)


    class QuizQuestionRecyclerViewHolder(val binding: CustomQuestionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Remembered so the next bind on this recycled holder can detach its previous observer
        // before adding a new one.
        private var observedLanguage: LiveData<Boolean>? = null
        private var languageObserver: Observer<Boolean>? = null

        fun bindData(
            context: Context,
            quizQuestion: QuizQuestion,
            lifecycleOwner: LifecycleOwner,
            isLanguageHindiChecked: LiveData<Boolean>,
            getPageFinishedValue: () -> Int,
            setPageFinishedValue: (Int) -> Unit
        ) {
            Utils.setWebView(binding.questionWebView)
            // Any night value other than yes, for example undefined, falls back to "light".
            val mode = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> "light"
                Configuration.UI_MODE_NIGHT_YES -> "dark"
                else -> "light"
            }
            // The clients are installed before the observer is added, because adding the observer
            // can start a load immediately.
            binding.questionWebView.webViewClient = object : WebViewClient() {
                // Returning false lets the WebView handle navigations itself instead of passing
                // them to another app.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return false
                }

                @Suppress("OverridingDeprecatedMember")
                @Deprecated(" ")
                override fun shouldOverrideUrlLoading(view: WebView, urls: String): Boolean {
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Runs after every load, including language reloads, so each reload reapplies
                    // the theme captured at bind time.
                    binding.questionWebView.evaluateJavascript("changemode('${mode}');", null)
                    // Only the item at adapter position 0 also calls showdirection().
                    if (absoluteAdapterPosition == 0) {
                        binding.questionWebView.evaluateJavascript("showdirection()", null)
                    }
                    // Each finished load adds one, e.g. three loads starting from 0 leave the
                    // count at 3.
                    setPageFinishedValue(getPageFinishedValue() + 1)
                }
            }
            // The page reports the selected option as JSON through console messages
            binding.questionWebView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                    try {
                        // Messages that fail to parse throw and are recorded to Crashlytics
                        // instead of crashing the app.
                        val questionSelection = Gson().fromJson(cm.message(), QuestionSelection::class.java)
                        questionSelection?.let {
                            // selOption is replaced only when type is true, but the a and s flags
                            // are recomputed either way from the current selOption.
                            if(it.type) {
                                quizQuestion.selOption = it.option
                            }
                            // A non-empty selection sets a = "Y" and s = "N", and an empty one
                            // sets a = "N" and s = "Y". These are the two states the icon adapter
                            // colors differently from the default.
                            if(quizQuestion.selOption.isNotEmpty()) {
                                quizQuestion.a = "Y"
                                quizQuestion.s = "N"
                            } else {
                                quizQuestion.a = "N"
                                quizQuestion.s = "Y"
                            }
                        }
                    } catch (exp : Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exp)
                    }
                    // Returning true marks every console message as handled.
                    return true
                }
            }
            // Holders are recycled, so an observer left in place would keep loading the previous
            // question's HTML into this WebView whenever the language changes.
            languageObserver?.let { observedLanguage?.removeObserver(it) }
            // observe delivers the current value right away while the owner is active, so adding
            // this observer is what first loads the page.
            val observer = Observer<Boolean> {
                if(it && quizQuestion.isAvailHindi) {
                    // questionHindi must be non-null whenever isAvailHindi is true, and
                    // questionEnglish must always be non-null, or the !! throws.
                    binding.questionWebView.loadDataWithBaseURL("file:///android_asset/" , quizQuestion.questionHindi!!.questionHtml , "text/html", "UTF-8", "")
                } else {
                    binding.questionWebView.loadDataWithBaseURL("file:///android_asset/" , quizQuestion.questionEnglish!!.questionHtml , "text/html", "UTF-8", "")
                }
            }
            observedLanguage = isLanguageHindiChecked
            languageObserver = observer
            isLanguageHindiChecked.observe(lifecycleOwner, observer)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuizQuestionRecyclerViewHolder {
        return QuizQuestionRecyclerViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_question_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: QuizQuestionRecyclerViewHolder, position: Int) {
        holder.bindData(
            context,
            getItem(position),
            lifecycleOwner,
            isLanguageHindiChecked,
            this::getPageFinishedValue,
            this::setPageFinishedValue,
        )
    }

    fun getPageFinishedValue() : Int {
        // The !! throws if isPageFinished has been set to null; it starts at 0.
        return this.isPageFinished.value!!
    }

    fun setPageFinishedValue(value : Int) {
        // Uses setValue, so it must be called on the main thread, as onPageFinished is.
        this.isPageFinished.value = value
    }
}
