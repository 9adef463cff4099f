/*
 * Drives the course lecture screen. It keeps one CourseLectureUiState in a state flow and sends
 * one-off events, such as toasts and navigation, through a channel. On creation it makes sure an
 * auth token is stored, fetching one when preferences lack it. loadData then fetches course info,
 * builds the tabs, loads faculty courses and plans, and opens a starting lecture through
 * loadClassDetail, which leaves any live HMS room and syncs watched time before switching. For
 * live lectures, initializeHms stores the SDK and joinRoom joins with hmsUpdateListener, whose
 * callbacks feed chat, session-store keys and video tracks into the state, while a one-minute
 * poller leaves the room once the class is reported ended.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.sdk.transcripts.HmsTranscripts
import live.hms.video.sessionstore.HMSKeyChangeListener
import live.hms.video.sessionstore.HmsSessionStore
import live.hms.video.signal.init.HMSTokenListener
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.smartcourse.util.LiveLectureStatus
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

/**
 * Gets its preferences, course and plan repositories and application context by injection, and
 * inherits the newCall and call helpers and the unauthorized hook from BaseViewModel.
 */
class MainViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val repository: CourseRepository,
    val planRepository: NewPlanRepository,
    @ApplicationContext internal val context: Context
) : BaseViewModel() {


    /**
     * Every write goes through update with copy, which swaps the value atomically, so SDK
     * callbacks and coroutines writing at the same time do not overwrite each other's fields.
     */
    internal val _uiState = MutableStateFlow(CourseLectureUiState())
    val uiState: StateFlow<CourseLectureUiState> = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects the
     * event. Through receiveAsFlow each event reaches one collector only, and it is not replayed.
     */
    internal val _oneOffEvent = Channel<CourseUiOneOffEvent>()
    val oneOffEvent = _oneOffEvent.receiveAsFlow()

    /**
     * Holds the room-ended polling job, so there is at most one poller and it can be cancelled.
     */
    private var checkRoomJob: Job? = null

    /**
     * Set by loadData. loadFacultyCourseData uses it to drop the current course from the faculty
     * list.
     */
    var courseId = ""

    /**
     * Stays null until initializeHms runs. Until then, every safe call on it (join, messages,
     * hands, leave) does nothing.
     */
    private var hmsSdk: HMSSDK? = null

    /**
     * Stopped whenever loadClassDetail switches to an accessible lecture.
     */
    internal val apiTimer = EventTimer()


    // Listeners ------------------------------------------------------------------------------------------------------------------------


    val metaDataListener: HMSKeyChangeListener = object : HMSKeyChangeListener {
        // Called for session-store keys registered in onSessionStoreAvailable. Each handled key
        // starts its own coroutine, and keys outside the three listed are ignored.
        override fun onKeyChanged(key: String, value: JsonElement?) {

            when (key) {
                "chatState" -> viewModelScope.launch {
                    applyChatState(value)
                }

                "chatPeerBlacklist" -> viewModelScope.launch {
                    applyNewUserState(value)
                }

                "peer-list" -> {
                    Log.d("okhttpTag", "on Key Changed ${key} ${value}")
                }
            }

        }
    }


    /**
     * Receives every room callback after joinRoom passes it to the SDK.
     */
    private val hmsUpdateListener: HMSUpdateListener =
        object : HMSUpdateListener {
            override fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest) {
                Log.d("okhttpTag", "on Change Track State Request ${details}")
            }

            // Moves the room status out of Loading, which changes how later errors are handled in
            // onError.
            override fun onJoin(room: HMSRoom) {
                Log.d("okhttpTag", "on Join ${room}")

                _uiState.update { it.copy(hmsRoomStatus = Status.Success) }
            }

            // Registers metaDataListener for the same three keys that onKeyChanged handles.
            // Registration errors and successes are both ignored.
            override fun onSessionStoreAvailable(sessionStore: HmsSessionStore) {
                super.onSessionStoreAvailable(sessionStore)

                val keys = listOf("chatState", "chatPeerBlacklist", "peer-list")

                sessionStore.addKeyChangeListener(keys, metaDataListener, object : HMSActionResultListener {
                    override fun onError(error: HMSException) {}

                    override fun onSuccess() {}
                })
            }

            // Skips a message whose messageId is already in hmsMessages, which keeps duplicates
            // out of the chat. The check reads the state at callback time, before the coroutine
            // runs.
            override fun onMessageReceived(message: HMSMessage) {
                val previousMessages = uiState.value.hmsMessages

                if (!previousMessages.any { it.messageId == message.messageId }) {
                    viewModelScope.launch {
                        handleChatMessage(message)
                    }

                }


            }

            override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
                Log.d("okhttpTag", "onPeer Update ${type} ${peer}")
            }

            override fun onRoleChangeRequest(request: HMSRoleChangeRequest) {
                Log.d("okhttpTag", "onRoleChangeRequest ${request}")
            }

            override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {
                Log.d("okhttpTag", "onRoomUpdate ${type} ${hmsRoom}")
            }

            // Every track change of any peer recomputes the displayed track, which also starts or
            // stops the room-ended poller.
            override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {
                updateVideoTrack(peer)
            }

            // Cleanup is left to handleRemovedFromRoom in a coroutine, after the default handling
            // runs.
            override fun onRemovedFromRoom(notification: HMSRemovedFromRoom) {
                super.onRemovedFromRoom(notification)
                viewModelScope.launch {
                    handleRemovedFromRoom(notification)
                }
            }

            // While joining, the error becomes the room status with Error.OTHER, so the screen
            // shows a failed join. After joining, it is shown through showHmsError and the room
            // status is left as it is.
            override fun onError(error: HMSException) {

                if (uiState.value.hmsRoomStatus is Status.Loading) {
                    _uiState.update { it.copy(hmsRoomStatus = Status.Failure(error.message, smk.smartkeeda.shared.util.Error.OTHER)) }
                } else {
                    viewModelScope.launch {
                        showHmsError(error)
                    }
                }
                error.printStackTrace()
            }
        }

    private val hmsTokenListener: HMSTokenListener = object : HMSTokenListener {
        // A token received here goes straight into joinRoom.
        override fun onTokenSuccess(string: String) {
            joinRoom(string)
        }

        override fun onError(error: HMSException) {

        }
    }


    /**
     * Runs once per ViewModel, so the token check happens before any screen call.
     */
    init {
        // on start check if you have auth Token
        checkIfHaveAuthToken()

    }

    fun checkIfHaveAuthToken() {

        viewModelScope.launch {
            // Only a missing token starts a fetch. An existing token is copied into the UI state
            // without any check.
            val token = preferenceManager.getData(PreferenceKeys.SC_AUTH_TOKEN_KEY)

            if (token == null) {
                fetchAuthToken()
            } else {
                loadToken()
            }
        }
    }


    /**
     * Removes the stored token, so the next checkIfHaveAuthToken fetches a new one. The toast is
     * shown on the main dispatcher.
     */
    override fun onUnauthorized() {
        super.onUnauthorized()
        viewModelScope.launch {
            preferenceManager.remove(PreferenceKeys.SC_AUTH_TOKEN_KEY)

            withContext(Dispatchers.Main) {
                showTokenExpiredToast()
            }

        }

    }

    /**
     * Sends both user ids to verifyAuthentication. On success it stores the returned token and
     * reloads it from preferences into the UI state.
     */
    private fun fetchAuthToken() {
        viewModelScope.launch {
            // A missing legacy id becomes "0" and a missing new id becomes an empty string, so the
            // request is still made.
            val legacyId = preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) ?: "0"
            val newId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID) ?: ""

            newCall(
                method = {
                    verifyAuthentication(legacyId.toString(), newId.toString())
                },

                onSuccess = {
                    storeAuthToken(it)
                    loadToken()
                },
            )
        }
    }

    private fun loadToken() {
        viewModelScope.launch {
            val token = preferenceManager.getData(PreferenceKeys.SC_AUTH_TOKEN_KEY)

            // A null token leaves authToken as it is.
            if (token != null) {
                _uiState.update { it.copy(authToken = token) }
            }

        }
    }

    /**
     * Loads the course, then fills the state and starts the follow-up loads in order. The selected
     * tab is set before the main success update, and the purchase flag from that update decides
     * whether a lecture is opened.
     */
    fun loadData(courseId: String, initialClassId: String?) {

        // Stored before the request, so the filter in loadFacultyCourseData compares against this
        // course.
        this.courseId = courseId

        newCall(
            method = {
                repository.getCourseInfo(courseId)
            },
            onStart = {
                _uiState.update { it.copy(status = Status.Loading, courseUrlId = courseId) }
            },
            onFailure = { failure ->
                _uiState.update { it.copy(status = failure.asStatus()) }
            },
            onSuccess = { info ->
                val allClasses = info.syllabus.flatMap { it.classes }

                determineClassTabs(allClasses)

                _uiState.update {
                    // classDetailsList keeps the chapter grouping. Later lookups flatten it to
                    // find a lecture by id.
                    it.copy(
                        status = Status.Success,
                        classDetailsList = info.syllabus,
                        importantFor = info.exams,
                        isBuy = info.isBuy,
                        courseInfo = info,
                        schedule = info.schedule
                    )
                }

                loadFacultyCourseData()

                if (!info.isBuy && uiState.value.plans.isEmpty()) {
                    // Plans are fetched only for courses not bought, and only while the list is
                    // still empty. Just after this, courses not bought stop here, so no lecture
                    // opens for them.
                    loadPlanList()
                }

                if (!uiState.value.isBuy) return@newCall

                val currentClass = getInitialClassDetails(info, initialClassId)


                currentClass?.let { classDetails ->
                    loadClassDetail(
                        classId = classDetails.id,
                        title = classDetails.title,
                        completed = classDetails.isCompleted,
                    )
                }

            }
        )

    }

    /**
     * Picks the lecture to open first. An explicit initialClassId wins, then the first live class
     * with status IsStart, then info.lastClassId.
     */
    private fun getInitialClassDetails(
        info: CourseInfo,
        initialClassId: String?
    ): CourseClassDetails? {
        val allClasses = info.syllabus.flatMap { it.classes }

        val allLiveClasses = allClasses.filter {
            it.isLiveClasses && it.liveStatus == LiveLectureStatus.IsStart
        }

        // Keeps recorded classes and live classes that have started. A live class that has not
        // started can never be returned.
        val allClassesWithLiveLogic = allClasses.filter {
            !(it.isLiveClasses && it.liveStatus != LiveLectureStatus.IsStart)
        }

        // Example: initialClassId is null, and the classes are A (recorded) and B (live, IsStart),
        // so classId is B and B is returned. If initialClassId names a live class that has not
        // started, the result is null and nothing opens.
        val classId =
            initialClassId ?: allLiveClasses.firstOrNull()?.id ?: info.lastClassId

        // A null or empty id, or one matching no allowed class, gives null.
        return allClassesWithLiveLogic.firstOrNull { it.id == classId && !classId.isNullOrEmpty() }
    }


    // Lecture Detail----------------------------------------------------------------------------------------------------


    fun loadClassDetail(
        classId: String,
        title: String,
        completed: Boolean,
        navigationAllowed: Boolean = false,
    ) {
        // Switches the player to classId. It checks access, tears down the previous lecture's live
        // room or saves its watched time, and then fetches and shows the new lecture's detail.
        viewModelScope.launch {

            // Looks up the lecture in the loaded syllabus. An unknown id gives null, which only
            // passes the access check when the course is bought.
            val lecture = uiState.value.run {
                classDetailsList.flatMap { it.classes }
                    .firstOrNull { it.id == classId }
            }

            // Free lectures can be opened without buying the course. Everything else shows a
            // subscription toast.
            if (uiState.value.isBuy || lecture?.isFree == true) {
                apiTimer.stopTimer()

                val currentClassDetail = uiState.value.currentClassDetail

                // leaveHmsRoom launches its own coroutine, so leaving runs alongside the rest of
                // this switch.
                if (currentClassDetail?.type == LectureViewType.MS100) {
                    // Leave hms room before switching lecture
                    leaveHmsRoom()
                }

                if (currentClassDetail != null) {

                    // Choosing the Zoom lecture that is already loaded, with a non-empty URL, only
                    // sends the navigation event and skips fetching the detail again.
                    if (classId == currentClassDetail.id && currentClassDetail.videoUrl.isNotEmpty()) {

                        when (currentClassDetail.type) {
                            LectureViewType.Zoom -> {
                                _oneOffEvent.send(CourseUiOneOffEvent.NavigateToZoom(currentClassDetail.videoUrl))

                                return@launch
                            }

                            else -> {}

                        }

                    }
                }

                // Only BunnyNet and Youtube lectures report watched time before the switch, and
                // updateTimeStampToRemote skips the other types anyway.
                if (
                    currentClassDetail?.type in listOf(LectureViewType.BunnyNet, LectureViewType.Youtube)
                ) {
                    // Send watched time to remote
                    updateTimeStampToRemote()
                }

                newCall(
                    method = {
                        fetchClassDetail(classId)
                    },
                    onStart = {
                        setClassDetailPlaceholder(classId, title)
                    },
                    onFailure = { failure ->
                        showClassDetailFailure(failure)
                    },
                    onSuccess = { document ->

                        showClassDetail(document, classId, title, completed, navigationAllowed)

                    }
                )

            } else {

                _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("You aren't an active subscriber for this Course."))

            }


        }

    }

    /**
     * Starts the overload that takes navigationAllowed second, on the main dispatcher. It goes
     * through the same argument values, only reordered.
     */
    internal fun runApiRerunTimer(document: LectureDetail, classId: String, title: String, completed: Boolean, navigationAllowed: Boolean) {

        viewModelScope.launch(Dispatchers.Main) {

            runApiRerunTimer(document, navigationAllowed, classId, title, completed)

        }


    }


    /**
     * Marks the current lecture completed in the local syllabus by rebuilding the chapter and
     * class lists with copy, and then sends the watched time.
     */
    fun isVideoCompleted() {

        viewModelScope.launch {
            // Does nothing when no lecture is loaded.
            val classId = uiState.value.currentClassDetail?.id ?: return@launch

            _uiState.update {

                it.copy(

                    classDetailsList = it.classDetailsList.map { chapter ->

                        chapter.copy(

                            classes = chapter.classes.map { lecture ->

                                if (lecture.id == classId) {

                                    lecture.copy(isCompleted = true)

                                } else {

                                    lecture

                                }

                            }

                        )

                    }

                )

            }

            // Sends the current playback position, not the full duration.
            updateTimeStampToRemote()
        }

    }

    /**
     * Sends the position of the current recorded lecture. Zoom and MS100 lectures, a missing
     * current lecture, or a lecture not found in the syllabus end the call without any request.
     */
    fun updateTimeStampToRemote() {
        viewModelScope.launch {
            val currentLectureType =
                uiState.value.currentClassDetail?.type

            // Add condition for zoom lectures
            if (currentLectureType == LectureViewType.Zoom) return@launch

            if (currentLectureType == LectureViewType.MS100) return@launch

            // Get current class id
            val classId =
                uiState.value.currentClassDetail?.id ?: return@launch

            // Find lecture details
            val lecture = uiState.value.run {
                classDetailsList
                    .flatMap { it.classes }
                    .firstOrNull { it.id == classId }
            } ?: return@launch

            // The completion flag is currentTime >= duration. For example, with a duration of 600
            // a time of 600 sends true and 599 sends false.
            val videoDuration = lecture.duration
            // Comes from onVideoTimeUpdated, so it is only as fresh as the player's last report.
            val currentTime = uiState.value.currentVideoTime

            newCall(
                method = {
                    updateTimeStampToRemote(classId, currentTime, currentTime >= videoDuration)
                }
            )
        }
    }


    fun onVideoPause() {
        updateTimeStampToRemote()
    }

    /**
     * Updates only the state. Nothing is sent to the server until a pause, a switch or a
     * completion.
     */
    fun onVideoTimeUpdated(seconds: Long) {
        _uiState.update { it.copy(currentVideoTime = seconds) }
    }

    fun updateFullScreen(isFullScreen: Boolean) {

        viewModelScope.launch {
            _uiState.update { state -> state.copy(isInFullScreen = isFullScreen) }
        }

    }


    // Plan list -----------------------------------------------------------------------------------------------------

    private fun loadPlanList() {

        // Fetches plans through call with the course's oldId as text, and tracks loading, success
        // and failure through the plan helpers.
        viewModelScope.launch {

            val courseId = _uiState.value.courseInfo?.oldId.toString()

            call(
                method = {
                    fetchPlanList(courseId)
                },
                onStart = {
                    setPlanListLoading()
                },
                onSuccess = {
                    showPlanList(it)
                },
                onFailure = { failure ->
                    setPlanListFailure(failure)
                }
            )


        }

    }


    /**
     * Adds one plan to the cart and sends the result in the navigation event. It falls back to the
     * first loaded plan, and returns without doing anything when neither is given.
     */
    fun addCourseToCart(givenPlanId: Int? = null) {

        val planId = givenPlanId ?: uiState.value.plans.firstOrNull()?.planId ?: return

        // dialogStatus goes from Loading to Idle before navigating, so the dialog spinner is
        // cleared. A failure is kept in dialogStatus so it can be shown.
        call(

            onStart = {
                _uiState.update { state -> state.copy(dialogStatus = Status.Loading) }
            },
            onSuccess = { addPlanToCart ->

                _uiState.update { state -> state.copy(dialogStatus = Status.Idle) }

                _oneOffEvent.send(CourseUiOneOffEvent.NavigateToPlan(addPlanToCart))

            },
            onFailure = { failure ->

                _uiState.update { state ->
                    state.copy(dialogStatus = failure.asStatus())
                }

            },
            method = {
                planRepository.addPlanToCart(listOf(planId))
            }

        )


    }


    /**
     * Loads one instructor's details for the sheet and reflects progress in instructorStatus.
     */
    fun loadInstructor(facultyId: String) {

        newCall(

            onStart = {
                _uiState.update { state -> state.copy(instructorStatus = Status.Loading) }
            },
            onFailure = { failure ->
                _uiState.update { state -> state.copy(instructorStatus = failure.asStatus()) }
            },
            onSuccess = { faculty ->

                _uiState.update { state ->
                    state.copy(
                        instructorStatus = Status.Success,
                        instructorDetailForSheet = faculty
                    )
                }

            },
            method = {
                repository.getFacultyDetails(facultyId)
            }
        )
    }


    // On Load Related Data ----------------------------------------------------------------------------------------

    private fun loadFacultyCourseData() {

        // Needs both the first instructor's id and the category id. If either is missing, the
        // lookup is skipped.
        val facultyId = _uiState.value.courseInfo?.instructorDetails?.firstOrNull()?.id ?: return
        val categoryId = _uiState.value.courseInfo?.categoryId ?: return

        // There is no failure handler, so on error facultyCourses stays as it was.
        newCall(

            method = {
                repository.getCourseByFaculty(facultyId, categoryId)
            },

            onSuccess = {
                _uiState.update { state ->

                    state.copy(
                        facultyCourses = it.filter { course -> course.id != courseId },
                    )

                }
            }
        )
    }


    // ---------------------------------------------------------------------------------------------------------------------

    private fun determineClassTabs(lectures: List<CourseClassDetails>) {

        // Builds the tabs from the lecture kinds. If live and recorded lectures are mixed, it
        // shows LIVE, RECORDED and OVERVIEW. Otherwise, including when the list is empty, it shows
        // COURSES_CONTENT and OVERVIEW.
        val liveTab = lectures.any { it.isLiveClasses }
        val recordedTab = lectures.any { !it.isLiveClasses }

        val tabs = buildList {
            if (liveTab && recordedTab) {
                add(LectureTab.LIVE)
                add(LectureTab.RECORDED)
            } else {
                add(LectureTab.COURSES_CONTENT)
            }

            add(LectureTab.OVERVIEW)
        }


        // Example: mixed lectures where one has status IsStart selects LIVE. Mixed lectures with
        // none started select RECORDED. A single kind selects COURSES_CONTENT.
        val selectedTab = if (tabs.contains(LectureTab.LIVE) && lectures.any { it.liveStatus == LiveLectureStatus.IsStart }) {
            LectureTab.LIVE
        } else if (tabs.contains(LectureTab.RECORDED)) {
            LectureTab.RECORDED
        } else if (tabs.contains(LectureTab.COURSES_CONTENT)) {
            LectureTab.COURSES_CONTENT
        } else {
            tabs.firstOrNull()
        }



        _uiState.update { it.copy(classTabs = tabs, selectedTab = selectedTab) }
    }


    fun updateTab(tab: LectureTab) {
        _uiState.update {
            it.copy(selectedTab = tab)
        }
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------

    fun updateVideoTrack(peer: HMSPeer) {

        // Shows the peer's first auxiliary video track next to its main video track. Mute flags
        // are false when a track is absent.
        val auxTracks = peer.auxiliaryTracks
        val videoTrack = auxTracks.filterIsInstance<HMSVideoTrack>().firstOrNull()

        _uiState.update {
            it.copy(
                hmsVideoTrack = it.hmsVideoTrack.copy(
                    peerName = peer.name,
                    auxVideoTrack = videoTrack,
                    peerTrack = peer.videoTrack,
                    isVideoMuted = peer.videoTrack?.isMute == true,
                    isAudioMuted = peer.audioTrack?.isMute == true
                )
            )
        }

        // With no video at all from this peer, it polls every minute for the class ending. Once
        // any video appears, polling stops.
        if (videoTrack == null && peer.videoTrack == null)
            startCheckingIfRoomEnded()
        else
            stopCheckingIfRoomEnded()

    }


    /**
     * Marks the room as Loading, stores the SDK, and asks startCheckingStatus for the current
     * lecture's room state, which handleHmsRoomState then acts on. Without a current lecture it
     * returns and the status stays Loading.
     */
    fun initializeHms(sdk: HMSSDK) {

        viewModelScope.launch {
            _uiState.update {
                it.copy(hmsRoomStatus = Status.Loading)
            }

            hmsSdk = sdk

            val classDetail = uiState.value.currentClassDetail ?: return@launch

            newCall(
                method = {
                    startCheckingStatus(classDetail)
                },
                onFailure = { failure ->
                    _uiState.update { it.copy(hmsRoomStatus = failure.asStatus()) }
                },
                onSuccess = {

                    handleHmsRoomState(classDetail, it)

                },
            )


        }


    }


    fun joinRoom(token: String) {
        viewModelScope.launch {
            // A missing user name joins as "N/A". With no SDK stored, the join is skipped.
            val username = preferenceManager.getData(PreferenceKeys.USER_NAME) ?: "N/A"
            val hmsConfig = HMSConfig(username, token)
            hmsSdk?.join(hmsConfig, hmsUpdateListener)
        }
    }


    fun sendHmsMessage(message: String) {
        viewModelScope.launch {
            // Sent as a broadcast of type "chat". The listener adds the sent message to the chat.
            hmsSdk?.sendBroadcastMessage(message, "chat", MainViewModelSendHmsMessageListener(this@MainViewModel))
        }
    }

    /**
     * The result of the request is ignored, and isRaisedHand is not changed here.
     */
    fun raiseHand() {
        viewModelScope.launch {
            hmsSdk?.raiseLocalPeerHand(object : HMSActionResultListener {
                override fun onError(error: HMSException) {}

                override fun onSuccess() {}
            })
        }
    }

    fun lowerHand() {
        viewModelScope.launch {
            hmsSdk?.lowerLocalPeerHand(object : HMSActionResultListener {
                override fun onError(error: HMSException) {}

                override fun onSuccess() {}
            })
        }
    }

    /**
     * Leaves the room and resets every HMS field to its default, so the next lecture starts with
     * no chat, no track and no raised-hand or chat-block flags. It also stops the poller.
     */
    fun leaveHmsRoom() {
        viewModelScope.launch {
            hmsSdk?.leave()

            // Empty Messages List
            _uiState.update {
                it.copy(
                    hmsRoomStatus = Status.Idle,
                    hmsMessages = emptyList(), hmsVideoTrack = HmsCustomVideoTrack(),
                    isRaisedHand = false,
                    isHmsChatPaused = false,
                    isHmsUserBlocked = false
                )
            }

            stopCheckingIfRoomEnded()
        }
    }

    /**
     * Polls checkLiveClassStatus on the IO dispatcher once a minute. A success carrying false
     * means the class ended: it shows a toast, leaves the room and stops. Failures count as still
     * live, and exceptions are logged and retried.
     */
    private fun startCheckingIfRoomEnded() {
        // Cancels any earlier poller, so repeated track updates never run two loops.
        checkRoomJob?.cancel()
        checkRoomJob = viewModelScope.launch {
            while (isActive) {
                try {

                    // Read again on each pass, so switching or clearing the lecture changes what
                    // is checked.
                    val liveClassDetail = uiState.value.currentClassDetail

                    // Ensure we have a live class detail
                    if (liveClassDetail == null) {
                        Log.d("okhttpTag", "No currentClassDetail. Stopping checking.")
                        return@launch
                    }

                    val result = withContext(Dispatchers.IO) {
                        checkLiveClassStatus(liveClassDetail)
                    }

                    val isRoomEnded = when (result) {
                        is Resource.Failure -> false // assume still alive
                        is Resource.Success -> {
                            !result.value
                        }
                    }

                    if (isRoomEnded) {
                        _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("Class Ended"))
                        leaveHmsRoom()
                        return@launch
                    } else {
                        Log.d("okhttpTag", "Room not ended yet. Checking again in 1 minute.")
                    }

                } catch (e: Exception) {
                    Log.d("okhttpTag", "Error during API check: ${e.message}")
                }

                // The delay comes after each check, so the first check runs at once.
                delay(TimeUnit.MINUTES.toMillis(1))
            }
        }
    }

    /**
     * Also clears the reference, so the next start creates a new job.
     */
    fun stopCheckingIfRoomEnded() {
        checkRoomJob?.cancel()
        checkRoomJob = null
    }


    override fun onCleared() {
        super.onCleared()

        // Calls leave directly, because viewModelScope is already cancelled when onCleared runs,
        // and a coroutine launched through leaveHmsRoom would not run.
        hmsSdk?.leave()
    }

    fun onVideoPlay() {

    }

    /**
     * Hands the lecture to enableGuestModeFlow inside viewModelScope.
     */
    fun enableGuestMode(details: CourseClassDetails) {
        viewModelScope.launch {
            enableGuestModeFlow(details)
        }
    }

}
