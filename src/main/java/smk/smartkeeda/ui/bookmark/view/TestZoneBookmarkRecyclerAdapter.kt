/*
 * Shows bookmarked test-zone questions in a list, with each row's question HTML rendered in a
 * WebView. The adapter gives every holder the same language LiveData and a getter/setter pair for
 * one adapter-wide page-finished counter. On each bind, the holder works out light or dark mode
 * from the configuration. It then installs a WebViewClient that runs the changemode and
 * setselectedQuestion scripts once the page loads, and observes the language flag to reload the
 * HTML whenever it changes. Each rebind detaches the observer left from the previous bind before
 * attaching a new one.
 */
package smk.smartkeeda.ui.bookmark.view

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import smk.smartkeeda.databinding.VsCustomQuestionLayoutBinding
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

//Extends ListAdapter and compares items with TestZoneBookmarkDiffUtil
//Links itemView with viewHolder
class TestZoneBookmarkRecyclerAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<VSQuestionData, TestZoneBookmarkRecyclerAdapter.TestZoneBookmarkViewHolder>(
    TestZoneBookmarkDiffUtil(),
) {

    /**
     * One flag shared by all rows, so changing it reloads every bound row through the observers
     * added in bindData.
     */
    var isLanguageHindiChecked = MutableLiveData(false)
    /**
     * Starts at 0 and only grows here: each finished page load in any row adds one.
     */
    var isPageFinished = MutableLiveData(0)

    fun setPageFinishedValue(value: Int) {
        isPageFinished.value = value
    }

    /**
     * The non-null assertion relies on the value never being set to null; it starts as 0.
     */
    private fun getPageFinishedValue(): Int {
        return isPageFinished.value!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestZoneBookmarkViewHolder {
        return TestZoneBookmarkViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.vs_custom_question_layout,
                parent,
                false
            )
        )
    }

    /**
     * Passes method references instead of the counter itself, so holders can read and increase the
     * count without holding the LiveData.
     */
    override fun onBindViewHolder(holder: TestZoneBookmarkViewHolder, position: Int) {
        holder.bindData(
            context,
            getItem(position),
            lifecycleOwner,
            isLanguageHindiChecked,
            ::getPageFinishedValue,
            ::setPageFinishedValue,
        )
    }

    class TestZoneBookmarkViewHolder(val binding: VsCustomQuestionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Together with observedLanguage, records what the last bind attached, so the next bind
         * can remove it.
         */
        private var languageObserver: Observer<Boolean>? = null
        private var observedLanguage: LiveData<Boolean>? = null

        fun bindData(
            context: Context,
            questionData: VSQuestionData,
            lifecycleOwner: LifecycleOwner,
            isLanguageHindiChecked: LiveData<Boolean>,
            getPageFinishedValue: () -> Int,
            setPageFinishedValue: (Int) -> Unit
        ) {
            Utils.setWebView(binding.questionWebView)
            Log.e("Asdasdad","asdadasd");
            var mode = "light";
            // Keeps only the night bits of uiMode; an undefined night state matches neither branch
            // and leaves mode as light.
            when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    mode = "dark";
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    mode = "light";
                }
            }
            binding.questionWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    binding.questionWebView.evaluateJavascript(
                        "changemode('$mode'); setselectedQuestion('${questionData.selOpt}');",
                        null
                    )
                    // Read when the page finishes, not at bind time, so the directions script runs
                    // only for the row that is then at position 0.
                    if(absoluteAdapterPosition == 0)
                        binding.questionWebView.evaluateJavascript("showdirection();",null);
                    // Read, then write: for example, a count of 3 becomes 4.
                    setPageFinishedValue(getPageFinishedValue() + 1)
                }
            }


            binding.questionWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Without this, a recycled holder would keep an observer that loads the earlier
            // question's HTML, and one observer would be added per bind.
            languageObserver?.let { observedLanguage?.removeObserver(it) }
            val observer = Observer<Boolean> {
                Log.e("asdasdas",it.toString());
                if (it) //hindi
                {
                    // With the asset base URL, relative paths inside the HTML resolve against the
                    // app's assets.
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        questionData.questionHtmlHindi,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                } else //english
                {
                    binding.questionWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        questionData.questionHtmlEnglish,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                }
            }
            languageObserver = observer
            observedLanguage = isLanguageHindiChecked
            // LiveData sends the current value to a new observer once the owner is active, which
            // triggers the first page load.
            isLanguageHindiChecked.observe(lifecycleOwner, observer)
            binding.reattemptModeLayout.setVisibility(8);
            binding.questionWebView.setVisibility(0);
        }
    }

}
