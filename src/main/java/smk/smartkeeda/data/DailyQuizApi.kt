/*
 * Declares the daily quiz contest endpoints as a Retrofit interface. Each method returns an RxJava
 * 2 Observable that sends its request on subscription, emits the parsed body once, and then
 * completes or errors. createConnection builds the implementation through RemoteDataSource with
 * the RxJava 2 call adapter added.
 */
package smk.smartkeeda.data

import android.content.Context
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import smk.smartkeeda.compose.data.network.RemoteDataSource
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.daily_quiz.model.claim.ClaimResponseModel
import smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.DailyQuizListResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.QuizHistoryListResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.QuizStatusResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.TermsResponseModel
import smk.smartkeeda.ui.daily_quiz.model.solution.QuizSolutionResponseModel
import smk.smartkeeda.ui.daily_quiz.model.start.QuizDataResponseModel

/**
 * The daily quiz contest. Every request but the terms posts a JSON body; the keys are the ones
 * DailyQuizViewModel builds.
 */
interface DailyQuizApi {

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path rather than
     * replacing it.
     */
    @POST("api/dailyquiz/getdailyquizlist")
    fun getDailyQuizList(@Body body: RequestBody): Observable<DailyQuizListResponseModel>

    @GET("api/dailyquiz/gettermsandcondition")
    fun getTermsAndCondition(): Observable<TermsResponseModel>

    @POST("api/dailyquiz/register")
    fun register(@Body body: RequestBody): Observable<QuizStatusResponseModel>

    @POST("api/dailyquiz/getquizstatus")
    fun getQuizStatus(@Body body: RequestBody): Observable<QuizStatusResponseModel>

    @POST("api/dailyquiz/getquizdata")
    fun getQuizData(@Body body: RequestBody): Observable<QuizDataResponseModel>

    @POST("api/dailyquiz/savequizanswer")
    fun saveQuizAnswer(@Body body: RequestBody): Observable<BasicResponseModel>

    @POST("api/dailyquiz/getquizhistorylist")
    fun getQuizHistoryList(@Body body: RequestBody): Observable<QuizHistoryListResponseModel>

    @POST("api/dailyquiz/getleaderboardlist")
    fun getLeaderboardList(@Body body: RequestBody): Observable<LeaderboardResponseModel>

    @POST("api/dailyquiz/getquizsolution")
    fun getQuizSolution(@Body body: RequestBody): Observable<QuizSolutionResponseModel>

    @POST("api/dailyquiz/raisedoubt")
    fun raiseDoubt(@Body body: RequestBody): Observable<BasicResponseModel>

    @POST("api/dailyquiz/claimprize")
    fun claimPrize(@Body body: RequestBody): Observable<ClaimResponseModel>

    companion object {
        // The base for every relative path in this interface. Retrofit rejects a base URL that
        // does not end in a slash.
        private const val APP_URL = "https://app.learnportal.example/"

        // Only the application context is passed on, so a caller that hands in an activity does
        // not keep it alive through the client.
        fun createConnection(context: Context): DailyQuizApi =
            RemoteDataSource(context.applicationContext).buildApi(DailyQuizApi::class.java, APP_URL) {
                // Without this factory Retrofit has no adapter for Observable return types and
                // refuses to create these calls.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
    }
}
