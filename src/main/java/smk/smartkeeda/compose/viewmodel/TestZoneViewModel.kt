/*
 * Hilt view model behind the test-zone screens. It fetches categories, exams, test lists, plans,
 * test data, solutions and analyses through the injected repositories, and puts each result into
 * one of the screen-state holders or into a state the caller passes in. Most requests go through
 * the inherited call helpers, each with a Status state and a progress display; success callbacks
 * are built by separate functions that receive the target state. For a running test, testData is
 * filled first, then SetTestData copies it into the start-screen state, works out section offsets
 * and pooled times for connected sections, and only then invokes startTest. startTimer and
 * stopTimer share the one EventTimer and milliSecondsLeft, while fiterList and rearangeList sort
 * each section's questions by difficulty and restore the original order through normalID.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.repositories.PlansRepository
import smk.smartkeeda.compose.data.repositories.QuizzesRepository
import smk.smartkeeda.compose.data.repositories.TestZoneRepository
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisResponseModel
import smk.smartkeeda.compose.data.response.testzone.result.SmartAnalysisRetakeResponseModel
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.TestDataModel
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.ui.screens.testzone.AnalysisTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.CategoryTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.RetakeAnalysisScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.SolutionTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.TestZoneStartTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.TipsTestScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.repository.SrgRepository

/**
 * Hilt supplies every constructor argument; context is the application context, so keeping it here
 * does not hold on to an activity.
 */
@HiltViewModel
class TestZoneViewModel @Inject constructor(
    val repository: TestZoneRepository,
    private val quizRepository: QuizzesRepository,
    private val planReposity: PlansRepository,
    val caProRepository: SrgRepository,
    private val descriptiveRepository: DescriptiveRepository,
    val preferenceManager: PreferenceManager,
    @ApplicationContext val context: Context
) : BaseViewModel() {

    /**
     * Each screen's state holder is created on first access and then kept for the life of this
     * view model, so every caller gets the same instance.
     */
    val categoryTestScreenUiState: CategoryTestScreenUiState by lazy { CategoryTestScreenUiState() }
    val subCategoryTestScreenUiState: SubCategoryTestScreenUiState by lazy {
        SubCategoryTestScreenUiState()
    }
    val examsTestScreenUiState: ExamsTestScreenUiState by lazy { ExamsTestScreenUiState() }
    val tipsTestScreenUiState: TipsTestScreenUiState by lazy { TipsTestScreenUiState() }
    val testZoneStartTestScreenUiState: TestZoneStartTestScreenUiState by lazy {
        TestZoneStartTestScreenUiState()
    }
    val solutionTestScreenUiState: SolutionTestScreenUiState by lazy { SolutionTestScreenUiState() }
    val analysisTestScreenUiState: AnalysisTestScreenUiState by lazy { AnalysisTestScreenUiState() }
    val retakeAnalysisTestZoneScreenUiState by lazy { RetakeAnalysisScreenUiState() }

    /**
     * The single timer for a running test; startTimer configures and starts it, and stopTimer
     * stops it and saves the time left from milliSecondsLeft.
     */
    val timer = EventTimer()
    /**
     * Holds the prepared test, with its testData and sectionList; SetTestData reads it, so it must
     * be set before SetTestData runs.
     */
    val testData = mutableStateOf(TestDataModel())

    /**
     * Runs the base handling first. Then, in a coroutine, it removes the stored auth token and
     * only after that switches to the main thread to show the relaunch prompt, so the prompt never
     * appears while the old token is still stored.
     */
    override fun onUnauthorization() {
        super.onUnauthorization()
        viewModelScope.launch {
            preferenceManager.remove(PreferenceKeys.SR_AUTH_TOKEN_KEY)
            withContext(Dispatchers.Main) {
                showRelaunchPrompt()
            }
        }
    }

    /**
     * Copies the prepared test into the start-screen state inside a coroutine and calls startTest
     * only once setup is done. Sections, menu items and category ids are appended, not replaced,
     * so any entries already in those lists stay in front of the new ones.
     */
    fun SetTestData(startTest: () -> Unit) {
        viewModelScope.launch {
            testZoneStartTestScreenUiState.apply {
                testData.value = this@TestZoneViewModel.testData.value.testData
                sectionList.addAll(this@TestZoneViewModel.testData.value.sectionList)
                // Counts the questions actually loaded in each section, while startWith below is
                // built from noOfQuestion instead.
                totalQuestions.value = sectionList.map { it.questionData.size }.sum()
                // True only for the exact string Hindi; any other value counts as not Hindi.
                isLangHindiSelected.value =
                    testData.value.selectedLangauge == "Hindi"
                isLangSelected.value = testData.value.selectedLangauge
                // Records the chosen language as a Crashlytics custom key so crash reports carry
                // it.
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("Language", isLangSelected.value)
                // The saved section and question positions of the test become the current ones.
                currentSectionPosition.value = testData.value.currentCategoryPosition
                currentQuestionPosition.value =
                    testData.value.currentQuestionPositionInSection

                // startWith is the sum of noOfQuestion over all earlier sections, which is the
                // offset of this section's first question in the whole test. With sections of 10,
                // 15 and 20 questions it becomes 0, 10 and 25.
                sectionList.onEachIndexed { index, section ->
                    section.startWith = sectionList.mapIndexed { _index, testSection ->
                        if (_index < index) testSection.noOfQuestion
                        else 0
                    }.sum()
                    menuItems.add(section.catgoryName)
                    catIds.add(section.categoryId)
                    // Pooled timing applies only to section-wise tests and only to sections whose
                    // connectedCategoryId is non-zero; every other section keeps its own
                    // remainingTime.
                    if (testData.value.isSectionWise && section.connectedCategoryId != 0) {
                        // Connected sections share one combined timer
                        if (section.categoryId == section.connectedCategoryId) {
                            // A section whose own id equals its connectedCategoryId is paired with
                            // an earlier section. The position where that id was first recorded in
                            // catConectedIds is used as the main section's position in both catIds
                            // and sectionList. If the id was never recorded, indexOf gives -1 and
                            // the lookups below throw.
                            val main_cat = catConectedIds.indexOf(section.connectedCategoryId)

                            val catId = catIds[main_cat]
                            // The main section's category id is recorded for this section too and
                            // becomes its connectedCategoryId, which stopTimer later looks up in
                            // catIds.
                            catConectedIds.add(catId)
                            section.connectedCategoryId = catId
                            val mainSection = sectionList.get(main_cat)

                            // Adds both sections' parsed times, each multiplied by 1000. If the
                            // main section parses to 600 and this one to 300, conTime is 900000,
                            // which is formatted once and given to both sections.
                            val conTime =
                                ((Time.parseTimeToSeconds(mainSection.remainingTime)) * 1000) + (Time.parseTimeToSeconds(
                                    section.remainingTime
                                ) * 1000)
                            val remainingTimeFormatted =
                                Time.parseTimeFromSeconds(conTime.toLong(), space = false)

                            // Each section's own share is kept in remainingUserTime before
                            // remainingTime is overwritten with the combined value; stopTimer uses
                            // the main section's share to split whatever time is left.
                            section.remainingUserTime = section.remainingTime
                            sectionList[main_cat].remainingUserTime = sectionList[main_cat].remainingTime
                            section.remainingTime = remainingTimeFormatted
                            sectionList[main_cat].remainingTime = remainingTimeFormatted

                        } else {
                            // A section that points at another category only records that id here,
                            // so a later section carrying the same id as its own can find the main
                            // section.
                            catConectedIds.add(section.connectedCategoryId)
                        }
                    }
                }
                // Marks the start screen as fully loaded, waits 100 ms inside the coroutine, then
                // calls startTest.
                isLoadAll.value = true
                delay(100)
                startTest()
            }
        }
    }

    /**
     * Loads the running test's time budget into the timer and starts it. Section-wise tests use
     * the current section's remainingTime, which for connected sections is the pooled value set in
     * SetTestData; other tests use the test-level remainingTime. The parsed value is multiplied by
     * 1000 before it is passed as duration.
     */
    fun startTimer() {
        with(testZoneStartTestScreenUiState) {
            val connectSecTime =
                if (testData.value.isSectionWise)
                    Time.parseTimeToSeconds(sectionList[currentSectionPosition.value].remainingTime)
                else
                    Time.parseTimeToSeconds(testData.value.remainingTime)


            val time = connectSecTime * 1000
            isTestRunning.value = true
            // milliSecondsLeft is handed to the timer here, and stopTimer reads it later to save
            // the time still left. Each tick adds one to the current question's
            // spendTimeInSeconds, in every mode.
            timer.resetTimer(
                duration = time.toLong(),
                remainingTime = milliSecondsLeft,
                onTick = {
                    currentQuestion.value.spendTimeInSeconds++
                    if (testData.value.testMode == "Suggestion") {
                        // Only in Suggestion mode, blingRing is recomputed on every tick: it is
                        // true once the current question's spent time reaches its average, for
                        // example 45 spent against an average of 45. It is false while the spent
                        // time is below the average.
                        blingRing.value =
                            currentQuestion.value.spendTimeInSeconds >= currentQuestion.value.avgTimeInSeconds
                    }
                }
            ) {
                // Runs when the timer finishes, and only raises the time-up dialog.
                timeUpDialog.value = true
            }

            timer.startTimer()
        }
    }

    /**
     * Stops the timer and saves the time left into the test or section, so a later startTimer
     * resumes from it. The work runs in a coroutine, and onStart is invoked only after the times
     * are written.
     */
    fun stopTimer(onStart: () -> Unit = {}) {
        viewModelScope.launch {
            timer.stopTimer()
            with(testZoneStartTestScreenUiState) {
                if (testData.value.isSectionWise) {
                    val ct = currentSection.value

                    if (ct.connectedCategoryId != 0) {
                        // The main section is found by the position of connectedCategoryId in
                        // catIds, which SetTestData filled in section order; timeSec is that
                        // section's own share multiplied by 1000.
                        val mainCat = catIds.indexOf(ct.connectedCategoryId)
                        val timeSec =
                            Time.parseTimeToSeconds(sectionList[mainCat].remainingUserTime) * 1000

                        // With a main share of 300000 ms, 420000 ms left gives the current section
                        // 120000 ms. 200000 ms left gives the current section 0 and the main
                        // section 200000 ms. If exactly the share is left, neither user time
                        // changes.
                        if ((milliSecondsLeft.value - timeSec) > 0) {
                            currentSection.value.remainingUserTime =
                                Time.parseTimeFromSeconds(
                                    milliSecondsLeft.value - timeSec,
                                    space = false
                                )
                        } else if ((milliSecondsLeft.value - timeSec) < 0) {
                            currentSection.value.remainingUserTime =
                                Time.parseTimeFromSeconds(0, space = false)

                            val sectionTime = milliSecondsLeft.value
                            sectionList[mainCat].remainingUserTime =
                                Time.parseTimeFromSeconds(sectionTime, space = false)
                        }

                        // Both connected sections get the full time left as remainingTime, so
                        // whichever of them runs next starts from the same pooled value.
                        currentSection.value.remainingTime =
                            Time.parseTimeFromSeconds(
                                milliSecondsLeft.value,
                                space = false
                            )

                        sectionList[mainCat].remainingTime =
                            Time.parseTimeFromSeconds(
                                milliSecondsLeft.value,
                                space = false
                            )
                    } else {
                        // A section with no connected category keeps all the time left.
                        currentSection.value.remainingTime =
                            Time.parseTimeFromSeconds(milliSecondsLeft.value, space = false)
                    }
                } else {
                    // Tests that are not section-wise keep a single clock on the test itself.
                    testData.value.remainingTime =
                        Time.parseTimeFromSeconds(milliSecondsLeft.value, space = false)
                }
                onStart()
            }
        }
    }

    /**
     * Reverses fiterList by putting every question back at its normalID. normalID values must be
     * distinct and lie between 0 and one less than the section's question count; otherwise the
     * assignment throws or leaves some slots holding the copied question. The sections are updated
     * in place and then replace the contents of sectionList.
     */
    fun rearangeList(
        normalSectionList: List<TestSection>
    ) {
        val section = ArrayList<TestSection>()
        normalSectionList.forEach { s: TestSection ->
            val ques = ArrayList<QuestionData>()
            // Starting from a full copy gives the list its final size, so the indexed writes below
            // replace entries instead of inserting them.
            ques.addAll(s.questionData)
            s.questionData.forEach { q ->
                ques[q.normalID] = q
            }
            s.questionData = ques.toMutableStateList()
            section.add(s)
        }


        testZoneStartTestScreenUiState.sectionList.clear()
        testZoneStartTestScreenUiState.sectionList.addAll(section)

    }

    /**
     * Sorts each section's questions into Easy, then Moderate, then Difficult, keeping their
     * original order within each level. Every question's original position is stored in normalID
     * for rearangeList; for levels Difficult, Easy, Moderate, Easy the new order holds original
     * positions 1, 3, 2, 0. A question whose questionLevel is any other value is dropped from the
     * section.
     */
    fun fiterList(
        normalSectionList: List<TestSection>
    ) {
        val section = ArrayList<TestSection>()
        normalSectionList.forEach { s: TestSection ->
            val easyQues = ArrayList<QuestionData>()
            val moderateQues = ArrayList<QuestionData>()
            val difficultQues = ArrayList<QuestionData>()
            s.questionData.forEach { q: QuestionData ->
                q.normalID = s.questionData.indexOf(q)

                if (q.questionLevel == "Easy") {
                    easyQues.add(q)
                }
                if (q.questionLevel == "Moderate") {
                    moderateQues.add(q)
                }
                if (q.questionLevel == "Difficult") {
                    difficultQues.add(q)
                }
            }
            val ques = ArrayList<QuestionData>()
            ques.addAll(easyQues)
            ques.addAll(moderateQues)
            ques.addAll(difficultQues)
            s.questionData = ques.toMutableStateList()
            section.add(s)
        }


        // The sorted sections replace whatever sectionList held before.
        testZoneStartTestScreenUiState.sectionList.clear()
        testZoneStartTestScreenUiState.sectionList.addAll(section)

    }


    /**
     * Loads the main categories with full-screen progress; the mockDrill flag is only passed on to
     * the success callback.
     */
    fun getMainCategory(mockDrill: Boolean) {
        with(categoryTestScreenUiState) {
            call({
                repository.getMainCategory()
            }, status, ProgressDisplay.SCREEN, onSuccess = getMainCategoryCallback(this, mockDrill))
        }
    }

    fun getCategory(value: String, index: Int, group: Int) {
        with(categoryTestScreenUiState) {
            // The value 101 switches to the quiz categories from the quizzes repository and does
            // not send group; any other value asks the test-zone repository. Both report on the
            // status of the category at index, so index must be within categoryList.
            if (value == "101") {
                call(
                    method = {
                        quizRepository.getAllQuizCategory()
                    },
                    status = categoryList[index].status,
                    display = ProgressDisplay.SCREEN,
                    onSuccess = getCategoryCallback(this, index)
                )
            } else {
                call(
                    method = {
                        repository.getCategory(value, group)
                    },
                    status = categoryList[index].status,
                    display = ProgressDisplay.SCREEN,
                    onSuccess = getCategoryCallbackWithValue(this, index)
                )
            }

        }

    }

    /**
     * All categories other than 54 go to getNormalSubCategory with all three ids; the descriptive
     * path uses none of them.
     */
    fun getSubCategory(userId: Int, catId: Int, examGroupID: Int) {
        // Category 54 holds the descriptive tests
        if (catId == 54) {
            getDescriptiveSubCategory()
        } else {
            getNormalSubCategory(userId, catId, examGroupID)
        }
    }

    private fun getNormalSubCategory(userId: Int, catId: Int, examGroupID: Int) {
        with(subCategoryTestScreenUiState) {
            call(
                method = {
                    repository.getExam(userId, catId, examGroupID)
                },
                status = status,
                display = ProgressDisplay.SCREEN,
                onSuccess = getNormalSubCategoryCallback(this)
            )
        }
    }

    /**
     * Uses newCall instead of call, with separate success, failure and start callbacks built on
     * the sub-category state and no Status or display argument.
     */
    fun getDescriptiveSubCategory() {
        with(subCategoryTestScreenUiState) {
            newCall(
                method = {
                    descriptiveRepository.getDescExamList()
                },
                onSuccess = descriptiveSubCategoryResultCallback(this),
                onFailure = descriptiveSubCategoryErrorCallback(this),
                onStart = descriptiveSubCategoryFinishCallback(this)
            )
        }
    }

    /**
     * Unlike the calls around it, this one starts from a coroutine. The request and the success
     * callback are built by helpers that receive this view model, and the callback also gets
     * isMockDrill, examId and userId.
     */
    fun getTestList(userId: Int, examId: Int, examGroupID: Int, isMockDrill: Boolean) {
        viewModelScope.launch {
            call(
                method = getTestListRequest(this@TestZoneViewModel, userId, examId, examGroupID),
                status = examsTestScreenUiState.status,
                display = ProgressDisplay.SCREEN,
                onSuccess = getTestListCallback(this@TestZoneViewModel, isMockDrill, examId, userId)
            )
        }
    }

    /**
     * Sends the mock-drill, combo-revision and round-up-revision requests for one exam through
     * customCall. All three report on the single mockDrillProStatus and their results go to one
     * success callback.
     */
    fun fetchMockDrills(examId: Int) {
        viewModelScope.launch {
            customCall(
                fetchMockDrillsRequest(this@TestZoneViewModel, examId),
                fetchComboRevisionsRequest(this@TestZoneViewModel, examId),
                fetchRoundUpRevisionsRequest(this@TestZoneViewModel, examId),
                examsTestScreenUiState.mockDrillProStatus, ProgressDisplay.SCREEN,
                onSuccess = applyMockDrillsCallback(this@TestZoneViewModel)
            )
        }
    }


    /**
     * Plan loading reports on planStatus, separately from the test-list status on the same screen
     * state.
     */
    fun getPlanByExamId(userId: Int, examId: Int) {
        with(examsTestScreenUiState) {
            call(
                method = {
                    planReposity.getPlansByExamId(userId, examId)
                },
                status = planStatus,
                display = ProgressDisplay.SCREEN,
                onSuccess = getPlanByExamIdCallback(this)
            )
        }
    }

    fun addToCart(userId: Int, isIncludeSectionalPlan: Boolean, listPlanId: List<Int>) {
        with(examsTestScreenUiState) {
            // The loading dialog is raised before the request and is not cleared anywhere in this
            // method.
            loadingDialog.value = true
            call(
                method = {
                    planReposity.addToCart(userId, isIncludeSectionalPlan, listPlanId)
                },
                status = addToCardStatus,
                display = ProgressDisplay.SCREEN,
                onSuccess = addToCartCallback(this)
            )
        }
    }

    /**
     * catID defaults to 0 and selectedTime to an empty map; both are passed to the repository
     * unchanged.
     */
    fun prepareTest(
        userId: Int,
        testId: Int,
        testMode: String,
        language: String,
        catID: Int = 0,
        selectedTime: Map<Int, Int> = mapOf(),
    ) {

        with(examsTestScreenUiState) {
            call(
                method = {
                    repository.prepareTest(userId, testId, testMode, language, catID, selectedTime)
                },
                status = statusPrepare,
                display = ProgressDisplay.SCREEN,
                onSuccess = prepareTestCallback(this)
            )
        }
    }

    /**
     * Checks whether a retake is possible, with dialog progress and its own statusCheckRetake.
     */
    fun checkRetake(userId: Int, testId: Int, utSrNo: Int, groupId: Int) {
        with(examsTestScreenUiState) {
            call(
                method = {
                    repository.checkRetakeTest(userId, testId, utSrNo, groupId)
                },
                status = statusCheckRetake,
                display = ProgressDisplay.DIALOG,
                onSuccess = checkRetakeCallback(this)
            )
        }
    }

    /**
     * Shares statusPrepare with prepareTest, so that status does not tell a retake from a first
     * attempt; this one shows dialog progress instead of screen progress.
     */
    fun prepareRetakeTest(
        userId: Int,
        testId: Int,
        testMode: String,
        language: String,
        utSrNo: Int = 0
    ) {
        with(examsTestScreenUiState) {
            call(
                method = {
                    repository.prepareRetakeTest(userId, testId, testMode, language, utSrNo)
                },
                status = statusPrepare,
                display = ProgressDisplay.DIALOG,
                onSuccess = prepareRetakeTestCallback(this)
            )
        }
    }


    /**
     * The success callback receives categoryId and the whole view model, not just the tips state.
     */
    fun getTestData(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        isRetake: Boolean,
        categoryId: Int = 0
    ) {
        with(tipsTestScreenUiState) {
            call(
                method = {
                    repository.getTestData(utSrNo, userId, testId, isRetake, categoryId)
                },
                status = status,
                display = ProgressDisplay.SCREEN,
                onSuccess = getTestDataCallback(categoryId, this@TestZoneViewModel)
            )
        }
    }

    fun getTestDataMore(
        utSrNo: Int, userId: Int, testId: Int, isRetake: Boolean, indexOf: Int = 0, catId: Int = 0
    ) {
        // Intentionally does nothing
    }

    /**
     * isRetake is read from the start-screen arguments when the request runs, and it picks retake
     * or normal submission. The response is not passed to onSuccess, and onError receives the
     * failure string.
     */
    fun submitTestData(
        dataJson: JSONObject,
        submitStatus: MutableState<Status>,
        onError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        call(
            method = {
                repository.submitTest(
                    testZoneStartTestScreenUiState.startTestZoneArgs.value.isRetake,
                    dataJson
                )
            },
            status = submitStatus,
            display = ProgressDisplay.DIALOG,
            onSuccess = { onSuccess() },
            onFailure = onError
        )
    }

    fun getSolutionTestData(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        solutionMode: String,
        isRetake: Boolean,
        cUtSrNo: Int,
        indexOf: Int = -1
    ) {
        with(solutionTestScreenUiState) {
            // An indexOf of -1 loads the whole solution with category id 0 and reports on the
            // screen's main status. Any other value picks the category pair at that index, sends
            // only its first element, and uses a fresh Status that the screen state does not hold,
            // so a per-category load leaves the main status alone.
            val category = if (indexOf == -1)
                Pair(0, 0)
            else
                this.category[indexOf]

            val currentStatus = if (indexOf == -1) status else mutableStateOf(Status())

            callV2(
                method = {
                    repository.getSolutionTestData(
                        utSrNo,
                        userId,
                        testId,
                        solutionMode,
                        isRetake,
                        cUtSrNo,
                        category.first
                    )
                },
                status = currentStatus,
                display = ProgressDisplay.SCREEN,
                onSuccess = getSolutionTestDataCallback(
                    catId = indexOf,
                    solutionTestScreenUiState = this,
                    category = category
                )
            )
        }
    }

    fun getCouponCode(
        userId: Int,
        testId: Int,
        status: MutableState<Status> = mutableStateOf(Status())
    ) {
        // The coupon dialog opens only when couponCode is neither null nor empty and
        // showCouponCode is exactly true, so a null flag counts as false. The non-short-circuit
        // and evaluates both sides.
        call(
            method = {
                repository.getCoupon(userId, testId)
            },
            status = status,
            display = ProgressDisplay.SCREEN,
            onSuccess = {
                if (!(it.couponCode.isNullOrEmpty()) and (it.showCouponCode == true)) {
                    // The data is stored before the flag is raised, so the dialog never opens
                    // without it.
                    analysisTestScreenUiState.couponCodeData.value = it
                    analysisTestScreenUiState.showCouponCodeDialog.value = true
                }
            }
        )
    }

    /**
     * The caller owns both status and res. Result handling is built around the res it passes in,
     * and nothing goes into the analysis screen state here.
     */
    fun getSmartAnalisys(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        cUtSrNo: Int,
        status: MutableState<Status>,
        res: MutableState<SmartAnalysisResponseModel>
    ) {
        call(
            method = { repository.getSmartAnalysis(utSrNo, userId, testId, cUtSrNo) },
            status = status,
            display = ProgressDisplay.SCREEN,
            onSuccess = getSmartAnalisysCallback(res)
        )
    }

    /**
     * Same pattern as getSmartAnalisys but for a retake, and without cUtSrNo.
     */
    fun getSmartRetakeAnalisys(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        status: MutableState<Status>,
        res: MutableState<SmartAnalysisRetakeResponseModel>
    ) {
        call(
            method = { repository.getSmartRetakeAnalysis(utSrNo, userId, testId) },
            status = status,
            display = ProgressDisplay.SCREEN,
            onSuccess = getSmartRetakeAnalisysCallback(res)
        )
    }

    /**
     * Save and delete share bookMarkStatus and pass no success callback, so that status is the
     * only outcome recorded. Here testId is an Int, while deletebookmark takes it as a String.
     */
    fun saveBookmark(
        testId: Int, userId: String, tQAutoID: String
    ) {
        call(
            method = { repository.saveBookMark(testId, userId, tQAutoID) },
            status = solutionTestScreenUiState.bookMarkStatus,
            display = ProgressDisplay.SCREEN
        )
    }

    fun deletebookmark(
        testId: String, userId: String, tQAutoID: String
    ) {
        call(
            method = { repository.deleteBookMark(testId, userId, tQAutoID) },
            status = solutionTestScreenUiState.bookMarkStatus,
            display = ProgressDisplay.SCREEN
        )
    }

    fun raiseDoubt(
        language: String,
        tQAutoID: Int,
        utSrNo: String,
        userId: String,
        testId: String,
        doubt: String
    ) {
        // The loading dialog is raised before the request and not cleared in this method; the
        // outcome goes to raiseDoubtStatus.
        solutionTestScreenUiState.loadingDialoag.value = true
        call(
            method = {
                repository.raiseDoubt(
                    language, tQAutoID, utSrNo, userId, testId, doubt
                )
            },
            status = solutionTestScreenUiState.raiseDoubtStatus,
            display = ProgressDisplay.SCREEN
        )
    }

    fun getCheckCompareWithFriend(
        testId: Int, userId: Int, emailId: String
    ) {
        with(analysisTestScreenUiState) {
            loadingDialoag.value = true
            // Uses callV2 with compareStatus, after loadingDialoag has been raised; this method
            // does not clear the dialog.
            callV2(
                method = {
                    repository.getCheckCompareWithFriend(testId, userId, emailId)
                },
                status = compareStatus,
                display = ProgressDisplay.SCREEN,
                onSuccess = getCheckCompareWithFriendCallback(this)
            )
        }
    }


    /**
     * Reads the user id with the context passed in, not the injected one, and writes it from a
     * coroutine, so userId keeps its previous value until that finishes.
     */
    fun loadUserId(context: Context) {
        viewModelScope.launch {
            examsTestScreenUiState.userId.value = getUserID(context)
        }
    }


    fun registerLiveTest(
        userId: Int,
        testId: Int,
        context: Context,
        onSuccess: () -> Unit
    ) {
        // A fresh Status is made for each call and kept nowhere, so the outcome reaches the screen
        // only through the two callbacks, both of which get the context. No display argument is
        // passed.
        call(
            method = {
                repository.registerLiveTest(userId, testId)
            }, status = mutableStateOf(Status()),
            onFailure = registerLiveTestCallback(context),
            onSuccess = registerLiveTestSuccessCallback(onSuccess, context)
        )
    }

    fun getTestZoneChallengeTime(testId: Int) {
        call(
            method = {
                repository.getTimeChallengeTime(testId)
            }, status = examsTestScreenUiState.challengeTimeStatus,
            display = ProgressDisplay.SCREEN,
            onSuccess = { state ->
                examsTestScreenUiState.challengeTimeList.apply {
                    // Clearing before adding replaces the earlier challenge times instead of
                    // appending to them.
                    clear()
                    addAll(state)
                }
            }
        )
    }


}
