/*
 * Declares suspending data operations for descriptive tests, each returning its result wrapped in
 * Resource. They list exams, load one exam's tests and performance, fetch questions or a summary,
 * prepare a test and submit answers. Every isRetake flag defaults to false except the one on
 * prepareDescriptiveTest, which callers must pass.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescTestPerformance
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescSubmitRequest
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescTestExamListData
import smk.smartkeeda.shared.data.Resource

interface DescriptiveRepository {

    suspend fun getDescExamList(): Resource<List<DescExamData>>

    /**
     * The wrapped test list is nullable, so callers must handle null.
     */
    suspend fun loadDescTestList(id: String): Resource<DescTestExamListData?>

    suspend fun getTestsPerformance(
        examId: String
    ): Resource<List<DescTestPerformance>>

    /**
     * The quiz data is nullable too, so callers must handle null.
     */
    suspend fun fetchDescriptiveQuesData(
        utsr: String,
        testId: String,
        isRetake: Boolean = false
    ): Resource<DescriptiveQuizData?>

    suspend fun fetchDescriptiveSummary(
        utsr: String,
        testId: String,
        isRetake: Boolean = false
    ): Resource<DescAnalysisData>

    suspend fun prepareDescriptiveTest(
        testId: String,
        isRetake: Boolean
    ): Resource<String>

    /**
     * The submit result carries only a nullable Unit, so it reports the outcome but no data.
     */
    suspend fun submitDescriptiveTest(
        data: DescSubmitRequest,
        isRetake: Boolean = false
    ): Resource<Unit?>
}
