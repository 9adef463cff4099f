/*
 * Shows bookmarked test questions as HTML in WebViews inside a list, where a tap opens the
 * question and a long press starts multi-select. onBindViewHolder hands each item, the
 * adapter-wide multi-select flag and a setter for that flag to the holder's bind. bind sets up the
 * WebView, applies the light or dark theme through JavaScript once the page loads, and wires the
 * touch, click and long-click handlers. Selection state sits in each item's isSelected field and
 * in the adapter's flag. Every toggle calls notifyDataSetChanged, so all rows rebind with fresh
 * backgrounds and the current flag.
 */
package smk.smartkeeda.ui.bookmark.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.CustomBookmarkTestZoneQuestionLayoutBinding
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkList

class TestZoneBookMarkQuestionRecyclerAdapter(private val context: Context , private val OnTestZoneBookMarkClickListener: OnTestZoneBookMarkClickListener , private val categoryId: String):
    ListAdapter<TestZoneBookMarkList,
            TestZoneBookMarkQuestionRecyclerAdapter.TestZoneBookMarkQuestionRecyclerViewHolder>(TaskDiffCallbackBookmarkQuesTestZone()){
    /**
     * This is read in onBindViewHolder and passed by value, so a row sees a change only after it
     * is rebound, which the handlers force with notifyDataSetChanged.
     */
    var isMultiSelectEnabled = false

    internal fun setMultiSelect(enable: Boolean) {
        isMultiSelectEnabled = enable

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestZoneBookMarkQuestionRecyclerViewHolder {
        return TestZoneBookMarkQuestionRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TestZoneBookMarkQuestionRecyclerViewHolder, position: Int) {
        val item = getItem(position)

        // setMultiSelect is passed as a function reference, so the holder can switch the adapter's
        // mode without reaching into its field.
        holder.bind(context, item ,this , isMultiSelectEnabled ,OnTestZoneBookMarkClickListener,categoryId, ::setMultiSelect)

    }


    class TestZoneBookMarkQuestionRecyclerViewHolder private constructor(val binding: CustomBookmarkTestZoneQuestionLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The long-click listener sets this so that the ACTION_UP ending a long press is not also
         * treated as a tap; each ACTION_DOWN resets it.
         */
        private var longPressHandled = false
        fun bind(context: Context , list: TestZoneBookMarkList ,adapter: TestZoneBookMarkQuestionRecyclerAdapter , isMultiSelectEnabled : Boolean,  listener: OnTestZoneBookMarkClickListener, categoryId: String, setMultiSelect: (Boolean) -> Unit ) {
            binding.bookMarkedQuestion = list
            binding.bookmarkQuestionLayout.setPadding(20, 20, 20, 20)
            setWebView(binding.testWebView)

            //webview
            var mode = "light"
            // Masking uiMode keeps only the night bits; UI_MODE_NIGHT_UNDEFINED matches neither
            // branch and keeps "light".
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    mode = "light"
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    mode = "dark"
                }
            }

            // changemode runs only after the page finishes, so the script in the loaded HTML is
            // defined by then; mode is the value captured in this bind.
            binding.testWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    binding.testWebView.evaluateJavascript("changemode('$mode');", null)
                }
            }

            binding.testWebView.isLongClickable = true
            // A long press on the WebView selects the item, turns on multi-select, reports the
            // position and rebinds every row; returning true consumes the long click.
            binding.testWebView.setOnLongClickListener {
                longPressHandled = true
                list.isSelected = true
                setMultiSelect(true)
                listener.onTestZoneLongClick(adapterPosition)
                adapter.notifyDataSetChanged()
                true
            }

            // Taps on the WebView are detected here; returning false passes the event on to the
            // WebView, so its scrolling and long-click detection still run.
            binding.testWebView.setOnTouchListener(object : OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    if (event.getAction() === MotionEvent.ACTION_DOWN) longPressHandled = false
                    // In multi-select, a tap on an unselected item sets isSelected to true and
                    // calls onTestZoneClick; a second tap sets it to false and calls
                    // onTestZoneReClick.
                    if (event.getAction() === MotionEvent.ACTION_UP && !longPressHandled) {
                        if (isMultiSelectEnabled) {
                            if (list.isSelected) {
                                list.isSelected = false
                                listener.onTestZoneReClick(adapterPosition)
                            } else {
                                list.isSelected = true
                                listener.onTestZoneClick(adapterPosition)
                            }
                            adapter.notifyDataSetChanged()
                        } else {
                            // Outside multi-select, a tap both notifies the listener and opens
                            // BooksMarksActivity with the test, category and question identifiers.
                            listener.onTestZoneNavigate(list)
                            val bundle = bundleOf(
                                "TestId" to list.testId,
                                "TestName" to list.examName,
                                "CatId" to categoryId,
                                "TQAutoID" to list.tqAutoID,
                                "DESTINATION" to "TestZone"
                            )
                            context.startActivity(
                                Intent(context, BooksMarksActivity::class.java).putExtras(bundle)
                            )
                        }
                    }
                    return false
                }
            })

            binding.testWebView.loadDataWithBaseURL("file:///android_asset/", list.question, "text/html", "UTF-8", "")

            // The background is set on every bind because a recycled row keeps whatever background
            // its previous item had.
            if (list.isSelected) {
                binding.bookmarkQuestionLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_book_mark_selected
                )
            } else {
                binding.bookmarkQuestionLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_normal_list_item
                )
            }

            // This uses the same toggle as the WebView tap, but outside multi-select it only calls
            // onTestZoneNavigate and starts no activity.
            binding.bookmarkQuestionLayout.setOnSingleClickListener {
                if (isMultiSelectEnabled) {
                    if (list.isSelected) {
                        list.isSelected = false
                        listener.onTestZoneReClick(adapterPosition)
                    } else {
                        list.isSelected = true
                        listener.onTestZoneClick(adapterPosition)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    listener.onTestZoneNavigate(list)

                }
            }

            // This long click on the layout matches the WebView's, except that it does not set
            // longPressHandled, since only the WebView touch listener reads that flag.
            binding.bookmarkQuestionLayout.setOnLongClickListener {
                list.isSelected = true
                setMultiSelect(true)
                listener.onTestZoneLongClick(adapterPosition)
                adapter.notifyDataSetChanged()
                true
            }
        }

        /**
         * This runs on every bind, so a recycled WebView is configured again before new content
         * loads into it.
         */
        private fun setWebView(binding: WebView){
            binding.settings.javaScriptEnabled = true
            binding.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.setHorizontalScrollBarEnabled(false);
            binding.setVerticalScrollBarEnabled(false);
            binding.setHorizontalFadingEdgeEnabled(false);
            binding.setVerticalFadingEdgeEnabled(false);
            binding.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            binding.setBackgroundColor(Color.TRANSPARENT);
            binding.setLayerType(View.LAYER_TYPE_HARDWARE,null)

            val cookieManager  = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(binding,true)
            val webSettings = binding.settings
            webSettings.allowFileAccess = true
            webSettings.mixedContentMode = 0
            webSettings.domStorageEnabled = true
            webSettings.loadsImagesAutomatically = true
        }

        companion object {
            /**
             * The binding is inflated with attachToRoot false because RecyclerView attaches the
             * row itself.
             */
            fun from(parent: ViewGroup): TestZoneBookMarkQuestionRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CustomBookmarkTestZoneQuestionLayoutBinding.inflate(layoutInflater, parent, false)
                return TestZoneBookMarkQuestionRecyclerViewHolder(binding)
            }
        }
    }
}
