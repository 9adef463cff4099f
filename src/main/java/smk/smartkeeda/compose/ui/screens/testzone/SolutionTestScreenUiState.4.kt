package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

// State holders for the solution test screen; the trailing state has defaults.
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
    val catIds: SnapshotStateList<Int> ,
    val catConectedIds: SnapshotStateList<Int> = mutableStateListOf(),
    val menuItems: SnapshotStateList<String> = mutableStateListOf(),
    val userId: MutableState<Int?> = mutableStateOf(null),
    val submitButton: MutableState<String?> = mutableStateOf(null),

    )
