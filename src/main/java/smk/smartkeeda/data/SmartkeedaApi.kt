/*
 * Declares the endpoints of the older view-based screens as a Retrofit interface. Each method
 * returns an RxJava 2 Observable that sends its request on subscription and emits one parsed
 * response model. createConnection builds the implementation through RemoteDataSource with the
 * RxJava 2 adapter added. Most calls post a RequestBody built by the caller, while a few are GETs
 * with no body or with a path segment, and two are multipart uploads. Some paths start with a
 * slash and some do not, but since the base URL has no path of its own, both kinds resolve from
 * the host root.
 */
package smk.smartkeeda.data

import android.content.Context
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.auth.model.LoginResponseModel
import smk.smartkeeda.ui.auth.model.SignUpResponseModel
import smk.smartkeeda.ui.bookmark.model.PdfResponseModel
import smk.smartkeeda.ui.bookmark.model.ResponseModelBookMarks
import smk.smartkeeda.ui.bookmark.model.ResponseModelBookMarksQuestion
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkDetailResponse
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkResponceModel
import smk.smartkeeda.ui.home.model.LoginStatusResponseModel
import smk.smartkeeda.ui.main.model.MainDataResponseModel
import smk.smartkeeda.ui.main.model.RegisterTestModel
import smk.smartkeeda.ui.questionofday.model.ResponseModelQuestionOfDay
import smk.smartkeeda.ui.quiz.model.chapters.AllChapterResponseModel
import smk.smartkeeda.ui.quiz.model.chapters.ChapterResponseModel
import smk.smartkeeda.ui.quiz.model.main.AllQuizResponseModel
import smk.smartkeeda.ui.quiz.model.quizzes.QuizResponseModel
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel
import smk.smartkeeda.ui.quiz.model.solution.RaiseDoubtResponseModel
import smk.smartkeeda.ui.quiz.model.start.QuizQuestionResponseModel
import smk.smartkeeda.ui.quiz.model.start.QuizStartResponseModel
import smk.smartkeeda.ui.quiz.model.start.SaveAnswerResponseModel
import smk.smartkeeda.ui.review.model.OfferListResponseModel
import smk.smartkeeda.ui.review.model.ReviewListResponseModel
import smk.smartkeeda.ui.settings.model.ChatResponseModel
import smk.smartkeeda.ui.settings.model.DiagnosticHistoryResponseModel
import smk.smartkeeda.ui.settings.model.PlanDetailResponseModel
import smk.smartkeeda.ui.settings.model.ProfilePhotoResponseModel
import smk.smartkeeda.ui.testzone.model.exams.ExamResponseModel
import smk.smartkeeda.ui.testzone.model.main.TestCategoryResponseModel
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel
import smk.smartkeeda.ui.testzone.model.plan.ApplyCouponResponseModel
import smk.smartkeeda.ui.testzone.model.plan.ConfirmOrderResponseModel
import smk.smartkeeda.ui.testzone.model.plan.PlanResponseModel
import smk.smartkeeda.ui.testzone.model.result.CheckCompareWithFriendResponseModel
import smk.smartkeeda.ui.testzone.model.result.MarksVsPercentileResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultAccuracyResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultOverviewResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultPerformanceResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultQuesPrefResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultStrongVsWeakResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultTimeResponseModel
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisRetakeResponseModel
import smk.smartkeeda.ui.testzone.model.result.speed.ResultSpeedResponseModel
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.start.TestDataResponseModel
import smk.smartkeeda.ui.testzone.model.tests.PaymentHashResponseModel
import smk.smartkeeda.ui.testzone.model.tests.PrepareTestResponseModel
import smk.smartkeeda.ui.testzone.model.tests.RetakeCheckTestResponseModel
import smk.smartkeeda.ui.testzone.model.tests.TestResponseModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.HomeVideoResponseModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.VideoSubCateoryResponseModel
import smk.smartkeeda.compose.data.network.RemoteDataSource

/**
 * The older main-API interface of the view-based screens: each call is an RxJava Observable.
 * Paths follow the newer SmartkeedaApi's conventions.
 */
interface SmartkeedaApi {

    @POST("/tapi/Testzone/AddItemGetPaymentHash")
    fun addItemGetPaymentHash(@Body requestBody: RequestBody): Observable<PaymentHashResponseModel>

    @POST("/tapi/v2/Testzone/AddItemToCart")
    fun addItemToCart(@Body requestBody: RequestBody): Observable<AddToCartResponseModel>

    /**
     * AddItemToCart is on the v2 path while this coupon variant, ApplyCoupon and the payment-hash
     * call stay unversioned. Both add-to-cart methods still parse into AddToCartResponseModel.
     */
    @POST("/tapi/Testzone/AddItemToCartWithApplyCoupon")
    fun addItemToCartWithApplyCoupon(@Body requestBody: RequestBody): Observable<AddToCartResponseModel>

    @POST("/tapi/Testzone/ApplyCoupon")
    fun applyCoupon(@Body requestBody: RequestBody): Observable<ApplyCouponResponseModel>

    /**
     * The three password-change calls are on different versions: the plain change is v2, while the
     * after-login and OTP variants are not.
     */
    @POST("/api/v2/Account/ChangePassword")
    fun changePassword(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/ChangePasswordAfterLogin")
    fun changePasswordAfterLogin(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/ChangePasswordOTP")
    fun changePasswordOTP(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    /**
     * Multipart upload: the user id goes as a part named UserId. The file part carries its own
     * name and filename, because Retrofit takes a MultipartBody.Part without a name in the
     * annotation.
     */
    @Multipart
    @POST("/api/Account/ChangeProfilePhoto")
    fun changeProfilePhoto(@Part("UserId") userId: RequestBody, @Part file: MultipartBody.Part): Observable<ProfilePhotoResponseModel>

    @POST("/api/v2/Account/CheckLoginStatus")
    fun checkLoginStatus(@Body requestBody: RequestBody): Observable<LoginStatusResponseModel>

    @POST("/tapi/Testzone/ConfirmOrder")
    fun confirmOrder(@Body requestBody: RequestBody): Observable<ConfirmOrderResponseModel>

    @POST("/api/quiz/deletequizbookmark")
    fun deleteBookMarks(@Body requestBody: RequestBody): Observable<ResponseModelBookMarks>

    @POST("/tapi/Testzone/deletebookmark")
    fun deleteTestZoneBookMarks(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/ExtraRegistration")
    fun extraRegistration(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/v2/Account/FCMRegistration")
    fun fcmRegistration(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/v2/Account/ForgotPasswordOTP")
    fun forgotPasswordOTP(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    /**
     * GET with no parameters. getChapterLists below takes a category id as a path segment instead.
     */
    @GET("/api/quiz/getallchapterlist")
    fun getAllChapterLists(): Observable<AllChapterResponseModel>

    /**
     * A POST with no body, so Retrofit sends an empty request body.
     */
    @POST("/tapi/Testzone/getallexamlist")
    fun getAllexamlist(): Observable<ExamResponseModel>

    /**
     * Written without a leading slash, like the v2 quiz calls. Under this base URL it resolves to
     * the same host-root path either way.
     */
    @GET("api/quiz/getmaincategory")
    fun getAllQuizzesList(): Observable<AllQuizResponseModel>

    @POST("/api/v2/AppHome/Home")
    fun getAppHome(@Body requestBody: RequestBody): Observable<MainDataResponseModel>

    @POST("/api/quiz/getquizbookmarkcategorylist")
    fun getBookMarksCategory(@Body requestBody: RequestBody): Observable<ResponseModelBookMarks>

    /**
     * The quiz bookmark detail parses into QuizQuestionResponseModel, the same model as the quiz
     * question and view-answer lists.
     */
    @POST("/api/quiz/getquizbookmarkquestiondetail")
    fun getBookMarksQuestionsDetails(@Body requestBody: RequestBody): Observable<QuizQuestionResponseModel>

    @POST("/api/quiz/getquizbookmarkquestionlist")
    fun getBookMarksQuestionsList(@Body requestBody: RequestBody): Observable<ResponseModelBookMarksQuestion>

    /**
     * CatId is a String substituted into the path and encoded by Retrofit. getPdfLists uses the
     * same pattern.
     */
    @GET("/api/quiz/getchapterlist/{CatId}")
    fun getChapterLists(@Path("CatId") catId: String): Observable<ChapterResponseModel>

    @POST("/api/Chat/GetChatMessages")
    fun getChatMessages(@Body requestBody: RequestBody): Observable<ChatResponseModel>

    /**
     * Among the Result calls, Accuracy, Overview, QuestionPreference, Speed and TimeDistribution
     * each have a Retake twin that parses into the same model. CheckCompareWithFriend,
     * MarksVsPercentile, Performance and StrongVsWeak have none.
     */
    @POST("/tapi/Testzone/Result/CheckCompareWithFriend")
    fun getCheckCompareWithFriend(@Body requestBody: RequestBody): Observable<CheckCompareWithFriendResponseModel>

    @POST("/api/Account/GetDiagnosticHistory")
    fun getDiagnosticHistoryList(@Body requestBody: RequestBody): Observable<DiagnosticHistoryResponseModel>

    @POST("/tapi/Testzone/getcategory")
    fun getExamCategory(@Body requestBody: RequestBody): Observable<TestCategoryResponseModel>

    @POST("/tapi/v2/Testzone/getexamlist")
    fun getExamList(@Body requestBody: RequestBody): Observable<ExamResponseModel>

    @GET("/api/YouTubeFeed/GetHomeVideo")
    fun getHomeVideo(): Observable<HomeVideoResponseModel>

    /**
     * All three quiz list calls parse into QuizResponseModel.
     */
    @POST("/api/quiz/getlastupdatedquizlist")
    fun getLastUpdatedQuizzesList(@Body requestBody: RequestBody): Observable<QuizResponseModel>

    @POST("/api/quiz/getletestquizlist")
    fun getLatestQuizzesList(@Body requestBody: RequestBody): Observable<QuizResponseModel>

    @POST("/tapi/Testzone/Result/MarksVsPercentile")
    fun getMarksVsPercentile(@Body requestBody: RequestBody): Observable<MarksVsPercentileResponseModel>

    @GET("/api/extra/getofferlist")
    fun getOffersList(): Observable<OfferListResponseModel>

    @GET("/api/extra/getpdflist/{CatId}")
    fun getPdfLists(@Path("CatId") catId: String): Observable<PdfResponseModel>

    /**
     * Plans can be priced by exam or by plan type, and both parse into PlanResponseModel.
     */
    @POST("/tapi/v2/Testzone/GetPlanPriceListByExamId")
    fun getPlanPriceListByExamId(@Body requestBody: RequestBody): Observable<PlanResponseModel>

    @POST("/tapi/v2/Testzone/GetPlanPriceListByPlanType")
    fun getPlanPriceListByPlanType(@Body requestBody: RequestBody): Observable<PlanResponseModel>

    @POST("/api/extra/GetQuestionOfDay")
    fun getQuestionOfDay(@Body requestBody: RequestBody): Observable<ResponseModelQuestionOfDay>

    /**
     * The result, save-answer and view-answer quiz calls each have a reattempt variant at the same
     * path plus /reattempt, with the same response model.
     */
    @POST("api/v2/quiz/getquizquestionlist")
    fun getQuizQuestionsLists(@Body requestBody: RequestBody): Observable<QuizQuestionResponseModel>

    @POST("api/v2/quiz/getquizresult")
    fun getQuizTestResults(@Body requestBody: RequestBody): Observable<QuizResultResponseModel>

    @POST("/api/quiz/getquizlist")
    fun getQuizzesList(@Body requestBody: RequestBody): Observable<QuizResponseModel>

    @POST("api/v2/quiz/getquizresult/reattempt")
    fun getReAttemptQuizTestResults(@Body requestBody: RequestBody): Observable<QuizResultResponseModel>

    @POST("/tapi/Testzone/Result/Accuracy")
    fun getResultAccuracy(@Body requestBody: RequestBody): Observable<ResultAccuracyResponseModel>

    @POST("/tapi/Testzone/Retake/Result/Accuracy")
    fun getResultAccuracyRetake(@Body requestBody: RequestBody): Observable<ResultAccuracyResponseModel>

    @POST("/tapi/Testzone/Result/Overview")
    fun getResultOverview(@Body requestBody: RequestBody): Observable<ResultOverviewResponseModel>

    @POST("/tapi/Testzone/Retake/Result/Overview")
    fun getResultOverviewRetake(@Body requestBody: RequestBody): Observable<ResultOverviewResponseModel>

    @POST("/tapi/Testzone/Result/Performance")
    fun getResultPerformance(@Body requestBody: RequestBody): Observable<ResultPerformanceResponseModel>

    @POST("/tapi/Testzone/Result/QuestionPreference")
    fun getResultQuesPref(@Body requestBody: RequestBody): Observable<ResultQuesPrefResponseModel>

    @POST("/tapi/Testzone/Retake/Result/QuestionPreference")
    fun getResultQuesPrefRetake(@Body requestBody: RequestBody): Observable<ResultQuesPrefResponseModel>

    @POST("/tapi/Testzone/Result/Speed")
    fun getResultSpeed(@Body requestBody: RequestBody): Observable<ResultSpeedResponseModel>

    @POST("/tapi/Testzone/Result/StrongVsWeak")
    fun getResultStrongVsWeak(@Body requestBody: RequestBody): Observable<ResultStrongVsWeakResponseModel>

    @POST("/tapi/Testzone/Result/TimeDistribution")
    fun getResultTimeDistribution(@Body requestBody: RequestBody): Observable<ResultTimeResponseModel>

    @POST("/tapi/Testzone/Retake/Result/TimeDistribution")
    fun getResultTimeDistributionRetake(@Body requestBody: RequestBody): Observable<ResultTimeResponseModel>

    @POST("/tapi/Testzone/Retake/Result/Speed")
    fun getRetakeResultSpeed(@Body requestBody: RequestBody): Observable<ResultSpeedResponseModel>

    @GET("/api/extra/getreviewlist")
    fun getReviewsList(): Observable<ReviewListResponseModel>

    @POST("/tapi/v2/Testzone/Result/Smartanalysis")
    fun getSmartAnalysis(@Body requestBody: RequestBody): Observable<SmartAnalysisResponseModel>

    /**
     * Unlike the other retake twins, the Smartanalysis retake parses into its own
     * SmartAnalysisRetakeResponseModel.
     */
    @POST("/tapi/v2/Testzone/Retake/Result/Smartanalysis")
    fun getSmartAnalysisRetake(@Body requestBody: RequestBody): Observable<SmartAnalysisRetakeResponseModel>

    /**
     * A POST that carries CatId in the query string and sends an empty body, unlike the
     * body-carrying calls around it.
     */
    @POST("/api/YouTubeFeed/GetSubCategory")
    fun getSubCategory(@Query("CatId") catId: Int): Observable<VideoSubCateoryResponseModel>

    /**
     * Test data, submission, solution, check and prepare each have a Retake path under
     * /tapi/v2/Testzone/Retake. The retake check returns its own RetakeCheckTestResponseModel.
     */
    @POST("/tapi/v2/Testzone/Retake/GetTestDataNew")
    fun getTestDataRetake(@Body requestBody: RequestBody): Observable<TestDataResponseModel>

    @POST("/tapi/v2/Testzone/gettestList")
    fun getTestList(@Body requestBody: RequestBody): Observable<TestResponseModel>

    /**
     * The test-zone bookmarks follow the quiz bookmark trio of category list, question list and
     * question detail. Only the category list reuses ResponseModelBookMarks; the other two have
     * their own models.
     */
    @POST("/tapi/Testzone/getbookmarkcategorylist")
    fun getTestZoneBookMarksCategory(@Body requestBody: RequestBody): Observable<ResponseModelBookMarks>

    @POST("/tapi/Testzone/getbookmarkquestiondetail")
    fun getTestZoneBookMarksQuestionsDetail(@Body requestBody: RequestBody): Observable<TestZoneBookMarkDetailResponse>

    @POST("/tapi/Testzone/getbookmarkquestionlist")
    fun getTestZoneBookMarksQuestionsList(@Body requestBody: RequestBody): Observable<TestZoneBookMarkResponceModel>

    @GET("/api/extra/getTopreview")
    fun getTopReviews(): Observable<ReviewListResponseModel>

    /**
     * Login, Gmail sign-in and third-party login all parse into LoginResponseModel, but only the
     * Gmail call is unversioned.
     */
    @POST("api/v2/Account/Login")
    fun login(@Body requestBody: RequestBody): Observable<LoginResponseModel>

    /**
     * Logout and LogoutAllDevice each take a body and return only a basic response.
     */
    @POST("/api/Account/Logout")
    fun logout(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/LogoutAllDevice")
    fun logoutAllDevice(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/v2/Account/PlanDetail")
    fun planDetail(@Body requestBody: RequestBody): Observable<PlanDetailResponseModel>

    @POST("/tapi/v2/Testzone/PrepareTest")
    fun prepareTest(@Body requestBody: RequestBody): Observable<PrepareTestResponseModel>

    @POST("/api/quiz/raisedoubt")
    fun raiseDoubt(@Body requestBody: RequestBody): Observable<RaiseDoubtResponseModel>

    @POST("/tapi/Testzone/raisedoubt")
    fun raiseTestZoneDoubt(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/tapi/v2/Testzone/registerToLivetest")
    fun registerTest(@Body requestBody: RequestBody): Observable<RegisterTestModel>

    /**
     * The path ends in a slash, which Retrofit sends as written, so the request goes to SignUp/
     * rather than SignUp.
     */
    @POST("api/v2/Account/SignUp/")
    fun registration(@Body requestBody: RequestBody): Observable<SignUpResponseModel>

    @POST("/api/Account/RemoveProfilePhoto")
    fun removeProfilePhoto(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/tapi/v2/Testzone/Retake/CheckTest")
    fun retakeCheckTest(@Body requestBody: RequestBody): Observable<RetakeCheckTestResponseModel>

    @POST("/tapi/v2/Testzone/Retake/PrepareTest")
    fun retakePrepareTest(@Body requestBody: RequestBody): Observable<PrepareTestResponseModel>

    /**
     * Saving and deleting a quiz bookmark both return ResponseModelBookMarks, while the test-zone
     * save and delete return only BasicResponseModel.
     */
    @POST("/api/quiz/savequizbookmark")
    fun saveBookMarks(@Body requestBody: RequestBody): Observable<ResponseModelBookMarks>

    @POST("api/quiz/savequizanswer")
    fun saveQuizAnswer(@Body requestBody: RequestBody): Observable<SaveAnswerResponseModel>

    @POST("api/quiz/savequizanswer/reattempt")
    fun saveReAttemptQuizAnswer(@Body requestBody: RequestBody): Observable<SaveAnswerResponseModel>

    @POST("/tapi/Testzone/savebookmark")
    fun saveTestZoneBookMarks(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    /**
     * Multipart with three text parts and one file part. sendMessageWithOutImage below sends a
     * message as a single RequestBody, with no file part.
     */
    @Multipart
    @POST("/api/Chat/SendMessage")
    fun sendMessage(@Part("UserId") userId: RequestBody, @Part("Message") message: RequestBody, @Part("SupportType") supportType: RequestBody, @Part file: MultipartBody.Part): Observable<BasicResponseModel>

    @POST("/api/Chat/SendMessageWithOutImage")
    fun sendMessageWithOutImage(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    /**
     * The OTP calls here, for sign-up by email, forgot password, change password and mobile
     * number, all return BasicResponseModel.
     */
    @POST("api/v2/Account/SendSignupOTPonEmail")
    fun sendSignUpOTP(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/SigninWithGmail")
    fun signinWithGmail(@Body requestBody: RequestBody): Observable<LoginResponseModel>

    @POST("/api/quiz/startquiz")
    fun startQuiz(@Body requestBody: RequestBody): Observable<QuizStartResponseModel>

    @POST("/api/extra/SubmitFeedback")
    fun submitFeedback(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/extra/SubmitQuestionOfDay")
    fun submitQuestionOfDay(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    /**
     * The method name starts with a capital S, and callers must use it as written.
     */
    @POST("/api/extra/SubmitReview")
    fun SubmitReview(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/tapi/v2/Testzone/SubmitTestData")
    fun submitTestData(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/tapi/v2/Testzone/Retake/SubmitTestData")
    fun submitTestDataRetake(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("api/v2/Account/ThirdPartyLogin")
    fun thirdPartyLogin(@Body requestBody: RequestBody): Observable<LoginResponseModel>

    @POST("/api/Account/UpdateMobileNo")
    fun updateMobileNo(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/UpdateMobileNoOTP")
    fun updateMobileNoOTP(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/UpdateUserName")
    fun updateUserName(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/Account/VerifyChangePasswordOTP")
    fun verifyChangePasswordOTP(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("/api/v2/Account/VerifyForgotPasswordOTP")
    fun verifyForgotPasswordOTP(@Body requestBody: RequestBody): Observable<BasicResponseModel>

    @POST("api/v2/quiz/getquizviewanswer")
    fun viewQuizAnswerLists(@Body requestBody: RequestBody): Observable<QuizQuestionResponseModel>

    @POST("api/v2/quiz/getquizviewanswer/reattempt")
    fun viewReAttemptQuizAnswerLists(@Body requestBody: RequestBody): Observable<QuizQuestionResponseModel>

    @POST("/tapi/v2/Testzone/Retake/Solution")
    fun viewRetakeSolutionMode(@Body requestBody: RequestBody): Observable<TestVSResponseModel>

    /**
     * The solution call and its retake twin share TestVSResponseModel.
     */
    @POST("/tapi/v2/Testzone/Solution")
    fun viewSolutionMode(@Body requestBody: RequestBody): Observable<TestVSResponseModel>

    /**
     * Parses into the same ResultPerformanceResponseModel as Result/Performance, so one model
     * serves both.
     */
    @POST("/tapi/v2/Testzone/GetPerformanceByExamId")
    fun getPerformanceByExamId(@Body requestBody: RequestBody): Observable<ResultPerformanceResponseModel>

    /**
     * The v2 GetTestDataNew call. getTestDataRetake above is its retake path and uses the same
     * TestDataResponseModel.
     */
    @POST("/tapi/v2/Testzone/GetTestDataNew")
    fun getTestData(@Body requestBody: RequestBody): Observable<TestDataResponseModel>

    companion object {
        // The base for every path in this interface. It must end in a slash for Retrofit to accept
        // it, and both leading-slash and relative paths resolve to the host root under it.
        private const val APP_URL = "https://app.learnportal.example/"

        /** A client on the app's main API, with the same headers and interceptors as the newer one. */
        fun createConnection(context: Context): SmartkeedaApi =
            RemoteDataSource(context.applicationContext).buildApi(SmartkeedaApi::class.java, APP_URL) {
                // Registers the RxJava 2 adapter that the Observable return types need. Only the
                // application context reaches RemoteDataSource, so an activity passed in is not
                // retained by the client.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
    }
}
