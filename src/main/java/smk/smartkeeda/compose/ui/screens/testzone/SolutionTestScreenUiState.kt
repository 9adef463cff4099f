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

// Observable state holders of the solution test screen, with their default values.
data class SolutionTestScreenUiState(
    val bookMarkStatus: MutableState<Status> = mutableStateOf(Status()),
    val isDrag: MutableState<Boolean> =  mutableStateOf(false),
    val raiseDoubtStatus: MutableState<Status> = mutableStateOf(Status()),
    val startTestZoneArgs : MutableState<StartTestZoneArgs> = mutableStateOf(StartTestZoneArgs()),
    val status : MutableState<Status> = mutableStateOf(Status()),
    val testData : MutableState<VSTestData> = mutableStateOf(VSTestData()),
    val sectionList : SnapshotStateList<VSTestSection> = mutableStateListOf(),
    val menuItem : SnapshotStateList<Triple<String, Int, Int>> = mutableStateListOf(),
    var currentSectionPosition : MutableState<Int> = mutableStateOf(0),
    val currentQuestionPosition : MutableState<Int> = mutableStateOf(0),
    var currentQuestionsListSize: MutableState<Int> = mutableStateOf(99),
    var isLangHindiSelected : MutableState<Boolean> = mutableStateOf(false),
    var isTestRunning : MutableState<Boolean> = mutableStateOf(false),
    var isLoadAll : MutableState<Boolean> = mutableStateOf(false),
    var isObservePageChanges: MutableState<Boolean> = mutableStateOf(true),
    private var milliSecondsLeft : MutableState<Long> = mutableStateOf(0L),
    private var milliSecondsLeftUser : MutableState<Long> = mutableStateOf(0L),
    private var category : SnapshotStateList<Pair<Int, Int>> = mutableStateListOf(),
    private var totalQuestionNo : MutableState<Int> = mutableStateOf(0),
    private val catIds : SnapshotStateList<Int> = mutableStateListOf(),
    private val catConectedIds : SnapshotStateList<Int> = mutableStateListOf(),
    private val menuItems : SnapshotStateList<String> = mutableStateListOf(),
    private val userId: MutableState<Int> = mutableStateOf(0),
    private val submitButton: MutableState<String> = mutableStateOf("Submit"),
    private val isFilter : MutableState<Boolean> = mutableStateOf(false),
    private var solutionMode : SolutionType = SolutionType.Viewmode,
    private val currentSection: MutableState<VSTestSection> = mutableStateOf(VSTestSection()),
    private val currentQuestion : MutableState<VSQuestionData> = mutableStateOf(VSQuestionData()),
    private val reattemp: MutableState<Boolean> = mutableStateOf(false),
    private val attempQuestion: MutableState<Boolean> = mutableStateOf(false),
    private val time : MutableState<Int> = mutableStateOf(0),
    private val showTimer  : MutableState<Boolean> = mutableStateOf(false),
    private val startTimer : MutableState<Boolean> = mutableStateOf(false),
    private val showQuestionPallet : MutableState<Int> = mutableStateOf(0),
    private val BookMark : MutableState<Boolean> = mutableStateOf(false),
    private val loadingDialoag : MutableState<Boolean> = mutableStateOf(false),
    private val horizontalPagerEnable : MutableState<Boolean> = mutableStateOf(true),
    private val doubt : MutableState<String> = mutableStateOf(""),

)
