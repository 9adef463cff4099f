/*
 * Implements DescriptiveRepository by forwarding each call straight to DescDataSource. The user id
 * from BaseRepository.getUserId is added to every call except getDescExamList. Nothing is
 * transformed or cached here: each Resource comes back exactly as the data source returned it, so
 * error handling is left to callers.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.repository

import javax.inject.Inject
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescTestPerformance
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.DescDataSource
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescSubmitRequest
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescTestExamListData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.BaseRepository

/**
 * DescriptiveRepository over the descriptive test API. Every call is made for the signed-in user
 * (the new user id, as the smartread API expects).
 */
class TestZoneRepositoryImpl @Inject constructor(
    private val remoteSource: DescDataSource,
    preferenceManager: PreferenceManager
) : BaseRepository(preferenceManager), DescriptiveRepository {

    /**
     * This is the only call that passes neither an id nor the user.
     */
    override suspend fun getDescExamList(): Resource<List<DescExamData>> = remoteSource.getExams()

    /**
     * The exam id goes first and the user id second.
     */
    override suspend fun loadDescTestList(id: String): Resource<DescTestExamListData?> =
        remoteSource.getTestList(id, getUserId())

    /**
     * The order is reversed here: user id first, then exam id. Both are Strings, so swapping them
     * would still compile.
     */
    override suspend fun getTestsPerformance(examId: String): Resource<List<DescTestPerformance>> =
        remoteSource.getTestsPerformance(getUserId(), examId)

    /**
     * isRetake is passed through unchanged, along with utsr, testId and the user id.
     */
    override suspend fun fetchDescriptiveQuesData(
        utsr: String,
        testId: String,
        isRetake: Boolean
    ): Resource<DescriptiveQuizData?> = remoteSource.getTestData(utsr, testId, getUserId(), isRetake)

    override suspend fun fetchDescriptiveSummary(
        utsr: String,
        testId: String,
        isRetake: Boolean
    ): Resource<DescAnalysisData> = remoteSource.analysis(utsr, testId, getUserId(), isRetake)

    /**
     * This forwards the test id, the user id and the retake flag, and returns the data source's
     * String resource as is.
     */
    override suspend fun prepareDescriptiveTest(testId: String, isRetake: Boolean): Resource<String> =
        remoteSource.prepareTest(testId, getUserId(), isRetake)

    /**
     * The user id comes before the request body here.
     */
    override suspend fun submitDescriptiveTest(data: DescSubmitRequest, isRetake: Boolean): Resource<Unit?> =
        remoteSource.submit(getUserId(), data, isRetake)
}
