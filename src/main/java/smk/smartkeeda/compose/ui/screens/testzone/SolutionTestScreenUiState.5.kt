package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.compose.util.SolutionType

/**
 * Holds the UI state of the solution test screen.
 */
class SolutionTestScreenUiState @JvmOverloads constructor(
    private val bookMarkStatus: MutableState<Status>,
    private val isDrag: MutableState<Boolean>,
    private val raiseDoubtStatus: MutableState<Status>,
    private val startTestZoneArgs: MutableState<StartTestZoneArgs>,
    private val status: MutableState<Status>,
    private val testData: MutableState<VSTestData?>,
    private val sectionList: SnapshotStateList<VSTestSection>,
    private val menuItem: SnapshotStateList<Triple<String, Int, Int>>,
    private var currentSectionPosition: MutableState<Int>,
    private val currentQuestionPosition: MutableState<Int>,
    private var currentQuestionsListSize: MutableState<Int>,
    private var isLangHindiSelected: MutableState<Boolean>,
    private var isTestRunning: MutableState<Boolean>,
    private var isLoadAll: MutableState<Boolean>,
    private var isObservePageChanges: MutableState<Boolean>,
    private var milliSecondsLeft: MutableState<Long>,
    private var milliSecondsLeftUser: MutableState<Long>,
    private var category: SnapshotStateList<Pair<Int, Int>>,
    private var totalQuestionNo: MutableState<Int>,
    private val catIds: SnapshotStateList<Int>,
    private val catConectedIds: SnapshotStateList<Int>,
    private val menuItems: SnapshotStateList<String>,
    private val userId: MutableState<Int>,
    private val submitButton: MutableState<String>,
    private val isFilter: MutableState<Boolean>,
    private val solutionMode: SolutionType = SolutionType.PRACTICE,
    private val currentSection: MutableState<VSTestSection?> = mutableStateOf(null),
    private val currentQuestion: MutableState<VSQuestionData?> = mutableStateOf(null),
)
