/*
 * Backs the home shell and its child screens. Nearly every fetch hands the call, newCall or launch
 * helper a repository lambda, an optional Compose status holder and a progress display, plus an
 * onSuccess that switches to Dispatchers.Main before passing the result to a small updater or
 * handler. That updater writes into one of the lazily created UI-state objects below. Paged lists
 * come from repository flows cached in viewModelScope, and one-off navigation leaves through the
 * mainUiEvent shared flow. The plan-expiry check keeps the Remote Config it fetched, so the later
 * popup decision uses the same reminder frequency.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.repositories.HomeRepository
import smk.smartkeeda.compose.data.repositories.LiveClassRepository
import smk.smartkeeda.compose.data.repositories.TestZoneRepository
import smk.smartkeeda.compose.data.response.home.BlogModel
import smk.smartkeeda.compose.data.response.home.ExamGroup
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.home.WalletTransactionModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.ui.MainUiEvent
import smk.smartkeeda.compose.ui.screens.bookmark.BookMarkMainScreenUiState
import smk.smartkeeda.compose.ui.screens.home.BlogsScreenUiState
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState
import smk.smartkeeda.compose.ui.screens.home.InviteScreenUiState
import smk.smartkeeda.compose.ui.screens.home.NewVideoUiState
import smk.smartkeeda.compose.ui.screens.home.SealedLiveHomeLayout
import smk.smartkeeda.compose.ui.screens.home.SearchScreenUiState
import smk.smartkeeda.compose.ui.screens.home.VideoFeedsScreenUiState
import smk.smartkeeda.compose.ui.screens.home.WalletScreenUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.data.service.config.fetchPlanExpiryConfig
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.domain.repository.SrgRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.LiveClassStatus
import smk.smartkeeda.shared.util.SliderHome
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository
import smk.smartkeeda.ui.Status as UiStatus
import smk.smartkeeda.ui.util.asStatus

/**
 * The home shell's view model: session check, FCM registration, plan expiry, live cards and the
 * data of the home, search, video, blog, wallet and bookmark screens.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val repository: HomeRepository,
    val preferenceManager: PreferenceManager,
    val testZoneRepository: TestZoneRepository,
    val srgRepository: SrgRepository,
    val planRepository: NewPlanRepository,
    val liveRepository: LiveClassRepository,
    val descriptiveRepository: DescriptiveRepository,
    val courseRepository: CourseRepository
) : BaseViewModel() {

    /**
     * Each screen's state holder is created on first access and then shared, and it is never
     * replaced. The onSuccess steps below write into these same instances, so a screen sees
     * results only if it reads its state from this view model.
     */
    val homeScreenUiState by lazy { HomeScreenUiState() }
    val videoFeedsScreenUiState by lazy { VideoFeedsScreenUiState() }
    val inviteScreenUiState by lazy { InviteScreenUiState() }
    val walletScreenUiState by lazy { WalletScreenUiState() }
    val bookmarkUiState by lazy { BookMarkMainScreenUiState() }
    val searchUiState by lazy { SearchScreenUiState() }
    val blogsScreenUiState by lazy { BlogsScreenUiState() }
    val newVideoFeedUiState by lazy { NewVideoUiState() }

    /**
     * Collectors should use the read-only mainUiEvent. With no replay and no buffer, emit suspends
     * until every current subscriber has taken the event. An event emitted while nothing collects
     * is dropped, so the activity has to be collecting before addPlanToCart succeeds.
     */
    val _mainUiEvent = MutableSharedFlow<MainUiEvent>()
    val mainUiEvent = _mainUiEvent.asSharedFlow()

    // Wallet: the user, the transaction type shown and the balance the pager reports.
    val userId: MutableState<Int> = mutableIntStateOf(0)
    val txn_Type: MutableState<String> = mutableStateOf("")
    val points: MutableState<Float> = mutableFloatStateOf(0f)

    /**
     * Lazy, so the pager flow is built once on first access and the same flow is returned
     * afterwards. The MutableState objects themselves go to the repository, so later writes to
     * userId or txn_Type reach it through those references rather than by rebuilding.
     * cachedIn(viewModelScope) keeps loaded pages while the view model lives, so a screen that
     * collects again does not start from page one.
     */
    val referralHistory: Flow<PagingData<WalletTransactionModel>> by lazy {
        repository.getReferralHistory(userId, txn_Type, points).cachedIn(viewModelScope)
    }

    /** Built on first use, after the blogs screen has stored its user and group. */
    val blogs: Flow<PagingData<BlogModel>> by lazy {
        // The two ids are read as plain values when this body first runs, so they must be set
        // before anything touches blogs. The lazy value is never rebuilt, so later changes to the
        // blogs screen state do not reach it. For example, a userId of 0 at first access stays 0
        // in this flow.
        repository.getBlogs(blogsScreenUiState.userId.value, blogsScreenUiState.groupId.value)
            .cachedIn(viewModelScope)
    }

    /**
     * Starts from the defaults and is replaced only by an enabled config in
     * checkPlanValidityStatus. showPlanExpiryPopup reads reminderFrequency from here. With
     * reminderFrequency 3: last shown on day 19000 and asked on day 19002 gives a gap of 2, which
     * is under 3, so it returns false. On day 19003 the gap is 3, so it returns true, as long as
     * planValidityLeft is not negative.
     */
    private var planExpiryConfig = PlanExpiryConfig()

    /**
     * There is no onSuccess, and the fresh status state is observed by nothing, so this class
     * never reports how the registration went.
     */
    fun fcmRegistration(userId: Int, token: String) {
        call(method = { repository.fcmRegistration(userId, token) }, status = mutableStateOf(Status()))
    }

    /**
     * Session check on resume: a logged-out session calls onError, otherwise onSuccess gets
     * (premium user, mentor user) and the user's ids are refreshed.
     */
    fun CheckLoginStatus(
        id: Int,
        fcmId: String,
        onSuccess: (Boolean, Boolean) -> Unit,
        onError: () -> Unit
    ) {
        // The handler is built before the call so that onSuccess can hand it the raw login-status
        // result and let it choose between the two outcomes. isDone relaunches onSuccess on
        // Dispatchers.Main, while isLogOut calls onError on whatever thread the handler runs on,
        // so onError must not touch views directly.
        val handler = CheckLoginStatusHandler(
            this,
            isLogOut = { onError() }, // off the main thread: the caller clears the Room tables
            isDone = { isBuyPlan, isBookACall ->
                viewModelScope.launch(Dispatchers.Main) { onSuccess(isBuyPlan, isBookACall) }
            }
        )
        // The request object is built and invoked inside the method lambda, so it runs wherever
        // call runs its method. Its status state is fresh, so no screen shows progress for this
        // check.
        call(
            method = { CheckLoginStatusRequest(this, id, fcmId)() },
            status = mutableStateOf(Status()),
            onSuccess = { handler(it) }
        )
    }

    /** Verifies the SmartRead session and stores its user id and token. */
    fun fetchSRUserId(onDone: (() -> Unit)? = null) {
        // The token is stored with a "bearer " prefix, so generateLiveDrillUrl and other readers
        // of SR_AUTH_TOKEN_KEY get the prefixed string. onDone runs on the main thread, only after
        // both values are written. There is no onFailure, so a failed verification never calls
        // onDone.
        call(
            method = { srgRepository.verifyAuthentication() },
            onSuccess = { auth ->
                preferenceManager.setData(PreferenceKeys.NEW_USER_ID, auth.userId)
                preferenceManager.setData(PreferenceKeys.SR_AUTH_TOKEN_KEY, "bearer ${auth.token}")
                withContext(Dispatchers.Main) { onDone?.invoke() }
            }
        )
    }

    /**
     * The token read here is whatever fetchSRUserId last stored, or whatever getData returns for
     * an unset key if that has not run. No status is tracked, so buildLiveDrillUrl alone decides
     * whether onSuccess is called.
     */
    fun generateLiveDrillUrl(link: String, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            buildLiveDrillUrl(preferenceManager.getData(PreferenceKeys.SR_AUTH_TOKEN_KEY), link, onSuccess)
        }
    }

    /** Shows the plan-expiry sheet when a renewing plan ends soon (Remote Config sets the rules). */
    fun checkPlanValidityStatus() {
        // A null or disabled Remote Config ends the check before any request is made and leaves
        // planExpiryConfig unchanged.
        val config = fetchPlanExpiryConfig() ?: return
        if (!config.isEnabled) return
        // Stored before the request starts, so every later showPlanExpiryPopup call uses this
        // config's reminder frequency.
        planExpiryConfig = config
        // PlanExpiryHandler is built only after the plan-validity response arrives, so the stored
        // popup day, today's epoch day and the user name are read at that moment, not when the
        // check began. The last shown day is null when none was stored, and the trailing (main)
        // invokes the handler with the response.
        call(
            method = { PlanValidityFlowRequest(this)() },
            onSuccess = { main ->
                PlanExpiryHandler(
                    this,
                    preferenceManager.getData(PreferenceKeys.PLAN_EXPIRY_POPUP_SHOWN_DATE) as Int?,
                    LocalDate.now().toEpochDay().toInt(),
                    config,
                    preferenceManager.getData(PreferenceKeys.USER_NAME)
                )(main)
            }
        )
    }

    /** Dates are day numbers; the sheet shows again after reminderFrequency days. */
    fun showPlanExpiryPopup(planValidityLeft: Int, lastPopupShownDate: Int?, currentDate: Int): Boolean =
        planValidityLeft >= 0 &&
            (lastPopupShownDate == null || currentDate - lastPopupShownDate >= planExpiryConfig.reminderFrequency)

    /** Puts the expiring plans in the cart and asks the activity to open the payment. */
    fun addPlanToCart(planIds: List<Int>, status: MutableState<UiStatus>) {
        // onStart and onFailure hand the caller's status to the loading and failure actions. On
        // success the status goes back to Idle first, and then NavigateToConfirmPlans is emitted
        // with the cart response, so the emit waits on mainUiEvent's collectors.
        call(
            method = { planRepository.addPlanToCart(planIds) },
            onStart = { AddPlanToCartLoadingAction(status)() },
            onFailure = { AddPlanToCartFailureAction(status)(it) },
            onSuccess = {
                status.value = UiStatus.Idle
                _mainUiEvent.emit(MainUiEvent.NavigateToConfirmPlans(it))
            }
        )
    }

    /** Live drills only; the result gets the drills that are live now. */
    fun getLiveDrill(onResult: ((List<LiveDrill>) -> Unit)? = null) {
        // Uses the plain launch helper, so no status holder or progress display is involved. The
        // drill list and its layouts are complete before the switch to Dispatchers.Main, where
        // applyLiveDrills gets both together with onResult.
        launch {
            val drills = liveDrills()
            // A new list on each run, filled before it is handed over, so the UI never sees it
            // half-built and an earlier run's list is left untouched.
            val layouts = SnapshotStateList<SealedLiveHomeLayout>()
            layouts.addAll(drills.map { SealedLiveHomeLayout.Drill(it) })
            withContext(Dispatchers.Main) { applyLiveDrills(this@HomeViewModel, onResult, drills, layouts) }
        }
    }

    /** Live course classes, live drills and live tests, sorted by priority for the home cards. */
    fun getLiveDrillAndTestList(context: Context, onResult: ((List<LiveDrill>) -> Unit)? = null) {
        // The user id is read before launching, so the coroutine keeps only the number and not the
        // context.
        val userId = getUserID(context)
        launch {
            val drills = liveDrills()
            // Layouts are gathered in a fixed order before sorting: course classes, then live
            // drills, then every test of every test group. The three sources are fetched one after
            // another. A source that fails or has no data just adds nothing, because anything
            // other than Resource.Success becomes null.
            val layouts = SnapshotStateList<SealedLiveHomeLayout>()
            (fetchCourseResource(this@HomeViewModel) as? Resource.Success)?.value
                ?.forEach { layouts.add(SealedLiveHomeLayout.Course(it)) }
            layouts.addAll(drills.map { SealedLiveHomeLayout.Drill(it) })
            (TestResourceLoader(this@HomeViewModel, userId).load() as? Resource.Success)?.value?.data
                ?.testData?.flatMap { it.testList }
                ?.forEach { layouts.add(SealedLiveHomeLayout.Test(it)) }
            withContext(Dispatchers.Main) { sortAndApplyLiveTests(layouts, this@HomeViewModel, onResult, drills) }
        }
    }

    /**
     * A failed resource, a null drills list or no drill with status Live all give an empty list,
     * so both live-card loaders get a non-null list.
     */
    private suspend fun liveDrills(): List<LiveDrill> =
        (fetchDrillResource(this) as? Resource.Success)?.value?.drills
            ?.filter { it.status == LiveClassStatus.Live } ?: emptyList()

    fun getSlider(
        position: SliderHome,
        mainCategoryID: String,
        status: MutableState<Status>,
        list: SnapshotStateList<SliderModel>,
        examGroupID: Int
    ) {
        // The slider position is sent as its apiValue. On success the caller's own
        // SnapshotStateList is updated in place on the main thread, so a composable reading that
        // list recomposes without getting a new reference.
        call(
            method = { repository.getSlider(position.apiValue, mainCategoryID, examGroupID) },
            status = status,
            onSuccess = { withContext(Dispatchers.Main) { SliderUpdater(list).update(it) } }
        )
    }

    fun getPopUpSlider(context: Context, status: MutableState<Status>, list: SnapshotStateList<SliderModel>, examGroupID: Int) {
        call(
            method = { repository.getSlider(SliderHome.APPPOPUP.apiValue, "", examGroupID) },
            status = status,
            onSuccess = { withContext(Dispatchers.Main) { PopUpSliderUpdater(list, context).update(it) } }
        )
    }

    fun getTrendingExam(groupId: Int) {
        call(
            method = { repository.getTrendingExam(groupId) },
            status = homeScreenUiState.statusTrendingExam,
            onSuccess = { withContext(Dispatchers.Main) { TrendingExamUpdater(homeScreenUiState).update(it) } }
        )
    }

    fun getExamGroup(onResult: (List<ExamGroup>) -> Unit) {
        // Progress and failure land in examGroupStatus, while the list itself is handed with
        // onResult to deliverExamGroups on the main thread.
        call(
            method = { repository.getExamGroup() },
            status = homeScreenUiState.examGroupStatus,
            onSuccess = { withContext(Dispatchers.Main) { deliverExamGroups(it, onResult) } }
        )
    }

    fun getVideoCategory(groupId: Int) {
        // The group id is copied into the status before the request starts, so readers of
        // statusVideoFeedsCategory can tell which group the pending or finished result belongs to.
        // copy keeps the other status fields as they were.
        homeScreenUiState.statusVideoFeedsCategory.value =
            homeScreenUiState.statusVideoFeedsCategory.value.copy(groupId = groupId)
        call(
            method = { repository.getVideoCategory(groupId) },
            status = homeScreenUiState.statusVideoFeedsCategory,
            onSuccess = { withContext(Dispatchers.Main) { VideoCategoryUpdater(homeScreenUiState).update(it) } }
        )
    }

    fun getSubCategory(catId: Int) {
        call(
            method = { repository.getSubCategory(catId) },
            status = videoFeedsScreenUiState.subCategoryStatus,
            display = ProgressDisplay.SCREEN,
            onSuccess = {
                withContext(Dispatchers.Main) { SubCategoryVideoFeedsUpdater(videoFeedsScreenUiState).update(it) }
            }
        )
    }

    /** The videos of the sub-category the screen selected last. */
    fun getVideos(): Flow<PagingData<VideoModel>> =
        repository.getVideos(videoFeedsScreenUiState.subCategoryId.value).cachedIn(viewModelScope)

    fun getNewSubCategory(mainCatId: Int) {
        // newCall reports through onStart and onFailure rather than a status holder. Status and
        // results are keyed by main category, so several tabs can load side by side. subCatStatus
        // turns Success only after the sub-category list is stored and a paged flow has been
        // registered for each entry.
        newCall(
            method = { repository.getSubCategory(mainCatId) },
            onStart = { newVideoFeedUiState.subCatStatus[mainCatId] = UiStatus.Loading },
            onFailure = { newVideoFeedUiState.subCatStatus[mainCatId] = it.asStatus() },
            onSuccess = {
                newVideoFeedUiState.subCategory[mainCatId] = it.data
                it.data.forEach { sub -> getNewSubCategoryVideos(mainCatId, sub.subCatId) } // each tab's paged list, loaded when shown
                newVideoFeedUiState.subCatStatus[mainCatId] = UiStatus.Success
            }
        )
    }

    fun getNewSubCategoryVideos(mainCatId: Int, subCatId: Int) {
        // Flows are keyed by the (main, sub) pair, so the same sub-category under two main
        // categories gets two pagers. An existing key returns early, keeping the first cached flow
        // instead of starting a duplicate pager on a repeated call.
        if (newVideoFeedUiState.videos.containsKey(mainCatId to subCatId)) return
        newVideoFeedUiState.videos[mainCatId to subCatId] =
            repository.getVideos(subCatId).cachedIn(viewModelScope)
    }

    fun getPdfCategory() {
        call(
            method = { repository.getAllQuizCategory() },
            status = homeScreenUiState.statusPdf,
            onSuccess = { withContext(Dispatchers.Main) { PdfCategorysUpdater(homeScreenUiState).update(it) } }
        )
    }

    fun getReviewHome() {
        call(
            method = { repository.getReviewHome() },
            status = homeScreenUiState.reviewStatus,
            onSuccess = { withContext(Dispatchers.Main) { ReviewHomeUpdater(homeScreenUiState).update(it) } }
        )
    }

    fun getTopicAndMockDrilExam(groupId: Int) {
        call(
            method = { repository.GetTopicAndMockDrilExam(groupId) },
            status = homeScreenUiState.getTopicAndMockDrilExam,
            onSuccess = { withContext(Dispatchers.Main) { TopicAndMockDrilExamHandler(homeScreenUiState)(it) } }
        )
    }

    fun getAppHomeLastActivity(userId: Int, groupId: Int) {
        call(
            method = { repository.getAppHomeLastActivity(userId, groupId) },
            status = homeScreenUiState.statusLastActivity,
            onSuccess = { withContext(Dispatchers.Main) { updateLastActivity(it, homeScreenUiState) } }
        )
    }

    fun getFreeTest(userId: Int, groupId: Int) {
        call(
            method = { repository.getFreeTest(userId, groupId) },
            status = homeScreenUiState.freeTestStatus,
            onSuccess = { withContext(Dispatchers.Main) { applyFreeTests(it, homeScreenUiState) } }
        )
    }

    fun prepareTest(userId: Int, testId: Int, testMode: String, language: String, catId: Int) {
        call(
            method = { testZoneRepository.prepareTest(userId, testId, testMode, language, catId) },
            status = homeScreenUiState.statusPrepare,
            display = ProgressDisplay.DIALOG,
            onSuccess = { withContext(Dispatchers.Main) { PrepareTestUpdater(homeScreenUiState)(it) } }
        )
    }

    fun bookacall(userId: Int) {
        call(
            method = { repository.bookAcall(userId) },
            status = homeScreenUiState.bookACallStatus,
            display = ProgressDisplay.DIALOG
        )
    }

    fun getquizBookmark(userId: Int) {
        call(
            method = { repository.getBookMarksCategory(userId) },
            status = bookmarkUiState.quizStatus,
            display = ProgressDisplay.SCREEN,
            onSuccess = { withContext(Dispatchers.Main) { QuizBookmarkUpdater(bookmarkUiState)(it) } }
        )
    }

    fun getTestZoneBookMarksCategory(userId: Int) {
        call(
            method = { repository.getTestZoneBookMarksCategory(userId) },
            status = bookmarkUiState.testZoneStatus,
            display = ProgressDisplay.SCREEN,
            onSuccess = { withContext(Dispatchers.Main) { TestZoneBookmarksUpdater(bookmarkUiState).update(it) } }
        )
    }

    fun search(searchQuery: String, searchType: String, groupId: Int) {
        // Set before the request and never reset here, so after the first search the state counts
        // as searched, even while loading or after a failure.
        searchUiState.isSearched.value = true
        call(
            method = { repository.search(searchQuery, searchType, groupId) },
            status = searchUiState.status,
            display = ProgressDisplay.SCREEN,
            onSuccess = { withContext(Dispatchers.Main) { SearchResultUpdater(searchUiState)(it) } }
        )
    }

    fun redeemPoints(userId: Int, points: Int) {
        // The points parameter is the amount to redeem and hides the points wallet state inside
        // this method. With no onSuccess, walletScreenUiState.status alone carries the result.
        call(
            method = { repository.redeemPoint(userId, points) },
            status = walletScreenUiState.status,
            display = ProgressDisplay.DIALOG
        )
    }
}
