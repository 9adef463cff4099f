/*
 * Hosts the main screen: five tab pages in a ViewPager2, each a BaseFragment with its own nav
 * host, switched only through the bottom navigation bar, with a stack of visited tab positions
 * driving back navigation. onCreate reads remote config flags, loads or derives device identifiers
 * from SharedPref, registers the device and FCM token through HomeViewModel, links pager and bar
 * so each follows the other, starts a forced-update check and routes a tapped notification to a
 * tab or another screen. LiveData observers then act on view-model results: a logout restarts at
 * AuthActivity, a successful FCM registration persists the token, and an open-settings signal
 * launches SettingActivity, whose returned PlanDetail picks a tab. onResume repeats the
 * login-status check on every return to the screen.
 */
package smk.smartkeeda.ui.home.view

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.Stack
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.BaseFragment
import smk.smartkeeda.compose.util.ForceUpdateChecker
import smk.smartkeeda.compose.util.HomeViewPagerAdapter
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.ActivityHomeBinding
import smk.smartkeeda.network.NotificationViewModel
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.ui.home.viewmodel.HomeViewModel
import smk.smartkeeda.ui.home.viewmodel.OpenSettingFragmentViewModel
import smk.smartkeeda.ui.settings.model.PlanDetail
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.testzone.viewmodel.SearchTestSeriesViewModel

class HomeActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener {

    lateinit var bottomNavView: BottomNavigationView
    private lateinit var binding: ActivityHomeBinding
    var isNewInterface: Boolean = false
    /**
     * Parsed from the stored "UserId" string in onCreate and sent with both the FCM registration
     * and every login-status check.
     */
    private var userId: Int = 0;
    private var deviceId: String = ""
    /**
     * Filled asynchronously by the FCM token callback and written to SharedPref as "FCMDeviceId"
     * only once the registration response reports success.
     */
    private var token: String = ""
    private var fcmDeviceId: String = ""

    private lateinit var homeViewModel: HomeViewModel;
    private lateinit var openSettingViewModel: OpenSettingFragmentViewModel;

    private lateinit var notificationViewModel: NotificationViewModel;

    private lateinit var searchTestSeriesViewModel: SearchTestSeriesViewModel


    val remoteConfig = FirebaseRemoteConfig.getInstance()
    private lateinit var navViewPager: ViewPager2

    private lateinit var navViewPagerAdapter: HomeViewPagerAdapter

    /**
     * Pager positions in visiting order, with 0 (home) as the root entry; setItem pushes and
     * onBackPressed pops.
     */
    private val backStack = Stack<Int>()

    // Read first in onCreate, after the pager's adapter has restored its own fragments (tagged "f"
    // and the position) on a recreation: those are used in place of the new, never attached ones.
    private val fragments by lazy { listOf(
        BaseFragment.newInstance(
            R.layout.content_main_base, R.id.navHostHome
        ),
        BaseFragment.newInstance(
            R.layout.content_quiz_base, R.id.nav_host_quiz
        ),
        BaseFragment.newInstance(
            R.layout.content_test_zone_base, R.id.navHostTestZone
        ),
        BaseFragment.newInstance(
            R.layout.content_bookmark_base, R.id.navHostBookMark
        ),
        BaseFragment.newInstance(
            R.layout.content_reviews_base, R.id.navHostReviews
        ),
    ).mapIndexed { i, f -> supportFragmentManager.findFragmentByTag("f$i") as? BaseFragment ?: f } }


    /**
     * Maps pager position to bottom-nav item id; the listeners turn an item id back into a
     * position with values.indexOf, which relies on mapOf keeping this insertion order (e.g.
     * R.id.bookmarkFragment gives 3).
     */
    private val indexToPage = mapOf(
        0 to R.id.mainFragment,
        1 to R.id.quizFragment,
        2 to R.id.testzoneFragment,
        3 to R.id.bookmarkFragment,
        4 to R.id.buyFragment,
    )

    /**
     * Returns true when the installer name is null or empty, is one of the two system package
     * installers (checked only on API 24 and up), or is "adb"; any other installer name gives
     * false, and any Throwable leaves the initial true.
     */
    fun isInstall(context: Context): Boolean {
        var verifyResult = true
        try {

            val installVaAppPackageName: String? =

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            if (!TextUtils.isEmpty(installVaAppPackageName)) {
                verifyResult = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (TextUtils.equals(installVaAppPackageName, "com.google.android.packageinstaller")) {
                        verifyResult = true
                    } else if (TextUtils.equals(installVaAppPackageName, "com.android.packageinstaller")) {
                        verifyResult = true
                    }
                }
                if (TextUtils.equals(installVaAppPackageName, "adb")) {
                    verifyResult = true
                }
            }
        } catch (e: Throwable) {
        }
        return verifyResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only when the remote config flag is on is the install-source check run, and a true
        // result calls finish().
        if (remoteConfig.getBoolean("IsCheckInstall")) {
            if (isInstall(this)) {
                finish()
            }
        }
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val intent: Intent = getIntent()
        isNewInterface = remoteConfig.getBoolean("IsNewinterfacecomplete")


        // Persists the remote flag under the same key so the value can be read from SharedPref.
        SharedPref.setBoolean(this, "IsNewinterfacecomplete", isNewInterface)


        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java);

        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java);
        openSettingViewModel =
            ViewModelProvider(this).get(OpenSettingFragmentViewModel::class.java);


        // Requires a numeric "UserId" in SharedPref; the empty default would make toInt throw
        // NumberFormatException.
        userId = SharedPref.getString(
            this, "UserId", ""
        )!!.toInt()

        deviceId = SharedPref.getString(
            this, "DeviceId", ""
        ).toString()

        fcmDeviceId = SharedPref.getString(
            this, "FCMDeviceId", ""
        ).toString()

        // The first run without a stored id falls back to ANDROID_ID and saves it, so later reads
        // (including onResume) get the same value.
        if (deviceId.length == 0) {

            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

            SharedPref.setString(
                this, "DeviceId", deviceId
            )
        }

        val displayMetrics = this.resources.displayMetrics
        val dpi = displayMetrics.densityDpi
        val deviceInfo = "${Build.VERSION.SDK_INT}"

        // Sends the device id, the density in dpi, the resolution as "width X height" (for example
        // "1080 X 2400") and the SDK level as a string.
        homeViewModel.extraRegistration(
            deviceId, "${displayMetrics.densityDpi}", "${displayMetrics.widthPixels} X ${displayMetrics.heightPixels}", "${deviceInfo}"
        )

        Log.d(
            "fcmtokenn11", " Token generation home- token :" + token + ", fcmDeviceId: " + fcmDeviceId
        )
        // A token is fetched only while no FCM id has been stored; once a registration succeeds,
        // observeFCMRegistrationResponse saves it and later launches skip this block.
        if (fcmDeviceId.length == 0) {
            //get Current Device FcM Token
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("Error", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                token = task.result!!
                Log.d(
                    "fcmtokenn", " Token generation home- token :" + token + ", fcmDeviceId: " + fcmDeviceId
                )
                homeViewModel.fcmRegistration(this.userId, this.token)
            }
        }


        isObserveOpenSetting()


        bottomNavView = binding.bottomNavigationView
        navViewPager = binding.homePager
        // Keeping every page offscreen-alive stops ViewPager2 from dropping a tab's fragment, so
        // each tab keeps its own navigation state.
        navViewPager.offscreenPageLimit = fragments.size
        // Swiping is disabled, so pages change only through setItem or back navigation.
        navViewPager.isUserInputEnabled = false
        navViewPagerAdapter = HomeViewPagerAdapter(fragments, supportFragmentManager, lifecycle)
        navViewPager.adapter = navViewPagerAdapter

        // The position check matters because onPageSelected calls setSelectedItemId, which fires
        // this listener again; with the pager already on that page, no second backStack entry is
        // pushed.
        bottomNavView.setOnItemSelectedListener { item ->
            val number = indexToPage.values.indexOf(item.itemId)
            if (navViewPager.getCurrentItem() != number) {
                setItem(number)
            }
            true
        }

        // Tapping the current tab again resets that tab's nav host to its start destination.
        bottomNavView.setOnItemReselectedListener { item ->
            val number = indexToPage.values.indexOf(item.itemId)
            fragments[number].popToRoot()
        }

        navViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // Keeps the bar in step when the page changes without a tap, for example after
                // back navigation or a notification jump; an unmapped position falls back to the
                // home item.
                val itemId = indexToPage[position] ?: R.id.mainFragment
                if (bottomNavView.selectedItemId != itemId) {
                    bottomNavView.setSelectedItemId(itemId);
                }
            }
        })

        // The stack is a new, empty field on each activity instance, so home is pushed as the root
        // that back navigation never pops.
        if (backStack.empty()) backStack.push(0)


        try {
            // The checker reports through onUpdateNeeded on this activity; any exception thrown
            // while starting the check goes to Crashlytics and does not stop onCreate.
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check()
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        observeCheckLoginStatusResponse()
        observeFCMRegistrationResponse()

        // A tapped notification arrives as a JSON string in the "notification" extra, parsed with
        // Gson; its notificationType picks the target, and unknown types do nothing.
        if (intent.getStringExtra("notification") != null) {

            val notificationDataModel: NotificationDataModel = Gson().fromJson(
                intent.getStringExtra("notification"), NotificationDataModel::class.java
            )

            //When user click/open any notification
            when (notificationDataModel.notificationType) {

                "TestSeries" -> {

                    notificationViewModel.callTestSeries(notificationDataModel);
                    // These jumps go through setItem, so each adds a backStack entry above home.
                    if (navViewPager.currentItem != 2) setItem(2)
                }
                "Plan" -> {

                    if (navViewPager.currentItem != 4) setItem(4)
                    notificationViewModel.callBuyPlan(notificationDataModel);
                }
                "Quiz" -> {

                    notificationViewModel.callQuiz(notificationDataModel);
                    if (navViewPager.currentItem != 1) setItem(1)
                }
                "Link" -> {
                    Log.e("NotificationLink", "Right")
                    val uri =
                        Uri.parse(notificationDataModel.linkURL)

                    // Opens linkURL in whichever app handles the URI.
                    val intent = Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent)
                }

                "ChatSupport" -> {

                    // Started without resultLauncher, so no PlanDetail result comes back from this
                    // SettingActivity.
                    val args = bundleOf("DESTINATION" to "ChatSupport")
                    val intent = Intent(this, SettingActivity::class.java);
                    intent.putExtras(args)
                    startActivity(intent);
                }
                "MyPlan" -> {

                    val args = bundleOf("DESTINATION" to "MyPlan")
                    val intent = Intent(this, SettingActivity::class.java);
                    intent.putExtras(args)
                    startActivity(intent);
                } else -> {}
            }
        }
    }


    /**
     * Jumps without animation and records the position, so back navigation returns through the
     * tabs in reverse order; for example visiting 2 then 4 gives a stack of [0, 2, 4].
     */
    fun setItem(position: Int) {
        navViewPager.setCurrentItem(position, false)
        backStack.push(position)
    }

    /**
     * Watches the shared open-settings flag and, on a true value, calls isNotOpen before launching
     * SettingActivity through resultLauncher, whose result handler below chooses the tab.
     */
    private fun isObserveOpenSetting() {

        openSettingViewModel.isOpen().observe(this, Observer { status ->
            Log.e("sdadasdadasdad", "sdasdasda ${status}")

            if (status) {
                openSettingViewModel.isNotOpen();

                resultLauncher.launch(Intent(this, SettingActivity::class.java));
            }
        });
    }

    private fun observeCheckLoginStatusResponse() {

        homeViewModel.getCheckLoginStatusResponseModel().observe(this, {

            if (it != null) {

                // Acts only on a successful response that marks the session as logged out.
                if (it.statusCodeOld == StatusCode.SUCCESS && it.isLogout) {

                    SharedPref.clearPref(this)
                    // Set after clearPref so the tutorial flag survives the wipe and the tutorial
                    // is not shown again.
                    SharedPref.setBoolean(this, "TutorialCompleted", true)
                    val intent = Intent(this, AuthActivity::class.java)

                    // NEW_TASK together with CLEAR_TASK removes this activity's task, so back from
                    // AuthActivity cannot return here.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    startActivity(intent)
                    finish()

                }
            }
        })
    }

    private fun observeFCMRegistrationResponse() {

        homeViewModel.getFcmRegistrationResponseModel().observe(this, {

            if (it != null) {
                if (it.statusCodeOld == StatusCode.SUCCESS) {
                    // Saves the token obtained in onCreate, which stops later launches from
                    // fetching and registering a token again.
                    SharedPref.setString(
                        this, "FCMDeviceId", this.token
                    )
                }
            }
        })
    }


    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this@HomeActivity)
    }



    /**
     * Reacts to flexible-update install states: a finished download calls
     * popUpSnackBarForCompleteUpdate, and the listener unregisters itself once the update is
     * installed.
     */
    private val appUpdatedListener: InstallStateUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {

                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popUpSnackBarForCompleteUpdate()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    appUpdateManager.unregisterListener(this)
                } else {
                    Log.d("appUpdatedListener: state: %s", installState.installStatus().toString())
                }

            }
        }
    }



    /**
     * Chooses FLEXIBLE when allowed, otherwise IMMEDIATE; only the flexible flow registers
     * appUpdatedListener to follow download progress, and the flow's result arrives in
     * onActivityResult under APP_UPDATE_REQUEST_CODE.
     */
    private fun checkForAppUpdate() {
        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {


                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        val updateType = if (it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) AppUpdateType.FLEXIBLE
                        else if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE
                        else null

                        if (updateType == AppUpdateType.FLEXIBLE) {
                            appUpdateManager.registerListener(appUpdatedListener)
                        }


                        appUpdateManager.startUpdateFlowForResult(it, updateType!!, this, APP_UPDATE_REQUEST_CODE);

                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    private fun popUpSnackBarForCompleteUpdate() {
    }


    /**
     * NEW_TASK lets the store URL open as a separate task from this screen.
     */
    private fun redirectStore(updateUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    /**
     * Resumes work left by an earlier in-app update: a downloaded flexible update triggers the
     * completion prompt, and an update already in progress restarts the IMMEDIATE flow.
     */
    private fun checkNewAppVersionState() {
        try {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->

                    //FLEXIBLE: if the update is downloaded but not installed,
                    //notify the user to complete the update.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popUpSnackBarForCompleteUpdate()
                    }
                    try {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            //If an in-app update is already running, resume the update.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                APP_UPDATE_REQUEST_CODE
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }


    }

    /**
     * Clears the install listener whether or not it was ever registered; any exception is sent to
     * Crashlytics.
     */
    private fun unregisterInstallStateUpdateListener() {
        try {
            appUpdateManager.unregisterListener(appUpdatedListener)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The dialog is not cancelable, so the user must choose: Update opens updateUrl through
     * redirectStore, and "No, thanks" closes this activity.
     */
    override fun onUpdateNeeded(updateUrl: String?) {


        val dialog = AlertDialog.Builder(this).setTitle("New version available")
            .setCancelable(false)
            .setMessage("Please, update app to new version to continue.")
            .setPositiveButton("Update") { dialog, which -> redirectStore(updateUrl!!) }
            .setNegativeButton("No, thanks") { dialog, which -> finish() }.create()

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the in-app update flow are handled here; anything other than RESULT_OK
        // shows a toast.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Utils.toast(
                    this,
                    "App Update failed, please try again on the next app launch."
                )

            }
        }
    }

    override fun onBackPressed() {
        // The current tab's fragment handles back first (true means it consumed it); only then
        // does the tab stack pop, and with just the home root left, default back behaviour
        // applies.
        if (!fragments[navViewPager.currentItem].onBackPressed()) {
            if (backStack.size > 1) {
                backStack.pop()
                // Setting the page fires onPageSelected, which moves the bar selection without
                // pushing a new entry.
                navViewPager.setCurrentItem(backStack.peek(), false)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the id each time the screen resumes and regenerates it from ANDROID_ID if it is
        // missing.
        deviceId = SharedPref.getString(
            this, "DeviceId", ""
        ).toString()
        if (deviceId == "") {
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            SharedPref.setString(
                this, "DeviceId", deviceId
            )
        }
        // Runs on every resume; a logged-out result is handled by observeCheckLoginStatusResponse.
        homeViewModel.checkLoginStatus(userId, deviceId)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterInstallStateUpdateListener()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; a RESULT_OK result must carry a Serializable PlanDetail under "data".
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent = result.data!!

            val param: PlanDetail  = data.getSerializableExtra("data") as PlanDetail


            // An active plan is handed to the activity-scoped SearchTestSeriesViewModel and opens
            // the test zone tab (2); an inactive one is handed over as buy details and opens the
            // buy tab (4).
            if (param.isActive) {

                searchTestSeriesViewModel = ViewModelProvider(this).get(SearchTestSeriesViewModel::class.java);
                searchTestSeriesViewModel.setPlan(param);

                if (navViewPager.currentItem!=2) setItem(2)



            } else {

                searchTestSeriesViewModel = ViewModelProvider(this).get(SearchTestSeriesViewModel::class.java);
                searchTestSeriesViewModel.setBuyPlanDetail(param);

                if (navViewPager.currentItem!=4) setItem(4)
            }
        }
    }


    companion object {

        /**
         * Request code shared by the update flow calls and the check in onActivityResult.
         */
        private const val APP_UPDATE_REQUEST_CODE = 1991
    }
}
