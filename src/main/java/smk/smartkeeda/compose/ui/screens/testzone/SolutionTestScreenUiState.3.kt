package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

// Optional state holders have defaults, so Java callers get one constructor per trailing argument.
class SolutionTestScreenUiState @JvmOverloads constructor(
    private val bookMarkStatus: MutableState<Status?>,
    private val isDrag: MutableState<Boolean?>,
    private val raiseDoubtStatus: MutableState<Status?>,
    private val startTestZoneArgs: MutableState<StartTestZoneArgs?>,
    private val status: MutableState<Status?>,
    private val testData: MutableState<VSTestData>,
    private val sectionList: SnapshotStateList<VSTestSection?>,
    private val menuItem: SnapshotStateList<Triple<String?, Int?, Int?>?>,
    private var currentSectionPosition: MutableState<Int?>,
    private val currentQuestionPosition: MutableState<Int?>,
    private var currentQuestionsListSize: MutableState<Int?>,
    private var isLangHindiSelected: MutableState<Boolean?>,
    private var isTestRunning: MutableState<Boolean?>,
    private var isLoadAll: MutableState<Boolean?> = mutableStateOf(false),
    private var isObservePageChanges: MutableState<Boolean?> = mutableStateOf(false),
    private var milliSecondsLeft: MutableState<Long?> = mutableStateOf(0L),
    private var milliSecondsLeftUser: MutableState<Long?> = mutableStateOf(0L),
    private var category: SnapshotStateList<Pair<Int, Int?>?> = mutableStateListOf(),
    private var totalQuestionNo: MutableState<Int?> = mutableStateOf(0),
) {

}
