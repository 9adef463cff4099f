/*
 * Holds the live-class screen state and the solution state as separate flows. loadInitialData
 * fetches the drill list and the chapters, splits drills into live and upcoming, and starts one
 * countdown per upcoming drill that adds it to the live list when it ends. Previous drill data is
 * fetched lazily per chapter and tracked in chapterStatus, with "Tournament" as the key when the
 * chapter id is null. loadInitialData must succeed first, because updateChapter only fetches ids
 * whose entry is Idle, and only that success sets those entries.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.repositories.LiveClassRepository
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.util.LiveClassStatus
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

class LiveClassListViewModel @Inject constructor(
	val repository: LiveClassRepository,
	preferenceManager: PreferenceManager
) : BaseViewModel() {
	
	private val _uiState = MutableStateFlow(LiveClassListUiState())
	val uiState = _uiState.asStateFlow()
	
	// one off ui event
	private val _uiOneOffEvent = MutableStateFlow<LiveClassListUiOneOffEvent?>(null)
	/**
	 * filterNotNull hides the initial null, so collectors see nothing until an event is set.
	 */
	val uiOneOffEvent = _uiOneOffEvent.asStateFlow().filterNotNull()
	private val _solutionUiState = MutableStateFlow(DrillUiState())
	val solutionUiState = _solutionUiState.asStateFlow()
	
  /**
   * Countdown timers keyed by drill id; a reload puts a new EventTimer under each upcoming id.
   */
  private val timerLise = mutableMapOf<String, BaseViewModel.EventTimer>()
	
	fun loadInitialData(isDrillActive: (Boolean) -> Unit){
		call(
			method1 = { repository.getDrill() },
			method2 = { repository.getChapters() },
			onStart = {
				_uiState.update { it.copy(status = Status.Loading) }
			},
			onFailure = { error ->
				_uiState.update {
					it.copy(status = error.asStatus())
				}
			},
			onSuccess = { drill1, chapters ->
				val serverTime = TimeHelper.convertToDateFormat(drill1.dateTime)
				
				//Handle Live Drill
				val liveDrill = drill1.drills.filter { it.status == LiveClassStatus.Live }
				
				//Handle upcoming drills
				val upcomingDrills = drill1.drills.filter { it.status == LiveClassStatus.Upcoming }
				
				isDrillActive(liveDrill.isNotEmpty())
				val timers = mutableMapOf<String, MutableStateFlow<Long>>()
				
				val upcomingDrillList = upcomingDrills.map {
					// Start times are parsed with the same helper as the server time, so both
					// millisecond values are comparable.
					val startTimeDate = TimeHelper.convertToDateFormat(it.dateTime)
					timerLise[it.id] = EventTimer()
					
					// The flow first holds the start timestamp; resetTimerFlow then pushes
					// remaining-time values into it.
					timers[it.id] = MutableStateFlow(startTimeDate.timeInMillis)
					viewModelScope.launch(Dispatchers.Main) {
						timerLise[it.id]?.apply {
							// The remaining time uses the server's time from the response, not the
							// device clock, e.g. start 10:05:00 with server 10:00:00 gives 300000
							// ms.
							val remainingTime = startTimeDate.timeInMillis - serverTime.timeInMillis
							
							// restart the timer with new duration, pushing its value in a flow that is observable via UI
							resetTimerFlow(
								duration = remainingTime,
								remainingTime = timers[it.id],
								onFinish = {
									// when timer is completed, mark the drill as live in the UI state
									_uiState.update { uiState ->
										uiState.copy(
											liveClass = liveDrill + it.copy(status = LiveClassStatus.Live),
										)
									}
									isDrillActive(true)
								}
							)
						}
						
						// begin the timer
						timerLise[it.id]?.startTimer()
					}
					
					// The map returns each drill unchanged; it is used for the timer setup done
					// for each one.
					it
				}
				
				//update ui State
				_uiState.update {
					it.copy(
						status = Status.Success,
						liveClass = liveDrill,
						upComingClass = upcomingDrillList,
						timerFlow = timers,
						serverTimer = drill1.dateTime,
						selectedChapterId = uiState.value.selectedChapterId ?: chapters.firstOrNull()?.id,
						chapterList = chapters,
						chapterStatus = chapters.associate { chapter -> chapter.id to Status.Idle }
					)
				}
			}
		)
	}
	
	/**
	 * A null chapter id is stored under the "Tournament" key in chapterStatus and
	 * previousChapterData.
	 */
	fun getPreviousDrillData(chapterId: String? = uiState.value.selectedChapterId) {
		call(
			method = { repository.getPreviousDrill(chapterId) },
			onStart = {
				val id = chapterId ?: "Tournament"
				_uiState.update {
					// Marks the key as loading and clears its old list, so the UI shows no stale
					// data while the fetch runs.
					it.copy(
						chapterStatus = it.chapterStatus + (id to Status.Loading),
						previousChapterData = it.previousChapterData + (id to emptyList())
					)
				}
			},
			onFailure = { error ->
				val id = chapterId ?: "Tournament"
				_uiState.update {
					// On failure, previousChapterData keeps the empty list set in onStart.
					it.copy(chapterStatus = it.chapterStatus + (id to error.asStatus()))
				}
			},
			onSuccess = { previousData ->
				val id = chapterId ?: "Tournament"
				_uiState.update {
					it.copy(
						chapterStatus = it.chapterStatus + (id to Status.Success),
						previousChapterData = it.previousChapterData + (id to previousData.reversed())
					)
				}
			}
		)
	}
	
	fun loadSolution(drill: LiveDrill) {
		call(
			method = { repository.loadSolutionData(drill.id, drill.udsr) },
			onStart = {
				_solutionUiState.update {
					it.copy(mainStatus = Status.Loading)
				}
			},
			onFailure = { error ->
				_solutionUiState.update {
					it.copy(mainStatus = error.asStatus())
				}
			},
			onSuccess = { data ->
				val testData = data.map {
					// Each solution item becomes a Question holding the correct and selected
					// options, so the drill UI can show both.
					Question(
						quesId = it.id,
						ques = it.queInEnglish,
						quesHin = it.queInHindi,
						optionList = it.optionList,
						optRight = it.correctOption,
						optSelected = it.selectedOption,
						explanation = it.explanation,
						summary = it.summary,
						summaryHin = it.summaryInHindi,
						spentTime = it.spentTime,
					)
				}
				
				val resultData = mapOf(1 to TestDataNewModel(passageQues = testData))
				_solutionUiState.update {
					// All questions go under the single key 1.
					it.copy(
						mainStatus = Status.Success,
						tests = resultData
					)
				}
			}
		)
	}
	
	fun updateChapter(chapterId: String) {
		// The selection changes even when no fetch follows.
		_uiState.update {
			it.copy(selectedChapterId = chapterId)
		}
		
		// Only load chapters whose data has not been fetched yet
		if (uiState.value.chapterStatus[chapterId] != Status.Idle) {
			return
		}
		
		getPreviousDrillData(chapterId)
	}
	
	fun updateDrillType(drill: LiveDrillType) {
		_uiState.update {
			it.copy(selectedDrillType = drill)
		}
		
		// Check if the data has already been fetched
		if (drill != LiveDrillType.Tournament || uiState.value.chapterStatus["Tournament"] != Status.Idle) {
			return
		}
		
		// Fetch the data if it hasn't been fetched before
		getPreviousDrillData("Tournament")
	}
}
