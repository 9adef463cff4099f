/*
 * Serves fixed, in-memory sample data for the descriptive test flow through the
 * DescriptiveRepository interface. Each method ignores its arguments and wraps objects it builds
 * on the spot in Resource.Success, so no call here reports an error. The exam list, the test list,
 * the question set, the submission and the post-test summary each come from a separate method.
 * Apart from the summary and performance methods, no two of these calls share any value, and the
 * class holds no fields, so calls can come in any order and none depends on an earlier one. Only
 * submitDescriptiveTest has side effects: it writes the request to the Android log and then
 * suspends for a random pause before returning.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository

import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescTestPerformance
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescSubmitRequest
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescResult
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestListSectionData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.SelectedOptionId
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescTestExamListData
import smk.smartkeeda.shared.data.Resource

/**
 * The constructor takes no parameters, so javax.inject-based injection can build it without any
 * other bindings. With no fields, every instance behaves the same, and repeated calls cannot see
 * each other's results.
 */
class TestZoneDemoRepositoryImpl @Inject constructor() : DescriptiveRepository{

    /**
     * The id argument is never read, so every exam id yields the same list. Although the declared
     * type allows null, this method always returns a non-null DescTestExamListData wrapped in
     * Success.
     */
    override suspend fun loadDescTestList(id: String): Resource<DescTestExamListData?> {
        // There is one section, named "All", holding three items. The first and third items have
        // status START and no pdfUrl. The second has status SUBMIT and is the only one that sets
        // pdfUrl, so the list shows both states side by side. Every item has totalTime 1800000 ms,
        // which is 30 minutes, along with noOfQues 4 and totalMarks 6.0. These numbers are written
        // in directly and are not counted from what fetchDescriptiveQuesData returns, which is six
        // sections of one question each. The top-level id equals the id of the single exam in
        // getDescExamList.
        val testLists = DescTestExamListData(
            id = "6791d2a453101ddee05bca21",
            examName = "SBI PO Mains" + "Descriptive Test",
            section = listOf(
                DescTestListSectionData(
                    name = "All",
                    testList = listOf(
                        DescriptiveTestListItem(
                            testId = "6791dafc53101ddee05bca22",
                            name = "SBI PO Mains,Descriptive Test No 1",
                            totalTime = 1800000L,
                            expireDate = "2025-01-23T00:00:00+05:30",
                            launchDate = "2025-01-23T00:00:00+05:30",
                            totalMarks = 6.0,
                            noOfQues = 4,
                            status = DescTestStatus.START,
                        ),

                        DescriptiveTestListItem(
                            testId = "6791dafc53101ddee05bca22",
                            name = "SBI PO Mains,Descriptive Test No 2",
                            totalTime = 1800000L,
                            expireDate = "2025-01-23T00:00:00+05:30",
                            launchDate = "2025-01-23T00:00:00+05:30",
                            totalMarks = 6.0,
                            noOfQues = 4,
                            pdfUrl = "https://files.example/pdfs/SBI_PO_Mains_Descriptive_Test_1.pdf",
                            status = DescTestStatus.SUBMIT,
                        ),

                        DescriptiveTestListItem(
                            testId = "6791dafc53101ddee05bca22",
                            name = "SBI PO Mains,Descriptive Test No 3",
                            totalTime = 1800000L,
                            expireDate = "2025-01-23T00:00:00+05:30",
                            launchDate = "2025-01-23T00:00:00+05:30",
                            totalMarks = 6.0,
                            noOfQues = 4,
                            status = DescTestStatus.START
                        )
                    )
                )
            )
        )

        // The result is returned at once, with no suspension point anywhere in this method, even
        // though it is declared suspend.
        return Resource.Success(testLists)
    }

    /**
     * Neither testId nor isRetake is read. The same fixed string comes back as Success on every
     * call, with no delay. The utsr parameter of fetchDescriptiveQuesData, fetchDescriptiveSummary
     * and the submit request is never compared against this string anywhere in the class.
     */
    override suspend fun prepareDescriptiveTest(
        testId: String,
        isRetake: Boolean
    ): Resource<String> =
        Resource.Success("asdwa")

    /**
     * None of utsr, testId or isRetake affects the result. Every call builds a fresh
     * DescriptiveQuizData, so a caller that changes the returned question ArrayLists will not see
     * those changes on the next call. Each section holds exactly one question, with ids ques1 to
     * ques6. maxWordCount is 250 for the two sections without isOptional and 150 for the four
     * optional ones.
     */
    override suspend fun fetchDescriptiveQuesData(
        utsr: String,
        testId: String,
        isRetake: Boolean
    ): Resource<DescriptiveQuizData?> {
        // The duration is TimeUnit.MINUTES.toMillis(10) = 600000 ms. The list items above use
        // 1800000 ms (30 minutes), so the two values are not tied to each other. There are six
        // sections. sec1 and sec2 do not set isOptional; sec3 to sec6 set it to true. Their
        // groupId values pair them up: sec3 and sec4 carry 1, sec5 and sec6 carry 2.
        // selectedOptionId lists option 1 with sec3 and option 2 with sec5, the first section of
        // each pair. Only the string ids sec1 to sec6 tell the sections apart.
        val quizData = DescriptiveQuizData(
            totalTime = TimeUnit.MINUTES.toMillis(10),
            sectionsData = listOf(
                DescriptiveQuesSection(
                    section = DescriptiveSection(
                        "sec1",
                        "Essay Writing",
                    ),
                    ques = listOf(
                        DescriptiveQuesData(
                            id = "ques1",
                            maxWordCount = 250,
                            ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss.")
                        )
                    )
                ),
                DescriptiveQuesSection(
                    section = DescriptiveSection(
                        "sec2",
                        "Letter Writing",
                    ),
                    ques = listOf(
                        DescriptiveQuesData(
                            id = "ques2",
                            maxWordCount = 250,
                            ques = arrayListOf("Imagine you are the branch manager of a rural bank. Describe the challenges you face and outline your strategies to enhance financial inclusion in your region.")
                        )
                    )
                ),
                DescriptiveQuesSection(
                    section = DescriptiveSection(
                        "sec3",
                        "Precise Writing",
                    ),
                    isOptional = true,
                    ques = listOf(
                        DescriptiveQuesData(
                            id = "ques3",
                            maxWordCount = 150,
                            ques = arrayListOf("Discuss the impact of digital banking on the traditional banking sector in India. Highlight the challenges and opportunities presented by digital banking for both customers and banks. Provide examples to support your points.")
                        )
                    ),
                    groupId = 1
                ),
                DescriptiveQuesSection(
                    section = DescriptiveSection(
                        "sec4",
                        "Forth Section",
                    ),
                    isOptional = true,
                    ques = listOf(
                        DescriptiveQuesData(
                            id = "ques4",
                            maxWordCount = 150,
                            ques = arrayListOf("Discuss the impact of digital banking on the traditional banking sector in India. Highlight the challenges and opportunities presented by digital banking for both customers and banks. Provide examples to support your points.")
                        )
                    ),
                    groupId = 1
                ),
                DescriptiveQuesSection(
                    section = DescriptiveSection(
                        "sec5",
                        "Five Section",
                    ),
                    isOptional = true,
                    ques = listOf(
                        DescriptiveQuesData(
                            id = "ques5",
                            maxWordCount = 150,
                            ques = arrayListOf("Discuss the impact of digital banking on the traditional banking sector in India. Highlight the challenges and opportunities presented by digital banking for both customers and banks. Provide examples to support your points.")
                        )
                    ),
                    groupId = 2
                ),
                DescriptiveQuesSection(
                    section = DescriptiveSection(
                        "sec6",
                        "Six Section",
                    ),
                    isOptional = true,
                    ques = listOf(
                        DescriptiveQuesData(
                            id = "ques6",
                            maxWordCount = 150,
                            ques = arrayListOf("Discuss the impact of digital banking on the traditional banking sector in India. Highlight the challenges and opportunities presented by digital banking for both customers and banks. Provide examples to support your points.")
                        )
                    ),
                    groupId = 2
                )
            ),
            selectedOptionId = listOf(
                SelectedOptionId(1, "sec3"),
                SelectedOptionId(2, "sec5")
            ),
        )
        // This is always Success with a non-null value, although the declared type allows null.
        return Resource.Success(quizData)
    }

    /**
     * The request is only read so it can be logged, and isRetake is not used at all. Nothing is
     * stored, so a later fetchDescriptiveSummary call is unaffected by what was submitted. The
     * method finishes after the random pause below, unless the calling coroutine is cancelled
     * during that pause. In that case delay throws CancellationException and no result is
     * returned.
     */
    override suspend fun submitDescriptiveTest(
        data: DescSubmitRequest,
        isRetake: Boolean
    ): Resource<Unit?> {
        // Log submitted data
        Log.d("submitDescriptiveTest", "Submitted Data")

        // Log section-question index
        data.sectionQuesIndex.forEach { (sectionId, questionId) ->
            Log.d("submitDescriptiveTest", "Section: $sectionId : $questionId")
        }

        // Log questions details
        data.questions.forEach { question ->
            Log.d(
                "submitDescriptiveTest",
                "Question: ${question.id} : ${question.spendTime} : ${question.isSeen} : ${question.isAttempted} : ${question.isMarked} : ${question.answer}"
            )
        }

        // Log additional data fields
        Log.d("submitDescriptiveTest", "Utsr: ${data.utsr}")
        // Each line from here to the delay logs one value under the same tag. Filtering the log by
        // that tag therefore shows a submission in a fixed order: the header line, one line per
        // section index entry, one line per question, and then these single values.
        Log.d("submitDescriptiveTest", "UserId: ${12345}")
        // testId is logged as received. It is not checked against the ids that loadDescTestList
        // hands out.
        Log.d("submitDescriptiveTest", "TestId: ${data.testId}")
        // status is printed through string interpolation, so the log shows its toString form.
        Log.d("submitDescriptiveTest", "Status: ${data.status}")
        // currentSection and currentSecId are logged separately because the request carries both.
        // This class does not check them against each other or against the section ids sec1 to
        // sec6.
        Log.d("submitDescriptiveTest", "CurrentSection: ${data.currentSection}")
        Log.d("submitDescriptiveTest", "CurrentSecId: ${data.currentSecId}")
        // optionalSecId is printed as given. If it is null, string interpolation prints the text
        // null rather than throwing.
        Log.d("submitDescriptiveTest", "OptionalSecId: ${data.optionalSecId}")
        // random picks one of the three values with equal chance, so the pause is 2, 3 or 5
        // seconds and never anything in between. For example, if 5000L is drawn, the caller
        // resumes about five seconds after the last log line. delay suspends the coroutine without
        // blocking its thread.
        delay(listOf(2000L, 3000L, 5000L).random())
        // Success(Unit) is returned on every path that reaches this line. The nullable Unit? in
        // the return type is never null here.
        return Resource.Success(Unit)
    }

    /**
     * utsr, testId and isRetake are all ignored, and the same summary is always returned as
     * Success. The four sections each have maxScore 10.0, which adds up to 40.0. Their
     * scoreObtained add up to 3.5 + 5.5 + 7.5 + 10.0 = 26.5. In every question the three DescResult
     * entries carry 3.0 each, so 9.0 per question whatever scoreObtained says. Question
     * currentSpentTime values add up to 60000 + 150000 + 90000 + 80000 = 380000 ms, which is
     * 6 min 20 s. The top-level totalTime is set to 5000 on its own and is not derived from them.
     * Format sets both strengths and issues lists. Content leaves out issues and Language leaves out strengths, so
     * those take their constructor defaults.
     */
    override suspend fun fetchDescriptiveSummary(
        utsr: String,
        testId: String,
        isRetake: Boolean): Resource<DescAnalysisData> =
        Resource.Success(
            DescAnalysisData(
                totalTime = 5000,
                name = "Descriptive Test no 1",
                sections = listOf(
                    DescAnalysisSection(
                        section = DescriptiveSection(
                            id = "1",
                            name = "Email Writing",
                        ),
                        maxScore = 10.0,
                        scoreObtained = 3.5,
                        questions = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                userAnswer = "Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life?",
                                currentSpentTime = 60000,
                                results = listOf(
                                    DescResult(name = "Format",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Content",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Language",
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    )
                                ),
                            )
                        ),
                    ),
                    DescAnalysisSection(
                        section = DescriptiveSection(
                            id = "2",
                            name = "Precies Writing",
                        ),
                        maxScore = 10.0,
                        scoreObtained = 5.5,
                        questions = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                userAnswer = "Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life?",
                                currentSpentTime = 150000,
                                results = listOf(
                                    DescResult(name = "Format",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Content",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Language",
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    )
                                ),
                            )
                        ),
                    ),
                    DescAnalysisSection(
                        section = DescriptiveSection(
                            id = "3",
                            name = "Letter Writing",
                        ),
                        maxScore = 10.0,
                        scoreObtained = 7.5,
                        questions = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                userAnswer = "Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life?",
                                currentSpentTime = 90000,
                                results = listOf(
                                    DescResult(name = "Format",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Content",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Language",
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    )
                                ),
                            )
                        ),
                    ),
                    DescAnalysisSection(
                        section = DescriptiveSection(
                            id = "4",
                            name = "News Writing",
                        ),
                        maxScore = 10.0,
                        scoreObtained = 10.0,
                        questions = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                userAnswer = "Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life? Technology has revolutionized the way we live, but has it truly improved the quality of human life?",
                                currentSpentTime = 80000,
                                results = listOf(
                                    DescResult(name = "Format",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Content",
                                        strengths = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                        score = 3.0,
                                    ),
                                    DescResult(name = "Language",
                                        issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                        score = 3.0,
                                    )
                                ),
                            )
                        ),
                    ),
                )
            )
        )

    /**
     * examId is not read. A successful empty list is returned, so callers see zero performance
     * entries rather than an error, and any empty-state handling they have is what runs.
     */
    override suspend fun getTestsPerformance(examId: String): Resource<List<DescTestPerformance>> {
        // The element type is written out because an empty listOf has no elements to infer it
        // from.
        val list = listOf<DescTestPerformance>()
        // This is returned at once, with no delay, like the other read methods apart from submit.
        return Resource.Success(list)
    }

    /**
     * This is the single exam offered. Its id matches the top-level id in loadDescTestList, and
     * its name matches the start of the examName built there.
     */
    override suspend fun getDescExamList(): Resource<List<DescExamData>> {
        // Each call builds a new one-element list, so a caller that holds the result cannot see
        // later calls change it.
        val list = listOf(
            DescExamData(
                id = "6791d2a453101ddee05bca21",
                name = "SBI PO Mains"
            )
        )
        // This is always Success. Because the list is never empty, a caller that shows the first
        // exam always has one to show.
        return Resource.Success(list)
    }
}
