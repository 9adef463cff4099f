/*
 * Fetches and submits descriptive-test data over the network by turning method arguments into
 * request bodies or parameters for DescTestApi and running each call through safeApiCall, which
 * comes from BaseRemoteSource. Most methods pass a mapper method reference, so the raw DTO reply
 * comes back as a domain entity wrapped in Resource. The isRetake flag on four methods sends the
 * same request to a reattempt endpoint instead of the first-attempt one. The injected apiService
 * is the only state the methods share, and each call builds its own JSON object, so no call
 * depends on an earlier one.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescExamDto
import org.json.JSONArray
import org.json.JSONObject

import javax.inject.Inject

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescTestPerformance
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescTestPerformanceMapper
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.api.DescTestApi
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescSubmitRequest
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper.DescExamMapper
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper.DescQuizDataMapper
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper.DescTestAnalysisMapper
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper.DescTestExamListMapper
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescTestExamListData
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.shared.data.Resource

class DescDataSource @Inject constructor(val apiService: DescTestApi) :
    BaseRemoteSource() {


    /**
     * Loads the exams and converts the DTO list to domain objects with a fresh DescExamMapper.
     */
    suspend fun getExams(): Resource<List<DescExamData>> = safeApiCall(
        mapper = { dto: List<DescExamDto> -> DescExamMapper().mapToDomain(dto) }
    ) { apiService.getExams() }


    /**
     * Sends examId and userId as a JSON body and maps the reply into the test list for that exam
     * and user.
     */
    suspend fun getTestList(examId: String, userId: String): Resource<DescTestExamListData> {
        val jsonObject = JSONObject().apply {
            put("examId", examId)
            put("userId", userId)

        }
        return safeApiCall(DescTestExamListMapper()::mapToDomain) {
            apiService.getTestList(jsonObject.toJsonRequestBody())
        }
    }


    suspend fun prepareTest(testId: String, userId: String, isRetake: Boolean): Resource<String> {
        val jsonObject = JSONObject().apply {
            put("testId", testId)
            put("userId", userId)
        }
        // The identity mapper hands the server's String reply back unchanged inside the Resource.
        return safeApiCall(mapper = { it: String -> it }) {
            apiService.run {
                // A first attempt calls prepareTest and a retake calls reattemptPrepareTest, both
                // with the same testId and userId body.
                if (!isRetake) prepareTest(
                    jsonObject.toJsonRequestBody()
                ) else reattemptPrepareTest(
                    jsonObject.toJsonRequestBody()
                )
            }
        }
    }


    suspend fun getTestData(
        utsr: String,
        testId: String,
        userId: String,
        isRetake: Boolean
    ): Resource<DescriptiveQuizData> =
        safeApiCall(DescQuizDataMapper()::mapToDomain) {
            apiService.run {
                // The test is addressed by utsr and testId joined with a hyphen, so utsr "u1" and
                // testId "t9" give "u1-t9"; userId goes as a separate argument.
                if (!isRetake) getTestData(userId, "$utsr-$testId")
                else getReattemptTestData(userId, "$utsr-$testId")
            }
        }


    /**
     * Serializes the whole answer sheet held in DescSubmitRequest into one JSON body; safeApiCall
     * gets no mapper here, and the result is Resource<Unit>.
     */
    suspend fun submit(userId: String, data: DescSubmitRequest, isRetake: Boolean): Resource<Unit> {

        val sections = JSONArray().apply {
            // Each pair becomes one section object: first is the section id, and second is the
            // index of the question current in that section.
            data.sectionQuesIndex.forEach {
                put(JSONObject().apply {
                    put("id", it.first)
                    put("currentQues", it.second)
                })
            }
        }

        val questions = JSONArray().apply {
            data.questions.forEach {
                val question = JSONObject().also { obj ->
                    obj.put("id", it.id)
                    obj.put("spendTime", it.spendTime)
                    obj.put("answer", it.answer)
                    // The seen, attempted and marked flags travel under the single-letter keys s,
                    // a and m.
                    obj.put("s", it.isSeen)
                    obj.put("a", it.isAttempted)
                    obj.put("m", it.isMarked)
                }
                put(question)
            }
        }

        // Adds one entry per optional section in the request, keyed by its group number and
        // section id.
        val optionalSection = JSONArray().apply {
            data.optionalSecId.forEach {
                put(JSONObject().apply {
                    put("groupNo", it.groupNo)
                    put("sectionId", it.sectionId)
                })
            }
        }

        // The top-level request carries the three arrays built above plus the test identity, its
        // status and the user's current section position.
        val jsonObject = JSONObject().also {
            it.put("utsr", data.utsr)
            it.put("userId", userId)
            it.put("testId", data.testId)
            it.put("status", data.status)
            it.put("sections", sections)
            it.put("currentSection", data.currentSection)
            it.put("currentSecId", data.currentSecId)
            it.put("questions", questions)
            it.put("optionalSection", optionalSection)
        }

        return safeApiCall {
            val body = jsonObject.toJsonRequestBody()


            // The body is the same for both branches, and isRetake picks the submit or reattempt
            // endpoint.
            if (!isRetake) {
                apiService.submit(body)
            } else {
                apiService.reattemptSubmit(body)
            }
        }
    }

    suspend fun analysis(
        utsr: String,
        testId: String,
        userId: String,
        isRetake: Boolean
    ): Resource<DescAnalysisData> {
        val jsonObject = JSONObject().also {
            it.put("userId", userId)
            // Analysis uses the same hyphen-joined utsr-testId id as getTestData, but sends it
            // inside a JSON body instead of as an argument.
            it.put("id", "$utsr-$testId")
        }
        return safeApiCall(DescTestAnalysisMapper()::mapToDomain) {
            apiService.run {

                val body = jsonObject.toJsonRequestBody()


                if (!isRetake) {
                    analysis(body)
                } else {
                    reattemptAnalysis(body)
                }
            }
        }
    }


    /**
     * Requests per-test performance for one user and exam and maps the reply into a list with
     * DescTestPerformanceMapper.
     */
    suspend fun getTestsPerformance(
        userId: String,
        examId: String
    ): Resource<List<DescTestPerformance>> {
        val jsonObject = JSONObject().also {
            it.put("userId", userId)
            it.put("examId", examId)
        }
        return safeApiCall(DescTestPerformanceMapper()::mapToDomain) {
            apiService.performanceAnalysis(
                jsonObject.toJsonRequestBody()
            )

        }
    }
}
