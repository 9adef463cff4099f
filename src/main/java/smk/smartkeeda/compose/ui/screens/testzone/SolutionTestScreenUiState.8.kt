package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.ApiService
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.compose.util.SolutionType

/**
 * State holder for the solution test screen.
 */
data class SolutionTestScreenUiState @JvmOverloads constructor(
    val bookMarkStatus: MutableState<Status>,
    val isDrag: MutableState<Boolean>,
    val raiseDoubtStatus: MutableState<Status>,
    val startTestZoneArgs: MutableState<StartTestZoneArgs>,

    val status: MutableState<Status>,

    val testData: MutableState<VSTestData>,
    val sectionList: SnapshotStateList<VSTestSection>,
    val menuItem: SnapshotStateList<Triple<String, Int, Int>>,
    var currentSectionPosition: MutableState<Int>,

    val currentQuestionPosition: MutableState<Int>,
    var currentQuestionsListSize: MutableState<Int>,
    var isLangHindiSelected: MutableState<Boolean>,
    var isTestRunning: MutableState<Boolean>,
    var isLoadAll: MutableState<Boolean>,
    var isObservePageChanges: MutableState<Boolean>,

    var milliSecondsLeft: MutableState<Long>,
    var milliSecondsLeftUser: MutableState<Long>,
    var category: SnapshotStateList<Pair<Int, Int>>,
    var totalQuestionNo: MutableState<Int>,
    val catIds: SnapshotStateList<Int>,
    val catConectedIds: SnapshotStateList<Int>,
    val menuItems: SnapshotStateList<String>,
    val userId: MutableState<Int>,
    val submitButton: MutableState<String>,
    val isFilter: MutableState<Boolean>,
    var solutionMode: SolutionType,
    val currentSection: MutableState<VSTestSection>,
    val currentQuestion: MutableState<VSQuestionData>,
    val reattemp: MutableState<Boolean>,
    val attempQuestion: MutableState<Boolean>,
    val time: MutableState<Int>,
    val showTimer: MutableState<Boolean>,
    val startTimer: MutableState<Boolean>,
    val showQuestionPallet: MutableState<Int>,
    val BookMark: MutableState<Boolean>,
    val loadingDialoag: MutableState<Boolean>,
    val horizontalPagerEnable: MutableState<Boolean> = mutableStateOf(true),
    val doubt: MutableState<String> = mutableStateOf("")

) {
    // Builds a new state with fresh MutableState and SnapshotStateList holders, so nothing is
    // shared with this instance. A data class copy() would be shallow and share the same holders,
    // so a write through one instance would show in the other. Starting values are status LOADING,
    // isTestRunning and isLoadAll true, position 0 and submitButton "Open". solutionMode starts as
    // STUDENT; it is a plain var, not snapshot state, so changing it does not by itself trigger
    // recomposition.
    fun createInstance(mockApi: ApiService): SolutionTestScreenUiState {

        // sectionList, menuItem and category each start with one placeholder element rather than
        // empty, so their size is 1 and index 0 can be read before real data arrives. catIds,
        // catConectedIds and menuItems start empty. Code that fills the first three must replace
        // or clear the placeholder, or it stays as an extra entry.
        return SolutionTestScreenUiState(
            bookMarkStatus = mutableStateOf(Status.LOADING),
            isDrag = mutableStateOf(false),
            raiseDoubtStatus = mutableStateOf(Status.LOADING),
            startTestZoneArgs = mutableStateOf<StartTestZoneArgs>(StartTestZoneArgs()),

            status = mutableStateOf(Status.LOADING),
            testData = mutableStateOf(VSTestData()),
            sectionList = mutableStateListOf(VSTestSection()),
            menuItem = mutableStateListOf(Triple("", 0, 0)),
            currentSectionPosition = mutableStateOf(0),
            currentQuestionPosition = mutableStateOf(0),

            currentQuestionsListSize = mutableStateOf(0),
            isLangHindiSelected = mutableStateOf(false),
            isTestRunning = mutableStateOf(true),
            isLoadAll = mutableStateOf(true),

            isObservePageChanges = mutableStateOf(false),

            milliSecondsLeft = mutableStateOf(0L),
            milliSecondsLeftUser = mutableStateOf(999999L),
            category = mutableStateListOf(Pair(0, 0)),
            totalQuestionNo = mutableStateOf(0),
            catIds = mutableStateListOf(),
            catConectedIds = mutableStateListOf(),
            menuItems = mutableStateListOf(),
            userId = mutableStateOf(0),
            submitButton = mutableStateOf("Open"),
            isFilter = mutableStateOf(
                false
            ),
            solutionMode = SolutionType.STUDENT,
            currentSection = mutableStateOf(VSTestSection()),
            currentQuestion = mutableStateOf(VSQuestionData()),
            reattemp = mutableStateOf(false),
            attempQuestion = mutableStateOf(false),
            time = mutableStateOf(0),
            showTimer = mutableStateOf(false),
            startTimer = mutableStateOf(false),
            showQuestionPallet = mutableStateOf(0),
            BookMark = mutableStateOf(false),
            loadingDialoag = mutableStateOf(false),
            horizontalPagerEnable = mutableStateOf(true),

            doubt = mutableStateOf("")
        )
    }
}
