/*
 * Launches BasicWebViewActivity against the stub server with a PDF's URL and checks that the
 * WebView was told to load it. It then calls the installed WebViewClient's callbacks by hand to
 * stand in for load events. A finished page must become visible, and an error on a sub-resource
 * must leave it shown. A main-frame host-lookup error must swap in the retry panel, and tapping
 * retry must load the same URL again and hide the panel. TestApp is started before and stopped
 * after each test.
 */
package smk.smartkeeda.ui.main.view

import android.view.View
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.stubserver.StubServer

/** The basic web screen loads the page it was given; a failed load offers a retry that loads it again. */
@RunWith(RobolectricTestRunner::class)
class BasicWebViewActivityTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() { TestApp.stop() }

    @Test fun loadsThePageAndRetriesAfterAnError() {
        val url = StubServer.baseUrl() + "files/pdf/Syllogism-rules.pdf"
        // The activity is launched with the page's address under the "url" extra; the shadow's
        // lastLoadedUrl then shows whether that address reached loadUrl.
        val a = Views.launch(BasicWebViewActivity::class.java, "url" to url).get()
        val web = a.requireViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // This is the client the activity installed, fetched through the Robolectric shadow, so
        // the test's calls drive the activity's own handling.
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, url)
        // Polls rather than asserting at once, so a visibility change posted to the main looper
        // still passes.
        Views.waitUntil(a, "the page to show") { web.visibility == View.VISIBLE }
        // an image of the page that fails to load leaves the page shown
        client.onReceivedError(web, object : WebResourceRequest {
            // isForMainFrame is false, which marks this as a failed sub-resource of the page, not
            // the page itself.
            override fun getUrl() = Uri.parse(url + ".png"); override fun isForMainFrame() = false; override fun isRedirect() = false
            override fun hasGesture() = false; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() { override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND; override fun getDescription() = "net::ERR_FILE_NOT_FOUND" })
        assertTrue("one failed image hid the page", web.isShown)

        client.onReceivedError(web, object : WebResourceRequest {
            // The main-frame request here is the page URL itself, so this error stands for the
            // page failing to load.
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            // A host-lookup failure is the kind of main-frame error that should bring up the
            // no-internet panel.
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        val panel = a.requireViewById<View>(R.id.layout) // the no-internet panel with its retry button
        // Both must hold: the WebView hidden and the panel shown; isShown also needs every
        // ancestor to be visible.
        Views.waitUntil(a, "the retry panel") { !web.isShown && panel.isShown }
        web.loadUrl("about:blank") // marks the last load, so that the retry's own load shows
        Views.click(a, R.id.retryButton)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // After the retry the panel must be gone, not just covered.
        assertTrue(!panel.isShown)
    }
}
