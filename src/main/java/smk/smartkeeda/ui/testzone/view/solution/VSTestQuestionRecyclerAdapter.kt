/*
 * Shows each test question of a solution review in its own WebView, loading English or Hindi HTML
 * according to a language flag the adapter shares with every row. After each page load the page
 * gets the theme, the saved option and, for the first row only, directions, through JavaScript
 * calls; the adapter also counts finished loads. Binding waits 100 ms, then each bind detaches the
 * LiveData observers left by the holder's previous bind before attaching new ones. Link taps open
 * outside the app, and page console messages that parse as a QuestionSelection start the reattempt
 * timer through the listener.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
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
import smk.smartkeeda.databinding.VsCustomQuestionLayoutBinding
import smk.smartkeeda.ui.review.model.QuestionSelection
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

class VSTestQuestionRecyclerAdapter(private val context: Context, private  val solutionMode: String,private val lifecycleOwner: LifecycleOwner,private val onSectionItemClickListener: OnQuestionItemClickListener): ListAdapter<VSQuestionData,VSTestQuestionRecyclerAdapter.VSTestQuestionListRecyclerViewHolder>(TestQuestionDiffUtil()) {
    /**
     * Holders observe this one LiveData, so setting it reloads the WebView of every bound row in
     * the chosen language.
     */
    var isLanguageHindiChecked : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Counts finished page loads across all rows, since each onPageFinished adds one, e.g. 0
     * becomes 2 after two rows load.
     */
    var isPageFinished=MutableLiveData(0)
    /**
     * Throws if the value was ever set to null, because of the non-null assertion.
     */
    private fun getPageFinishedValue():Int = isPageFinished.value!!
    fun setPageFinishedValue(value:Int){isPageFinished.value=value}
    class VSTestQuestionListRecyclerViewHolder(val binding: VsCustomQuestionLayoutBinding): RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Holds the detach step for the observers added by the last bind, so a recycled holder
         * stops reacting to the previous item's LiveData.
         */
        private var removeObservers: (() -> Unit)? = null
        fun bindData(
            context: Context,
            questionData: VSQuestionData,
            solutionMode: String,
            lifecycleOwner: LifecycleOwner,
            isLanguageHindiChecked: LiveData<Boolean>,
            getPageFinishedValue: () -> Int,
            setPageFinishedValue: (Int) -> Unit,
            action: OnQuestionItemClickListener,
            position: Int
        ) {
            // Must run before new observers are added, or the old item's timer and language
            // changes would keep writing into this reused WebView.
            removeObservers?.invoke()
            removeObservers = null
            Utils.setWebView(binding.questionWebView)
            val mode: String
            // Any night-mode value other than YES or NO falls back to the light theme.
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> mode = "dark"
                Configuration.UI_MODE_NIGHT_NO -> mode = "light"
                else -> mode = "light"
            }
            binding.questionWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Runs on every load, including reloads after a language switch, so the theme
                    // and the saved selection are applied again each time.
                    binding.questionWebView.evaluateJavascript(
                        "changemode('" + mode + "'); setselectedQuestion('" + questionData.selOpt + "');",
                        null
                    )//setselectedQuestion
                    // Only the row at adapter position 0 shows the directions.
                    if (absoluteAdapterPosition == 0) {
                        binding.questionWebView.evaluateJavascript("showdirection();", null)
                    }
                    // Goes through the adapter's accessors, so all rows add to one shared counter.
                    setPageFinishedValue(getPageFinishedValue() + 1)
                }
                // Both overloads send every navigation to an outside ACTION_VIEW activity and
                // return true, so the WebView itself never leaves the question page.
                override fun shouldOverrideUrlLoading(view: WebView, urls: String): Boolean {
                    val Openlinkinbrowser = Intent(Intent.ACTION_VIEW)
                    Openlinkinbrowser.data = Uri.parse(urls)
                    try {
                        context.startActivity(Openlinkinbrowser)
                    } catch (e: ActivityNotFoundException) {
                        // With no app able to open the link, nothing opens and the exception is
                        // only reported.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    return true
                }
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val Openlinkinbrowser = Intent(Intent.ACTION_VIEW)
                    Openlinkinbrowser.data = Uri.parse(request.url.toString())
                    try {
                        context.startActivity(Openlinkinbrowser)
                    } catch (e: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    return true
                }
            }
            binding.questionWebView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                    try {
                        // Any console message that parses to a non-null QuestionSelection starts
                        // the timer; messages that are not valid JSON throw, and the catch reports
                        // them.
                        if (Gson().fromJson(cm.message(), QuestionSelection::class.java)!=null) {
                            action.onReattempQuestionStartTimer()
                           }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // Returning true marks each console message as handled.
                    return true
                }
            }

            val timerSource = questionData.isStartTimer
            // Each emitted timer value goes to the page's showtime function as a quoted string.
            val timerObserver = Observer<Any?> {
                binding.questionWebView.evaluateJavascript("showtime('" + it + "');", null)
            }
            timerSource.observe(lifecycleOwner, timerObserver)

            // This observer makes the only load calls in the bind; LiveData gives it the current
            // value when observed under an active owner, which loads the first page.
            val languageObserver = Observer<Boolean> {
                if (it) {
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/", questionData.questionHtmlHindi,
                        "text/html", "UTF-8", ""
                    )
                } else {
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/", questionData.questionHtmlEnglish, "text/html",
                        "UTF-8", ""
                    )
                }
            }
            isLanguageHindiChecked.observe(lifecycleOwner, languageObserver)
            // Captures this bind's sources and observers, so the next bind removes exactly these.
            removeObservers = {
                timerSource.removeObserver(timerObserver)
                isLanguageHindiChecked.removeObserver(languageObserver)
            }
            binding.reattampButton.setOnClickListener {
                // Reports the position captured at bind time, then shows the question in place of
                // the reattempt panel.
                action.onReattempQuestion(position)
                binding.reattemptModeLayout.visibility = View.GONE
                binding.questionWebView.visibility = View.VISIBLE
            }

            binding.viewSolutionButton.setOnClickListener {
                // Makes the same listener call as the reattempt button, then has the page reveal
                // its solution.
                action.onReattempQuestion(position)
                binding.questionWebView.evaluateJavascript("showsolution();", null)
                binding.reattemptModeLayout.visibility = View.GONE
                binding.questionWebView.visibility = View.VISIBLE
            }
            // Only in "ReattamptMode" and only for a wrongly answered question is the WebView
            // hidden behind the reattempt panel; every other case shows the WebView.
            if (solutionMode == "ReattamptMode") {
                if (!questionData.isRightAnswer) {
                    binding.setTestReattemped(questionData)
                    binding.reattemptModeLayout.visibility = View.VISIBLE
                    binding.questionWebView.visibility = View.GONE
                } else {
                    binding.reattemptModeLayout.visibility = View.GONE
                    binding.questionWebView.visibility = View.VISIBLE
                }
            } else {
                binding.reattemptModeLayout.visibility = View.GONE
                binding.questionWebView.visibility = View.VISIBLE

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VSTestQuestionListRecyclerViewHolder
    {
        // Inflated with attachToParent false, because RecyclerView attaches the item view itself.
        val binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vs_custom_question_layout,parent,false) as VsCustomQuestionLayoutBinding
        return VSTestQuestionListRecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VSTestQuestionListRecyclerViewHolder, position: Int) {

        // Binding runs 100 ms later on the main thread, so getItem reads the item at the
        // holder's current position when the delay ends, not when the bind was requested.
        Handler(Looper.getMainLooper()).postDelayed({
            val currentPosition = holder.bindingAdapterPosition
            // Skips the bind if the holder was detached or the list got shorter during the delay.
            if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= itemCount) return@postDelayed
            // Passes the position read after the delay, so the buttons report the item actually
            // bound.
            getItem(currentPosition).let { questionData ->
                holder.bindData(
                    context,
                    questionData,
                    solutionMode,
                    lifecycleOwner,
                    isLanguageHindiChecked,
                    ::getPageFinishedValue,
                    ::setPageFinishedValue,
                    onSectionItemClickListener,
                    currentPosition
                )
            }
        }, 100)
    }
}
