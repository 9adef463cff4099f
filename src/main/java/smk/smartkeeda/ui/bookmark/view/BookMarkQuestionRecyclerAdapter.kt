/*
 * Lists bookmarked questions in a RecyclerView, rendering each question's HTML in a WebView inside
 * a card, with tap-to-open and long-press multi-select. The adapter owns isMultiSelectEnabled and
 * passes its current value, plus a setter lambda, to each holder's bind. A long press turns the
 * mode on; after that, taps toggle the item's isSelected and report onClick or onReClick with the
 * position. Selection lives on the BookMarksQuestion objects, and every change calls
 * notifyDataSetChanged, so rebinding redraws all backgrounds and refreshes the flag each handler
 * captured. Taps are caught both by the card's click listener and by a raw touch listener on the
 * WebView.
 */
package smk.smartkeeda.ui.bookmark.view

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnLongClickListener
import android.view.View.OnTouchListener
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.CustomBookmarkQuestionLayoutBinding
import smk.smartkeeda.ui.bookmark.model.BookMarksQuestion
import kotlin.math.abs

class BookMarkQuestionRecyclerAdapter(
    private val context: Context,
    private val onBookMarkClickListener: OnBookMarkClickListener,
    private val categoryId: String,
) :
    ListAdapter<BookMarksQuestion, BookMarkQuestionRecyclerAdapter.BookMarkQuestionRecyclerViewHolder>(
        TaskDiffCallbackBookmarkQues()
    ) {


    /**
     * Handlers read this value only when they are bound, so a change reaches existing rows only
     * after they rebind; within this file it is only ever set to true.
     */
    var isMultiSelectEnabled = false

    // Turned on by a long click on an item
    internal fun setMultiSelect(enable: Boolean) {
        isMultiSelectEnabled = enable
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BookMarkQuestionRecyclerViewHolder {
        // from inflates without attaching, so the RecyclerView can attach the view itself.
        return BookMarkQuestionRecyclerViewHolder.from(parent = parent)
    }

    override fun onBindViewHolder(
        holder: BookMarkQuestionRecyclerViewHolder,
        position: Int,
    ) {

        val bookMarkedQuestionItem = getItem(position)

        // The trailing lambda lets the holder switch the adapter-wide mode, and the adapter is
        // passed so handlers can ask for a full rebind.
        holder.bind(
            context,
            bookMarkedQuestionItem,
            this,
            isMultiSelectEnabled,
            onBookMarkClickListener,
            categoryId
        ) { it ->
            setMultiSelect(it)
        }

    }


    /**
     * The private constructor forces creation through from.
     */
    class BookMarkQuestionRecyclerViewHolder private constructor(val binding: CustomBookmarkQuestionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            bookMarksQuestion: BookMarksQuestion,
            adapter: BookMarkQuestionRecyclerAdapter,
            isMultiSelectEnabled: Boolean,
            onBookMarkClickListener: OnBookMarkClickListener,
            categoryId: String,
            setMultiSelect: (Boolean) -> Unit,
        ) {
            binding.apply {

                this.bookMarkedQuestion = bookMarksQuestion

                // Padding is in raw pixels, not dp, so the visible spacing changes with screen
                // density.
                binding.bookmarkQuestionLayout.setPadding(20, 20, 20, 20);

                val webView = binding.quizWebView
                // Settings are applied again on every bind because holders are recycled.
                binding.quizWebView.setWebView()

                val infoTheme: String
                // The mask keeps only the night bits: UI_MODE_NIGHT_YES gives "dark", and every
                // other value, including undefined, gives "light".
                val uiModeManager = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (uiModeManager) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        infoTheme = "light"
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        infoTheme = "dark"
                    }
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        infoTheme = "light"
                    }
                    else -> {
                        infoTheme = "light"

                    }
                }

                // A new client on each bind replaces the previous one, so the page receives this
                // bind's theme, for example changemode('dark'); the loaded HTML must define
                // changemode.
                binding.quizWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Call JavaScript function after WebView has finished loading the HTML content

                        binding.quizWebView.evaluateJavascript(
                            "changemode('" + infoTheme + "');",
                            null)
                    }
                }

                // The load comes after the client is set, so onPageFinished runs with the theme
                // chosen above.
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    bookMarksQuestion.question,
                    "text/html",
                    "UTF-8",
                    ""
                );

                // Both branches are needed because a recycled view may still carry the other
                // background.
                if (bookMarksQuestion.isSelected) {
                    binding.bookmarkQuestionLayout.background =
                        ContextCompat.getDrawable(context!!, R.drawable.shape_book_mark_selected)
                } else {
                    binding.bookmarkQuestionLayout.background =
                        ContextCompat.getDrawable(context!!, R.drawable.shape_normal_list_item)

                }

                // A card tap toggles this item when multi-select is on; otherwise it opens the
                // question through onNavigate.
                binding.bookmarkQuestionLayout.setOnSingleClickListener {

                    if (isMultiSelectEnabled) {
                        // run select action
                        if (bookMarksQuestion.isSelected) {
                            bookMarksQuestion.isSelected = false
                            // adapterPosition is the holder's current place, which can differ from
                            // the position used at bind time after list changes.
                            onBookMarkClickListener.onReClick(adapterPosition)
                        } else {
                            bookMarksQuestion.isSelected = true
                            onBookMarkClickListener.onClick(adapterPosition)
                        }
                        // A full rebind makes every row redraw its background and pick up the
                        // current isMultiSelectEnabled.
                        adapter.notifyDataSetChanged()
                    } else {
                        onBookMarkClickListener.onNavigate(bookMarksQuestion)
                    }
                }

                // These locals are per bind and captured by the listener; each ACTION_DOWN resets
                // them.
                var downX = 0f
                var downY = 0f
                var moved = false
                // touchSlop is in pixels; moving beyond it on either axis marks a drag, not a tap.
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                binding.quizWebView.setOnTouchListener(OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        downX = event.x
                        downY = event.y
                        moved = false
                    } else if (event.action == MotionEvent.ACTION_MOVE &&
                        (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)
                    ) {
                        moved = true
                    }
                    // A tap is an UP with no drag, held for less than the long-press timeout. With
                    // a 500 ms timeout, a still 200 ms press counts as a tap, while a 600 ms press
                    // is left to the long-click listener.
                    if (event.action == MotionEvent.ACTION_UP && !moved &&
                        event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()
                    ) {
                        if (isMultiSelectEnabled) {
                            // run select action

                            if (bookMarksQuestion.isSelected) {
                                bookMarksQuestion.isSelected = false
                                onBookMarkClickListener.onReClick(adapterPosition)
                            } else {
                                bookMarksQuestion.isSelected = true
                                onBookMarkClickListener.onClick(adapterPosition)
                            }
                            adapter.notifyDataSetChanged()
                        } else {
                            onBookMarkClickListener.onNavigate(bookMarksQuestion)
                        }
                    }
                    // Returning false leaves the event to the WebView, so scrolling and long-press
                    // detection still work.
                    return@OnTouchListener false
                })


                // A long press on the WebView selects this item and enters multi-select, matching
                // the card's long press below.
                binding.quizWebView.isLongClickable = true
                binding.quizWebView.setOnLongClickListener(OnLongClickListener { v ->
                    bookMarksQuestion.isSelected = true
                    // The mode is set before notifyDataSetChanged so the rebind passes true to
                    // every holder.
                    setMultiSelect(true)
                    onBookMarkClickListener.onLongClick(adapterPosition)
                    adapter.notifyDataSetChanged()
                    true
                })



                // A long press on the card itself behaves the same, so either surface starts
                // selection.
                binding.bookmarkQuestionLayout.setOnLongClickListener(OnLongClickListener { v ->
                    bookMarksQuestion.isSelected = true
                    setMultiSelect(true)
                    onBookMarkClickListener.onLongClick(adapterPosition)
                    adapter.notifyDataSetChanged()
                    true
                })

            }
        }


        private fun WebView.setWebView() {
            // JavaScript is required for the changemode call made in onPageFinished.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // Colour 0 is fully transparent, so the card's drawable shows through the page.
            setBackgroundColor(0) //To make webview transparent.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // CookieManager is a process-wide singleton, but third-party cookie acceptance is set
            // per WebView.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(this, true)


            settings.apply {
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                // Pages may load http resources even when the page itself is https, and DOM
                // storage and automatic image loading stay on.
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                domStorageEnabled =true
                loadsImagesAutomatically = true
            }


        }

        companion object {
            fun from(parent: ViewGroup): BookMarkQuestionRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CustomBookmarkQuestionLayoutBinding.inflate(layoutInflater, parent, false)
                return BookMarkQuestionRecyclerViewHolder(binding)
            }
        }


    }


}
