/*
 * Hosts the main Compose screen: the bottom bar, the navigation graph, the plan-expiry bottom
 * sheet, a status dialog and a mobile-number dialog. MainContent builds appState and hands it the
 * activity's own mutable states, so lifecycle and payment callbacks and the composables read and
 * write the same objects. Launched effects load the exam group and user id, copy them into the
 * DataStore and route the launching intent once through notification(). View-model events open the
 * payment screen or the expiry sheet, and sheet actions return through handleUiEvent. onStart and
 * onStop pair the network callback, and onResume rechecks login, wiping local data and returning
 * to auth when that check fails.
 */
package smk.smartkeeda.compose.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import com.quararo.smartread.SRAuthActivity
import com.quararo.speed_drills.SpeedDrillAuthActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.razorpay.PaymentResultListener
import com.valrobex.material3ui.BottomSheetLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.component.BottomNavigationBar
import smk.smartkeeda.compose.ui.component.MobileNumberUpdate
import smk.smartkeeda.compose.ui.component.SnackBar
import smk.smartkeeda.compose.ui.navigation.MainNavigation
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.navigation.ScreenNavBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberSmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.hideKeyboard
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.data.service.LiveDrillSocketService
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.database.AppDatabase
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainArgs
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.navigateToCourseActivity
import smk.smartkeeda.ui.Status as UiStatus
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.util.extractCourseId

/**
 * Hilt entry point that also receives payment results as a PaymentResultListener and publishes
 * them through paymentStatus.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), PaymentResultListener {
    /**
     * Read only on the login-failure path in checkLoginStatus, where every table is cleared.
     */
    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * DataStore writer fed by updatePrefs and by the group effect in MainContent; cleared on login
     * failure.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Assigned during composition of MainContent; handleUiEvent, notification, updatePrefs and the
     * bottom-bar callback all read it, so none of them may run before the first composition.
     */
    lateinit var appState: SmartKeedaAppState
    /**
     * Written from the deep-link path and read back from the view model; when false, that path
     * opens the mobile-number dialog.
     */
    private val isMobileNoVerify = mutableStateOf(false)
    /**
     * Handed to appState by reference in the first launched effect, so the value written by
     * checkLoginStatus reaches the composables.
     */
    private val isBookACall = mutableStateOf(false)
    private val isPurchased = mutableStateOf(false)
    val viewModel: HomeViewModel by viewModels()
    /**
     * Parsed from the SharedPref key "UserId" with "0" as default; 0 means no user is loaded, and
     * FCM registration in onCreate is skipped in that case.
     */
    private var userId: Int = 0
    private var deviceId: String = ""
    /**
     * Makes sure the launching intent is routed by notification() only once for each activity
     * instance, even though the group effect can run again.
     */
    private var firstCall = true
    private var token: String = ""
    private var fcmDeviceId: String = ""
    /**
     * Read by MobileNumberUpdate in MainContent; only the live-drill deep-link branch sets it to
     * true.
     */
    val dialogUpdateMobile = mutableStateOf(false)

    /**
     * Each element of a channel consumed with receiveAsFlow goes to one collector only, so this
     * activity takes the navigation commands it collects.
     */
    private lateinit var navigationChannel: Flow<INavigationManager>
    /**
     * Every use goes through safe calls, so network changes only update the activity's own state
     * while this is null.
     */
    private var liveDrillSocketService: LiveDrillSocketService? = null

    /**
     * Reports connectivity for the network requested in onStart to both the Compose state and the
     * service's LiveData, which uses postValue because this callback runs off the main thread.
     */
    private val networkCallback = object :
        ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Gaining a network is reported 1000 ms later on the main looper, while a loss (below)
            // is reported at once.
            Handler(mainLooper).postDelayed({
                isInternetAvailable.value = true
                liveDrillSocketService?.isInternetAvailable?.postValue(true)
            }, 1000)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            isInternetAvailable.value = false
            liveDrillSocketService?.isInternetAvailable?.postValue(false)
        }
    }

    /**
     * Launches in the given scope, first suspending on updatePrefs so the feature module finds the
     * current name, image, user id and exam in the DataStore, then starts that module's auth
     * activity; only SmartRead and SpeedDrillNav map to an activity here.
     */
    fun navigateToFeatureModule(scope: CoroutineScope, context: Context, screen: ScreenNavBar) {
        scope.launch {
            updatePrefs(context)
            val intent =
                if (screen == ScreenNavBar.SmartRead) {
                    Intent(context, SRAuthActivity::class.java)
                } else if (screen == ScreenNavBar.SpeedDrillNav) {
                    Intent(
                        context, SpeedDrillAuthActivity::class.java
                    )
                } else {
                    null
                }
            context.startActivity(intent)
        }
    }

    /** Actions of the plan-expiry sheet: each hides the sheet first. */
    private fun SmartKeedaAppState.handleUiEvent(event: HomeUiEvents) {
        planExpirySheetState.value = false
        when (event) {
            // Sends the planId of every plan in the current expiry config, and passes
            // generalDialogStatus so progress and results show in the GeneralStatusDialog drawn by
            // MainContent.
            HomeUiEvents.OnProceedToPaymentClick ->
                viewModel.addPlanToCart(planExpiryConfig.value.plans.map { it.planId }, generalDialogStatus)

            is HomeUiEvents.NavigateToFeatureModule ->
                if (event.screen == ScreenNavBar.SmartRead || event.screen == ScreenNavBar.SpeedDrillNav) {
                    navigateToFeatureModule(coroutineScope, this@HomeActivity, event.screen)
                } else {
                    navigateToBottomBarRoute(event.screen.route)
                }

            // Skip does nothing beyond the sheet hiding done above.
            HomeUiEvents.OnSkipClick -> Unit
        }
    }

    val remoteConfig: FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off decor fitting together with edge-to-edge lets the Compose content draw
        // behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()
        setContent {
            SmartKeedaTheme {
                MainContent()
            }
        }
        // The token arrives asynchronously; a failed task is ignored, and registration happens
        // only if userId has been loaded from SharedPref by the time the task completes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            if (userId != 0){
                viewModel.fcmRegistration(userId, token)
            }
        })
        // The notification permission is requested after the content is set.
        askNotificationPermission()
    }

    private val adPopUp = mutableStateOf(Status())
    private val listHomeSliderMain = mutableStateListOf<SliderModel>()
    private var showPopUP = mutableStateOf(false)
    /**
     * Written by onPaymentSuccess and onPaymentError and shared with appState, so payment screens
     * see the result of the payment flow.
     */
    private val paymentStatus = mutableStateOf<UiStatus>(UiStatus.Idle)
    /**
     * Starts true and is shared with appState as checkProRevision.
     */
    private val checkForCaProRevision = mutableStateOf(true)
    private var isLiveDrillServiceBound = mutableStateOf(false)
    private val authToken = mutableStateOf("")
    /**
     * Starts false and only becomes true once the network callback reports a network, at least one
     * second after onStart.
     */
    private val isInternetAvailable = mutableStateOf(false)
    private val isDrillLive = mutableStateOf(false)
    /**
     * Holds the config from the latest ShowPlanExpirySheet event; its couponCode is also applied
     * when confirm-plans navigation happens.
     */
    val planExpiryConfig = mutableStateOf(PlanExpiryConfig())
    /**
     * Drives BottomSheetLayout: set true by ShowPlanExpirySheet and false by each action in
     * handleUiEvent.
     */
    val planExpirySheetState = mutableStateOf(false)
    /**
     * Shown by GeneralStatusDialog and updated by addPlanToCart.
     */
    val generalDialogStatus = mutableStateOf<UiStatus>(UiStatus.Idle)


    /**
     * Each time this runs it reassigns appState and navigationChannel and rewires the
     * activity-owned states into appState, so callbacks outside Compose and the composables share
     * the same state objects.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainContent() {
        val context = LocalContext.current
        appState = rememberSmartKeedaAppState()
        appState.navigateToAuth = {
            navigateToAuth()
        }
        appState.paymentStatus = paymentStatus
        appState.checkProRevision = checkForCaProRevision
        appState.isDrillLive = isDrillLive
        appState.isInternetAvailable = isInternetAvailable
        navigationChannel = NavigationChannel.channel.receiveAsFlow()

        // Keyed on Unit, so it runs once while this composition lives: it maps the stored group id
        // to an ExamGroup entry (an unknown id gives null), loads the mobile-verification flag and
        // user and device ids, then syncs the DataStore once the group is set.
        LaunchedEffect(key1 = Unit) {
            val group = viewModel.getGroup(context)
            val selectedGroup = ExamGroup.entries.find { it.id == group }

            isMobileNoVerify.value = viewModel.isMobileNoVerify(context)
            appState.isBookACall = isBookACall
            appState.isPurchased = isPurchased
            // Changing the selected group restarts the group-keyed effect below, which writes it
            // to the DataStore.
            appState.slectedGroup.value = selectedGroup
            userId = SharedPref.getString(context, "UserId", "0")!!.toInt()
            deviceId = SharedPref.getString(context, "DeviceId", "").toString()
            // Runs after the group is set, so the DataStore gets the real exam title and id rather
            // than "" and 0.
            updatePrefs(context)
        }

        // This effect also runs on first composition, before the effect above has set the group.
        // At that point it stores "" and 0. The intent is routed by notification once, by the
        // first run that gets that far; a later group change does not route it again.
        LaunchedEffect(appState.slectedGroup.value) {
            preferenceManager.apply {
                setData(PreferenceKeys.SELECTED_EXAM, appState.slectedGroup.value?.title ?: "")
                setData(PreferenceKeys.SELECTED_EXAM_ID_KEY, appState.slectedGroup.value?.id ?: 0)
                if (appState.slectedGroup.value != null) {
                    // Plan validity is checked only once an exam group is known.
                    viewModel.checkPlanValidityStatus()
                }
                if (firstCall) {
                    firstCall = false
                    notification(intent, appState, context)
                }
            }
        }

        // Collects navigation commands for as long as this effect lives and hands each to a
        // NavigationManagerCollector built with this activity and the composition's context.
        LaunchedEffect(navigationChannel) {
            navigationChannel.collect {
                NavigationManagerCollector(this@HomeActivity, context).emit(it)
            }
        }

        // Confirm-plans events open the payment activity with the plans copied and given the
        // stored expiry coupon; expiry events store the config before opening the sheet, so the
        // sheet renders the new config.
        ObserveAsEvents(viewModel.mainUiEvent) {
            when(it) {
                is MainUiEvent.NavigateToConfirmPlans -> {
                    navigateToPaymentActivity(
                        this@HomeActivity,
                        it.plans.copy(
                            couponCode = planExpiryConfig.value.couponCode
                        )
                    )
                }

                is MainUiEvent.ShowPlanExpirySheet -> {
                    planExpiryConfig.value = it.planExpiryConfig
                    planExpirySheetState.value = true
                }
            }

        }

        // The scaffold's snackbar host is empty; messages are shown by the SnackBar composable in
        // the Box below, fed from appState.snackMessage.
        Scaffold(
            modifier = Modifier,
            scaffoldState = appState.scaffoldState,
            bottomBar = {
                BottomNavigationBar(
                    modifier = Modifier,
                    navController = appState.navController,
                    selectedExam = appState.slectedGroup.value ?: ExamGroup.BankAndInsurance,
                    isLiveSCAvailable = appState.isLiveSCAvailable.value
                ) {
                    // Tapped bottom-bar items are passed to navigateToFeatureModule with the app
                    // state's coroutine scope.
                    navigateToFeatureModule(appState.coroutineScope, context, it)
                }
            },
            snackbarHost = {}
        ) { _ ->
            BottomSheetLayout(
                openBottomSheet = planExpirySheetState,
                containerColor = MaterialTheme.colors.newColorSurfaceColor
            ) {
                PlanExpiryContent(
                    onProceedToPayment = {
                        appState.handleUiEvent(
                            HomeUiEvents.OnProceedToPaymentClick
                        )
                    },
                    onNavigateToPlans = {
                        appState.handleUiEvent(
                            HomeUiEvents.NavigateToFeatureModule(ScreenNavBar.BuyNav)
                        )
                    },
                    onSkipClick = {
                        appState.handleUiEvent(
                            HomeUiEvents.OnSkipClick
                        )
                    },
                    planExpiryConfig = planExpiryConfig.value
                )
            }

            GeneralStatusDialog(generalDialogStatus.value)

            Box(
                modifier = Modifier
                    .hideKeyboard(this@HomeActivity)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Navigation, the snackbar and the mobile dialog are stacked in one full-size Box
                // whose modifier hides the keyboard for this activity.
                MainNavigation(appState = appState)

                SnackBar(
                    snackState = appState.snackMessage
                )
                // The dialog's confirm action opens SettingActivity with DESTINATION "Mobile", the
                // same extra pattern notification() uses for ChatSupport and MyPlan.
                MobileNumberUpdate(dialogUpdateMobile) {
                    val bundle = bundleOf(
                        "DESTINATION" to "Mobile",
                    )
                    val intent = Intent(
                        context,
                        SettingActivity::class.java
                    )
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

        }


    }

    /**
     * Copies the user values kept in SharedPref and the selected exam group into the DataStore.
     */
    suspend fun updatePrefs(context: Context) {
        // SharedPref may return null for these keys; such values are written to the DataStore as
        // "".
        val userName = SharedPref.getString(
            context,
            "Name",
            ""
        )
        val profileImage = SharedPref.getString(
            context,
            "ProfileImage",
            ""
        )
        // The legacy user id is stored as the raw string with "0" as default, unlike userId, which
        // is parsed to an Int.
        val legacyUserId = SharedPref.getString(
            context,
            "UserId",
            "0"
        )!!
        // Precondition: appState must already be assigned by MainContent, since reading an
        // unassigned lateinit throws; with no group the exam is stored as "" and 0.
        val selectedExam = appState.slectedGroup.value?.title ?: ""
        val selectedExamId = appState.slectedGroup.value?.id ?: 0
        preferenceManager.apply {
            setData(PreferenceKeys.USER_NAME, userName ?: "")
            setData(PreferenceKeys.PROFILE_IMAGE, profileImage ?: "")
            setData(PreferenceKeys.SELECTED_EXAM, selectedExam)
            setData(PreferenceKeys.SELECTED_EXAM_ID_KEY, selectedExamId)
            setData(PreferenceKeys.LEGACY_USER_ID, legacyUserId)
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity starts; the grant result is not used.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->

    }

    /**
     * Only on API 33 and above does it launch the system prompt, and then only when the permission
     * is not granted and no rationale is due; the granted and rationale branches do nothing.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {

                // TODO: display an educational UI explaining to the user the features that will be enabled
                //       by them granting the POST_NOTIFICATION permission. This UI should provide the user
                //       "OK" and "No thanks" buttons. If the user selects "OK," directly request the permission.
                //       If the user selects "No thanks," allow the user to continue without notifications.

            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Routes a notification payload or a deep link carried by the intent to its destination.
     */
    fun notification(
        intentA: Intent,
        appState: SmartKeedaAppState,
        context: Context
    ) {
        // The "notification" extra is a JSON NotificationDataModel parsed with Gson; when it is
        // present, the intent's data URI is never examined.
        var isFromNotification = intentA.getStringExtra("notification")
        if (isFromNotification != null) {
            var mNotiData =
                Gson().fromJson(isFromNotification, NotificationDataModel::class.java)

            Log.e("NOTIIIasdadada", mNotiData.toString())

            // Dispatches on the type string; a type that matches no branch leaves navigation
            // unchanged.
            when (mNotiData.notificationType) {

                "smartDIBook" -> {
                    appState.navController.navigate(Screen.BookMainScreen.route)
                }

                "Plan" -> {
                    // A Plan notification whose planType is "smartDIBook" goes to the book screen,
                    // like the smartDIBook type; any other plan opens the plans tab with that
                    // planType and planId.
                    if (mNotiData.planType == "smartDIBook") {
                        appState.navController.navigate(Screen.BookMainScreen.route)

                    } else {
                        val plans = Screen.BuyWithBottomBar
                        appState.navigateToBottomBarRoute(
                            plans.getRoute(
                                PlansArgs(
                                    planType = mNotiData.planType,
                                    planid = mNotiData.planId
                                )
                            )
                        )
                    }
                }

                "Quiz" -> {
                    // Tries the most specific target first: a test id opens that chapter's exam,
                    // else a category id opens its chapter list, else the TestZone tab.
                    if (mNotiData.quizTestId.isNotEmpty()){
                        appState.navController.navigate(
                            Screen.Exams.getRoute(
                                ChapterModel(
                                    mNotiData.quizChapterId,
                                    chapterName = mNotiData.quizChapter,
                                    testId = mNotiData.quizTestId
                                )
                            )
                        )
                    }else if (mNotiData.quizCatId.isNotEmpty()){
                        appState.navController.navigate(
                            Screen.QuizChapters.getRoute(
                                QuizzesCategory(
                                    catId = mNotiData.quizCatId,
                                    categoryName = mNotiData.quizCategoryName,
                                    iconBackColor = mNotiData.quizIconBackColor,
                                    imageIcon = mNotiData.quizImageIcon
                                )
                            )
                        )
                    }else {
                        appState.navigateToBottomBarRoute(Screen.TestZone.route)
                    }

                }

                "SmartRead" -> {
                    // This activity itself is the context for starting the SmartRead module.
                    navigateToFeatureModule(appState.coroutineScope, this, ScreenNavBar.SmartRead)
                }

                "SpeedDril" -> {
                    navigateToFeatureModule(appState.coroutineScope, this, ScreenNavBar.SpeedDrillNav)
                }

                "ChatSupport" -> {
                    // SettingActivity chooses its screen from the DESTINATION extra.
                    val bundle = bundleOf(
                        "DESTINATION" to "ChatSupport",
                    )
                    val intent = Intent(
                        this,
                        SettingActivity::class.java
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                "TestSeries" -> {

                    // Same specific-first order: a nonzero examId opens that exam, with
                    // isMockDrill true only for the category type "Mock Drill"; else a nonzero
                    // examCatId opens its subcategory; else the TestZone tab for the category
                    // type.
                    if (mNotiData.examId!=0){
                        appState.navController.navigate(
                            route = Screen.ExamTestZone.getRoute(
                                categoryArgs = ExamTestZoneModel(
                                    examId = mNotiData.examId,
                                    examName = mNotiData.examName,
                                    testId = mNotiData.testId,
                                    isMockDrill = mNotiData.examCategoryType == "Mock Drill"
                                )
                            )
                        )
                    }
                    else if (mNotiData.examCatId != 0){
                        appState.navController.navigate(
                            Screen.TestZoneSubCategory.getRoute(
                                TestZoneCategory(
                                    examCatId = mNotiData.examCatId,
                                    examCategory = mNotiData.examCategory,
                                    iconBackColor = mNotiData.iconBackColor,
                                    imageIcon = mNotiData.imageIcon,
                                    mainCatId = mNotiData.mainCatId,
                                    examType = mNotiData.examType,
                                )
                            )
                        )
                    }
                    else{
                        appState.navigateToBottomBarRoute(Screen.TestZone.getRoute(mNotiData.examCategoryType))
                    }
                }

                "IsLiveDrill" -> {
                    // Fetches the list asynchronously; a non-empty result opens the start screen
                    // for its first entry, an empty one opens the live-class list.
                    viewModel.getLiveDrillAndTestList(context = context){
                        if (it.isNotEmpty()) {
                            appState.navController.navigate(
                                Screen.LiveClassesStartScreen.getRoute(it.first())
                            )
                        }else {
                            appState.navController.navigate(
                                Screen.LiveClassListScreen.route
                            )
                        }
                    }
                }

                "smartcourse" -> {

                    // The course id is taken from linkURL; when none can be extracted, nothing
                    // happens.
                    val courseId = extractCourseId(mNotiData.linkURL)
                    courseId?.let {
                        navigateToCourseActivity(
                            this as Activity, CourseMainArgs(
                                courseId = it
                            )
                        )
                    }
                }

                "Link" -> {

                    // Opens the URL in whichever app handles ACTION_VIEW; any exception, such as
                    // no matching handler, is printed and the routing ends quietly.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(mNotiData.linkURL)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                "MyPlan" -> {

                    val bundle = bundleOf(
                        "DESTINATION" to "MyPlan",
                    )
                    val intent = Intent(
                        this,
                        SettingActivity::class.java
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            }
        }
        else if (intentA.data != null){
            // The link is tested with contains in this order and the first match wins; the
            // course-page pattern comes before the general course pattern, because a course-page
            // link also contains the general one.
            val link = intentA.data.toString()
            if (link.contains("https://www.learning-portal.example/livedrill")) {
                // On API 25 and above it fetches the user id, then rechecks mobile verification
                // and opens the update dialog if unverified; below that it builds a drill URL and
                // opens it in an external app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    viewModel.fetchSRUserId {
                        appState.coroutineScope.launch {
                            isMobileNoVerify.value = viewModel.isMobileNoVerify(this@HomeActivity)
                            if (!isMobileNoVerify.value)
                                dialogUpdateMobile.value = true
                        }
                    }

                }else{
                    viewModel.generateLiveDrillUrl("https://www.learning-portal.example/livedrill/check"){
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it)
                            )
                        )
                    }
                }
            }
            else if (link.contains("https://www.learning-portal.example/smartcourse/course")) {
                val courseId = extractCourseId(link)
                // updatePrefs is awaited before opening the course, so the course activity reads
                // current values from the DataStore.
                appState.coroutineScope.launch {
                    updatePrefs(this@HomeActivity)
                    courseId?.let {
                        navigateToCourseActivity(
                            this@HomeActivity,
                            CourseMainArgs(
                                courseId = it
                            )
                        )
                    }
                }

            } else if (link.contains("www.learning-portal.example/smartcourse")
            ) {
                // A general course link only switches to the course tab when the group is
                // BankAndInsurance; for any other group it is ignored.
                if (appState.slectedGroup.value == ExamGroup.BankAndInsurance
                ) {
                    appState.navigateToBottomBarRoute(ScreenNavBar.SmartCourse.route)
                }
            } else if (link.contains("www.learning-portal.example/smartread")) {
                navigateToFeatureModule(appState.coroutineScope, this, ScreenNavBar.SmartRead)
            } else if (link.contains("www.learning-portal.example/speeddrill")) {
                navigateToFeatureModule(appState.coroutineScope, this, ScreenNavBar.SpeedDrillNav)
            } else if (link.contains("www.learning-portal.example/plans")) {
                // Reads the id and type query parameters: a missing type becomes "", and a missing
                // or non-numeric id becomes -1, e.g. id=abc gives planid -1.
                intentA.data?.let {
                    var id = it.getQueryParameter("id")
                    var type = it.getQueryParameter("type")
                    appState.navigateToBottomBarRoute(
                        Screen.BuyWithBottomBar.getRoute(
                            PlansArgs(
                                type ?: "",
                                planid = id?.toIntOrNull() ?: -1
                            )
                        )
                    )

                }

            }
        }

    }

    /**
     * Reloads the user and device ids on every resume; an empty device id is replaced by
     * ANDROID_ID and saved, so the login check below always sends a device id.
     */
    override fun onResume() {
        super.onResume()
        userId = SharedPref.getString(this, "UserId", "0")!!.toInt()
        deviceId = SharedPref.getString(this, "DeviceId", "").toString()
        if (deviceId == ""){
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            SharedPref.setString(this, "DeviceId", deviceId)
        }
        checkLoginStatus()
    }

    /**
     * Requests a network with internet capability over Wi-Fi or cellular; any exception from
     * registration is logged, and onStop unregisters the same callback.
     */
    override fun onStart() {
        super.onStart()
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            connectivityManager.requestNetwork(builder.build(), networkCallback)
        } catch (e: java.lang.Exception) {
            Log.e("OkhttpTag", e.toString())
        }
    }

    /**
     * Unregisters the callback registered in onStart, so connectivity is tracked only while the
     * activity is started; exceptions are logged.
     */
    override fun onStop() {
        super.onStop()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: java.lang.Exception) {
            Log.e("NetworkTag", e.toString())
        }
    }


    /**
     * On success it updates the mentor and premium flags shared with appState; on error it wipes
     * SharedPref, sets TutorialCompleted back to true so it survives the wipe, clears the
     * DataStore and every database table, and restarts AuthActivity as a new task with the back
     * stack cleared.
     */
    private fun checkLoginStatus() {
        viewModel.CheckLoginStatus(id = userId, fcmId = deviceId, onSuccess = { isPremiumUser, isMentorUser ->
            isBookACall.value = isMentorUser
            isPurchased.value = isPremiumUser
        }, onError = {
            SharedPref.clearPref(this)
            SharedPref.setBoolean(
                this,
                "TutorialCompleted",
                true
            )
            preferenceManager.clearDatastore()
            appDatabase.clearAllTables()
            val intent = Intent(
                this,
                AuthActivity::class.java
            )
            intent.flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        })
    }

    /**
     * Called through appState.navigateToAuth; unlike the login-failure path it sets no task flags,
     * it only finishes this activity and starts AuthActivity.
     */
    fun navigateToAuth() {
        finish()
        startActivity(
            Intent(
                this,
                AuthActivity::class.java
            )
        )
    }

    /**
     * The payment id argument is not used; only the Success state is published.
     */
    override fun onPaymentSuccess(p0: String?) {
        paymentStatus.value = UiStatus.Success
    }

    /**
     * The error code and description are logged; the description, or "" when null, becomes the
     * Failure message with Error.OTHER.
     */
    override fun onPaymentError(p0: Int, p1: String?) {
        Log.e("okhttpTAG", "$p0 --- $p1")
        paymentStatus.value = UiStatus.Failure(
            p1 ?: "",
            smk.smartkeeda.shared.util.Error.OTHER
        )
    }


}
