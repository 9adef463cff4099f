/*
 * Builds JSON request bodies for the test-zone endpoints of SmartkeedaApi and returns each
 * response wrapped by safeApiCall from BaseRepository. Every suspend method follows the same path:
 * it puts its parameters into a JSONObject, converts it with toJsonRequestBody, and calls one api
 * method inside safeApiCall. Several methods pick a normal or a retake endpoint from an isRetake
 * flag and send the same body to either one. The only state is the injected api, so the methods
 * share nothing between calls.
 */
package smk.smartkeeda.compose.data.repositories

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.testzone.CheckRetakeModel
import smk.smartkeeda.compose.data.response.testzone.MainCategory
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.data.response.testzone.SubCategoryTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.TestDataModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.data.response.testzone.TimeChallengeTimeModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisRetakeResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.TestZoneCouponCode
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource

/**
 * The api is injected through the constructor and declared as a public val, so callers outside the
 * repository can reach it too.
 */
class TestZoneRepository @Inject constructor(val api: SmartkeedaApi) : BaseRepository() {

    suspend fun getMainCategory(
    ): Resource<Response<List<MainCategory>>> = safeApiCall {
        api.getMainCategory()
    }

    /**
     * The main category id goes in the body as a string under MainCatId. The groupId is not part
     * of the JSON; it is passed to getExamCategory as a separate argument.
     */
    suspend fun getCategory(
        mainCategoryID: String,
        groupId: Int
    ): Resource<Response<List<TestZoneCategory>>> {

        val jsonObject: JSONObject = JSONObject().apply {

            put(
                "MainCatId", mainCategoryID
            )

        }
        return safeApiCall {
            api.getExamCategory(jsonObject.toJsonRequestBody(), groupId)
        }

    }

    /**
     * The examGroupID is passed beside the body, not inside it.
     */
    suspend fun getExam(
        userId: Int,
        categoryID: Int,
        examGroupID: Int
    ): Resource<Response<SubCategoryTestZoneModel>> {

        val jsonObject: JSONObject = JSONObject().apply {

            put(
                "ExamCatId", categoryID
            )

            put(
                "UserId", userId
            )

        }
        return safeApiCall {
            api.getExamList(jsonObject.toJsonRequestBody(), examGroupID)
        }

    }

    suspend fun getTestList(
        userId: Int,
        examId: Int,
        examGroupID: Int
    ): Resource<Response<TestDataModel>> {

        val jsonObject: JSONObject = JSONObject().apply {

            put(
                "ExamID", examId
            )

            put(
                "UserId", userId
            )

            // GetLiveTest is a boolean that is true only for one exam id. For example, examId 405
            // sends true and examId 406 sends false.
            put(
                "GetLiveTest", examId == 405
            )

        }
        return safeApiCall {
            api.getTestList(jsonObject.toJsonRequestBody(), examGroupID)
        }

    }

    /**
     * The selectedTimeList parameter maps a category id to a time value. It defaults to an empty
     * map, so callers that do not set per-category times can leave it out.
     */
    suspend fun prepareTest(
        userId: Int,
        testId: Int,
        testMode: String,
        language: String,
        catID: Int,
        selectedTimeList: Map<Int, Int> = mapOf()
    ): Resource<Response<PrepareTestModel>> {

        val jsonObject: JSONObject = JSONObject().apply {

            put("UserId", userId)
            put("TestId", testId)
            put("TestMode", testMode)
            put("Language", language)
            put("OptionalCatId", catID)
            // When the map is empty, the SelectedTimeList key is left out entirely rather than
            // sent as an empty array. For example, mapOf(3 to 20, 7 to 15) becomes
            // [{CatId:3,Time:20},{CatId:7,Time:15}], in the map's iteration order.
            if (selectedTimeList.isNotEmpty()) {
                put("SelectedTimeList", JSONArray().also {
                    for (i in selectedTimeList) {
                        it.put(JSONObject().apply {
                            put("CatId", i.key)
                            put("Time", i.value)
                        })
                    }
                })
            }

        }
        return safeApiCall {
            api.prepareTest(jsonObject.toJsonRequestBody())
        }
    }

    suspend fun getTimeChallengeTime(
        testId: Int
    ): Resource<Response<List<TimeChallengeTimeModel>>> = safeApiCall {
        api.getTimeChallengeTime(testId)
    }

    /**
     * This is the retake counterpart of prepareTest. It has no OptionalCatId or time list, and it
     * names the earlier attempt by utSrNo instead.
     */
    suspend fun prepareRetakeTest(
        userId: Int,
        testId: Int,
        testMode: String,
        language: String,
        utSrNo: Int,
    ): Resource<Response<PrepareTestModel>> {
        val jsonObject: JSONObject = JSONObject().apply {

            put("UserId", userId)
            put("TestId", testId)
            put("TestMode", testMode)
            put("Language", language)
            put("UtSrNo", utSrNo)

        }
        return safeApiCall {
            api.retakePrepareTest(jsonObject.toJsonRequestBody())
        }
    }


    /**
     * The groupId travels as a separate argument to retakeCheckTest, as it does in getCategory.
     */
    suspend fun checkRetakeTest(
        userId: Int,
        testId: Int,
        utSrNo: Int,
        groupId: Int
    ): Resource<Response<CheckRetakeModel>> {

        val jsonObject: JSONObject = JSONObject().apply {

            put("UserId", userId)
            put("TestId", testId)
            put("UtSrNo", utSrNo)

        }
        return safeApiCall {
            api.retakeCheckTest(jsonObject.toJsonRequestBody(), groupId)
        }

    }

    /**
     * The return type spells out the full package of TestDataModel. The short name already refers
     * to the imported testzone TestDataModel, which getTestList returns.
     */
    suspend fun getTestData(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        isRetake: Boolean,
        categoryId: Int
    ): Resource<Response<smk.smartkeeda.compose.data.response.testzone.start.TestDataModel>> {
        val jsonObject: JSONObject = JSONObject().apply {

            put("UtSrNo", utSrNo)
            put("UserId", userId)
            put("TestId", testId)
            put("CategoryId", categoryId)

        }

        return safeApiCall {
            // Both branches get the same body. Only the endpoint changes with isRetake.
            if (!isRetake) {
                api.getTestData(jsonObject.toJsonRequestBody())
            } else {
                api.getRetakeTestData(jsonObject.toJsonRequestBody())
            }
        }


    }

    /**
     * The caller builds dataJson completely. It is converted unchanged and routed by isRetake to
     * the normal or retake submit endpoint.
     */
    suspend fun submitTest(
        isRetake: Boolean,
        dataJson: JSONObject
    ): Resource<Response<Unit>> = safeApiCall {
        if (!isRetake)
            api.submitTestData(dataJson.toJsonRequestBody())
        else
            api.submitTestDataRetake(dataJson.toJsonRequestBody())
    }

    suspend fun getSolutionTestData(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        solutionMode: String,
        isRetake: Boolean,
        cUtSrNo: Int,
        catId: Int

    ): Resource<Response<Unit>> {

        val jsonObject: JSONObject = JSONObject().apply {

            // CompareUtSrNo is added only when cUtSrNo is not zero, so 0 means no comparison key
            // is sent. By contrast, getSmartAnalysis always sends CompareUtSrNo, even when it is
            // 0.
            if (cUtSrNo != 0)
                put("CompareUtSrNo", cUtSrNo)

            put("UtSrNo", utSrNo)
            put("UserId", userId)
            put("TestId", testId)
            put("CategoryId", catId)
            put("SolutionMode", solutionMode)

        }


        return safeApiCall {
            if (!isRetake) {
                api.getSolution(jsonObject.toJsonRequestBody())
            } else {
                api.getRetakeSolution(jsonObject.toJsonRequestBody())
            }
        }


    }

    /**
     * The body carries only the user and test ids.
     */
    suspend fun getCoupon(
        userId: Int,
        testId: Int
    ): Resource<Response<TestZoneCouponCode>> {
        val jsonObject: JSONObject = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)

        }
        return safeApiCall {
            api.getLiveTestCouponCodeOffer(jsonObject.toJsonRequestBody())
        }

    }

    suspend fun getSmartAnalysis(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        cUtSrNo: Int
    ): Resource<Response<SmartAnalysisResponseModel>> {

        val jsonObject: JSONObject = JSONObject().apply {

            put("UtSrNo", utSrNo)
            put("UserId", userId)
            put("TestId", testId)
            // CompareUtSrNo is put here without a zero check.
            put("CompareUtSrNo", cUtSrNo)
        }
        return safeApiCall {
            api.getSmartAnalysis(jsonObject.toJsonRequestBody())
        }


    }

    /**
     * This is the retake form of getSmartAnalysis. Its body has no comparison attempt.
     */
    suspend fun getSmartRetakeAnalysis(
        utSrNo: Int,
        userId: Int,
        testId: Int,
    ): Resource<Response<SmartAnalysisRetakeResponseModel>> {
        val jsonObject: JSONObject = JSONObject().apply {

            put("UtSrNo", utSrNo)
            put("UserId", userId)
            put("TestId", testId)
        }
        return safeApiCall {
            api.getSmartAnalysisRetake(jsonObject.toJsonRequestBody())
        }
    }

    /**
     * The userId and tQAutoID are Strings while testId is an Int. JSONObject.put keeps these
     * types, so the JSON holds two strings and one number.
     */
    suspend fun saveBookMark(
        testId: Int,
        userId: String,
        tQAutoID: String
    ): Resource<Response<Unit>> {
        val jsonObject: JSONObject = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)
            put("TQAutoID", tQAutoID)

        }
        return safeApiCall {
            api.saveTestZoneBookMarks(jsonObject.toJsonRequestBody())
        }
    }

    /**
     * Unlike saveBookMark, the question goes inside a QuestionData array with a single element.
     * TestId is a String here, so it is serialized as a JSON string rather than a number.
     */
    suspend fun deleteBookMark(
        testId: String,
        userId: String,
        tQAutoID: String
    ): Resource<Response<Unit>> {
        val jsonObject: JSONObject = JSONObject().apply {
            put("UserId", userId)
            put("QuestionData", JSONArray().apply {
                put(JSONObject().apply {
                    put("TQAutoID", tQAutoID)
                    put("TestId", testId)
                })
            })
        }
        return safeApiCall {
            api.deleteTestZoneBookMarks(jsonObject.toJsonRequestBody())
        }
    }

    /**
     * Here tQAutoID is an Int and is sent as a JSON number. The bookmark methods send TQAutoID as
     * a string. UtSrNo, UserId and TestId are Strings in this method.
     */
    suspend fun raiseDoubt(
        language: String,
        tQAutoID: Int,
        utSrNo: String,
        userId: String,
        testId: String,
        doubt: String
    ): Resource<Response<Unit>> {
        val jsonObject: JSONObject = JSONObject().apply {
            put("Language", language)
            put("TQAutoID", tQAutoID)
            put("UtSrNo", utSrNo)
            put("UserId", userId);
            put("TestId", testId)
            put("DoubtMessage", doubt)
        }

        return safeApiCall {
            api.raiseTestZoneDoubt(jsonObject.toJsonRequestBody())
        }
    }

    /**
     * The email address goes in the body under the key Email. The body also carries the test and
     * user ids.
     */
    suspend fun getCheckCompareWithFriend(
        testId: Int,
        userId: Int,
        emailId: String
    ): Resource<Response<Unit>> {
        val jsonObject: JSONObject = JSONObject().apply {
            put("TestId", testId)
            put("UserId", userId)
            put("Email", emailId)
        }

        return safeApiCall {
            api.getCheckCompareWithFriend(jsonObject.toJsonRequestBody())
        }
    }

    /**
     * The body holds only the test and user ids. Any registration outcome comes back through the
     * Response.
     */
    suspend fun registerLiveTest(
        userId: Int,
        testId: Int
    ): Resource<Response<Unit>> {
        val jsonObject: JSONObject = JSONObject().apply {
            put("TestId", testId)
            put("UserId", userId)
        }

        return safeApiCall {
            api.registerLiveTest(jsonObject.toJsonRequestBody())
        }
    }
}
