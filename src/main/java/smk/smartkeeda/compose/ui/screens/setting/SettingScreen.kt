/*
 * Builds the settings screen: when it enters composition, it copies the stored profile, theme and
 * interface values from the view model into the shared settingScreenUIState. When logoutStatus
 * reaches SUCCESS, it signs out of Google, clears preferences and restarts at AuthActivity. A
 * single SettingScreenInterface object, created in SettingScreen, is handed down through MainUi,
 * ContentUi, ProfileUi and MidUi to the row composables. The layout code only raises events, and
 * the handlers decide whether to navigate inside the nav graph, open SettingActivity with a
 * DESTINATION extra, start an outside intent or flip a state flag. Expandable sections, the theme
 * options and the interface switch all read and write MutableState fields of that one
 * settingScreenUIState instance.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.layout.RowScope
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
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import smk.smartkeeda.compose.ui.screens.home.CommonAnimationToolBar
import smk.smartkeeda.compose.ui.theme.LegacyGeneralPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.compose.ui.theme.largeProfileSize
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.legacyColorElevation
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.compose.ui.component.SmartKeedaSwitch

// Settings screen: loads the user's profile data, handles logout and shows the support sheet.
@Composable
fun SettingScreen(
    appState : SmartKeedaAppState,
    viewModel: SettingViewModel
) {

    // The UI state is held by the view model, not remembered here, so its values survive
    // recomposition. The child composables read the same instance through model or viewModel.
    val settingScreenUIState = viewModel.settingScreenUIState
    val context = LocalContext.current
    // Open flag for the support bottom sheet. BottomSheetLayout receives this MutableState itself,
    // chatWithUs sets it to true and the sheet's closeSheet sets it back to false.
    val support = remember {
        mutableStateOf(false)
    }

    // Coroutines launched in this scope are cancelled when SettingScreen leaves composition.
    val scope = rememberCoroutineScope()

    // Gets the logoutStatus state, the same value the second LaunchedEffect below is keyed on.
    StatusLoadingDialog(settingScreenUIState.logoutStatus)


    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition. Each getter result goes into a MutableState, so ProfileUi and MidUi recompose
    // when it is written.
    LaunchedEffect(key1 = Unit) {

        settingScreenUIState.userName.value = viewModel.getUserName(context)
        settingScreenUIState.profilePic.value = viewModel.getProfileImage(context)
        settingScreenUIState.emailId.value = viewModel.getUserEmail(context)
        settingScreenUIState.mobileNo.value = viewModel.getMobileNo(context)
        // isInterFaceNew is the checkedState of the switch row in MidUi. Toggling that switch
        // writes it back to SharedPref under "ismockinterfacenew".
        settingScreenUIState.isInterFaceNew.value = viewModel.getMockInterface(context)
        settingScreenUIState.deviceId.value = viewModel.getDeviceId(context)
        settingScreenUIState.userId.value = viewModel.getUserID(context)
        // selectedTheme is what the three theme RadioButtons receive. onThemeSelected later
        // overwrites it with the lowercased choice.
        settingScreenUIState.selectedTheme.value = viewModel.getTheme(context)
    }




    // Keyed on the status value, so the effect restarts whenever logoutStatus changes. Only
    // SUCCESS leads to the teardown below; every other progress value does nothing here.
    LaunchedEffect(key1 = settingScreenUIState.logoutStatus.value){
        if(settingScreenUIState.logoutStatus.value.progress== Progress.SUCCESS){
            // The Google client is built only at logout time and stored on the UI state. The safe
            // call skips signOut if setupGoogleLogin returns null.
            settingScreenUIState.googleSignInClient = viewModel.setupGoogleLogin(context)
            settingScreenUIState.googleSignInClient?.signOut()
            // The order matters: clearPref wipes the stored preferences first, and only then is
            // TutorialCompleted written back as true. Writing it before the clear would erase it.
            SharedPref.clearPref(context)
            SharedPref.setBoolean(context = context, key = "TutorialCompleted",true)
            val intent = Intent(context, AuthActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts AuthActivity in a fresh task, so Back
            // cannot return to this screen. The cast on the next line requires the composition's
            // context to be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    // The sheet's closeSheet gets the chosen action from SupportSheet. Closing the sheet and
    // running that action are launched as two separate coroutines in the remembered scope.
    BottomSheetLayout(
        openBottomSheet = support,
        showDragHandler = false,
        containerColor = MaterialTheme.colors.colorBackground,
        content = {
            SupportSheet(
                closeSheet = { action ->
                    scope.launch { support.value = false }
                    scope.launch { action() }
                }
            )
        }
    )

    // The anonymous handler object is recreated on every recomposition of SettingScreen. It
    // captures context, scope, appState and the UI state.
    MainUi(state = appState, model = viewModel, clicks = object : SettingScreenInterface{
        override fun onThemeSelected(value: String) {
            // The choice is lowercased with the current locale list, so "Dark" becomes "dark" in
            // both the state and the ThemePref preference. ThemeHelper.applyTheme on the next
            // lines receives the original "Dark".
            settingScreenUIState.selectedTheme.value = value.toLowerCase(LocaleList())
            SharedPref.setString(context,"ThemePref",value.toLowerCase(LocaleList()))
            ThemeHelper.applyTheme(value)
        }

        // Opens SettingActivity with only a DESTINATION extra, here "profile". downloadPdf,
        // changePassword and feedback follow the same pattern with other DESTINATION values.
        override fun onEdit() {
            val startIntent = Intent(context, SettingActivity::class.java)
            val extras = bundleOf("DESTINATION" to "profile")
            startIntent.putExtras(extras)
            context.startActivity(startIntent)
        }

        // Toggles the flag that both the theme row's up/down arrow and the AnimatedVisibility in
        // MidUi read.
        override fun selectTheme() {
           settingScreenUIState.showTheme.value = !settingScreenUIState.showTheme.value
        }

        // Bookmark, plans, wallet, live drill, blog and timer stay inside the nav graph through
        // navController, unlike the handlers that start SettingActivity.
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

        // Pushes the plans destination onto the nav back stack.
        override fun myPlans() {
            appState.navController.navigate(Screen.MyPlanScreen.route)
        }

        // Pushes the wallet destination onto the nav back stack.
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

        // Opens the support sheet by setting the same state that BottomSheetLayout and closeSheet
        // use.
        override fun chatWithUs() {
            scope.launch { support.value = true }
        }

        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app. The
        // store link in the message is built from the running app's packageName.
        override fun shareThisApp() {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey! I am using Smartsheet for my competitive exam prep and it's awesome. Download it now and give a super boost to your preparation too. https://play.google.com/store/apps/details?id=${context.packageName}"
                )
            }
            val shareIntent = Intent.createChooser(sendIntent, "Send to")
            context.startActivity(shareIntent)
        }

        // Tries the market: scheme first. If no activity handles it, ActivityNotFoundException
        // leads to the web store page for the same package name.
        override fun rateUs() {
            val appPackageName = context.packageName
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
            settingScreenUIState.legalAndSupport.value = !settingScreenUIState.legalAndSupport.value
        }

        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The recipient and
        // subject go both in the URI and in the extras, and the body is empty.
        override fun write() {
            val email = "help@mail.example"
            val subject = "Feedback @ ExampleApp"
            val body = ""
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:$email?subject=$subject")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)

            // If starting the email intent throws, the exception is reported to Crashlytics and
            // the tap simply does nothing.
            try {
                context.startActivity(emailIntent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }


        }

        // Only asks the view model. The sign-out, preference clearing and restart happen in the
        // logoutStatus LaunchedEffect once the status becomes SUCCESS.
        override fun logOut() {

            viewModel.logout()
        }

        // Like logOut, this only delegates to the view model.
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

        // navigateUp pops back to the previous nav destination. It is reached from the toolbar's
        // back action in MainUi.
        override fun onBack() {
            appState.navController.navigateUp()
        }
    })

}

/**
 * Wraps the settings content in CommonAnimationToolBar with the fixed title "Settings" and routes
 * the toolbar's back action to clicks.onBack.
 */
@Composable
private fun MainUi(state: SmartKeedaAppState, model: SettingViewModel, clicks: SettingScreenInterface) {
    CommonAnimationToolBar(

        modifier = Modifier.fillMaxSize(),

        tittle = "Settings",

        onBack = {
            clicks.onBack()
        }

    ) {

        ContentUi(
            state = state,
            ssi = clicks,
            model = model
        )

    }

}

/**
 * Lays out the sections top to bottom in one scrolling column: ProfileUi, MidUi, then WriteUsUi
 * and BottomUi, which receive only the handler object.
 */
@Composable
private fun ContentUi(state: SmartKeedaAppState, ssi: SettingScreenInterface, model: SettingViewModel) {

    val context = LocalContext.current

    // The padding modifiers come after verticalScroll, so they sit inside the scrolled content.
    // The 150dp bottom padding becomes extra space below the last section that scrolls along with
    // it.
    Column(
        modifier = Modifier
            .layoutId("contentRef")
            .verticalScroll(
                state = rememberScrollState(),
                enabled = true,
                flingBehavior = null,
                reverseScrolling = false
            )
            .padding(
                horizontal = LegacyGeneralPadding,
                vertical = 0.dp
            )
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 150.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        // ProfileUi reads the name, picture, email and number that the first LaunchedEffect writes
        // into the state.
        ProfileUi(

            ssi = ssi,
            model = model

        )

        MidUi(context, state, model, ssi)

        WriteUsUi(ssi)

        BottomUi(ssi)
    }

}

/**
 * A profile card with the image on the left and a right-hand column of name, email, mobile number
 * and the edit button. The shadow has a nonzero elevation, so by default it clips to the 15dp
 * rounded shape, and the background drawn after it fills only that shape.
 */
@Composable
private fun ProfileUi(model: SettingViewModel, ssi: SettingScreenInterface) {
    val settingScreenUIState = model.settingScreenUIState
    /**
     * Profile image, then name, email id, mobile number and edit button
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = legacyGeneralPadding * 2,
            )
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(MaterialTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MainProfileImage(
                modifier = Modifier
                    .padding(horizontal = 5.dp),
                imageUrl = settingScreenUIState.profilePic.value,
                username = settingScreenUIState.userName.value,
                size = largeProfileSize
            )
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = settingScreenUIState.userName.value,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.h2
                )

                Text(
                    text = settingScreenUIState.emailId.value,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2
                )

                // "+91 " is always put in front of the stored number, so an empty number still
                // shows as "+91 ".
                Text(
                    text = "+91 ${settingScreenUIState.mobileNo.value}",
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2
                )

                // The padding comes after the background and the clickableSingle modifier, so the
                // 20 by 5 dp margin is painted red and belongs to the button. Only the top-start
                // and bottom-end corners are rounded.
                Text(
                    text = stringResource(id = R.string.edit_profile),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier
                        .padding(vertical = 0.dp)
                        .background(
                            colorThemeRed,
                            RoundedCornerShape(topStart = 15.dp, bottomEnd = 15.dp)
                        )
                        .clickableSingle {
                            ssi.onEdit()
                        }
                        .padding(
                            horizontal = 20.dp,
                            vertical = 5.dp,
                        ),
                    color = Color.White
                )
            }
        }
    }
}

// Lower section of the settings screen: the item rows, the theme options and the legal and support links.
@Composable
fun MidUi(context: Context, appState: SmartKeedaAppState, viewModel: SettingViewModel, clicks: SettingScreenInterface) {
    // The same state instance that SettingScreen fills. Its showTheme and legalAndSupport flags
    // drive the two expandable sections below.
    val uiState = viewModel.settingScreenUIState

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = legacyGeneralPadding * 1)
            .shadow(2.dp, shape = RoundedCornerShape(15.dp))
            .background(MaterialTheme.colors.colorBackground)
            .padding(top = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The named title, subtitle and icon arguments select the private Items overload. Its
        // content lambda runs in RowScope, so Spacer.weight(1f) pushes the empty Badge to the end
        // of the title row.
        Items(
            modifier = Modifier,
            title = R.string.offline_timer,
            subtitle = R.string.offline_timer_subtitle,
            icon = R.drawable.ic_time,
            content = {
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Badge(modifier = Modifier, backgroundColor = ColorThemeRed, contentColor = Color.White) {
                }
            },
            onClick = clicks::onOfflineTimer
        )
        // Whether the live badge shows comes from appState.isDrillLive, not from the settings
        // state.
        Items(
            modifier = Modifier,
            titleRes = R.string.live_drill,
            iconRes = R.drawable.live_svgrepo_com,
            content = {
                LiveBadge(
                    modifier = Modifier.padding(start = legacyGeneralPadding),
                    visible = appState.isDrillLive.value
                )
            },
            onClick = clicks::onLiveDrillClick
        )
        Items(
            titleRes = R.string.blog,
            iconRes = R.drawable.note_text_svgrepo_com,
            onClick = clicks::onBlogClick
        )

        // The arrow reads showTheme, the same MutableState the AnimatedVisibility below reads, so
        // the arrow direction always matches whether the options are open.
        Items(
            modifier = Modifier,
            titleRes = R.string.select_theme,
            iconRes = R.drawable.ic_night_mode,
            expandable = true,
            expandedState = uiState.showTheme,
            onClick = clicks::selectTheme
        )

        AnimatedVisibility(visible = uiState.showTheme.value) {
            Column(modifier = Modifier
                .background(MaterialTheme.colors.legacyColorElevation, RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp))
                .padding(top = 6.dp, bottom = 6.dp)
            ) {
                // Options are passed with capitalised labels. onThemeSelected stores them
                // lowercased, for example "Light" as "light".
                RadioButton(uiState.selectedTheme, "Default", clicks)
                RadioButton(uiState.selectedTheme, "Light", clicks)
                RadioButton(uiState.selectedTheme, "Dark", clicks)
            }
        }

        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.bookmark,
            iconRes = R.drawable.ic_bookmarks,
            onClick = clicks::bookmark
        )
        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.download_pdf,
            iconRes = smk.smartkeeda.ui.R.drawable.ic_download,
            onClick = clicks::downloadPdf
        )
        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.my_plans,
            iconRes = R.drawable.ic_buy_plan,
            onClick = clicks::myPlans
        )
        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.support, iconRes = R.drawable.ic_feedback,
            onClick = clicks::chatWithUs
        )
        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.share_this_app,
            iconRes = R.drawable.ic_share,
            onClick = clicks::shareThisApp
        )
        // Because hasSwitch is set, the row's click is disabled and only the switch responds. The
        // switch writes isInterFaceNew directly, then onCheckedChange saves the new value under
        // "ismockinterfacenew".
        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.choose_new_interface,
            iconRes = R.drawable.ic_info,
            hasSwitch = true,
            checkedState = uiState.isInterFaceNew,
            onCheckedChange = { SharedPref.setBoolean(context, "ismockinterfacenew", it) },
        )
        Items(
            modifier = Modifier.padding(),
            titleRes = R.string.feedback,
            iconRes = R.drawable.ic_feedback,
            onClick = clicks::feedback
        )
        Items(modifier = Modifier, titleRes = R.string.rate_us, iconRes = R.drawable.ic_rate_us,
            onClick = clicks::rateUs)
        // The 15dp bottom padding on the last row mirrors the 15dp top padding at the start of the
        // card.
        Items(
            modifier = Modifier.padding(bottom = 15.dp),
            titleRes = R.string.legal_and_support, iconRes = R.drawable.shield_star,
            expandable = true,
            expandedState = uiState.legalAndSupport,
            onClick = clicks::legalAndSupport
        )

        AnimatedVisibility(visible = uiState.legalAndSupport.value) {
            Column(
                Modifier
                    .background(
                        MaterialTheme.colors.legacyColorElevation,
                        RoundedCornerShape(
                            bottomStart = 15.dp,
                            bottomEnd = 15.dp
                        )
                    )
                    .padding(vertical = quarterGeneralPadding)
            ) {
                // The array order must match onRowClick: index 0 contact, 1 terms, 2 privacy.
                // Reordering either side sends taps to the wrong screen.
                val rowsList = arrayOf(
                    stringResource(id = R.string.contact_us),
                    stringResource(id = R.string.term_condition),
                    stringResource(id = R.string.privacy_policy)
                )
                rowsList.forEachIndexed { index, text ->

                    Row(
                        modifier = Modifier
                            .clickable { onRowClick(index, appState) }
                            .fillMaxWidth()
                            .padding(start = 40.dp, top = 10.dp, bottom = 10.dp, end = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = text, color = MaterialTheme.colors.newPrimaryTextColor, style = MaterialTheme.typography.body1)
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colors.newPrimaryTextColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Turns the row index from the legal-and-support list into a nav destination. Any index outside 0
 * to 2 does nothing, because the when has no else branch.
 */
private fun onRowClick(position: Int, appState: SmartKeedaAppState) {
    when (position) {
        0 -> appState.navController.navigate(Screen.ContactUs.route)
        1 -> appState.navController.navigate(Screen.TermsOfUse.route)
        2 -> appState.navController.navigate(Screen.PrivacyPolicy.route)
    }
}

/**
 * A title-only row. The trailing element is chosen in order: with no switch and not expandable, a
 * right arrow; with no switch but expandable, an up or down arrow from expandedState; otherwise a
 * switch, even if expandable is true. For example, the theme row with showTheme true shows
 * ic_arrow_up.
 */
@Composable
fun Items(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    hasSwitch: Boolean = false,
    checkedState: MutableState<Boolean> = mutableStateOf(false),
    onCheckedChange: (Boolean) -> Unit = {},
    expandable: Boolean = false,
    content: @Composable () -> Unit = {},
    expandedState: MutableState<Boolean> = mutableStateOf(false),
    onClick: () -> Unit = {}
) {
    // clickable is enabled only when hasSwitch is false, so on switch rows onClick never fires.
    // Switch rows also get 4dp vertical padding instead of legacyGeneralPadding.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(!hasSwitch) {
                onClick()
            }
            .padding(
                horizontal = legacyGeneralPadding,
                vertical = if (!hasSwitch) legacyGeneralPadding / 1 else 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            painterResource(iconRes),
            null,
            Modifier.padding(end = legacyGeneralPadding),
            Color.Unspecified
        )
        // weight(1f) gives the title area all the remaining width, which pins the arrow or switch
        // to the end of the row. Here content is a plain composable, so unlike the private
        // overload it cannot use RowScope.weight.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(titleRes),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
            content()
        }

        if (!hasSwitch && !expandable) {
            Icon(
                painterResource(R.drawable.ic_arrow_right),
                null,
                Modifier.padding(start = legacyGeneralPadding),
                MaterialTheme.colors.onBackground
            )
        } else if (!hasSwitch && expandable) {
            Icon(
                painterResource(
                    if (expandedState.value)
                        R.drawable.ic_arrow_up
                    else
                        R.drawable.ic_arrow_down
                ),
                null,
                Modifier.padding(start = legacyGeneralPadding),
                MaterialTheme.colors.onBackground
            )
        } else {
            // The switch updates the passed MutableState before calling onCheckedChange, so the
            // row shows the new value even when the callback is left as the default empty lambda.
            val checkState = checkedState.value
            SmartKeedaSwitch(
                checked = checkState,
                onCheckChanged = {
                    checkedState.value = it
                    onCheckedChange(it)
                }
            )
        }
    }
}

// Draws a single settings row: an icon, a title with a subtitle, optional content,
// and either a trailing arrow or a switch.
@Composable
private fun Items(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    icon: Int,
    hasSwitch: Boolean = false,
    checkedState: MutableState<Boolean> = mutableStateOf(false),
    onCheckedChange: (Boolean) -> Unit = {},
    showArrow: Boolean = false,
    content: @Composable RowScope.() -> Unit = {},
    expanded: MutableState<Boolean> = mutableStateOf(false),
    onClick: () -> Unit = {}
) {
    // Works like the public Items, with the same click and padding rules. The differences are the
    // title-plus-subtitle column, showArrow in place of expandable, expanded in place of
    // expandedState, and content that runs in RowScope.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = hasSwitch.not(), onClick = onClick)
            .padding(
                horizontal = legacyGeneralPadding,
                vertical = if (hasSwitch.not()) legacyGeneralPadding.div(1) else 4.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(end = legacyGeneralPadding),
            tint = Color.Unspecified
        )
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and subtitle stack with 4dp between them, and the pair is centred
            // vertically within the row.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = title),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4
                )
                Text(
                    text = stringResource(id = subtitle),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            content()
        }
        // Same order of checks as the public overload: right arrow, then an up/down arrow taken
        // from expanded when showArrow is set, and a switch whenever hasSwitch is true.
        if (hasSwitch.not() && showArrow.not()) Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(start = legacyGeneralPadding),
            tint = MaterialTheme.colors.onBackground
        ) else if (hasSwitch.not() && showArrow) {
            Icon(
                painter = painterResource(id = if (expanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(start = legacyGeneralPadding),
                tint = MaterialTheme.colors.onBackground
            )
        } else {
            // Writes checkedState first, then forwards the new value to onCheckedChange.
            SmartKeedaSwitch(
                checked = checkedState.value,
                onCheckChanged = {
                    checkedState.value = it
                    onCheckedChange(it)
                }
            )
        }
    }
}
