/*
 * Shows the exams of one category as a searchable list under a collapsing header, optionally above
 * a web page that can call back into the app. Arguments read in onCreate and initializeResources
 * feed a fragment-scoped view model. Its exam list response fills examList, and its search query
 * LiveData filters that list into examSearchList for the same adapter. The page reaches the app
 * through WebViewInterface, whose methods act on the UI thread and only while the WebView shows
 * the category URL's origin. A buy request shows a loading dialog, uses an activity-scoped view
 * model and opens the cart screen when the response succeeds.
 */
package smk.smartkeeda.ui.testzone.view.exams

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.launch

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.FragmentExamBinding
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.main.view.BasicWebViewActivity
import smk.smartkeeda.ui.questionofday.view.QuestionOfDayActivity
import smk.smartkeeda.ui.testzone.model.exams.Exam
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Serves as the click listener for the back, close, search and retry views wired in
 * initializeResources; onClick tells them apart by identity.
 */
class ExamFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentExamBinding

    /**
     * Scoped to this fragment in onCreate and used for the exam list and the search query.
     */
    private lateinit var testzoneViewModel: TestZoneViewModel
    /**
     * Scoped to the host activity and assigned only in startBuyPlan, so observeAddToCartResponse
     * must not run before that assignment.
     */
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var examRecyclerAdapter: ExamRecyclerAdapter
    /**
     * Set only after a SUCCESS response. When the view is recreated but this instance survives,
     * onViewCreated then skips the refetch and keeps the exams already held in examList.
     */
    private var isFragmentInitialized = false
    /**
     * Handed to the adapter as LiveData; it starts at 0 and is then set from the "ExamID"
     * argument.
     */
    private val examId = MutableLiveData(0)
    private var examList = mutableListOf<Exam>()
    private var examSearchList = mutableListOf<Exam>()

    /**
     * Fixed at -1 and sent with the exam list request, the "UserId" page header and the cart
     * request.
     */
    private val userId = -1
    private var categoryId = ""
    private var categoryName = ""
    private var categoryIcon = ""
    private var categoryIconBackColor = ""
    private var testId = 0


    var isShowCatURL = false
    var catURL = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        testzoneViewModel = ViewModelProvider(this)[TestZoneViewModel::class.java]
        examList = mutableListOf()
        // requireArguments throws when the fragment has no argument bundle; getInt yields 0 for a
        // missing key.
        examId.value = requireArguments().getInt("ExamID")
        testId =  requireArguments().getInt("TestId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.examCollapsingToolbar,
            binding.examAppBar,
            binding.separatorLine
        )
        // Shrinks the category background and fades the header icons while the app bar collapses
        binding.examAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val appBarTotalScrollRange: Int = -appBarLayout.totalScrollRange
            // Worked example: totalScrollRange 400 gives appBarTotalScrollRange -400,
            // expandFlingBy -300 and collapseFlingBy -100, while verticalOffset runs from 0
            // (expanded) to -400 (collapsed).
            val expandFlingBy: Int = appBarTotalScrollRange * 3 / 4
            val collapseFlingBy: Int = appBarTotalScrollRange - expandFlingBy

            // Scale shrinks by 0.002 per pixel scrolled: offset 0 gives 1.0 and offset -400 gives
            // 0.2.
            val background_size = 1.0 - (-verticalOffset * 0.002)
            binding.categoryBackground.scaleX = background_size.toFloat()
            binding.categoryBackground.scaleY = background_size.toFloat()

            when {
                // The first three quarters of the scroll (offset above -300 in the example) keep
                // fixed alphas.
                verticalOffset > expandFlingBy -> {
                    binding.categoryBackground.alpha = 0.1f
                    binding.categoryImage.alpha = 1f
                }
                else -> {
                    // In the last quarter the ratio falls from 1 to 0: offset -350 gives 1 - (-50
                    // / -100) = 0.5, and offset -300 gives 1, so the background alpha of 1 - 0.9 =
                    // 0.1 matches the branch above.
                    val ratio =
                        1 - ((verticalOffset.toFloat() - expandFlingBy) / collapseFlingBy)
                    binding.categoryBackground.alpha = ratio - 0.9f
                    binding.categoryImage.alpha = ratio
                }
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()
        // Only the first view creation fetches the list and attaches its observer.
        if (!isFragmentInitialized) {
            testzoneViewModel.getExamList(userId, categoryId)
            observeExamListResponse()
        }
        // Attached on every view creation, because each observer is bound to viewLifecycleOwner
        // and ends with the old view.
        observeExamSearchListResponse()
    }

    private fun initializeResources() {

        // The "as String" casts throw when a key is absent, so all these arguments are required.
        categoryId = requireArguments().getString("CatId") as String
        categoryName = requireArguments().getString("CATEGORY_NAME") as String
        categoryIcon = requireArguments().getString("CATEGORY_ICON") as String
        categoryIconBackColor = requireArguments().getString("CATEGORY_ICON_BACK_COLOR") as String
        isShowCatURL = requireArguments().getBoolean("IsShowCatURL")
        catURL = requireArguments().getString("CatURL") as String

        loadWebView(isShowCatURL, catURL)
        binding.examCollapsingToolbar.title = categoryName

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.closeButton, this)
        Utils.setOnSingleClickListener(binding.searchLayout, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        Utils.setSVGDrawable(
            binding.categoryImage,
            requireActivity().applicationContext,
            categoryIcon
        )

        // Color.parseColor throws IllegalArgumentException when the argument is not a color string
        // it can parse.
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.categoryBackground.drawable),
            Color.parseColor(categoryIconBackColor)
        )

        examRecyclerAdapter =
            ExamRecyclerAdapter(
                false,
                requireActivity(),
                examId,testId,
                this
            )
        binding.examRecyclerView.adapter = examRecyclerAdapter
        // More than 15 items fixes the list height to the full device screen height from system
        // display metrics; 15 or fewer wraps the content. After onCreate, examList is empty, so a
        // first view always wraps.
        if (examList.size > 15) {
            binding.examRecyclerView.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        } else {
            binding.examRecyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The adapter receives the examList instance itself, so the SUCCESS branch refills that
        // same list and calls notifyDataSetChanged instead of submitting again.
        examRecyclerAdapter.submitList(examList)

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    Utils.show(binding.closeButton)
                } else {
                    Utils.hide(binding.closeButton)
                }
                // Every keystroke pushes the query into the view model. The observer in
                // observeExamSearchListResponse does the filtering, and the coroutine is cancelled
                // with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    testzoneViewModel.setSearchQuery(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun loadWebView(isloadWebView: Boolean, catURL: String) {
        if (isloadWebView) {
            Utils.show(binding.whatsNewWebLayout)
            Utils.show(binding.mainWebView)

            Utils.setWebView(binding.mainWebView)

            // The page is fetched from the network on each load rather than from the WebView
            // cache.
            binding.mainWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Tell the page which theme the app is currently using
            var mode = "light"
            // Any night mode other than yes or no, such as undefined, keeps "light".
            when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    mode = "light"
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    mode = "dark"
                }
            }
            // Quotes turn the mode into a JavaScript string literal, giving changemode('dark');
            // for example.
            mode = "'$mode'"
            val evalString = "changemode($mode);"

            // Page scripts reach this object as SmartApp, for example SmartApp.BuyPlan(). Its
            // methods are called off the UI thread, which is why each one posts to runOnUiThread.
            binding.mainWebView.addJavascriptInterface(WebViewInterface(this), "SmartApp")

            binding.mainWebView.webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only a failed main page swaps in the no-internet layout; errors in images,
                    // scripts or frames are ignored.
                    if (request?.isForMainFrame != true) return
                    Utils.hide(binding.mainWebView)
                    with(Animations) {
                        binding.noInternetLayout.layout.showWithFade()
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Runs after every finished page, including navigations inside the WebView, so
                    // each page is told the theme.
                    view.evaluateJavascript(evalString, null)
                }
            }
            loadUrl(catURL)
        } else {
            Utils.gone(binding.whatsNewWebLayout)
        }
    }

    private fun loadUrl(catURL: String) {
        val additionalHttpHeaders = HashMap<String, String>()
        // The header carries "-1", the fixed userId.
        additionalHttpHeaders["UserId"] = "$userId"
        binding.mainWebView.loadUrl(catURL, additionalHttpHeaders)
    }

    // Must be called on the UI thread; compares the page now shown with the origin of the category page
    private fun isOnCategoryOrigin(): Boolean {
        val current = binding.mainWebView.url?.let { Uri.parse(it) } ?: return false
        val expected = Uri.parse(catURL)
        val expectedHost = expected.host ?: return false
        return current.scheme != null &&
                current.scheme.equals(expected.scheme, ignoreCase = true) &&
                expectedHost.equals(current.host, ignoreCase = true) &&
                current.port == expected.port
    }

    /**
     * mContext is the same fragment as the outer instance; some calls go through it and others use
     * the outer members directly.
     */
    inner class WebViewInterface(private val mContext: ExamFragment) {

        /**
         * Opens the question-of-day screen only when the WebView is on the category origin.
         */
        @android.webkit.JavascriptInterface
        fun ShowQuestionOfDay() {
            mContext.requireActivity().runOnUiThread {
                if (mContext.isOnCategoryOrigin()) {
                    mContext.showQuestion()
                }
            }
        }

        @android.webkit.JavascriptInterface
        fun MoreDetails(url: String) {
            mContext.requireActivity().runOnUiThread {
                if (!mContext.isOnCategoryOrigin()) {
                    return@runOnUiThread
                }
                // Any non-empty string is forwarded unchanged as the "url" extra; an empty one
                // only shows a toast.
                if (url.isNotEmpty()) {
                    val intent = Intent(requireContext(), BasicWebViewActivity::class.java)
                    intent.putExtra("url", url)
                    startActivity(intent)
                } else {
                    Toast.makeText(mContext.requireActivity(), "Invalid Url", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        @android.webkit.JavascriptInterface
        fun ShowLink(url: String) {
            mContext.requireActivity().runOnUiThread {
                if (!mContext.isOnCategoryOrigin()) {
                    return@runOnUiThread
                }
                if (url.isNotEmpty()) {
                    try {
                        // ACTION_VIEW lets the system choose the app for the parsed URI, whatever
                        // its scheme.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so nothing opens.
                    }
                } else {
                    Toast.makeText(mContext.requireActivity(), "Invalid Url", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        @android.webkit.JavascriptInterface
        fun BuyPlan() {
            mContext.requireActivity().runOnUiThread {
                if (!mContext.isOnCategoryOrigin()) {
                    return@runOnUiThread
                }
                // The "DESTINATION" extra tells TestzoneActivity which screen to open.
                val bundle = bundleOf("DESTINATION" to "BuyPlan")
                val intent = Intent(requireContext(), TestzoneActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        @android.webkit.JavascriptInterface
        fun BuyPlanAndApplyCoupon(PlanId: String, Couponcode: String, IsSectional: String) {
            mContext.requireActivity().runOnUiThread {
                if (!mContext.isOnCategoryOrigin()) {
                    return@runOnUiThread
                }
                val loadingString = getString(R.string.initialising)
                showDialogLoading(loadingString)
                // toBooleanStrict accepts only "true" or "false" and throws for anything else,
                // such as "True" or "1". The dialog is shown first because
                // observeAddToCartResponse dismisses it.
                mContext.startBuyPlan(PlanId, Couponcode, IsSectional.toBooleanStrict())
            }
        }
    }

    /**
     * Opens QuestionOfDayActivity; it is reached from the bridge after the origin check.
     */
    private fun showQuestion() {
        requireActivity().runOnUiThread {
            startActivity(Intent(requireContext(), QuestionOfDayActivity::class.java))
        }
    }

    fun startBuyPlan(PlanId: String, Couponcode: String, isSectional: Boolean) {
        // Taken from the activity's ViewModelProvider, so it is the instance any other caller in
        // the same activity obtains.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        testZoneViewModel.addItemToCartWithApplyCoupon(userId,isSectional,PlanId,Couponcode)
        observeAddToCartResponse()
    }

    /**
     * Assigned only by showDialogLoading; every branch of observeAddToCartResponse except the else
     * branch dismisses it, so it must be shown before a cart request is made.
     */
    private lateinit var loadingDialog: AlertDialog

    private fun showDialogLoading(loadingText: String) {
        val dialogBinding: DialogLoadingBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_loading,
            binding.examLayout,
            false
        )
        loadingDialog = Utils.initializeDialog(requireContext(), dialogBinding.root, false)
        dialogBinding.loadingText.text = loadingText
        loadingDialog.show()
    }

    private fun observeAddToCartResponse() {
        testZoneViewModel.addItemToCartWithCouponResponseModel.observe(viewLifecycleOwner) {
            when (it.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    // Clearing the status makes a replayed value, as LiveData delivers to a new or
                    // restarted observer, fall into else instead of reopening the confirm screen.
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    // bundleOf stores the response model under "Responce" and throws
                    // IllegalArgumentException if its type is not one a Bundle can hold.
                    val bundle = bundleOf(
                        "DESTINATION" to "ConfirmPlan",
                        "Responce" to it
                    )
                    val intent = Intent(requireContext(), TestzoneActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    // The host activity must be a HomeActivity, or this cast throws
                    // ClassCastException.
                    Utils.snackBarError(
                        requireContext(),
                        binding.examLayout,
                        it.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    Utils.toast(requireActivity(), "No Network!")
                }
                else -> {}
            }
        }
    }

    private fun observeExamListResponse() {
        testzoneViewModel.examResponseModel.observe(viewLifecycleOwner) {
            Log.d("kjfghklkg", "observeExamListResponse: $it")
            // A null response goes to the else branch and changes nothing.
            when (it?.statusCodeOld) {
                // START hides the content behind the progress indicator until a final status
                // arrives.
                StatusCode.START -> {
                    with(Animations) {
                        binding.layoutContent.startProgressIndication(
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false
                        )
                    }
                }
                StatusCode.SUCCESS -> {
                    // Cleared so a replayed SUCCESS does not refill the list again.
                    it.statusCodeOld = null
                    val data = it.data
                    // Null or empty data leaves the previous exams in place, but the progress
                    // still ends and the fragment still counts as initialized.
                    if (data != null && data.isNotEmpty()) {
                        examList.clear()
                        examList.addAll(data)
                        examRecyclerAdapter.notifyDataSetChanged()
                    }
                    with(Animations) {
                        binding.layoutContent.endProgressIndication(
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false,
                            false
                        )
                    }
                    isFragmentInitialized = true
                }
                // ERROR and NETWORK_ERROR are handled the same way, and neither clears the status,
                // so a replay repeats the same end state.
                StatusCode.ERROR -> {
                    with(Animations) {
                        binding.layoutContent.endProgressIndication(
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            true,
                            false
                        )
                    }
                }
                StatusCode.NETWORK_ERROR -> {
                    with(Animations) {
                        binding.layoutContent.endProgressIndication(
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            true,
                            false
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeExamSearchListResponse() {
        testzoneViewModel.searchQuery.observe(viewLifecycleOwner) {
            // A query made only of spaces restores the full list. Matching uses the trimmed
            // query as a case-insensitive prefix: "ban " matches "Banking Awareness".
            if (it.trim().length > 0) {
                // A fresh list per query gives the adapter a new instance on each submit.
                examSearchList = mutableListOf()
                for (i: Exam in examList)
                    if (i.examName.startsWith(it.trim(), ignoreCase = true)) examSearchList.add(i)

                // The same 15-item height rule as in initializeResources, applied to the matches.
                if (examSearchList.size > 15) {
                    binding.examRecyclerView.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
                } else {
                    binding.examRecyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                examRecyclerAdapter.submitList(examSearchList)

            } else {
                // A blank query restores the full examList with the height rule recomputed for it.
                if (examList.size > 15) {
                    binding.examRecyclerView.layoutParams.height =
                        Resources.getSystem().displayMetrics.heightPixels
                } else {
                    binding.examRecyclerView.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
                examRecyclerAdapter.submitList(examList)
            }
        }
    }

    override fun onClick(v: View) {
        // The branches compare view identity, so only the four views registered in
        // initializeResources trigger anything.
        when (v) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
            binding.searchLayout -> {
                binding.searchEditText.requestFocus()
                Utils.showKeyboard(requireContext(), binding.searchEditText)
            }
            binding.closeButton -> {
                // Clearing the text fires onTextChanged, which hides this button and pushes an
                // empty query that restores the full list.
                binding.searchEditText.setText("")
                binding.searchEditText.clearFocus()
                Utils.hideKeyboard(requireContext(), binding.searchEditText)
            }
            binding.noInternetLayout.retryButton -> {
                // Repeats the original request with the same userId and categoryId.
                testzoneViewModel.getExamList(userId, categoryId)
                observeExamListResponse()
            }
        }
    }

    override fun onResume() {
        // The secondary status bar color holds only while this fragment is resumed; onPause puts
        // back colorPrimaryDark.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
        super.onResume()
    }

    override fun onPause() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        super.onPause()
    }
}
