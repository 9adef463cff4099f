package smk.smartkeeda.compose.ui.screens.testzone

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.compose.util.SolutionType

data class SolutionTestScreenUiState @JvmOverloads constructor (
    private val bookMarkStatus: MutableState<Status> = mutableStateOf(Status.LOADING),
    private val isDrag: MutableState<Boolean> = mutableStateOf(false),
    private val raiseDoubtStatus: MutableState<Status> = mutableStateOf(Status.LOADING),
    private val startTestZoneArgs: MutableState<StartTestZoneArgs?> = mutableStateOf(null),
    private val status: MutableState<Status> = mutableStateOf(Status.LOADING),
    private val testData: MutableState<VSTestData?> = mutableStateOf(
        VSTestData(
            0,
            "",
            "",
            "",
            0,
            "",
            "",
            true,
            "",
            mutableListOf()
        )
    ),
    private val sectionList: SnapshotStateList<VSTestSection> = mutableStateListOf(),
    private val menuItem: SnapshotStateList<Triple<String, Int, Int>> = mutableStateListOf(),
    private var currentSectionPosition: MutableState<Int> = mutableIntStateOf(0),
    private val currentQuestionPosition: MutableState<Int> = mutableIntStateOf(-1),
    private var currentQuestionsListSize: MutableState<Int> = mutableIntStateOf(9999999),
    private var isLangHindiSelected: MutableState<Boolean> = mutableStateOf(false),
    private var isTestRunning: MutableState<Boolean> = mutableStateOf(true),
    private var isLoadAll: MutableState<Boolean> = mutableStateOf(true),
    private var isObservePageChanges: MutableState<Boolean> = mutableStateOf(false),
    private var milliSecondsLeft: MutableState<Long> = mutableLongStateOf(0),
    private var milliSecondsLeftUser: MutableState<Long> = mutableLongStateOf(0),
    private var category: SnapshotStateList<Pair<Int, Int>> = mutableStateListOf(),
    private var totalQuestionNo: MutableState<Int> = mutableIntStateOf(0),
    private val catIds: SnapshotStateList<Int> = mutableStateListOf(),
    private val catConectedIds: SnapshotStateList<Int> = mutableStateListOf(),
    private val menuItems: SnapshotStateList<String> = mutableStateListOf(),
    private val userId: MutableState<Int> = mutableIntStateOf(0),
    private val submitButton: MutableState<String> = mutableStateOf("Loading"),
    private val isFilter: MutableState<Boolean> = mutableStateOf(false),
    private val solutionMode: SolutionType,
    private val currentSection: MutableState<VSTestSection?> = mutableStateOf(VSTestSection(0, "", "", "", "", "", "", mutableListOf())),
    private val currentQuestion: MutableState<VSQuestionData?> = mutableStateOf(VSQuestionData(0, "", "", mutableListOf(), "", false)),
    private val reattemp: MutableState<Boolean> = mutableStateOf(true),
    private val attempQuestion: MutableState<Boolean> = mutableStateOf(false),
    private val time: MutableState<Int> = mutableIntStateOf(-1),
    private val showTimer: MutableState<Boolean> = mutableStateOf(false),
    private val startTimer: MutableState<Boolean> = mutableStateOf(true),
    private val showQuestionPallet: MutableState<Int> = mutableIntStateOf(View.GONE),
    private val BookMark: MutableState<Boolean> = mutableStateOf(false),
) {


}
