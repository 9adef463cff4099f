/*
 * Drives a progress bar and pop-up windows for a host WebView. Page progress goes straight to
 * progressBar. A new-window request builds a second WebView inside browserLayout, hands it to the
 * opener through the message's WebViewTransport, and slides childLayout up. The pop-up's own
 * client closes the panel when the page closes that window, and it sends further window requests
 * to an outside app. The visibility of childLayout is the shared state: isChildOpen reads it, and
 * closeChild sets it to INVISIBLE only once the slide-down ends.
 */
package smk.smartkeeda.ui.testzone.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import smk.smartkeeda.R

class MyWebChromeClient(
    internal var myActivity: Activity,
    internal var childLayout: RelativeLayout,
    internal var browserLayout: RelativeLayout,
    internal var progressBar: ProgressBar
) : WebChromeClient() {
    /**
     * Set only in onCreateWindow, so reading it before the first pop-up throws.
     */
    lateinit var newView: WebView

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // newProgress runs from 0 to 100, which matches the ProgressBar's default max.
        progressBar.progress = newProgress
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // Clearing first keeps at most one pop-up WebView in the panel, so an earlier pop-up is
        // dropped.
        browserLayout.removeAllViews()
        childLayout.visibility = View.VISIBLE


        newView = WebView(myActivity)
        val settings = newView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setGeolocationEnabled(false)
        settings.setSupportMultipleWindows(true)
        settings.setDatabaseEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        settings.setDomStorageEnabled(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setSupportZoom(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        newView.setWebViewClient(object : WebViewClient() {

        })
        // The pop-up gets its own client so that its close and new-window events act on this panel
        // and not on the host.
        newView.setWebChromeClient(object : WebChromeClient() {
            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)

                // The isChildOpen check stops the slide-down from replaying when the panel is
                // already hidden.
                if (isChildOpen) {
                    closeChild()
                    browserLayout.removeAllViews()
                }
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // The hit test gives the link under the last touch, and a non-null extra is opened
                // with ACTION_VIEW in whichever app handles it.
                val result = view.hitTestResult
                val data = result.extra
                if (null != data) {

                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                    try {
                        myActivity.startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so nothing opens.
                    }
                }
                // False tells the engine that no window was created, so nested pop-ups never open
                // inside the app.
                return false
            }
        })
        newView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )

        val result = view.hitTestResult
        val data = result.extra

        browserLayout.addView(newView)

        // Setting the transport's webView and sending the message makes the engine load the pop-up
        // content into newView.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newView
        resultMsg.sendToTarget()
        val animation = AnimationUtils.loadAnimation(myActivity, R.anim.slide_up)
        childLayout.startAnimation(animation)
        return true
    }


    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        if (isChildOpen) {
            closeChild()
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * The panel is hidden and emptied in onAnimationEnd, so isChildOpen stays true until the
     * slide-down finishes.
     */
    fun closeChild() {
        val animation =
            AnimationUtils.loadAnimation(myActivity, R.anim.slide_down)
        childLayout.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                childLayout.visibility = View.INVISIBLE
                browserLayout.removeAllViews()
            }
        })
    }

    val isChildOpen: Boolean
        get() = childLayout.visibility == View.VISIBLE
}
