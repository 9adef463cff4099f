package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.compose.util.SolutionType

// UI state of the test-zone solution screen.
data class SolutionTestScreenUiState(
    val bookMarkStatus: MutableState<Status> = mutableStateOf(Status.Idle),
    val isDrag: MutableState<Boolean> = mutableStateOf(false),
    val raiseDoubtStatus: MutableState<Status> = mutableStateOf(Status.Idle),
    val startTestZoneArgs: MutableState<StartTestZoneArgs> = mutableStateOf(
        StartTestZoneArgs(
            exam = "",
            subexam = "",
            paper = "",
            category = "",
            testmode = "",
            testType = "",
            testId =  "",
            userId = "",
            testregId = "",
            testAttemps = "",
            expdate = "",
            resume = ""
        )
    ),
    val status: MutableState<Status> = mutableStateOf(Status.Idle),
    val testData: MutableState<VSTestData> = mutableStateOf(VSTestData(null, null)),
    val sectionList: SnapshotStateList<VSTestSection> = mutableStateListOf<VSTestSection>(),
    val menuItem: SnapshotStateList<Triple<String, Int, Int>> = mutableStateListOf(
        Triple("", 0, 0)
    ),
    var currentSectionPosition: MutableState<Int> = mutableStateOf(0),
    val currentQuestionPosition: MutableState<Int> = mutableStateOf(0),
    var currentQuestionsListSize: MutableState<Int> = mutableStateOf(0),
    var isLangHindiSelected: MutableState<Boolean> = mutableStateOf(false),
    var isTestRunning: MutableState<Boolean> = mutableStateOf(true),
    var isLoadAll: MutableState<Boolean> = mutableStateOf(true),
    var isObservePageChanges: MutableState<Boolean> = mutableStateOf(true),
    var milliSecondsLeft: MutableState<Long> = mutableStateOf(0L),
    var milliSecondsLeftUser: MutableState<Long> = mutableStateOf(0L),
    var category: SnapshotStateList<Pair<Int, Int>> = mutableStateListOf(Pair(0, 0)),
    var totalQuestionNo: MutableState<Int> = mutableStateOf(0),
    val catIds: SnapshotStateList<Int> = mutableStateListOf(),
    val catConectedIds: SnapshotStateList<Int> = mutableStateListOf(),
    val menuItems: SnapshotStateList<String> = mutableStateListOf(),
    val userId: MutableState<Int> = mutableStateOf(0),
    val submitButton: MutableState<String> = mutableStateOf("NEXT"),
    val isFilter: MutableState<Boolean> = mutableStateOf(false),
    var solutionMode: SolutionType = SolutionType.ALL,

    val currentSection: MutableState<VSTestSection> = mutableStateOf(VSTestSection(emptyList(), 0, "", 0, 0)),
    val currentQuestion: MutableState<VSQuestionData> = mutableStateOf(VSQuestionData()),
    val reattemp: MutableState<Boolean> = mutableStateOf(false),
    val attempQuestion: MutableState<Boolean> = mutableStateOf(false),
    val time: MutableState<Int> = mutableStateOf(0),
    val showTimer: MutableState<Boolean> = mutableStateOf(false),
    val startTimer: MutableState<Boolean> = mutableStateOf(false),
    val showQuestionPallet: MutableState<Int> = mutableStateOf(0),


    val BookMark: MutableState<Boolean> = mutableStateOf(false),

    val loadingDialoag: MutableState<Boolean> = mutableStateOf(false),

    val horizontalPagerEnable: MutableState<Boolean> = mutableStateOf(true),

    val doubt: MutableState<String> = mutableStateOf("")
)
