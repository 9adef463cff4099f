/*
 * Declares the app's server routes as Retrofit suspend functions covering accounts, test zone,
 * home content, quizzes and video feeds. Callers build each request body themselves as an OkHttp
 * RequestBody, so the wire format of every payload is decided outside this interface. Calls scoped
 * to an exam group also take an Int that Retrofit sends as a GroupId header. A few calls pass an
 * id through the path or query string instead. Every result is wrapped in Response, with the
 * payload type named per call and Unit where no typed payload is declared.
 */
package smk.smartkeeda.compose.data.network.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.data.response.bookmark.BookMark
import smk.smartkeeda.compose.data.response.home.BlogModel
import smk.smartkeeda.compose.data.response.home.CheckLoginStatus
import smk.smartkeeda.compose.data.response.home.ExamGroup
import smk.smartkeeda.compose.data.response.home.GetTopicAndMockDrilExamModel
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.home.WalletTransactionMainModel
import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.data.response.home.lastactivity.LastTestActivityModel
import smk.smartkeeda.compose.data.response.home.search.SearchModel
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.data.response.quizzes.Question.QuizQuestionModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.quizzes.SubCategoryModel
import smk.smartkeeda.compose.data.response.setting.myplans.Share
import smk.smartkeeda.compose.data.response.testzone.CheckRetakeModel
import smk.smartkeeda.compose.data.response.testzone.MainCategory
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.data.response.testzone.SubCategoryTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.data.response.testzone.TimeChallengeTimeModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisRetakeResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.TestZoneCouponCode
import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.domain.entities.MyPlanMainModel
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel

interface SmartkeedaApi {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL including any
     * path segment that URL carries. Entries starting with "/" resolve from the host root instead.
     * The two forms only reach the same URL when the base URL ends at the host, so keep the
     * existing form when editing a route.
     */
    @POST("api/v2/Account/Login")
    suspend fun login(@Body requestBody: RequestBody): Response<LoginModel>

    /**
     * The trailing slash is part of the relative URL and is sent as written. The result type is
     * the same LoginModel returned by login and thirdPartyLogin.
     */
    @POST("api/v2/Account/SignUp/")
    suspend fun registration(@Body requestBody: RequestBody): Response<LoginModel>

    @POST("api/v2/Account/ThirdPartyLogin")
    suspend fun thirdPartyLogin(@Body requestBody: RequestBody): Response<LoginModel>

    /**
     * The leading slash makes this path host-rooted, so any path prefix in the base URL is dropped
     * for this and every other "/"-prefixed route.
     */
    @POST("/api/v2/Account/ChangePassword")
    suspend fun changePassword(@Body requestBody: RequestBody): Response<Unit>

    @POST("/api/v2/Account/ForgotPasswordOTP")
    suspend fun forgotPasswordOTP(@Body requestBody: RequestBody): Response<Unit>

    @POST("/api/v2/Account/VerifyForgotPasswordOTP")
    suspend fun verifyForgotPasswordOTP(@Body requestBody: RequestBody): Response<Unit>

    @POST("api/v2/Account/SendSignupOTPonEmail")
    suspend fun sendSignUpOTP(@Body requestBody: RequestBody): Response<Unit>

    @POST("api/v2/Account/ProfileDetail")
    suspend fun getProfileDetail(@Body requestBody: RequestBody): Response<LoginModel>

    @POST("/api/v2/Account/RedeemPoint")
    suspend fun redeemPoint(@Body requestBody: RequestBody): Response<Unit>

    /**
     * These account routes sit under /api/Account with no v2 segment, unlike most Account calls
     * around them.
     */
    @POST("/api/Account/UpdateMobileNo")
    suspend fun updateMobileNo(@Body requestBody: RequestBody): Response<Unit>

    @POST("/api/Account/UpdateMobileNoOTP")
    suspend fun updateMobileNoOTP(@Body requestBody: RequestBody): Response<Unit>

    @POST("/api/Account/Logout")
    suspend fun logout(@Body requestBody: RequestBody): Response<Unit>

    @POST("/api/Account/LogoutAllDevice")
    suspend fun logoutAllDevice(@Body requestBody: RequestBody): Response<Unit>

    @POST("/api/v2/Account/CheckLoginStatus")
    suspend fun checkLoginStatus(@Body requestBody: RequestBody): Response<CheckLoginStatus>

    @POST("/api/v2/Account/FCMRegistration")
    suspend fun FCMRegistration(@Body requestBody: RequestBody): Response<Unit>

    /**
     * Retrofit turns the Int into the header's string value on each call. For example, groupId 7
     * sends "GroupId: 7", so the caller must pass the group the plan detail is wanted for.
     */
    @POST("/api/v2/Account/PlanDetail")
    suspend fun planDetail(
        @Body requestBody: RequestBody,
        @Header("GroupId") groupId: Int
    ): Response<MyPlanMainModel>

    @POST("/api/v2/Account/WalletTransaction")
    suspend fun getWalletTransaction(@Body requestBody: RequestBody): Response<WalletTransactionMainModel>

    @POST("/api/v2/Account/CheckPurchaseStatus")
    suspend fun CheckPurchaseStatus(@Body requestBody: RequestBody): Response<Share>


    @POST("/tapi/v2/Testzone/getmaincategory")
    suspend fun getMainCategory(): Response<List<MainCategory>>

    @POST("/tapi/Testzone/getcategory")
    suspend fun getExamCategory(
        @Body requestBody: RequestBody, @Header("GroupId") groupId: Int
    ): Response<List<TestZoneCategory>>

    /**
     * Only the GroupId header carries input here, and the body is empty.
     */
    @POST("/tapi/Testzone/getTrendingexamlist")
    suspend fun getTrendingExam(@Header("GroupId") groupId: Int): Response<List<TestZoneCategory>>

    /**
     * This is a GET with no parameters, unlike the POST calls around it, and it returns review
     * entries from the shared Reviews model.
     */
    @GET("/api/extra/getTopreview")
    suspend fun getTopreview(): Response<List<Reviews>>

    @POST("/tapi/v2/Testzone/getexamlist")
    suspend fun getExamList(
        @Body requestBody: RequestBody, @Header("GroupId") groupId: Int
    ): Response<SubCategoryTestZoneModel>

    @POST("/tapi/v2/Testzone/LiveTestCouponCodeOffer")
    suspend fun getLiveTestCouponCodeOffer(@Body requestBody: RequestBody): Response<TestZoneCouponCode>

    /**
     * Test-zone bookmarks share the BookMark type with the quiz bookmark calls but live under
     * /tapi/Testzone rather than /api/quiz.
     */
    @POST("/tapi/Testzone/getbookmarkcategorylist")
    suspend fun getTestZoneBookMarksCategory(@Body requestBody: RequestBody): Response<List<BookMark>>

    @POST("/tapi/Testzone/savebookmark")
    suspend fun saveTestZoneBookMarks(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/Testzone/deletebookmark")
    suspend fun deleteTestZoneBookMarks(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/Testzone/raisedoubt")
    suspend fun raiseTestZoneDoubt(@Body requestBody: RequestBody): Response<Unit>

    /**
     * The result is the testzone TestDataModel, a different class from the testzone.start
     * TestDataModel returned by getTestData, which is why both are fully qualified.
     */
    @POST("/tapi/v2/Testzone/gettestList")
    suspend fun getTestList(
        @Body requestBody: RequestBody, @Header("GroupId") groupId: Int
    ): Response<smk.smartkeeda.compose.data.response.testzone.TestDataModel>

    /**
     * This route has no first-attempt counterpart here, and unlike the other Retake calls it also
     * needs the GroupId header.
     */
    @POST("/tapi/v2/Testzone/Retake/CheckTest")
    suspend fun retakeCheckTest(
        @Body requestBody: RequestBody, @Header("GroupId") groupId: Int
    ): Response<CheckRetakeModel>

    @POST("/tapi/v2/Testzone/PrepareTest")
    suspend fun prepareTest(@Body requestBody: RequestBody): Response<PrepareTestModel>

    /**
     * It has the same body and result type as prepareTest, and only the Retake/ segment of the
     * path differs. The same holds for the GetTestDataNew, SubmitTestData and Solution pairs
     * below.
     */
    @POST("/tapi/v2/Testzone/Retake/PrepareTest")
    suspend fun retakePrepareTest(@Body requestBody: RequestBody): Response<PrepareTestModel>

    @POST("/tapi/v2/Testzone/GetTestDataNew")
    suspend fun getTestData(@Body requestBody: RequestBody): Response<smk.smartkeeda.compose.data.response.testzone.start.TestDataModel>

    @POST("/tapi/v2/Testzone/Retake/GetTestDataNew")
    suspend fun getRetakeTestData(@Body requestBody: RequestBody): Response<smk.smartkeeda.compose.data.response.testzone.start.TestDataModel>

    @POST("/tapi/v2/Testzone/SubmitTestData")
    suspend fun submitTestData(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/v2/Testzone/Retake/SubmitTestData")
    suspend fun submitTestDataRetake(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/v2/Testzone/getfreepromotestList")
    suspend fun getFreeTest(
        @Body requestBody: RequestBody, @Header("GroupId") groupId: Int
    ): Response<List<FreeTestExamModel>>

    /**
     * TestId goes into the query string rather than a body. For example, testId 42 requests
     * GetTimeChallengeTime?TestId=42 with an empty POST body.
     */
    @POST("/tapi/v2/Testzone/GetTimeChallengeTime")
    suspend fun getTimeChallengeTime(@Query("TestId") testId: Int): Response<List<TimeChallengeTimeModel>>

    @POST("/tapi/Testzone/Result/CheckCompareWithFriend")
    suspend fun getCheckCompareWithFriend(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/v2/Testzone/Result/Smartanalysis")
    suspend fun getSmartAnalysis(@Body requestBody: RequestBody): Response<SmartAnalysisResponseModel>

    /**
     * Unlike the other retake pairs, the retake analysis returns its own
     * SmartAnalysisRetakeResponseModel instead of the first-attempt type.
     */
    @POST("/tapi/v2/Testzone/Retake/Result/Smartanalysis")
    suspend fun getSmartAnalysisRetake(@Body requestBody: RequestBody): Response<SmartAnalysisRetakeResponseModel>

    @POST("/tapi/v2/Testzone/Solution")
    suspend fun getSolution(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/v2/Testzone/Retake/Solution")
    suspend fun getRetakeSolution(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/v2/Testzone/registerToLivetest")
    suspend fun registerLiveTest(@Body requestBody: RequestBody): Response<Unit>

    @POST("/tapi/v2/Testzone/AddItemToCart")
    suspend fun addItemToCart(
        @Body requestBody: RequestBody
    ): Response<AddToCartResponseModel>

    /**
     * Both plan-price calls return PlanListDto, but only this by-plan-type variant sends a GroupId
     * header.
     */
    @POST("/tapi/v2/Testzone/GetPlanPriceListByPlanType")
    suspend fun getPlanPriceListByPlanType(
        @Body requestBody: RequestBody,
        @Header("GroupId") groupId: Int
    ): Response<PlanListDto>

    @POST("/tapi/v2/Testzone/GetPlanPriceListByExamId")
    suspend fun getPlanPriceListByExamId(@Body requestBody: RequestBody): Response<PlanListDto>


    /**
     * The home call's payload type is LastTestActivityModel, and it needs both a body and the
     * GroupId header.
     */
    @POST("/api/v2/AppHome/Home")
    suspend fun getAppHome(
        @Body requestBody: RequestBody,
        @Header("GroupId") groupId: Int
    ): Response<LastTestActivityModel>

    /**
     * Only the GroupId header is sent, with an empty POST body.
     */
    @POST("/api/v2/AppHome/GetTopicAndMockDrilExam")
    suspend fun GetTopicAndMockDrilExam(
        @Header("GroupId") groupId: Int
    ): Response<GetTopicAndMockDrilExamModel>

    /**
     * It sends neither a body nor a GroupId header, so it can be called before a group is chosen
     * on the client side.
     */
    @POST("/api/v2/AppHome/GetExamGroup")
    suspend fun getExamGroup(): Response<List<ExamGroup>>

    /**
     * SearchFilter, getSlider and getBlogHome share one shape, a caller-built body plus a GroupId
     * header, and differ only in route and payload type.
     */
    @POST("/api/v2/AppHome/SearchFilter")
    suspend fun SearchFilter(
        @Body requestBody: RequestBody,
        @Header("GroupId") groupId: Int
    ): Response<SearchModel>

    @POST("/api/extra/getSlider")
    suspend fun getSlider(
        @Body requestBody: RequestBody,
        @Header("GroupId") groupId: Int
    ): Response<List<SliderModel>>

    @POST("/api/extra/getbloglist")
    suspend fun getBlogHome(
        @Body requestBody: RequestBody,
        @Header("GroupId") groupId: Int
    ): Response<List<BlogModel>>

    /**
     * This call has a body and no GroupId header, and its result is typed Unit.
     */
    @POST("/api/extra/BookAcall")
    suspend fun bookAcall(
        @Body requestBody: RequestBody
    ): Response<Unit>


    /**
     * The quiz routes without a leading slash get any base-URL path prefix applied, while the
     * /api/quiz bookmark and doubt routes further down do not.
     */
    @GET("api/quiz/getmaincategory")
    suspend fun getAllQuizzesList(): Response<List<QuizzesCategory>>

    /**
     * Retrofit URL-encodes CatId into the path, so categoryId "12" requests
     * api/quiz/getchapterlist/12. The id is a String here, while the video-feed calls take Int
     * category ids.
     */
    @GET("api/quiz/getchapterlist/{CatId}")
    suspend fun getChapterLists(
        @Path("CatId") categoryId: String
    ): Response<List<SubCategoryModel>>

    /**
     * Both quiz-list calls return List<QuizExamModel> from a caller-built body and differ only by
     * route.
     */
    @POST("api/quiz/getquizlist")
    suspend fun getQuizzesExamList(
        @Body requestBody: RequestBody
    ): Response<List<QuizExamModel>>

    @POST("api/quiz/getletestquizlist")
    suspend fun getletestquizlist(
        @Body requestBody: RequestBody
    ): Response<List<QuizExamModel>>

    @POST("api/v2/quiz/getquizquestionlist")
    suspend fun getQuizQuestionsLists(
        @Body requestBody: RequestBody
    ): Response<QuizQuestionModel>

    @POST("api/quiz/savequizanswer")
    suspend fun saveQuizAnswer(
        @Body requestBody: RequestBody
    ): Response<Unit>

    /**
     * Each re-attempt route appends /reattempt to its first-attempt path and keeps the same body
     * and result types. This holds for answer saving, view-answer and result.
     */
    @POST("api/quiz/savequizanswer/reattempt")
    suspend fun saveReAttemptQuizAnswer(
        @Body requestBody: RequestBody
    ): Response<Unit>

    /**
     * This is the quiz counterpart of getTestZoneBookMarksCategory and returns the same BookMark
     * list type.
     */
    @POST("/api/quiz/getquizbookmarkcategorylist")
    suspend fun getBookMarksCategory(
        @Body requestBody: RequestBody
    ): Response<List<BookMark>>

    @POST("/api/quiz/savequizbookmark")
    suspend fun saveBookMarks(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/api/quiz/deletequizbookmark")
    suspend fun deleteBookMarks(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/api/quiz/raisedoubt")
    suspend fun raiseDoubt(
        @Body requestBody: RequestBody
    ): Response<Unit>

    /**
     * The v2 view-answer call returns a list of QuizSolutionQuestion, one entry per element of the
     * server's array.
     */
    @POST("api/v2/quiz/getquizviewanswer")
    suspend fun viewQuizAnswerLists(
        @Body requestBody: RequestBody
    ): Response<List<QuizSolutionQuestion>>

    @POST("api/v2/quiz/getquizviewanswer/reattempt")
    suspend fun viewReAttemptQuizAnswerLists(
        @Body requestBody: RequestBody
    ): Response<List<QuizSolutionQuestion>>

    @POST("api/v2/quiz/getquizresult")
    suspend fun getQuizTestResults(
        @Body requestBody: RequestBody
    ): Response<QuizResultResponseModel>

    @POST("api/v2/quiz/getquizresult/reattempt")
    suspend fun getReAttemptQuizTestResults(
        @Body requestBody: RequestBody
    ): Response<QuizResultResponseModel>

    /**
     * Only the GroupId header is sent, with an empty POST body.
     */
    @POST("/api/YouTubeFeed/GetHomeCategory")
    suspend fun getVideoCategory(
        @Header("GroupId") groupId: Int
    ): Response<List<VideoFeedsCategoryModel>>

    @POST("/api/YouTubeFeed/GetVideoList")
    suspend fun getVideoList(
        @Body requestBody: RequestBody
    ): Response<List<VideoModel>>

    /**
     * CatId goes into the query string as an Int, so 5 requests GetSubCategory?CatId=5, unlike
     * getChapterLists, which puts its id in the path.
     */
    @POST("/api/YouTubeFeed/GetSubCategory")
    suspend fun getSubCategory(
        @Query("CatId") categoryId: Int
    ): Response<List<SubCateoryVideoFeedsModel>>
}
