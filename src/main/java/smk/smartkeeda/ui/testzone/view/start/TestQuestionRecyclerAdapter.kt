/*
 * Shows each test question as a WebView page in a RecyclerView list and keeps the page and the
 * question's data in step. Three LiveData values are shared by every holder: a language flag, a
 * counter each holder raises by one when its page loads, and the position whose timer should run.
 * After loading, the page receives the night or light mode and the stored selection, and its
 * console messages come back as JSON that update the question's selection. In Suggestion mode,
 * each holder starts its page timer only when the timer position equals its own.
 */
package smk.smartkeeda.ui.testzone.view.start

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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuestionLayoutBinding
import smk.smartkeeda.ui.review.model.QuestionSelection
import smk.smartkeeda.ui.testzone.model.start.QuestionData

class TestQuestionRecyclerAdapter(
    private val context: Context,
    private val testMode: String,
    private val lifecycleOwner: LifecycleOwner
) :
    ListAdapter<QuestionData, TestQuestionRecyclerAdapter.TestQuestionListRecyclerViewHolder>(
        TestQuestionDiffUtil()
    ) {

    var isLanguageHindiChecked = MutableLiveData<Boolean>(false)
    /**
     * Counts finished page loads across all holders; each onPageFinished adds one, so after three
     * pages load it reads 3.
     */
    var isPageFinished = MutableLiveData<Int>(0)
    /**
     * Holds the adapter position whose page timer should run; in Suggestion mode every bound
     * holder compares it with its own bindingAdapterPosition.
     */
    var isStartTimer = MutableLiveData<Int>(0)

    /**
     * The non-null assertion relies on the value starting at 0 and being written only with
     * non-null Ints.
     */
    private fun getPageFinishedValue() = isPageFinished.value!!
    fun setPageFinishedValue(value: Int) {
        isPageFinished.value = value
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestQuestionListRecyclerViewHolder {
        val binding: CustomQuestionLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_question_layout, parent, false
        )
        return TestQuestionListRecyclerViewHolder(binding)
    }


    override fun onBindViewHolder(holder: TestQuestionListRecyclerViewHolder, position: Int) {
        // The bind is dispatched on the main thread instead of running inside onBindViewHolder;
        // the item is read now, so the coroutine binds the item this position held when asked.
        val item = getItem(position)
        MainScope().launch {
            holder.bindData(
                context,
                item,
                testMode,
                isStartTimer,
                lifecycleOwner,
                isLanguageHindiChecked,
                ::getPageFinishedValue,
                ::setPageFinishedValue
            )
        }
    }

    class TestQuestionListRecyclerViewHolder(val binding: CustomQuestionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var timerObserver: Observer<Int>? = null

        fun bindData(
            context: Context,
            questionData: QuestionData,
            testMode: String,
            isStartTimer: MutableLiveData<Int>,
            lifecycleOwner: LifecycleOwner,
            isLanguageHindiChecked: LiveData<Boolean>,
            getPageFinishedValue: () -> Int,
            setPageFinishedValue: (Int) -> Unit
        ) {
            Utils.setWebView(binding.questionWebView)

            // Masks out the night bits of uiMode; an undefined night setting falls back to light,
            // the same as NIGHT_NO.
            val currentMode: String =
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> "dark"
                    Configuration.UI_MODE_NIGHT_NO -> "light"
                    else -> "light"
                }

            binding.questionWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    binding.questionWebView.evaluateJavascript(
                        "changemode('${currentMode}'); setselectedQuestion('${questionData.selOpt}');", null
                    )

                    if (questionData.isSummaryFirstQuestion) {
                        binding.questionWebView.evaluateJavascript("showdirection();", null)
                    }
                    // Reads and then writes through the adapter's functions, so a counter at 2
                    // becomes 3 for each page that finishes.
                    setPageFinishedValue.invoke(getPageFinishedValue.invoke() + 1)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView, request: WebResourceRequest
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            binding.questionWebView.webChromeClient = object : WebChromeClient() {
                // Each console message is parsed as QuestionSelection JSON; a message that does
                // not parse throws and is recorded to Crashlytics instead of crashing, and
                // returning true marks every message as handled.
                override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                    try {
                        val questionSelection = Gson().fromJson(
                            cm.message(), QuestionSelection::class.java
                        )

                        if (questionSelection != null) {
                            // Only a message whose type is true replaces the stored selection;
                            // otherwise the flags below are recomputed from the selection already
                            // held.
                            if (questionSelection.type) {
                                questionData.selOpt = questionSelection.option
                            }
                            // A non-empty selection, such as option B, sets a to Y and s to N; an
                            // empty one sets them the other way round.
                            if (questionData.selOpt.isNotEmpty()) {
                                questionData.a = "Y"
                                questionData.s = "N"
                            } else {
                                questionData.a = "N"
                                questionData.s = "Y"
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    return true
                }
            }

            if (testMode == "Suggestion") {
                // Holders are recycled, so the observer from the previous bind is removed first;
                // otherwise it would keep firing with the old question's data.
                timerObserver?.let { isStartTimer.removeObserver(it) }
                val observer = Observer<Int> { startPosition ->
                    if (startPosition != null && startPosition == bindingAdapterPosition) {
                        binding.questionWebView.evaluateJavascript(
                            "starttimer(${questionData.spendTimeInSeconds});", null
                        )
                    } else {
                        binding.questionWebView.evaluateJavascript("stoptimer();", null)
                    }
                }
                timerObserver = observer
                isStartTimer.observe(lifecycleOwner, observer)
            }
        }
    }
}
