/*
 * Shows a web test portal inside the app and decides where each link goes: portal hosts load in
 * this WebView with identifying headers, while other links are handed to outside apps. Every
 * in-app load opens a blocking progress dialog, and onPageFinished closes it. The view model's
 * response LiveData opens and closes the same dialog. Downloads go to the system DownloadManager
 * with the WebView's cookies. Page scripts call back through the "SmartApp" bridge to show toasts
 * or close the screen, and the back key asks the page to submit before a confirm-exit dialog
 * appears.
 */
package smk.smartkeeda.ui.testzone.view

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.ActivityWebViewBinding
import smk.smartkeeda.databinding.DialogPauseQuizBinding
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class WebViewActivity : AppCompatActivity() {
    private val CHECKURL = "tests.portal.example"
    private lateinit var binding: ActivityWebViewBinding
    private lateinit var myWebChromeClient: MyWebChromeClient
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var pauseQuizDialog: AlertDialog
    /**
     * The default is replaced in onCreate by the required "url" extra; the cast throws if that
     * extra is absent.
     */
    var firsturl = "https://tests.portal.example/"
    var isSol: Boolean = false
    private lateinit var progressDialog: ProgressDialog
    private lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e("webbbbbb", "BUBEEEEEE")
        firsturl = intent.getStringExtra("url") as String

        // The view model is shared with the JavaScript bridge below, so both see the same
        // instance.
        testZoneViewModel = ViewModelProvider(this).get(TestZoneViewModel::class.java)
        observePaymentHashResponse()

        binding.let {
            webview = binding.webview
            // JavaScript must be on for the bridge and for the evaluateJavascript call on back
            // press.
            it.webview.settings.javaScriptEnabled = true
            webview.settings.javaScriptCanOpenWindowsAutomatically = false
            webview.settings.setGeolocationEnabled(false)
            webview.settings.setSupportMultipleWindows(false)
            webview.settings.setDatabaseEnabled(true)
            webview.settings.domStorageEnabled = true
            webview.settings.allowFileAccess = true
            webview.settings.loadsImagesAutomatically = true
            webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webview.settings.domStorageEnabled = true
            webview.settings.loadsImagesAutomatically = true
            webview.settings.setSupportZoom(true)
            webview.settings.useWideViewPort = false
            webview.settings.loadWithOverviewMode = false

            myWebChromeClient = MyWebChromeClient(
                this,
                binding.mainAdChildLayout,
                binding.mainBrowserLayout,
                binding.progressBar
            )
            webview.webChromeClient = myWebChromeClient
            // Every branch of both overrides returns true, so the WebView never navigates by
            // itself. Portal pages are reloaded through loadUrl so that getHeader's values go with
            // each navigation, not just the first load.
            webview.webViewClient = object : WebViewClient() {
                // The String overload serves older Android versions, and the WebResourceRequest
                // overload serves API 24 and up, so both hold the same routing.
                override fun shouldOverrideUrlLoading(view: WebView, urls: String): Boolean {
                    // Scheme checks come first, so store, video, phone and mail links go to
                    // outside apps even when their text also names a portal host.
                    if (urls.startsWith("market://")
                        || urls.startsWith("vnd:youtube")
                        || urls.startsWith("tel:")
                        || urls.startsWith("mailto:")
                    ) {
                        val urlIntent = Intent(Intent.ACTION_VIEW)
                        urlIntent.data = Uri.parse(urls)
                        openOutside(urlIntent)
                        return true
                    } else if (urls.contains("https://play.google.com/", true)) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(urls)
                        openOutside(i)
                        return true
                    } else {
                        // Links that reach this point open in place only on a portal host. Any
                        // other http link also leaves the app.
                        if (isPortalUrl(urls)) {
                            view.loadUrl(urls, getHeader())
                            showProgressDialog();
                            return true
                        } else {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(urls)
                            openOutside(i)
                            return true
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    if (request.url.toString().startsWith("market://")
                        || request.url.toString().startsWith("vnd:youtube")
                        || request.url.toString().startsWith("tel:")
                        || request.url.toString().startsWith("mailto:")
                    ) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(request.url.toString())
                        openOutside(i)
                        return true
                    } else if (request.url.toString().contains("https://play.google.com/", true)) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(request.url.toString())
                        openOutside(i)
                        return true
                    } else {
                        if (isPortalUrl(request.url.toString())) {
                            view.loadUrl(request.url.toString(), getHeader())
                            showProgressDialog();
                            return true
                        } else {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(request.url.toString())
                            openOutside(i)
                            return true
                        }
                    }
                }

                // Closes the dialog opened before each loadUrl, and also the one from the first
                // load in onCreate.
                override fun onPageFinished(view: WebView, url: String) {
                    dismissDialog()
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                }
            }

            // The same name from URLUtil.guessFileName is used twice. Given the same url,
            // disposition and mimetype it gives the same name, so the notification title matches
            // the saved file.
            webview.setDownloadListener { url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long ->
                val request = DownloadManager.Request(Uri.parse(url))

                request.setMimeType(mimetype)
                // Copies the WebView's session cookies for this URL, so the download request
                // carries the same login as the page.
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription("Downloading file...")
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))

                // Media scanner registration is only requested up to Android 10 (Q).
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    request.allowScanningByMediaScanner()
                }
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype)
                )

                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(applicationContext, "Downloading File", Toast.LENGTH_LONG).show()
            }

            // After recreation, onRestoreInstanceState restores the page from the bundle instead,
            // so no fresh load or dialog happens.
            if (savedInstanceState == null) {
                showProgressDialog()
                webview.loadUrl(firsturl, getHeader())
            }
            // Page scripts reach these methods as window.SmartApp.<name>(...); only the methods
            // marked @JavascriptInterface are exposed.
            it.webview.addJavascriptInterface(
                WebViewInterface(this,testZoneViewModel),
                "SmartApp"
            )
        }
    }

    /**
     * A launch that no app can handle is caught, so an unknown scheme does not crash the screen.
     */
    private fun openOutside(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link, so nothing opens.
        }
    }

    private fun isPortalUrl(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        return host.equals("portal.example", true) || host.endsWith(".portal.example", true)
    }

    /**
     * Builds the headers sent with every portal load: the stored user id, a fixed version code and
     * a device id.
     */
    fun getHeader(): java.util.HashMap<String, String> {
        val userId = SharedPref.getString(
            this,
            "UserId",
            ""
        )
        var androidId =
            SharedPref.getString(
                this,
                "DeviceId",
                ""
            )!!
        // On the first call the stored id is empty, so the platform ANDROID_ID is read and saved.
        // Later calls reuse the saved value.
        if (androidId == "") {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
            SharedPref.setString(
                this,
                "DeviceId",
                androidId
            );
        }
        val map = HashMap<String, String>()
        map.put("UserId", userId!!)
        map.put("VERSION_CODE", "270")
        map.put("DeviceId", androidId)
        return map
    }

    /**
     * A new dialog is built on each back press and assigned over the field. Touching outside does
     * not close it, so the user must pick yes, which finishes the screen, or no.
     */
    private fun showPauseQuizDialog() {
        pauseQuizDialog =
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_Dialog).create()
        val dialogBinding = DataBindingUtil.inflate<DialogPauseQuizBinding>(
            layoutInflater, R.layout.dialog_pause_quiz, binding.webViewLayout, false
        )

        pauseQuizDialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation //style id
        pauseQuizDialog.setView(dialogBinding.root)
        pauseQuizDialog.setCanceledOnTouchOutside(false)
        pauseQuizDialog.show()

        dialogBinding.contentText.text = "Are you sure you want to exit?"
        Utils.setOnSingleClickListener(dialogBinding.noButton)
        {
            pauseQuizDialog.dismiss()
        }
        Utils.setOnSingleClickListener(dialogBinding.yesButton)
        {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key, so the WebView's own history is never walked back from here.
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Asks the page to run its submit function first; the result callback is null, so the
            // script's return value is ignored.
            webview.evaluateJavascript("javascript:submitSecQesAns();", null)
            showPauseQuizDialog()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }

    /**
     * saveState stores the WebView's history in the same bundle that onRestoreInstanceState reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webview.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webview.restoreState(savedInstanceState)
    }

    /**
     * Closes any open progress dialog before the activity goes, so the dialog does not outlive its
     * window.
     */
    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }

    /**
     * Closes any earlier dialog first, so the field always points at the only dialog on screen.
     * Otherwise an older one could stay visible after the field is reassigned.
     */
    private fun showProgressDialog() {
        dismissDialog()
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view1 = layoutInflater.inflate(R.layout.custom_progress, null)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // setContentView is applied after show() so the custom layout replaces the default
        // progress content.
        progressDialog.setContentView(view1)
    }

    private fun dismissDialog() {
        try {
            // The isInitialized check lets this run from onPageFinished or onDestroy before any
            // dialog has been created.
            if (::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observePaymentHashResponse() {
        // Clearing earlier observers keeps repeated calls from stacking duplicate handlers.
        testZoneViewModel.paymentHashResponseModel.removeObservers(this)

        testZoneViewModel.paymentHashResponseModel.observe(this, Observer {
            // The value is reset to null below, which notifies this observer again
            if (it == null) return@Observer
            // START opens the progress dialog, and each final status closes it. Errors show the
            // server message or a no-connection toast.
            when (it.statusCodeOld) {
                StatusCode.START -> showProgressDialog()
                StatusCode.SUCCESS -> {
                    dismissDialog()
                    it.status
                }
                StatusCode.ERROR -> {
                    dismissDialog()
                    Utils.toast(this, it.message)
                }
                StatusCode.NETWORK_ERROR -> {
                    dismissDialog()
                    Utils.toast(this, "No Internet Connection!")
                }
                else -> {}
            }

            // LiveData replays its last value to new observers. Clearing it means a status is
            // handled once and is not replayed after the activity is recreated.
            if (testZoneViewModel.paymentHashResponseModel.value != null) {
                testZoneViewModel.paymentHashResponseModel.value = null
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Methods called from JavaScript do not run on the main thread. The finish() calls below end
     * the activity, and the surrounding page with it.
     */
    inner class WebViewInterface(private val mContext: Context,private val testZoneViewModel: TestZoneViewModel) {
        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun pausetest() {
            finish()
        }
        @JavascriptInterface
        fun logout() {
            finish()
        }

        @JavascriptInterface
        fun CloseWindow(msg: String) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
            finish()
        }

        @JavascriptInterface
        fun PayNow() {
            SharedPref.getString( mContext, "UserId", "0")
        }

    }
}
