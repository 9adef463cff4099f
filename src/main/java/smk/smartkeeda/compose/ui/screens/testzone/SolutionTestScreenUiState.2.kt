package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.Pair
import kotlin.Triple
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.compose.util.SolutionType

class SolutionTestScreenUiState @JvmOverloads constructor(
    bookMarkStatus: MutableState<Status> = mutableStateOf(Status.Idle),
    isDrag: MutableState<Boolean> = mutableStateOf(false),
    raiseDoubtStatus: MutableState<Status> = mutableStateOf(Status.Idle),
    startTestZoneArgs: MutableState<StartTestZoneArgs> = mutableStateOf(
        StartTestZoneArgs("", 0)
    ),
    status: MutableState<Status> = mutableStateOf(Status.Idle),
    testData: MutableState<VSTestData> = mutableStateOf(VSTestData()),
    sectionList: SnapshotStateList<VSTestSection> = mutableStateListOf(),
    menuItem: SnapshotStateList<Triple<String, Int, Int>> = mutableStateListOf(),
    currentSectionPosition: MutableState<Int> = mutableStateOf(-1),
    currentQuestionPosition: MutableState<Int> = mutableStateOf(0),
    currentQuestionsListSize: MutableState<Int> = mutableStateOf(0),
    isLangHindiSelected: MutableState<Boolean> = mutableStateOf(false)
) {
    /**
     * These fields keep the same holder objects that were passed in, so a write through either
     * reference is seen by both.
     */
    private val _isDrag = isDrag
    private val _bookMarkStatus = bookMarkStatus
    private val _raiseDoubtStatus = raiseDoubtStatus
    private val _startTestZoneArgs = startTestZoneArgs
    private val _status = status
    private val _testData = testData

    private val _sectionList = sectionList
    private val _menuItem = menuItem

    /**
     * Starts at -1, which is not a valid index into sectionList, so set it before indexing. The
     * question position starts at 0.
     */
    private var _currentSectionPosition = currentSectionPosition
    private val _currentQuestionPosition = currentQuestionPosition
    private var _currentQuestionsListSize = currentQuestionsListSize
    private var _isLangHindiSelected = isLangHindiSelected
    private var _isObservePageChanges: MutableState<Boolean> = mutableStateOf(false)
    private var _millisecondsLeft: MutableState<Long> = mutableStateOf(0L)
    private var _millisecondsLeftUser: MutableState<Long> = mutableStateOf(0L)
    private var _categoryList: SnapshotStateList<Pair<Int, Int>> = mutableStateListOf()
    private var _totalQuestions: MutableState<Int> = mutableStateOf(0)

    /**
     * Unlike the constructor holders, these are created fresh for each instance and cannot be
     * shared.
     */
    private val _catIds = mutableStateListOf<Int>()
    private val _catConectedIds = mutableStateListOf<Int>()
    private val _menuItems = mutableStateListOf<String>()
    private val _userId = mutableStateOf(-1)
    private val _submitButton = mutableStateOf("")
    private val _isFilter = mutableStateOf(false)
    /**
     * Reading solutionMode before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var _solutionMode: SolutionType
    private val _currentSection = mutableStateOf(VSTestSection())
    private val _currentQuestion = mutableStateOf(VSQuestionData())
    private val _reattemp = mutableStateOf(false)
    private val _attempQuestion = mutableStateOf(false)
    private val _time = mutableStateOf(0)
    private val _showTimer = mutableStateOf(false)
    private val _startTimer = mutableStateOf(false)
    private val _showQuestionPallet = mutableStateOf(0)

    private val _BookMark = mutableStateOf(false)
    private val _loadingDialoag = mutableStateOf(false)
    private val _horizontalPagerEnable = mutableStateOf(true)

    private val _doubt = mutableStateOf("")

    /**
     * The setter replaces the holder object itself, not its value. Code still reading the old
     * holder stops seeing changes, so assign .value to update observers.
     */
    var isObservePageChanges
        get() = _isObservePageChanges
        set(value) {
            _isObservePageChanges = value
        }


    var milliSecondsLeft
        get() = _millisecondsLeft
        set(value) {
            _millisecondsLeft = value
        }

    var milliSecondsLeftUser
        get() = _millisecondsLeftUser
        set(value) {
            _millisecondsLeftUser = value
        }

    var category
        get() = _categoryList
        set(value) {
            _categoryList = value
        }

    var totalQuestionNo
        get() = _totalQuestions
        set(value) {
            _totalQuestions = value
        }

    /**
     * These return the live holders, so callers change state by writing .value directly.
     */
    val catIds get() = _catIds
    val catConectedIds get() = _catConectedIds
    val menuItems get() = _menuItems
    val userId get() = _userId
    val submitButton get() = _submitButton
    val isFilter get() = _isFilter

    var solutionMode
        get() = _solutionMode
        set(value) {
            _solutionMode = value
        }

    val currentSection get() = _currentSection
    val currentQuestion get() = _currentQuestion
    val reattemp get() = _reattemp
    val attempQuestion get() = _attempQuestion
    val time get() = _time
    val showTimer get() = _showTimer
    val startTimer get() = _startTimer
    val showQuestionPallet get() = _showQuestionPallet
    val BookMark get() = _BookMark
    val loadingDialoag get() = _loadingDialoag
    val horizontalPagerEnable get() = _horizontalPagerEnable
    val doubt get() = _doubt
}
