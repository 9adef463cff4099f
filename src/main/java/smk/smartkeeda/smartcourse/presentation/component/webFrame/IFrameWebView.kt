/*
 * A WebView that plays a lecture video by filling placeholders in a bundled HTML player page and
 * loading it. Construction enables JavaScript and DOM storage and marks the host activity window
 * secure. onDestroy clears that flag and destroys the view, so it must be called when the screen
 * closes. Optional listeners bridge player events from JavaScript and move the page's full-screen
 * view into the activity's content frame.
 */
package smk.smartkeeda.smartcourse.presentation.component.webFrame

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import smk.smartkeeda.smartcourse.R
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.compose.ui.screens.testzone.findActivity

@SuppressLint("SetJavaScriptEnabled")
class IFrameWebView(context: Context) : WebView(context) {

    init {
        initialize()
    }

    fun initialize() {
        val webSettings = this.settings
        webSettings.javaScriptEnabled = true
        // Skips the HTTP cache for every load.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mediaPlaybackRequiresUserGesture = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // This later assignment is the one in effect, so the player may start without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // FLAG_SECURE covers the whole activity window and blocks screenshots and recordings until
        // onDestroy clears it. Nothing happens if no activity is found.
        context.findActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun attachVideoListener(listener: VideoPlayerListener) {
        // Page scripts reach the bridge as window.PlayerBridge. Its methods run on a WebView
        // background thread, not the main thread.
        this.addJavascriptInterface(VideoJsInterface(listener), "PlayerBridge")
    }

    fun attachFullScreenListener(listener: FullScreenListener) {
        // Replaces any chrome client set before this call.
        this.webChromeClient = object : WebChromeClient() {

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                listener.onEnterFullScreen()
                context.findActivity()?.apply {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    val content: ViewGroup = this.findViewById<ViewGroup>(android.R.id.content)!!
                    // The custom view is laid over the screen's existing content as an extra child
                    // of the content frame.
                    content.addView(view)
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                listener.onExitFullScreen()
                context.findActivity()?.apply {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    val content: ViewGroup = this.findViewById<ViewGroup>(android.R.id.content)!!
                    // Assumes the custom view sits at index 1, after the screen's own root view,
                    // where onShowCustomView put it.
                    content.removeViewAt(1)
                }
            }
        }
    }

    /**
     * Toggles full screen on the host window only, without adding or removing any view.
     */
    fun fullScreenFlag(value: Boolean) {
        if (value) {
            context.findActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            context.findActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun loadVideo(data: String, videoType: LectureViewType, startTime: Long = 0, allowFullScreen: Boolean = true) {
        val rawId = when(videoType) {
            LectureViewType.Youtube -> R.raw.youtube_embedded_player
            LectureViewType.BunnyNet -> R.raw.bunnynet_embeded_player
            // Zoom has no bundled player, so nothing loads and the current page stays.
            LectureViewType.Zoom -> return
            LectureViewType.MS100 -> R.raw.hms_embeded_player
        }

        // Placeholders are filled by plain text replacement. For example, startTime 90 with
        // allowFullScreen false puts "90" and "0" into the page.
        this.loadDataWithBaseURL(
            "https://www.learning-portal.example",
            readHTMLFromRaw(context, rawId)
                .replace("<<injectedUrl>>", data)
                .replace("<<injectStartTime>>", startTime.toString())
                .replace("<<injectFullScreen>>", if (allowFullScreen) "1" else "0"),
            "text/html",
            "utf-8",
            null
        )
    }

    fun onDestroy() {
        // Clears the secure flag first, since it belongs to the activity window and would outlive
        // this view.
        context.findActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        destroy()
    }
}
