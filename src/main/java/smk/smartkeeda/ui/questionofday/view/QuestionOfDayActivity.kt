/*
 * Shows the question of the day as HTML in a WebView and sends back the user's chosen option.
 * onCreate reads the stored user id, attaches the observer to the view model's LiveData and then
 * starts the fetch. A successful response is rendered by loadData, while an error closes the
 * screen with a toast. The loaded page reports the chosen option as a console message, which is
 * parsed and submitted with the response's tqAutoID. A toggle button reloads the page in English
 * or Hindi, and the same page-finished handler restores the theme after every load.
 */
package smk.smartkeeda.ui.questionofday.view

import android.content.res.Configuration
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.ActivityQuestionOfDayBinding
import smk.smartkeeda.ui.questionofday.model.ResponseModelQuestionOfDay
import smk.smartkeeda.ui.questionofday.viewmodel.QuestionOfDayViewModel
import smk.smartkeeda.ui.review.model.QuestionSelection

class QuestionOfDayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuestionOfDayBinding
    private lateinit var viewModel: QuestionOfDayViewModel

    /**
     * Stays -1 until onCreate replaces it with the stored id, and that value goes with both the
     * fetch and the answer submission.
     */
    private var userId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionOfDayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userId = SharedPref.getString(this, "UserId", "")!!.toInt()

        viewModel = ViewModelProvider(this)[QuestionOfDayViewModel::class.java]
        observeQuestionOfDay()
        viewModel.getQuestionOfDay(userId.toString())
    }

    private fun observeQuestionOfDay() {
        viewModel.questionOfDayResponseModel.observe(this) {
            // Only the three codes below act; a null statusCodeOld, which is the model's default,
            // or any other code falls to else and leaves the screen unchanged.
            when (it.statusCodeOld) {

                StatusCode.SUCCESS -> {
                    loadData(it)
                }

                // ERROR and NETWORK_ERROR are handled the same way: the response message is shown
                // as a toast and the screen is closed.
                StatusCode.ERROR -> {
                    Utils.toast(this, it.message)
                    finish()
                }

                StatusCode.NETWORK_ERROR -> {
                    Utils.toast(this, it.message)
                    finish()
                }

                else -> {}
            }
        }
    }


    private fun loadData(response: ResponseModelQuestionOfDay) {
        Utils.setWebView(binding.questionWebView)
        // Keeps only the night-mode bits of uiMode, so mode is "dark" only for UI_MODE_NIGHT_YES,
        // and any other value, such as UI_MODE_NIGHT_UNDEFINED, leaves it "light".
        var currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        var mode: String = "light"
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> {
                mode = "light"
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                mode = "dark"
            }
        }

        binding.questionWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This runs after every load, including each language switch, so the page's
                // changemode function gets the current theme before the WebView fades in over the
                // progress indicator.
                binding.questionWebView.evaluateJavascript("changemode('" + mode + "');", null)
                Animations.crossFade(binding.questionWebView, binding.progressIndicator, 0, 1000)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // Returning false keeps every link inside this WebView instead of passing it to
                // another app.
                return false
            }
        }

        // The page reports the chosen option as JSON through the console
        binding.questionWebView.webChromeClient = object : WebChromeClient() {
            // Each console message is tried as QuestionSelection JSON, and only a non-null result
            // is submitted. Text that does not parse throws, is recorded to Crashlytics and does
            // not crash the screen. Returning true marks every message as handled.
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                try {
                    val selection = Gson().fromJson(cm.message(), QuestionSelection::class.java)

                    selection?.let {
                        viewModel.submitQuestionOfDay(
                            userId.toString(),
                            response.tqAutoID,
                            it.option
                        )
                    }
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                return true
            }
        }
        // With the asset base URL, relative links in the HTML resolve to files bundled in the
        // app's assets.
        binding.questionWebView.loadDataWithBaseURL(
            "file:///android_asset/",
            response.htmlEnglish,
            "text/html",
            "UTF-8",
            ""
        )

        if (response.isAvailHindi) {
            Utils.show(binding.languageSwitchButton)
        } else {
            Utils.gone(binding.languageSwitchButton)
        }

        Utils.setOnSingleClickListener(binding.backButton) {
            finish()
        }

        Utils.setOnSingleClickListener(binding.languageSwitchButton) {
            // The WebView stays hidden behind the progress indicator until onPageFinished fades it
            // back in.
            Utils.hide(binding.questionWebView)
            Utils.show(binding.progressIndicator)
            // isSelected records which language is shown: selected means Hindi. It starts false,
            // which matches the English page loaded first, and each click flips it and loads the
            // other HTML.
            if(!binding.languageSwitchButton.isSelected) {
                binding.languageSwitchButton.isSelected = true
                binding.questionWebView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    response.htmlHindi,
                    "text/html",
                    "UTF-8",
                    ""
                )
            } else {
                binding.languageSwitchButton.isSelected = false
                binding.questionWebView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    response.htmlEnglish,
                    "text/html",
                    "UTF-8",
                    ""
                )
            }
        }
    }

}
