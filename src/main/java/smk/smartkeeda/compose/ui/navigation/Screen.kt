/*
 * Defines every navigation destination as a singleton under one sealed class, each holding a route
 * pattern and, for a few, a link string. A pattern with a name in braces expects one argument. The
 * object's getRoute builds the concrete route by putting the same literal prefix in front of a
 * value, usually the output of toEncodedJsonStringAppLevel on a model and sometimes a raw string.
 * Objects with a link also expose it, or a filled-in copy of it, as a Uri. Nothing here holds
 * mutable state, so the objects can be read from anywhere.
 */
package smk.smartkeeda.compose.ui.navigation

import android.net.Uri
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.ui.caPro.CaProStartArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import smk.smartkeeda.compose.data.response.auth.userDetailsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.screens.home.NewVideoFeedArgs
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveInstructionArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveQuizArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryArgs
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveTestArgs
import smk.smartkeeda.compose.util.toEncodedJsonStringAppLevel
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.network.toEncodedJsonString
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SmartCourseSelectionArgs

/**
 * Most entries pass only a route. Home, WalletScreen, TestSolution and TipsTestZone are the only
 * ones that also pass link.
 */
sealed class Screen(
    val route: String, val link: String="") {
    object Splash: Screen("splash")
    /**
     * Auth, MainHome and TestZoneNavBar use a slash inside a fixed route with no placeholder, so
     * these strings are used exactly as written.
     */
    object Auth : Screen("main/splash")
    object Login : Screen("login")
    object OnBoarding : Screen("onBoarding")
    object Register : Screen("register")
    object MainHome : Screen("main/home")
    object ForgotPassword : Screen("forgotPassword")
    /**
     * The user model becomes the text that replaces {userArgs}. The result must fill a single path
     * segment for the concrete route to match this pattern.
     */
    object ResetPassword : Screen("resetPassword/{userArgs}"){
        fun getRoute(categoryArgs: userDetailsModel): String {
            return "resetPassword/${categoryArgs.toEncodedJsonStringAppLevel()}"
        }
    }
    object VerifyMobileNumber : Screen("verifyMobileNumber")
    /**
     * The mobile number is inserted exactly as given, with no serialization, unlike the
     * model-based routes.
     */
    object NumberOTPVerificationScreen: Screen("numberOtpVerificationScreen/{mobilenumberArgs}"){
        fun getRoute(mobile: String): String {
            return "numberOtpVerificationScreen/$mobile"
        }
    }
    /**
     * Takes the same user model type as ResetPassword but under a different prefix, so the two
     * screens never match each other's routes.
     */
    object OTPVerification : Screen("otpVerification/{userArgs}"){
        fun getRoute(categoryArgs: userDetailsModel): String {
            return "otpVerification/${categoryArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    object Solution: Screen("solution")

    /**
     * A data object differs from the plain objects only in having a toString that returns its
     * name. As a singleton, its equality works the same.
     */
    data object TestZoneNavBar: Screen("main/testzone")
    /**
     * The placeholder name prepareTestArgs is reused by many objects. It only has to be unique
     * within one pattern, so the differing argument types, here VocabRevision, do not clash.
     */
    data object CaRevStart: Screen("caRevStart/{prepareTestArgs}"){
        fun getRoute(args: VocabRevision): String {
            return "caRevStart/${args.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * Takes VocabRevArgs rather than the VocabRevision that CaRevStart takes, even though both sit
     * under {prepareTestArgs}.
     */
    data object CaRevQuizScreen: Screen("caRevQuizScreen/{prepareTestArgs}"){
        fun getRoute(args: VocabRevArgs): String {
            return "caRevQuizScreen/${args.toEncodedJsonStringAppLevel()}"
        }
    }

    object SmartTimerScreen: Screen("smartTimerScreen/{timeArgs}"){
        fun getRoute(item: SmartTimerArgs): String {
            return "smartTimerScreen/${item.toEncodedJsonStringAppLevel()}"
        }
    }

    data object CaDrillStart: Screen("caDrillStart/{prepareTestArgs}"){
        fun getRoute(args: CaProStartArgs): String {
            return "caDrillStart/${args.toEncodedJsonStringAppLevel()}"
        }
    }

    data object CaDrillQuestion: Screen("caDrillQuestion/{prepareTestArgs}"){
        fun getRoute(args: CaQuizArgs): String {
            return "caDrillQuestion/${args.toEncodedJsonStringAppLevel()}"
        }
    }
    /**
     * Despite the parameter name, the whole RevisionAnalysisArgs object is serialized into the
     * segment, not just an identifier.
     */
    data object CaDrillResult: Screen("caDrillResult/{prepareTestArgs}"){
        fun getRoute( id: RevisionAnalysisArgs): String {
            return "caDrillResult/${id.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * The four descriptive screens share the {quizeArgs} name, but each getRoute accepts its own
     * argument type.
     */
    data object DescriptiveTestScreen: Screen("descriptiveTestScreen/{quizeArgs}"){
        fun getRoute(args: DescriptiveTestArgs): String {
            return "descriptiveTestScreen/${args.toEncodedJsonStringAppLevel()}"
        }
    }
    data object DescriptiveQuizScreen: Screen("descriptiveQuizScreen/{quizeArgs}"){
        fun getRoute(args: DescriptiveQuizArgs): String {
            return "descriptiveQuizScreen/${args.toEncodedJsonStringAppLevel()}"
        }
    }
    data object DescriptiveInstructionScreen: Screen("descriptiveInstructionScreen/{quizeArgs}"){
        fun getRoute(args: DescriptiveInstructionArgs): String {
            return "descriptiveInstructionScreen/${args.toEncodedJsonStringAppLevel()}"
        }
    }
    data object DescriptiveSummaryScreen: Screen("descriptiveSummaryScreen/{quizeArgs}"){
        fun getRoute(args: DescriptiveSummaryArgs): String {
            return "descriptiveSummaryScreen/${args.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * The default argument lets callers omit a plan. A freshly constructed PlansArgs is then
     * serialized, so the {planArgs} segment is still filled.
     */
    object BuyWithBottomBar: Screen("buyPlan/{planArgs}"){
        fun getRoute(plans: PlansArgs = PlansArgs()): String {
            return "buyPlan/${plans.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * Same argument and default as BuyWithBottomBar under a different prefix, so the two remain
     * separate destinations.
     */
    object BuyWOBottomBar: Screen("buyPlanWithoutBottomBar/{planArgs}"){
        fun getRoute(plans: PlansArgs = PlansArgs()): String {
            return "buyPlanWithoutBottomBar/${plans.toEncodedJsonStringAppLevel()}"
        }
    }

    object Home : Screen("home", link = "https://fff.ddd.ddd"){
        /**
         * Without JvmName, this parameterless getRoute would have the same JVM signature as the
         * getter generated for the inherited route property. The rename avoids that clash, and the
         * function simply returns route.
         */
        @JvmName("getRouteString") fun getRoute(): String = route

        /**
         * As a getter with no backing field, deep parses link again on every read and returns a
         * new Uri each time.
         */
        val deep: Uri get() =
            Uri.parse(link)
    }

    /**
     * searchFrom is appended as raw text, so whatever the caller passes becomes the segment
     * unchanged.
     */
    object SearchScreen : Screen("searchScreen/{searchArgs}"){
        fun getRoute(searchFrom: String): String {
            return "searchScreen/$searchFrom"
        }
    }

    object Bookmark : Screen("bookmark")

    object SettingScreen : Screen("settingScreen")

    /**
     * The type string goes into the route unconverted, in the same way as SearchScreen.
     */
    object TestZone : Screen("testzone/{type}"){
        fun getRoute(type: String): String {
            return "testzone/$type"
        }
    }

    object BlogScreen : Screen("blog")

    object WalletScreen : Screen("walletScreen",link="https://www.walletscreen.com/"){
        /**
         * Works like Home.deep under a different property name: link is parsed on every access.
         */
        val deepLink: Uri get() =
            Uri.parse(link)
    }

    /**
     * ResultQuiz, SolutionQuiz and StartQuiz all serialize the same QuizExamModel, so one model
     * can open any of the three screens, chosen only by prefix.
     */
    object ResultQuiz : Screen("resultQuiz/{quizeArgs}"){
        fun getRoute(item: QuizExamModel): String {
            return "resultQuiz/${item.toEncodedJsonStringAppLevel()}"
        }
    }

    object SolutionQuiz : Screen("solutionQuiz/{quizeArgs}"){
        fun getRoute(item: QuizExamModel): String {
            return "solutionQuiz/${item.toEncodedJsonStringAppLevel()}"
        }
    }

    object StartQuiz : Screen("startQuiz/{quizeArgs}"){
        fun getRoute(item: QuizExamModel): String {
            return "startQuiz/${item.toEncodedJsonStringAppLevel()}"
        }
    }
    object SmartTimerSetScreen : Screen("smartTimerSetScreen") {
        /**
         * JvmName is needed here for the same signature clash described at Home.
         */
        @JvmName("getRouteString") fun getRoute(): String = route
    }

    object QuizChapters : Screen("quizChapters/{categoryArgs}"){
        fun getRoute(quizChapterArgs: QuizzesCategory): String {
            return "quizChapters/${quizChapterArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    object Exams : Screen("exams/{chapterArgs}"){
        fun getRoute(quizChapterArgs: ChapterModel): String {
            return "exams/${quizChapterArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    object VideoFeeds : Screen("videoFeeds/{videoArgs}"){
        fun getRoute(videoModel: VideoModel): String {
            return "videoFeeds/${videoModel.toEncodedJsonStringAppLevel()}"
        }
    }
    data object NewVideoFeeds : Screen("newVideoFeeds/{videoArgs}"){
        fun getRoute(videoModel: NewVideoFeedArgs): String {
            // This is the only getRoute that serializes with toEncodedJsonString from the network
            // package instead of toEncodedJsonStringAppLevel.
            return "newVideoFeeds/${videoModel.toEncodedJsonString()}"
        }
    }
    /**
     * Unlike the other String-taking routes, the URL is passed through toEncodedJsonStringAppLevel
     * rather than inserted raw.
     */
    object WebScreen : Screen("webScreen/{urlArgs}"){
        fun getRoute(url: String): String {
            return "webScreen/${url.toEncodedJsonStringAppLevel()}"
        }
    }

    data object CourseFacultyScreen: Screen("courseFacultyScreen")

    data object CourseSelectionScreen: Screen("courseSelectionScreen/{quizeArgs}"){
        fun getRoute(args: SmartCourseSelectionArgs): String {
            return "courseSelectionScreen/${args.toEncodedJsonStringAppLevel()}"
        }
    }


    object TestZoneSubCategory : Screen("testZoneSubCategory/{categoryArgs}"){
        fun getRoute(categoryArgs: TestZoneCategory): String {
            return "testZoneSubCategory/${categoryArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    object  ExamTestZone : Screen("testZoneExams/{subCategoryArgs}"){
        fun getRoute(categoryArgs: ExamTestZoneModel): String {
            return "testZoneExams/${categoryArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * StartTest, AnalysisTestZone, RetakeAnalysisTestZone, TestSolution and TipsTestZone all
     * serialize StartTestZoneArgs, differing only in their prefix.
     */
    object StartTest: Screen("testZoneStart/{prepareTestArgs}"){
        fun getRoute(prepareArgs: StartTestZoneArgs): String {
            return "testZoneStart/${prepareArgs.toEncodedJsonStringAppLevel()}"
        }
    }
    object AnalysisTestZone : Screen("testZoneAnalysis/{prepareTestArgs}"){
        fun getRoute(prepareArgs: StartTestZoneArgs): String {
            return "testZoneAnalysis/${prepareArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    data object LiveDrillSolutionScreen: Screen("liveDrillSolutionScreen/{quizeArgs}"){
        fun getRoute(item: LiveDrill): String {
            return "liveDrillSolutionScreen/${item.toEncodedJsonStringAppLevel()}"
        }
    }

    object RetakeAnalysisTestZone : Screen("testZoneRetakeAnalysis/{prepareTestArgs}"){
        fun getRoute(prepareArgs: StartTestZoneArgs): String {
            return "testZoneRetakeAnalysis/${prepareArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * The link keeps the literal placeholder {prepareTestArgs}, mirroring the route, as a pattern
     * rather than a usable address.
     */
    object  TestSolution : Screen("testZoneSolution/{prepareTestArgs}", link = "https://www.testzonesolution.com/prepareTestArgs={prepareTestArgs}"){
        fun getRoute(prepareArgs: StartTestZoneArgs): String {
            return "testZoneSolution/${prepareArgs.toEncodedJsonStringAppLevel()}"
        }
        /**
         * Builds a concrete Uri by repeating the link text with the encoded args in place of the
         * placeholder. If link changes, this string must change with it.
         */
        fun getDeepLink(prepareArgs: StartTestZoneArgs) = Uri.parse("https://www.testzonesolution.com/prepareTestArgs=${prepareArgs.toEncodedJsonStringAppLevel()}")
    }
    /**
     * The link reuses the prepareTestArgs placeholder, but no method here fills it into a concrete
     * Uri.
     */
    object  TipsTestZone : Screen("testZoneTips/{prepareTestArgs}", link = "https://www.testZoneStart.com/prepareTestArgs={prepareTestArgs}"){
        fun getRoute(prepareArgs: StartTestZoneArgs): String {
            return "testZoneTips/${prepareArgs.toEncodedJsonStringAppLevel()}"
        }
    }

    object MyPlanScreen: Screen("myPlansScreen")

    data object LiveClassesStartScreen : Screen("liveClassesStartScreen/{quizeArgs}"){
        fun getRoute(item: LiveDrill): String {
            return "liveClassesStartScreen/${item.toEncodedJsonStringAppLevel()}"
        }
    }

    /**
     * The route includes a trailing slash, and getRoute returns it unchanged, slash included.
     */
    object InviteScreen : Screen("inviteScreen/") {
        @JvmName("getRouteString") fun getRoute(): String = route
    }

    data object PrivacyPolicy : Screen("privacy_policy")
    data object TermsOfUse : Screen("terms_of_use")
    data object ContactUs : Screen("contact_us")

    data object LiveClassListScreen : Screen("liveClassListScreen") {
        /**
         * JvmName resolves the same clash with the inherited route getter as in Home.
         */
        @JvmName("getRouteString") fun getRoute(): String = route
    }

    data object BookMainScreen : Screen("bookMainScreen") {
        @JvmName("getRouteString") fun getRoute(): String = route
    }

    data object BookOrderScreen : Screen("bookOrderScreen")

    data object OrderTrackScreen : Screen("orderTrackScreen")

    /**
     * An OrderHistory is serialized into the {defaultBookArgs} segment.
     */
    data object OrderTrackDetailScreen : Screen("orderTrackDetailScreen/{defaultBookArgs}"){
        fun getRoute(item: OrderHistory): String {
            return "orderTrackDetailScreen/${item.toEncodedJsonStringAppLevel()}"
        }
    }
}
