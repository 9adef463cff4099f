/*
 * Holds the state of a test-taking screen as Compose snapshot state: the test data and sections,
 * the current section and question positions, timers, the selected language and answer, dialog
 * flags and request statuses. Each property is a state holder, so composables that read its value
 * or list contents recompose when it is written. A new instance starts with empty lists, zeroed
 * counters, positions and milliseconds, every dialog flag false, "English" as the selected
 * language, "Submit" as the button label and showQuestionPallet at -1. The loading dialog text is
 * a string resource id, not text.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.TestData
import smk.smartkeeda.compose.data.response.testzone.start.TestSection

/**
 * The generated copy() copies references to the same holders rather than making new ones. A copy
 * therefore shares live state with the original, and writing a value through either one changes
 * both. Changes should be made by setting .value or editing a list in place, because the holders
 * are the objects the UI observes. submitSections is the one plain ArrayList, so adding to or
 * removing from it triggers no recomposition. The var properties can also be pointed at a
 * different holder, and a composable that already read the old holder keeps watching that one.
 */
data class TestZoneStartTestScreenUiState(


    val isDrag:MutableState<Boolean> = mutableStateOf(false),

    val startTestZoneArgs: MutableState<StartTestZoneArgs> = mutableStateOf(StartTestZoneArgs()),

    val status: MutableState<Status> = mutableStateOf(Status()),

    val submitStatus: SnapshotStateList<Status> = mutableStateListOf(),

    val testData: MutableState<TestData> = mutableStateOf(TestData()),

    val sectionList: SnapshotStateList<TestSection> = mutableStateListOf(),

    val totalQuestions: MutableState<Int> = mutableStateOf(0),

    var isLangHindiSelected: MutableState<Boolean> = mutableStateOf(false),

    var isLangSelected: MutableState<String> = mutableStateOf("English"),

    var isLoadAll: MutableState<Boolean> = mutableStateOf(false),

    var category: SnapshotStateList<Pair<Int, Int>> = mutableStateListOf(),

    var currentSectionPosition: MutableState<Int> = mutableStateOf(0),

    var currentQuestionPosition: MutableState<Int> = mutableStateOf(0),

    val catIds: SnapshotStateList<Int> = mutableStateListOf(),

    val catConectedIds: SnapshotStateList<Int> = mutableStateListOf(),

    val menuItems: SnapshotStateList<String> = mutableStateListOf(),

    val showQuestionPallet : MutableState<Int> = mutableStateOf(-1),

    var isTestRunning: MutableState<Boolean> = mutableStateOf(false),

    var isLoaded: MutableState<Boolean> = mutableStateOf(false),

    var isObservePageChanges: MutableState<Boolean> = mutableStateOf(true),

    var submitAction: MutableState<String> = mutableStateOf(""),

    var milliSecondsLeft: MutableState<Long> = mutableStateOf(0),

    var milliSecondsLeftUser: MutableState<Long> = mutableStateOf(0),

    var categorySize: MutableState<Int> = mutableStateOf(0),

    val totalQuestionNo: MutableState<Int> = mutableStateOf(0),

    val userId: MutableState<Int> = mutableStateOf(0),

    val submitButton: MutableState<String> = mutableStateOf("Submit"),

    val isFilter: MutableState<Boolean> = mutableStateOf(false),

    val isFirstQuestionLoad: MutableState<Boolean> = mutableStateOf(false),

    val submitDialog: MutableState<Boolean> = mutableStateOf(false),

    val timeUpDialog: MutableState<Boolean> = mutableStateOf(false),

    val submitDialogText : MutableState<Int> = mutableStateOf(0),

    val pauseDialog: MutableState<Boolean> = mutableStateOf(false),

    val submitTestStatus: MutableState<Status> = mutableStateOf(Status()),

    val submitTestDialog: MutableState<Boolean> = mutableStateOf(false),

    val loadingDialog: MutableState<Boolean> = mutableStateOf(false),

    val loadingDialogText: MutableState<Int> = mutableStateOf(R.string.loading),

    val submitSections: ArrayList<Int> = arrayListOf(),

    val blingRing: MutableState<Boolean> = mutableStateOf(false),

    val currentSection: MutableState<TestSection> = mutableStateOf(TestSection()),

    val currentQuestion: MutableState<QuestionData> = mutableStateOf(QuestionData()),

    val selectedOption: MutableState<String> = mutableStateOf(""),

    val mark: MutableState<Boolean> = mutableStateOf(false),

    val max: MutableState<Int> = mutableStateOf(0),

    val isSingle: MutableState<Boolean> = mutableStateOf(true),

    val isTestStart: MutableState<Boolean> = mutableStateOf(false)
)
