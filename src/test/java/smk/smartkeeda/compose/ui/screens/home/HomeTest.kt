package smk.smartkeeda.compose.ui.screens.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.ui.bottomBar
import smk.smartkeeda.compose.ui.handedOut
import smk.smartkeeda.compose.ui.home
import smk.smartkeeda.compose.ui.idle
import smk.smartkeeda.compose.ui.ime
import smk.smartkeeda.compose.ui.nodes
import smk.smartkeeda.compose.ui.post
import smk.smartkeeda.compose.ui.pref
import smk.smartkeeda.compose.ui.press
import smk.smartkeeda.compose.ui.pressIconAfter
import smk.smartkeeda.compose.ui.see
import smk.smartkeeda.compose.ui.seek
import smk.smartkeeda.compose.ui.started
import smk.smartkeeda.compose.ui.texts
import smk.smartkeeda.compose.ui.typeAt
import smk.smartkeeda.compose.ui.until
import smk.stubserver.StubServer

/** The home screens, each from a session the login stored. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** Opens the search screen from the search bar that the home shows once its list has scrolled. */
    private fun search(h: HomeActivity, text: String) {
        seek(h, "Invite your friends") // the top bar turns into a search field once the list has scrolled
        until("no search field in the top bar") { texts(h).count { "Search \"" in it }.takeIf { it > 1 } }
        Screen { h }.clickLast("Search \"") // the top bar's (the backdrop's, under the list, takes no taps)
        // the screen focuses its field a moment after it opens (the keyboard comes up): typing starts then
        until("the search field not focused") { nodes(h).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        typeAt(h, 0, text); ime(h)
    }

    private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

    /** Taps the home's top slider (a pager of images that turns by itself) once it rests on its first or its last slider; returns how many sliders it has. */
    private fun tapSlider(h: HomeActivity, last: Boolean): Int {
        val (pager, image) = until("the home's sliders never rested on the ${if (last) "last" else "first"} one") {
            val pager = nodes(h).firstOrNull { p -> p.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null &&
                p.tree().none { SemanticsProperties.Text in it.config } }
            // the sliders come after the list below them has settled, above its first place: back to the top
            if (pager == null) nodes(h).filter { SemanticsActions.ScrollToIndex in it.config }.maxByOrNull { it.boundsInRoot.height }
                ?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(0) }
            pager?.takeIf { p -> p.config[SemanticsProperties.HorizontalScrollAxisRange].let { if (last) it.maxValue() > 0f && it.value() == it.maxValue() else it.value() == 0f } }
                ?.let { p -> p.tree().filter { SemanticsActions.OnClick in it.config }.maxByOrNull { it.boundsInWindow.width }?.let { p to it } }
        }
        val count = (pager.config[SemanticsProperties.HorizontalScrollAxisRange].maxValue() / pager.boundsInRoot.width).roundToInt() + 1 // a page is the pager's width
        image.config[SemanticsActions.OnClick].action!!.invoke(); idle()
        return count
    }

    @Test fun examGroupChangesTheBottomBar() {
        val h = home(group = "SSC & Railways")
        until("no SmartRead tab: ${bottomBar(h)}") { bottomBar(h).takeIf { "SmartRead" in it } }
        assertFalse(bottomBar(h).contains("Smart Course"))
        press(h, "SSC & Railways", first = true) // the group's title at the top opens the list again
        press(h, "Bank & Insurance"); press(h, "Apply")
        until("no Smart Course tab: ${bottomBar(h)}") { bottomBar(h).takeIf { "Smart Course" in it } }
        assertFalse(bottomBar(h).contains("SmartRead"))
        press(h, "Bank & Insurance", first = true)
        press(h, "Law Exams"); press(h, "Apply") // a group with no content yet
        seek(h, "Invite your friends") // the home is still drawn down to its end
    }

    @Test fun dashboardShowsTheGroupsContent() {
        val h = home()
        assertEquals("the group's home sliders, its quiz and link ones among them", 5, tapSlider(h, last = false)) // the first opens its exam's tests
        see(h, "FullLength") // the exam's page: its test types
        h.onBackPressedDispatcher.onBackPressed(); idle(1000)
        seek(h, "SBI Clerk Prelims") // trending exam of Bank & Insurance
        seek(h, "Test No Mock Test 1") // a free test: it opens its exam's tests
        press(h, "Test No Mock Test 1")
        see(h, "Ques: 10   Marks: 10   Time: 30 min") // the exam's test list
        h.onBackPressedDispatcher.onBackPressed(); idle(1000)
        seek(h, "All Videos")
        seek(h, "Priya S") // a review
        seek(h, "Invite your friends")
        assertTrue(texts(h).none { "SSC CGL Tier I" in it || "SSC Maths" in it }) // nothing of another group
    }

    @Test fun searchOpensAResult() {
        val h = home()
        search(h, "SBI Clerk")
        see(h, "SBI Clerk Prelims")
        press(h, "SBI Clerk Prelims")
        see(h, "Mock Test 1") // the exam's tests
    }

    @Test fun videoFeedHandsPlaybackToAnotherApp() {
        val h = home()
        seek(h, "All Videos")
        press(h, "All Videos", first = true) // the first category: Quant Tricks
        press(h, "Number Series") // its second sub-category
        see(h, "Missing number series")
        press(h, "Missing number series")
        assertEquals("https://www.youtube.com/watch?v=vid00005", handedOut(Intent.ACTION_VIEW).dataString)
    }

    @Test fun blogsListOpensABlog() {
        val h = home()
        press(h, "A") // the profile picture opens the settings
        press(h, "Blog")
        see(h, "SBI Clerk 2027 notification: what changed")
        assertEquals("the list is drawn once", 1, texts(h).count { "SBI Clerk 2027 notification: what changed" in it })
        assertFalse(texts(h).any { "Clearing SSC CGL Tier I" in it }) // a blog of another group
        press(h, "SBI Clerk 2027 notification: what changed")
        assertEquals("https://learnportal.example/blog/1", handedOut(Intent.ACTION_VIEW).dataString)
    }

    @Test fun pdfIsDownloadedAndOpened() {
        val h = home()
        search(h, "Simplification")
        see(h, "Simplification formula sheet")
        press(h, "Simplification formula sheet")
        val path = started("PdfViewActivity").getStringExtra("path")!!
        assertTrue(File(path).readText().startsWith("%PDF"))
    }

    @Test fun referralShowsInInvitesAndWallet() {
        post("api/v2/Account/SendSignupOTPonEmail", """{"Email":"tara@example.com"}""")
        post("api/v2/Account/SignUp", """{"Name":"Tara Das","Email":"tara@example.com","Mobile":"9000000055","Password":"tara1234",
            "ConfirmPassword":"tara1234","OTP":"${StubServer.lastOtp("tara@example.com")}","ReferralCode":"SK1001","DeviceId":"p2"}""")
        val h = home()
        seek(h, "Invite your friends")
        press(h, "Invite your friends")
        see(h, "Share this app") // the invite screen
        see(h, "Referral: Tara Das joined") // the friend who joined, in the signed-in user's list
        assertFalse(texts(h).any { "You have not invited any friends yet" in it })
        post("api/v2/Account/RedeemPoint", """{"UserId":"${pref("UserId")}","Point":15}""") // 15 of the 50 points, redeemed on another device
        val wallet = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletscreen.com/"))
            .setClass(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        val w = Robolectric.buildActivity(HomeActivity::class.java, wallet).setup().get()
        see(w, "Referral: Tara Das joined")
        see(w, "+ ₹50.0"); see(w, "- ₹15.0") // the rows: the referral's points credited, the redeem debited
        press(w, "Redeem points")
        pressIconAfter(w, "Enter Amount") // the box that enables Withdraw
        typeAt(w, 0, "35")
        val toasts = ShadowToast.shownToastCount()
        press(w, "Withdraw")
        until("no redeem toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Redeemed 35 points" } }
        see(w, "- ₹35.0"); idle(2000) // the list reloaded with the redeem
        assertEquals("the redeem toast shows once", toasts + 1, ShadowToast.shownToastCount())
    }

    @Test fun helpCallsTheSupportTeam() {
        val h = home()
        tapSlider(h, last = true) // the book-a-call slider
        until("no call booked") { post("api/v2/Account/CheckLoginStatus", """{"UserId":"${pref("UserId")}","DeviceId":"${pref("DeviceId")}"}""")
            .takeIf { it.contains(Regex("\"IsBookACall\"\\s*:\\s*true")) } }
        see(h, "Your call is booked; a mentor will call you") // the server's answer, in the message bar
        press(h, "A")
        press(h, "Support")
        see(h, "Need any assistance?")
        press(h, "Call us")
        assertEquals("tel", handedOut(Intent.ACTION_DIAL).data?.scheme)
    }
}
