/*
 * Shared helpers for the app's Android screens: dp/px conversion, view visibility, toasts and
 * snackbars, keyboard control, dialogs, input checks, and the drawing of question content. The
 * main content path goes from checkArray or VsCheckArray to setData. setData parses each HTML
 * string with Jsoup and passes it to setImage (loaded with Coil, with SVG support and a night-mode
 * colour filter), to setTable (a native GridLayout) or to setTextView (HtmlCompat text).
 * tableStart and tableend wrap HTML into a full page for a WebView, and makeWebView calls that
 * page's changemode script for dark mode. Most Kotlin extensions here also have a @JvmName twin
 * that takes the receiver as its first parameter, so Java code can call them.
 */
package smk.smartkeeda.compose.util

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.select.Elements

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.showWithFade
import smk.smartkeeda.ui.testzone.view.solution.VsTestQuestionNativeRecylerAdapter
import smk.smartkeeda.ui.testzone.view.start.TestQuestionNativeRecylerAdapter

/**
 * A Kotlin object, so there is one instance for the whole process. tableStart and tableend are
 * vars, so changing them changes every page that makeWebView builds afterwards.
 */
object Utils {

    /**
     * Opening half of the HTML page built by makeWebView. It links remote stylesheets and leaves
     * three divs open, and tableend closes them. Content is placed between the two strings.
     */
    var tableStart = "<!doctype html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <meta charset=\"utf-8\">\n" +
            "    <title>Quizdesk</title>\n" +
            "    <meta http-equiv='X-UA-Compatible' content='IE=edge'>\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\" />\n" +
            "    <meta http-equiv=\"Content-Security-Policy\" content=\"upgrade-insecure-requests\">\n" +
            "    <link rel=\"stylesheet\" href=\"https://app.quizdesk.example/htmlpages/css/bootstrap.min.css\" type=\"text/css\">\n" +
            "    <link rel=\"stylesheet\" href=\"https://app.quizdesk.example/htmlpages/css/styletestquestion.css?v=__version__\" type=\"text/css\">\n" +
            "    <meta name=\"color-scheme\" content=\"dark light\">\n" +
            "</head>\n" +
            "<body>\n" +
            "    <div class=\"home-quiz-block\"> <div class=\"table-responsive\"><div class\"home-explanation-block\">"
    /**
     * Closing half of the page. It closes the divs that tableStart opened and defines
     * changemode(mode), which removes every class from body and then adds "<mode>-theme". For
     * example, changemode('dark') leaves body with only the class dark-theme.
     */
    var tableend = " </div> </div>\n </div>" +
            "        <script type=\"text/javascript\">\n" +
            "            function changemode(mode) {\n" +
            "                var element = document.body;\n" +
            "                element.removeAttribute(\"class\");\n" +
            "                element.classList.toggle(mode + \"-theme\");\n" +
            "            }          \n" +
            "        </script>\n" +
            "</body>\n" +
            "</html>"

    /**
     * Converts using the system display density, and the result is truncated. For example, 10 at
     * density 2.75 gives 27.5, which becomes 27.
     */
    fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
    @JvmName("toPxOf") fun toPx(value: Int): Int = value.toPx()

    /**
     * This is the inverse of toPx and also truncates. For example, 100 px at density 2.75 gives
     * 36.36, which becomes 36.
     */
    fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
    @JvmName("toDpOf") fun toDp(value: Int): Int = value.toDp()

    fun View.show() {
        visibility = View.VISIBLE
    }
    @JvmName("showView") fun show(view: View) = view.show()

    /**
     * INVISIBLE keeps the view's space in the layout. Use gone() to remove that space as well.
     */
    fun View.hide() {
        visibility = View.INVISIBLE
    }
    @JvmName("hideView") fun hide(view: View) = view.hide()

    fun View.gone() {
        visibility = View.GONE
    }
    @JvmName("goneView") fun gone(view: View) = view.gone()

    /**
     * false maps to hide() (INVISIBLE), not gone(), so the view still takes up space.
     */
    fun View.isVisible(bool: Boolean) {
        if (bool) show()
        else hide()
    }
    @JvmName("isVisibleView") fun isVisible(view: View, boolean: Boolean) = view.isVisible(boolean)

    fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    @JvmName("toastIn") fun toast(context: Context, message: String) = context.toast(message)

    /**
     * Black text on a white background. A non-null anchorView makes the snackbar appear above that
     * view instead of at the bottom of contextView's parent.
     */
    fun Context.snackBar(contextView: View, text: String, anchorView: View? = null) {
        Snackbar.make(
            contextView,
            text,
            Snackbar.LENGTH_SHORT,
        ).apply {
            anchorView?.let {
                setAnchorView(anchorView)
            }
            setTextColor(ContextCompat.getColor(this@snackBar, R.color.colorBlack))
            setBackgroundTint(ContextCompat.getColor(this@snackBar, R.color.colorWhite))
        }.show()
    }
    @JvmName("snackBarIn") fun snackBar(context: Context, view: View, message: String, anchorView: View? = null) = context.snackBar(view, message, anchorView)

    /**
     * Same as snackBar except for the colours: white text on the theme red background.
     */
    fun Context.snackBarError(contextView: View, text: String, anchorView: View? = null) {
        Snackbar.make(
            contextView,
            text,
            Snackbar.LENGTH_SHORT,
        ).apply {
            anchorView?.let {
                setAnchorView(anchorView)
            }
            setTextColor(ContextCompat.getColor(this@snackBarError, R.color.colorWhite))
            setBackgroundTint(ContextCompat.getColor(this@snackBarError, R.color.colorThemeRed))
        }.show()
    }
    @JvmName("snackBarErrorIn") fun snackBarError(context: Context, view: View, message: String, anchorView: View? = null) = context.snackBarError(view, message, anchorView)


    /**
     * Both overloads wrap the listener in OnSingleClickListener and pass that to
     * setOnClickListener.
     */
    inline fun View.setOnSingleClickListener(l: View.OnClickListener) {
        setOnClickListener(OnSingleClickListener(l))
    }

    fun View.setOnSingleClickListener(l: (View) -> Unit) {
        setOnClickListener(OnSingleClickListener(l))
    }
    @JvmName("setOnSingleClickListenerOf") fun setOnSingleClickListener(view: View, listener: View.OnClickListener) = view.setOnSingleClickListener(listener)
    @JvmName("setOnSingleClickActionOf") fun setOnSingleClickListener(view: View, action: (View) -> Unit) = view.setOnSingleClickListener(action)

    /**
     * Sets the semi-bold font on both the collapsed and the expanded title. When separatorLine is
     * given, it also shows that line only while the app bar is fully collapsed.
     */
    fun setCollapsingToolbar(
        context: Context,
        collapsingToolbar: CollapsingToolbarLayout,
        appBar: AppBarLayout,
        separatorLine: View? = null,
    ) {
        ResourcesCompat.getFont(context, smk.smartkeeda.ui.R.font.calibre_semi_bold).run {
            collapsingToolbar.setCollapsedTitleTypeface(this)
            collapsingToolbar.setExpandedTitleTypeface(this)
        }

        if (separatorLine != null) {
            // Remembers the separator's current state. Without it, every offset callback at full
            // collapse would start the fade again.
            var isSeparatorShown = false

            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                when {
                    // Full collapse means the offset equals minus the total scroll range. For
                    // example, with a range of 300, an offset of -300 fades the line in, and -299
                    // hides it again.
                    verticalOffset == -appBarLayout.totalScrollRange && !isSeparatorShown -> {
                        isSeparatorShown = true
                        separatorLine.showWithFade()
                    }

                    verticalOffset != -appBarLayout.totalScrollRange && isSeparatorShown -> {
                        isSeparatorShown = false
                        separatorLine.hide()
                    }
                }
            })
        }
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, for example through
        // hideKeyboard.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun hideKeyboardWithActivity(activity: Activity) {
        val manager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // When nothing has focus, the root of the decor view supplies the window token, so this
        // still works with no focused field.
        manager.hideSoftInputFromWindow(
            (activity.currentFocus ?: activity.window.decorView.rootView).windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    /**
     * toggle status bar light/dark theme
     * @param activity activity instance from calling this method
     */
    fun switchLightStatusBar(activity: Activity) {
        val flags: Int = activity.window.decorView.systemUiVisibility // get current flag
        // Calling this twice restores the original flags, because XOR flips only the
        // light-status-bar bit.
        activity.window.decorView.systemUiVisibility =
            flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // use XOR here for
        // toggling
    }

    fun keyboardIsVisible(context: Context): Boolean {
        val inputMethodManager =
            context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // isAcceptingText reports whether an editor is currently connected to the input method. It
        // does not check directly whether the keyboard is drawn on screen.
        return inputMethodManager.isAcceptingText
    }

    /**
     * Any edit clears the layout's error and turns the error slot off, so the space reserved for
     * the error message collapses as well.
     */
    fun setEditTextWatcherError(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout
    ) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // This is the only callback that acts; the other two are left empty.
            override fun afterTextChanged(editable: Editable?) {
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
            }
        })
    }

    /**
     * An empty text means the loading state starts: the label is cleared, the spinner is shown and
     * touches are blocked on the whole window. A non-empty text restores the label and touch
     * input. Each loading call must be followed by a call with text, or the window stays
     * untouchable.
     */
    fun toggleButtonProgress(
        activity: Activity,
        progressIndicator: CircularProgressIndicator,
        button: Button,
        text: String = ""
    ) {
        if (text.isEmpty()) {
            button.text = ""
            progressIndicator.show()
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            button.text = text
            progressIndicator.hide()
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun isValidEmail(email: String?): Boolean {
        // Null or empty input returns false before the platform email pattern is checked.
        return !(email.isNullOrEmpty()) && android.util.Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    /**
     * True when the string is exactly 10 characters long and is not made up only of ASCII letters.
     */
    fun isValidMobile(phone: String): Boolean {
        return !(Pattern.matches("[a-zA-Z]+", phone))
                && phone.length == 10
    }

    /**
     * A null context, a missing service or no active network all give false, through the safe-call
     * chain.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        @Suppress("DEPRECATION") val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION") val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * True for 6 or more characters; the content is not checked.
     */
    fun isValidPassword(password: String): Boolean {
        return password.isNotEmpty() && password.length >= 6
    }

    /**
     * Today's date is prepended to the given time. For example, "10:15:00" becomes today at
     * 10:15:00 in local time, returned as epoch milliseconds. parse throws ParseException when the
     * time does not fit HH:mm:ss.
     */
    fun convertTimeToMilliSeconds(time: String): Long {
        // Both formats use Locale.ENGLISH, so the date digits and the parsing do not depend on the
        // device locale. Parsing uses the default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val currentTime =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()) + " " + time

        return simpleDateFormat.parse(currentTime)!!.time
    }

    /**
     * Returns hours * 60 + minutes as text, and the seconds field is ignored. For example,
     * "01:30:45" gives "90". Fewer than two parts throws IndexOutOfBoundsException, and
     * non-numeric parts throw NumberFormatException.
     */
    fun convertTimeToSeconds(time: String): String {
        val timeArray = time.split(":")
        val hours = timeArray[0].toInt()
        val minutes = timeArray[1].toInt()
        val seconds = hours * 60 + minutes
        return seconds.toString()
    }

    /**
     * Returns plain text only: tags are dropped and entities are decoded. The API 24 check picks
     * the overload that takes flags.
     */
    fun fromHtml(html: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html).toString()
        }
    }

    /**
     * The dialog is created but not shown; the caller must call show(). The window animation and
     * the view are set on the created dialog before it is returned.
     */
    fun initializeDialog(
        context: Context,
        view: View,
        cancelable: Boolean,
        cancelOnTouchOutside: Boolean = false
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Dialog).create().apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setView(view)
        }
    }

    /**
     * All the padding resources are zeroed so the label stays centred even in small chips.
     * minWidth and minHeight are given in dp and converted to px.
     */
    fun Chip.applyQuestionChipProperties(minWidth: Int, minHeight: Int) {
        isCheckedIconVisible = false
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE

        setTextStartPaddingResource(R.dimen.dimen_0dp)
        setTextEndPaddingResource(R.dimen.dimen_0dp)

        setChipStartPaddingResource(R.dimen.dimen_0dp)
        setChipEndPaddingResource(R.dimen.dimen_0dp)

        setCloseIconStartPaddingResource(R.dimen.dimen_0dp)
        setCloseIconEndPaddingResource(R.dimen.dimen_0dp)

        setIconStartPaddingResource(R.dimen.dimen_0dp)
        setIconEndPaddingResource(R.dimen.dimen_0dp)

        this.minimumWidth = minWidth.toPx()
        this.minimumHeight = minHeight.toPx()
        // A minimum target size of 0 means the chip is not padded out to a larger touch target, so
        // its touch area stays the size set above.
        this.ensureAccessibleTouchTarget(0.toPx())
    }
    @JvmName("applyQuestionChipPropertiesOf") fun applyQuestionChipProperties(chip: Chip, minWidth: Int, minHeight: Int) = chip.applyQuestionChipProperties(minWidth, minHeight)

    /**
     * JavaScript is required for the changemode call made in makeWebView. LOAD_NO_CACHE makes each
     * load fetch its resources again, including the remote stylesheets in tableStart.
     */
    fun setWebView(webView: WebView) {

        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalFadingEdgeEnabled = false
        webView.isVerticalFadingEdgeEnabled = false
        webView.settings.apply {
            cacheMode =
                WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
            loadsImagesAutomatically = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            loadWithOverviewMode = false
        }

    }

    /**
     * Scrolls to [item] by fake-dragging the pager over [duration]
     */
    fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width
    ) {
        // The distance covers all pages in between. For example, with a width of 1080 going from
        // page 0 to page 2, the pager drags 2160 px. A negative difference drags the other way.
        val pxToDrag: Int = pagePxWidth * (item - currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0

        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Only the change since the last frame is applied, because fakeDragBy moves relative
            // to the current drag position.
            val currentPxToDrag: Float = (currentValue - previousValue).toFloat()
            // Negated because a positive fakeDragBy moves toward the previous page, while a
            // positive pxToDrag means moving forward.
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            // The fake drag has to begin before the first update frame and end after the last one.
            // These listener callbacks set that order.
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
                /*Ignored*/
            }

            override fun onAnimationRepeat(animation: Animator) {
                /*Ignored*/
            }
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    /**
     * Any exception is sent to Crashlytics and not rethrown, for example when no NavController is
     * found for this view. The caller gets no sign that navigation failed.
     */
    fun View.navigateBack() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    @JvmName("navigateBackFrom") fun navigateBack(view: View) = view.navigateBack()

    fun ViewPager2.setPageTransformation() {
        // Each neighbouring page is shifted by the visible peek of the next item plus the current
        // item's margin, so the sides of the neighbours show.
        val pageTranslationX =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(
                R.dimen.viewpager_current_item_horizontal_margin
            )

        setPageTransformer { page, position ->
            page.translationX = -pageTranslationX * position
            // Pages shrink vertically by 15% for each page of distance. For example, position 1
            // gives 0.85 and position 0.5 gives 0.925.
            page.scaleY = 1 - 0.15f * abs(position)
        }

        addItemDecoration(
            HorizontalMarginItemDecoration(
                context,
                R.dimen.viewpager_current_item_horizontal_margin
            )
        )
    }

    /**
     * Numbers ending in 11, 12 or 13 take "th". For example, 1 gives "1st", 11 gives "11th", 22
     * gives "22nd" and 113 gives "113th".
     */
    fun Int.numWithSuffix(): String {
        val j = this % 10
        val k = this % 100
        return when {
            j == 1 && k != 11 -> "${this}st"
            j == 2 && k != 12 -> "${this}nd"
            j == 3 && k != 13 -> "${this}rd"
            else -> "${this}th"
        }
    }
    @JvmName("numWithSuffixOf") fun numWithSuffix(n: Int): String = n.numWithSuffix()

    /**
     * Get a bitmap from a vector drawable
     * @param context Context instance
     * @param drawableId drawable resource id
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)

        // Throws if the drawable resource cannot be loaded, because of the !!. The bitmap uses the
        // drawable's intrinsic pixel size.
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun getRootDirPath(ctx: Context): String {
        // Uses the first app-specific external files directory when external storage is mounted,
        // and internal filesDir otherwise. The empty type selects the root of that directory.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            ContextCompat.getExternalFilesDirs(ctx, "")[0].absolutePath
        } else {
            ctx.filesDir.absolutePath
        }
    }

    /**
     * An empty array hides the layout with GONE. For options, the view holder receives clicks on
     * layout, while the content is drawn into ll, which must then be non-null. Otherwise the
     * content goes into layout itself.
     */
    fun checkArray(
        array: ArrayList<String>,
        ctx: Context,
        layout: LinearLayoutCompat,
        isOption: Boolean,
        testQuestionNativeRecylerViewHolder: TestQuestionNativeRecylerAdapter.TestQuestionNativeRecylerViewHolder,
        ll: LinearLayoutCompat? = null
    ) {
        if (array.size > 0) {
            if (isOption) {
                layout.setOnClickListener(testQuestionNativeRecylerViewHolder)
                setData(ctx, ll!!, array, isOption)
            } else {
                setData(ctx, layout, array)
            }
            layout.show()
        } else {
            layout.gone()
        }
    }

    /**
     * Same routing as checkArray, but for the other view holder type, and it forwards isSolution
     * so setTextView can make links clickable.
     */
    fun VsCheckArray(
        array: ArrayList<String>,
        ctx: Context,
        layout: LinearLayoutCompat,
        isOption: Boolean,
        testQuestionNativeRecylerViewHolder: VsTestQuestionNativeRecylerAdapter.VsTestQuestionNativeRecylerViewHolder,
        ll: LinearLayoutCompat? = null,
        isSolution: Boolean = false
    ) {
        if (array.size > 0) {
            if (isOption) {
                layout.setOnClickListener(testQuestionNativeRecylerViewHolder)
                setData(ctx, ll!!, array, isOption, isSolution)
            } else {
                setData(ctx, layout, array, isSolution = isSolution)
            }
            layout.show()
        } else {
            layout.gone()
        }
    }

    /**
     * Each strong element is replaced by a marker around the word "strong". The HTML is then split
     * on the marker, and each "strong" piece is swapped back in order, in the styled markup. For
     * example, "a <strong>b</strong> c" splits into "a ", "strong", " c" and is rebuilt with b
     * wrapped in coloured strong tags.
     */
    fun BoldString(SumraryText: Element): String {

        var boldStringList: ArrayList<String> = ArrayList<String>()
        var strongTag_list: Elements = SumraryText.select("strong")

        var strongList: ArrayList<String> = ArrayList<String>()

        if (strongTag_list.size > 0) {
            for (strongtagvalue in strongTag_list) {
                strongList.add(strongtagvalue.html())

                strongtagvalue.replaceWith(
                    TextNode("//==//??==??//==//strong//==//??==??//==//")
                )
            }
        }

        Log.e("adasdadadadadada", SumraryText.toString())
        val stringArray = SumraryText.html().split("//==//??==??//==//")

        var count = 0

        // count moves forward only on marker pieces, so the strong contents are put back in
        // document order.
        for (value in stringArray) {
            if (value == "strong")
                boldStringList.add("<strong> <font color='#663E87C2'>" + strongList[count++] + "</font></strong>")
            else
                boldStringList.add(value)
        }

        var finalvalue = ""
        for (value in boldStringList)
            finalvalue += value


        return finalvalue
    }


    /**
     * Elements with no visible text add nothing. Options get 8dp of vertical padding and other
     * content gets 5dp.
     */
    private fun setTextView(
        element: Element,
        context: Context,
        ll: LinearLayoutCompat,
        isOption: Boolean = false,
        isSolution: Boolean
    ) {
        if (element.text() != "") {
            val tv = TextView(context)
            var params: ViewGroup.LayoutParams? = tv.layoutParams

            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            if (isOption) {
                tv.setPadding(0, 8.toPx(), 0, 8.toPx())
            } else {
                tv.setPadding(0.toPx(), 5.toPx(), 0.toPx(), 5.toPx())
            }

            // The explicit layout params and LinkMovementMethod are applied only for solutions, so
            // links become tappable there.
            if (isSolution) {
                tv.layoutParams = params
                tv.isClickable = true
                tv.movementMethod =
                    LinkMovementMethod.getInstance()  //Make the text view clickable
            }
            tv.setTextAppearance(android.R.style.TextAppearance_Material_Subhead)

            // The separator flags put a single line break between paragraphs and divs.
            // HtmlTagHandler handles tags the framework parser does not support.
            val result = HtmlCompat.fromHtml(
                element.html(),
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV,
                null,
                HtmlTagHandler()
            )

            // Trimmed to drop the line breaks that the separators leave at the start and end.
            tv.text = result.trim()

            ll.addView(tv)
        }
    }

    /**
     * Each string is parsed as its own document. Only its first table is considered, and when a
     * table is present, content outside it in that string is not added.
     */
    fun setData(
        ctx: Context,
        layout: LinearLayoutCompat,
        array: ArrayList<String>,
        isOption: Boolean = false,
        isSolution: Boolean = false
    ) {
        //checking array
        for (value in array) {
            val data = Jsoup.parse(value, StandardCharsets.UTF_8.name()).body()
            //check for table
            val table: Element? = data.select("table").first()
            if (table != null) {
                // Elements.attr takes src from the first image that has one. A table that contains
                // an image is shown as that image, not as a grid.
                val src = table.getElementsByTag("img").attr("src")
                if (src != "") {
                    setImage(ctx, layout, src, isOption)
                } else {
                    setTable(table, ctx, layout)
                }
            } else {
                setTextView(data, ctx, layout, isOption, isSolution)
            }
        }
    }


    /**
     * Builds the page from tableStart, the element and tableend. In night mode it calls
     * changemode('dark') after loading. Any other uiMode value, including undefined, keeps the
     * default light page, where no script call is made.
     */
    private fun makeWebView(
        data: Element,
        ctx: Context,
        layout: LinearLayoutCompat
    ) {
        var w = WebView(ctx)
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        w.layoutParams = params
        layout.addView(w)
        setWebView(w)
        var appTheme: String = "light"
        when (ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                appTheme = "light"
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                appTheme = "dark"
            }
        }
        // The theme is applied in onPageFinished because the changemode function exists only once
        // the page has loaded.
        w.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (appTheme == "dark") {
                        w.evaluateJavascript(
                            "javascript:changemode('" + appTheme + "');",
                            null
                        )
                    }
                } else {
                    if (appTheme == "dark") {
                        w.loadUrl("javascript:changemode('" + appTheme + "')")
                    }
                }

                super.onPageFinished(view, url)
            }

            // Links open inside the same WebView; returning true stops the default handling.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                view?.loadUrl(request?.url.toString())
                return true
            }
        }
        Log.e("asdasdasdadadadada", "asdadadadadadad" + data)
        w.loadData(tableStart + data + tableend, "text/html", "UTF-8")

    }


    /**
     * Builds a native grid, not a WebView. The row count is the number of rows, and the column
     * count is the largest number of cells in any row. For example, rows of 3 and 2 cells give 3
     * columns.
     */
    fun setTable(
        data: Element,
        context: Context,
        ll: LinearLayoutCompat
    ) {
        // Jsoup puts table rows inside a tbody, so the rows are the children of the table's thead,
        // tbody and tfoot sections.
        val table = Elements(data.children().filter { it.tagName() in listOf("thead", "tbody", "tfoot") }.flatMap { it.children() })

        val gridLayout = GridLayout(context)

        var columnCount: Int

        var rowCount = table.size
        // The grid background shows through the 1 px margins around each cell, and this draws the
        // table borders.
        gridLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryText
            )
        )  //Border color of the table...

        columnCount = 0
        for (i in table) {
            val cells = i.children()
            val column = cells.size
            if (column > columnCount) {
                columnCount = column
            }
            for (j in cells) {
                val valuecolspan: String = j.attr("colspan")
                val valuerowspan: String = j.attr("rowspan")

                // A missing colspan or rowspan gives a span of 1. Non-numeric values throw
                // NumberFormatException from parseInt.
                val columnSpec = if (valuecolspan.isEmpty()) {
                    GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL)
                } else {
                    GridLayout.spec(
                        GridLayout.UNDEFINED,
                        Integer.parseInt(valuecolspan),
                        GridLayout.FILL
                    )
                }

                val rowSpec = if (valuerowspan.isEmpty()) {
                    GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL)
                } else {
                    GridLayout.spec(
                        GridLayout.UNDEFINED,
                        Integer.parseInt(valuerowspan),
                        GridLayout.FILL
                    )
                }

                val view = TextView(context)
                val tableRowParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                view.gravity = Gravity.CENTER

                tableRowParams.setMargins(1, 1, 1, 1)
                view.layoutParams = tableRowParams
                view.setPadding(10, 10, 10, 10)
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBackgroundShapes
                    )
                )
                view.setTextAppearance(android.R.style.TextAppearance_Material_Body2)
                view.gravity = Gravity.CENTER
                // This value and the padding above are raw pixels, not dp.
                view.maxWidth = 300
                Log.e("SAdasdasdas", j.text())
                // A cell whose text is exactly the check mark turns green, and one that is exactly
                // the cross turns red. All other cells keep the text appearance colour.
                if (j.text().toString() == "✓")
                    view.setTextColor(context.getColor(R.color.colorMainButtonGreen))
                else if (j.text().toString() == "×")
                    view.setTextColor(context.getColor(R.color.colorThemeRed))
                view.text = HtmlCompat.fromHtml(
                    j.html(),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                )

                val txtparams = GridLayout.LayoutParams(rowSpec, columnSpec)
                // This shadows the ll parameter inside the loop. The wrapper is needed because the
                // cell's LinearLayout margins only apply inside a LinearLayout. After the loop, ll
                // refers to the parameter again.
                val ll = LinearLayout(context)
                ll.addView(view)
                gridLayout.addView(ll, txtparams)
            }
        }
        gridLayout.columnCount = columnCount
        gridLayout.rowCount = rowCount

        // The horizontal scroll lets wide tables scroll instead of being squeezed into the screen
        // width.
        val hscrollview = HorizontalScrollView(context)
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        hscrollview.layoutParams = params
        val tableLayout = LinearLayout(context)

        params.gravity = Gravity.CENTER
        tableLayout.layoutParams = params
        tableLayout.setPadding(0, 5.toPx(), 0.toPx(), 5.toPx())
        tableLayout.addView(gridLayout)
        hscrollview.isFillViewport = true
        hscrollview.addView(tableLayout)
        ll.addView(hscrollview)

    }

    /**
     * SVG sources sit inside a horizontal scroll view because they may be wider than the screen.
     * adjustViewBounds keeps the aspect ratio. The path is made absolute with isFull before
     * loading.
     */
    fun setImage(context: Context, ll: LinearLayoutCompat, image: String, isOption: Boolean) {

        val imageView = ImageView(context)
        imageView.adjustViewBounds = true

        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        imageView.setPadding(5, 5.toPx(), 5, 5.toPx())
        imageView.layoutParams = params
        if (image.isSvg()) {
            val horizontal_scrollview = HorizontalScrollView(context)
            horizontal_scrollview.layoutParams = params
            horizontal_scrollview.isFillViewport = true
            horizontal_scrollview.addView(imageView)
            ll.addView(horizontal_scrollview)
        } else {
            ll.addView(imageView)
        }

        Log.e("IMAGEEEAAAA", "" + image)
        Log.e("IMAGEEEAAAA", "" + image.isFull())
        imageView.setSVGDrawable(context, image.isFull())
        val isNightTheme =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // In night mode a colour matrix filter is applied to the image.
        if (isNightTheme) {
            imageView.colorFilter = ColorMatrixColorFilter(smk.smartkeeda.shared.util.Utils.NEGATIVE)
        }

    }

    /**
     * A new ImageLoader is built on every call. On API 28 and above, ImageDecoderDecoder handles
     * animated images; below that, GifDecoder does. SvgDecoder is always added. enqueue returns at
     * once, and Coil sets the result on this ImageView.
     */
    fun ImageView.setSVGDrawable(context: Context, url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    add(SvgDecoder.Factory())
                }
                .build()
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this@setSVGDrawable)
                .build()
            imageLoader.enqueue(request)
        }
    }
    @JvmName("setSVGDrawableOf") fun setSVGDrawable(imageView: ImageView, context: Context, url: String) = imageView.setSVGDrawable(context, url)

    fun String.isSvg(): Boolean {
        // The check is case-sensitive and looks at the raw end of the string. For example,
        // "a.svg?x=1" gives false.
        return this.endsWith("svg")
    }
    @JvmName("isSvgOf") fun isSvg(url: String): Boolean = url.isSvg()

    /**
     * A string that already starts with the fixed host is returned unchanged. Every other string,
     * including relative paths that begin with "/", gets that host as a prefix.
     */
    fun String.isFull(): String {
        return if (this.startsWith("https://testzone.quizdesk.example"))
            this
        else
            "https://testzone.quizdesk.example" + this
    }

    /**
     * Reads the whole asset as text, and use closes the reader. Any exception, such as a missing
     * file, gives null instead of throwing.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            val jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
            jsonString
        } catch (e: Exception) {
            null
        }
    }
}
