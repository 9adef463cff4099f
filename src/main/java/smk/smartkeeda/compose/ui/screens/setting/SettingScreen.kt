package smk.smartkeeda.compose.ui.screens.setting

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.intl.LocaleList
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.component.SupportSheet
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.SettingScreenInterface
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.ThemeHelper
import smk.smartkeeda.compose.viewmodel.SettingViewModel
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.theme.colorBackground

// Settings screen: loads the user's profile data, handles logout and shows the support sheet.
@Composable
fun SettingScreen(
    appState : SmartKeedaAppState,
    viewModel: SettingViewModel
) {

    val settingScreenUIState = viewModel.settingScreenUIState
    val context = LocalContext.current
    val support = remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()

    StatusLoadingDialog(settingScreenUIState.logoutStatus)


    // The Unit key runs this once per entry into composition, copying stored profile and theme
    // values into screen state.
    LaunchedEffect(key1 = Unit) {

        settingScreenUIState.userName.value = viewModel.getUserName(context)
        settingScreenUIState.profilePic.value = viewModel.getProfileImage(context)
        settingScreenUIState.emailId.value = viewModel.getUserEmail(context)
        settingScreenUIState.mobileNo.value = viewModel.getMobileNo(context)
        settingScreenUIState.isInterFaceNew.value = viewModel.getMockInterface(context)
        settingScreenUIState.deviceId.value = viewModel.getDeviceId(context)
        settingScreenUIState.userId.value = viewModel.getUserID(context)
        settingScreenUIState.selectedTheme.value = viewModel.getTheme(context)
    }




    // Keyed on the logout status value, so this reruns on every status change, but it acts only
    // once the status reaches SUCCESS.
    LaunchedEffect(key1 = settingScreenUIState.logoutStatus.value){
        if(settingScreenUIState.logoutStatus.value.progress== Progress.SUCCESS){
            // A fresh sign-in client is built here just so the Google session can be signed out
            // along with the local data.
            settingScreenUIState.googleSignInClient = viewModel.setupGoogleLogin(context)
            settingScreenUIState.googleSignInClient?.signOut()
            // Every stored preference is cleared first and the tutorial flag is written
            // afterwards. Writing it before the clear would erase it, and the tutorial would show
            // again.
            SharedPref.clearPref(context)
            SharedPref.setBoolean(context = context, key = "TutorialCompleted",true)
            val intent = Intent(context, AuthActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the auth screen cannot
            // return to this signed-out settings screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    BottomSheetLayout(
        sheetState = support,
        showDragHandle = false,
        sheetBackgroundColor = MaterialTheme.colors.colorBackground,
        sheetContent = {
            SupportSheet(
                action = { action ->
                    scope.launch { support.value = false }
                    scope.launch { action() }
                }
            )
        }
    )

    MainUi(appState = appState, viewModel = viewModel, clicks = object : SettingScreenInterface{
        override fun onThemeSelected(value: String) {
            // State and preference hold the lowercased name, while applyTheme receives the value
            // exactly as passed.
            settingScreenUIState.selectedTheme.value = value.toLowerCase(LocaleList())
            SharedPref.setString(context,"ThemePref",value.toLowerCase(LocaleList()))
            ThemeHelper.applyTheme(value)
        }

        // The SettingActivity entries here differ only in the DESTINATION extra they pass.
        override fun onEdit() {
            val startIntent = Intent(context, SettingActivity::class.java)
            val extras = bundleOf("DESTINATION" to "profile")
            startIntent.putExtras(extras)
            context.startActivity(startIntent)
        }

        override fun selectTheme() {
           // Each tap toggles the theme picker, so a second tap hides it.
           settingScreenUIState.showTheme.value = !settingScreenUIState.showTheme.value
        }

        override fun bookmark() {
            appState.navController.navigate(Screen.Bookmark.route)
        }

        override fun downloadPdf() {
            val intent = Intent(context,SettingActivity::class.java).apply {
                putExtras(
                    bundleOf("DESTINATION" to "downloadPdf")
                )
            }
            context.startActivity(intent)
        }

        override fun myPlans() {
            appState.navController.navigate(Screen.MyPlanScreen.route)
        }

        override fun wallet() {
            appState.navController.navigate(Screen.WalletScreen.route)
        }

        override fun changePassword() {
            val intent = Intent(context,SettingActivity::class.java).apply {
                putExtras(
                    bundleOf("DESTINATION" to "ChangePassword")
                )
            }
            context.startActivity(intent)
        }

        override fun feedback() {
            val intent = Intent(context,SettingActivity::class.java).apply {
                putExtras(
                    bundleOf("DESTINATION" to "Feedback")
                )
            }
            context.startActivity(intent)
        }

        override fun chatWithUs() {
            scope.launch { support.value = true }
        }

        override fun shareThisApp() {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey! I am using Smartsheet for my competitive exam prep and it's awesome. Download it now and give a super boost to your preparation too. https://play.google.com/store/apps/details?id=${context.packageName}"
                )
            }
            // The chooser shows the app picker on every share rather than reusing a remembered
            // default.
            val shareIntent = Intent.createChooser(sendIntent, "Send to")
            context.startActivity(shareIntent)
        }

        override fun rateUs() {
            val appPackageName = context.packageName
            // The market: scheme needs a store app to handle it. Without one,
            // ActivityNotFoundException falls back to the web listing below.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        override fun legalAndSupport() {
            // Toggles the legal and support section open or closed.
            settingScreenUIState.legalAndSupport.value = !settingScreenUIState.legalAndSupport.value
        }

        override fun write() {
            val email = "help@mail.example"
            val subject = "Feedback @ ExampleApp"
            val body = ""
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto URI limits handlers to email apps. The subject goes both
            // in the URI and as an extra.
            emailIntent.data = Uri.parse("mailto:$email?subject=$subject")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)

            // With no email app installed, startActivity throws. The exception is recorded instead
            // of crashing the screen.
            try {
                context.startActivity(emailIntent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }


        }

        override fun logOut() {

            // Completion is not handled here. The view model updates logoutStatus, which drives
            // the loading dialog and the effect above.
            viewModel.logout()
        }

        override fun logoutAllDevice() {
            viewModel.logoutAll()
        }

        override fun onLiveDrillClick() {
            appState.navController.navigate(Screen.LiveClassListScreen.route)
        }

        override fun onBlogClick() {
            appState.navController.navigate(Screen.BlogScreen.route)
        }

        override fun onOfflineTimer() {
            appState.navController.navigate(Screen.SmartTimerSetScreen.route)
        }

        override fun onBack() {
            appState.navController.navigateUp()
        }
    })

}
