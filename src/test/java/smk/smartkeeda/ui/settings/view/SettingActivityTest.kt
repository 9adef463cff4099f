package smk.smartkeeda.ui.settings.view

import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import smk.smartkeeda.R
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.Views.ask
import smk.smartkeeda.Views.click
import smk.smartkeeda.Views.type
import smk.smartkeeda.compose.util.SharedPref
import smk.stubserver.StubServer

/** The profile, support chat and PDF screens of SettingActivity (and the older My Plans), opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private lateinit var userId: String

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("asha@example.com", "asha1234")
        userId = Views.userId()
    }

    @After fun stop() { TestApp.stop() }

    private fun open(vararg extras: Pair<String, Any?>) = Views.launch(SettingActivity::class.java, *extras).get()

    @Test fun profileChangesTheUserName() {
        val a = open("DESTINATION" to "profile")
        Views.waitFor(a, "asha@example.com")
        Views.waitFor(a, "Asha Verma")
        click(a, R.id.editUserName)
        type(a, R.id.newNameEditText, "Asha Rao")
        click(a, R.id.updateRequestButton)
        // the confirmation shows for two seconds, then closes the screen
        Views.waitUntil(a, "the screen to close") { a.isFinishing }
        assertEquals(a.getString(R.string.name_updated), ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.messageText).text.toString())
        assertTrue(ask("api/v2/Account/ProfileDetail", """{"UserId":"$userId"}""").contains("\"Asha Rao\""))
    }

    @Test fun chatSendsATextMessageAndShowsIt() {
        val a = open("DESTINATION" to "ChatSupport")
        type(a, R.id.editMessage, "Where is my invoice?")
        click(a, R.id.buttonSend)
        // the box empties once the server took it; the message then comes back in the history
        Views.waitUntil(a, "the message in the chat") {
            a.requireViewById<EditText>(R.id.editMessage).text.isEmpty() && Views.texts(a.window.decorView).contains("Where is my invoice?")
        }
        assertTrue(ask("api/Chat/GetChatMessages", """{"UserId":"$userId"}""").contains("Where is my invoice?"))
        // the image button opens the camera/gallery choice, which its close shuts
        click(a, R.id.showImageDialoag)
        assertTrue(Views.dialogTexts().contains(a.getString(R.string.fbtn_gallery)))
        Views.tap(a, ShadowDialog.getLatestDialog().requireViewById(R.id.closeDialog))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Support chat: after a send, the chat comes back when the device turns. */
    @Test fun chatComesBackAfterATurnFollowingASend() {
        val c = Views.launch(SettingActivity::class.java, "DESTINATION" to "ChatSupport")
        type(c.get(), R.id.editMessage, "Is the PDF ready?")
        click(c.get(), R.id.buttonSend)
        Views.waitUntil(c.get(), "the message sent") { c.get().requireViewById<EditText>(R.id.editMessage).text.isEmpty() }
        c.recreate()
        Views.waitFor(c.get(), "Is the PDF ready?")
    }

    /** Profile: the device turns while "name updated" shows: the app goes on and keeps the new name. */
    @Test fun aTurnAsTheNameIsUpdatedKeepsTheName() {
        val c = Views.launch(SettingActivity::class.java, "DESTINATION" to "profile")
        click(c.get(), R.id.editUserName)
        type(c.get(), R.id.newNameEditText, "Asha Rao")
        click(c.get(), R.id.updateRequestButton)
        Views.waitFor(c.get(), c.get().getString(R.string.name_updated))
        c.recreate()
        Screen { c.get() }.idle(3000)
        assertEquals("Asha Rao", SharedPref.getString(c.get(), "Name", ""))
    }

    /** Profile: the device turns while "mobile number updated" shows: the app goes on and keeps the new number. */
    @Test fun aTurnAsTheMobileIsUpdatedKeepsTheNumber() {
        val c = Views.launch(SettingActivity::class.java, "DESTINATION" to "Mobile")
        type(c.get(), R.id.newNumberEditText, "9000012345")
        click(c.get(), R.id.otpRequestButton)
        Views.waitFor(c.get(), "OTP sent to 9000012345")
        type(c.get(), R.id.otpView, StubServer.lastOtp("9000012345")!!)
        click(c.get(), R.id.otpVerifyButton)
        Views.waitFor(c.get(), c.get().getString(R.string.mobile_no_updated))
        c.recreate()
        Screen { c.get() }.idle(3000)
        assertEquals("9000012345", SharedPref.getString(c.get(), "Mobile", ""))
    }

    @Test fun pdfListDownloadsAPdfAndOpensIt() {
        val a = open("DESTINATION" to "downloadPdf", "Name" to "Quantitative Aptitude")
        Views.waitFor(a, "Simplification formula sheet")
        // the row's name has its own line: the download button sits below it, not on it
        val name = Views.all(a.window.decorView, TextView::class.java).first { it.text.toString() == "Simplification formula sheet" }
        val row = name.parent as android.view.View
        assertTrue(name.height > 0 && row.requireViewById<android.view.View>(R.id.downloadImageButton).top >= name.bottom)
        val download = row.requireViewById<android.widget.ImageButton>(R.id.downloadImageButton)
        assertTrue(download.drawable != null) // it shows its icon
        Views.tap(a, download)
        val next = Views.nextStarted(a)
        assertEquals(PdfViewActivity::class.java.name, next.component!!.className)
        val path = next.getStringExtra("path")!!
        assertTrue(File(path).readText().startsWith("%PDF") && File(path).readText().contains("Simplification formula sheet"))
        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java, next).setup().get()
        assertFalse(viewer.isFinishing)
    }

    /** Diagnostic test history, from the settings page: a submitted test's row shows its name, marks and rank, opens its analysis and video; a sixth test comes with the next page, once the list is scrolled to its end. */
    @Test fun diagnosticHistoryShowsASubmittedTest() {
        fun submit(test: Int, answers: String) {
            val prep = org.json.JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$userId,"TestId":$test}"""))
            ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$userId,"TestId":$test,"UtSrNo":${prep["UtSrNo"]},
                "TestStatus":"Submit","QuestionData":[$answers]}""")
        }
        submit(2201, """{"TQAutoID":100072,"SelOpt":"B","S":"Y"}""")
        listOf(2001, 2011, 2021, 2031, 2301).forEach { submit(it, "") }
        val a = open()
        Views.clickText(a, a.getString(R.string.diagnostic_history))
        Views.waitFor(a, "LIC AAO Mock 1")
        Views.waitFor(a, "1.0/4")
        Views.waitFor(a, "1/1")
        // the row's Smart Analysis opens the server's page of that attempt's figures; its Video Analysis opens the test's video
        val row = Views.all(a.window.decorView, TextView::class.java).first { it.text.toString() == "LIC AAO Mock 1" }.parent as android.view.View
        Views.tap(a, row.requireViewById(R.id.smartAnalysis))
        val page = java.net.URL(Views.nextStarted(a).getStringExtra("url")).readText()
        assertTrue(page, page.contains("Marks: 1.0/4") && page.contains("Right: 1<") && page.contains("Wrong: 0<") && page.contains("Left: 3<"))
        Views.tap(a, row.requireViewById(R.id.videoAnalysis))
        assertEquals("https://www.youtube.com/watch?v=anl02201", Views.nextStarted(a).dataString)
        val scroller = a.requireViewById<androidx.core.widget.NestedScrollView>(R.id.myDiagonasticScrollView)
        assertFalse("SSC CGL Mock 1" in Views.texts(scroller))
        scroller.scrollTo(0, 100_000) // a fling to its end
        Views.waitFor(a, "SSC CGL Mock 1", 10)
    }

    /** Wallet History sits at the settings page's end: scrolled to, it takes the touch and opens the wallet page. */
    @Test fun walletHistoryOpensFromTheSettingsPage() {
        val a = open()
        val wallet = a.requireViewById<android.view.View>(R.id.walletHistory)
        wallet.requestRectangleOnScreen(android.graphics.Rect(0, 0, wallet.width, wallet.height), true) // the user scrolls down to it
        Views.tap(a, wallet)
        val w = Robolectric.buildActivity(smk.smartkeeda.compose.ui.HomeActivity::class.java, Views.nextStarted(a)).setup()
        smk.smartkeeda.Screen { w.get() }.waitFor(a.getString(R.string.redeem_points))
        w.pause().stop().destroy()
    }

    /** Change password: the OTP must be four digits and the one the server sent; the new password must be valid and confirmed. */
    @Test fun changePasswordNeedsTheRightOtpAndAConfirmedPassword() {
        val a = open("DESTINATION" to "ChangePassword")
        click(a, R.id.otpRequestButton)
        Views.waitFor(a, "OTP sent to asha@example.com")
        val otp = StubServer.lastOtp("asha@example.com")!!
        type(a, R.id.otpView, "12")
        click(a, R.id.otpVerifyButton)
        Views.waitFor(a, a.getString(R.string.otp_should_be_of_four_digits))
        type(a, R.id.otpView, if (otp == "1111") "2222" else "1111")
        click(a, R.id.otpVerifyButton)
        Views.waitFor(a, "Invalid OTP")
        assertTrue(a.findViewById<android.view.View>(R.id.passwordEditText) == null)

        type(a, R.id.otpView, otp)
        click(a, R.id.otpVerifyButton)
        Views.waitUntil(a, "the new-password form") { a.findViewById<android.view.View>(R.id.passwordEditText) != null }
        type(a, R.id.passwordEditText, "abc")
        click(a, R.id.doneButton)
        Views.waitFor(a, a.getString(R.string.password_should_be_greater_than_8_digit))
        type(a, R.id.passwordEditText, "asha5678")
        type(a, R.id.confirmPasswordEditText, "asha5679")
        click(a, R.id.doneButton)
        Views.waitFor(a, a.getString(R.string.password_confirm_password_should_be_same))
        assertTrue(ask("api/v2/Account/Login", """{"Email":"asha@example.com","Password":"asha1234"}""").contains("Login successful"))

        type(a, R.id.confirmPasswordEditText, "asha5678")
        click(a, R.id.doneButton)
        Views.waitFor(a, a.getString(R.string.password_changed))
        assertTrue(ask("api/v2/Account/Login", """{"Email":"asha@example.com","Password":"asha5678"}""").contains("Login successful"))
        assertFalse(ask("api/v2/Account/Login", """{"Email":"asha@example.com","Password":"asha1234"}""").contains("Login successful"))
    }

    /** The older My Plans: the user's plans fill the rows, each with its validity left, and the total validity shows under its label. */
    @Test fun myPlansListsTheUsersPlans() {
        val a = open("DESTINATION" to "MyPlan")
        Views.waitFor(a, "Bank Test Series 12 Months")
        Views.waitFor(a, a.getString(R.string.total_validity_left))
        Views.waitFor(a, a.getString(R.string.validity_left)) // the plan row's own validity left
    }

    /** Feedback: empty or blank feedback is not sent; written feedback is sent with the signed-in name and email. */
    @Test fun feedbackIsRefusedWhenEmpty() {
        val a = open("DESTINATION" to "Feedback")
        Views.waitUntil(a, "the name and email filled in") {
            a.requireViewById<EditText>(R.id.nameEditText).text.toString() == "Asha Verma" &&
                a.requireViewById<EditText>(R.id.emailEditText).text.toString() == "asha@example.com"
        }
        type(a, R.id.feedbackEditText, "   ")
        click(a, R.id.submitButton)
        Views.waitFor(a, "Enter Feedback")
        assertEquals(emptyList<String>(), Views.dialogTexts())

        type(a, R.id.feedbackEditText, "Please add more reasoning tests.")
        click(a, R.id.submitButton)
        Views.waitFor(a, a.getString(R.string.feedback_send))
    }

    /** Diagnostic test history opened offline: its Retry, once online, loads the first page, and the next page follows it with no row twice. */
    @Test fun diagnosticHistoryRetriedOfflineLoadsEachPageOnce() {
        listOf(2201, 2001, 2011, 2021, 2031, 2301).forEach {
            val prep = org.json.JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$userId,"TestId":$it}"""))
            ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$userId,"TestId":$it,"UtSrNo":${prep["UtSrNo"]},"TestStatus":"Submit","QuestionData":[]}""")
        }
        val a = open()
        val manager = a.getSystemService(android.net.ConnectivityManager::class.java)!!
        val cm = org.robolectric.Shadows.shadowOf(manager)
        val online = manager.activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        Views.clickText(a, a.getString(R.string.diagnostic_history))
        Views.waitFor(a, a.getString(R.string.retry))
        cm.setActiveNetworkInfo(online)
        Views.tap(a, a.requireViewById<android.view.View>(R.id.noInternetLayout).requireViewById(R.id.retryButton))
        Views.waitFor(a, "LIC AAO Mock 1")
        val scroller = a.requireViewById<androidx.core.widget.NestedScrollView>(R.id.myDiagonasticScrollView)
        scroller.scrollTo(0, 100_000)
        Views.waitFor(a, "SSC CGL Mock 1", 10)
        assertEquals(1, Views.texts(scroller).count { it == "LIC AAO Mock 1" })
    }

    /** The PDF screen left as soon as it opens: what it set up for its pages does not run after it has gone. */
    @Test fun pdfScreenLeftAtOnceClosesCleanly() {
        val c = Views.launch(SettingActivity::class.java, "DESTINATION" to "downloadPdf", "Name" to "Quantitative Aptitude")
        smk.smartkeeda.Screen { c.get() }.idle(100) // its pages are laid out
        c.get().finish()
        c.pause().stop().destroy()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Profile photo from the camera: when the camera permission is refused, the camera is not opened. */
    @Test fun profileCameraStaysClosedWhenItsPermissionIsRefused() {
        val a = open("DESTINATION" to "profile")
        Views.waitFor(a, "Asha Verma")
        click(a, R.id.addPhotoButton)
        Views.tap(a, ShadowDialog.getLatestDialog().requireViewById(R.id.cameraButton))
        val asked = org.robolectric.Shadows.shadowOf(a).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        smk.smartkeeda.Screen { a }.idle()
        val started = generateSequence { org.robolectric.Shadows.shadowOf(a).nextStartedActivity }.map { it.action }.toList()
        assertFalse(started.toString(), android.provider.MediaStore.ACTION_IMAGE_CAPTURE in started)
    }
}
