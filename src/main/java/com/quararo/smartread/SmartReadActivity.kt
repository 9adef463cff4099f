/*
 * Hosts the app's single Compose screen tree. The activity first sets up an edge-to-edge window
 * with translucent bars, then MainContent connects the Hilt view model, the shared app state and a
 * text-to-speech engine to a Scaffold that holds bottom navigation, dialogs, a plan bottom sheet
 * and the navigation host. Screens call back into the activity only through mainChannel, which
 * forwards home events, opens the plan sheet and speaks text. One-off events from the view model
 * drive toasts, dialogs and the move to the payment activity. uiState and textToSpeech are
 * assigned during composition, so mainChannel needs MainContent to have run first.
 */
package com.quararo.smartread

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.MainOneTimeEvent
import com.quararo.smartread.presentation.MainUIState
import com.quararo.smartread.presentation.component.PriceBottomSheet
import com.quararo.smartread.presentation.component.VrFirstOutDialog
import com.quararo.smartread.presentation.navigation.BottomNavigationBar
import com.quararo.smartread.presentation.navigation.MainNavigation
import com.quararo.smartread.presentation.navigation.ScreenNavBar
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.state.rememberSmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.viewmodel.MainViewModel
import com.quararo.smartread.utils.RevisionCategories
import com.valrobex.material3ui.BottomSheetLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionType
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.WordSentenceDialog
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.util.toast

@AndroidEntryPoint
class SmartReadActivity : Hilt_SmartReadActivity() {
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while the activity itself is recreated.
     */
    private val viewmodel: MainViewModel by viewModels()

    /**
     * Assigned in MainContent from the view model's flow; any read before the first composition
     * throws.
     */
    lateinit var uiState: State<MainUIState>
    private lateinit var appState: SmartReadAppState
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Visibility of the plan sheet, held outside composition so that mainChannel and the event
     * handler can both change it.
     */
    private val planBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Handed to appState on every composition; this class only passes it on.
     */
    private var isGrammar: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The only route from screens back to the activity; appState carries it to them.
     */
    private val mainChannel = object : MainChannel {
        override fun homeEvent(event: HomeEvent) {
            viewmodel.onEvent(event)
        }

        override fun navigateToBuyPlan() {
            // With no cached plans, the sheet opens only inside the fetchPlanList callback, so it
            // does not show an empty list; otherwise it opens at once.
            if (uiState.value.planList.isEmpty())
                viewmodel.fetchPlanList { planBottomSheet.value = true }
            else
                planBottomSheet.value = true
        }

        override fun convertTextToSpeech(text: String) {
            // QUEUE_FLUSH drops any speech that is playing or queued, so each new request replaces
            // the previous one.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    /**
     * Called once the engine finishes initialising; the US locale is set only on success, and
     * nothing is set on failure.
     */
    private val textListener = TextToSpeech.OnInitListener {
        if (it == TextToSpeech.SUCCESS) {
            textToSpeech.language = Locale.US
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val statusBarColor = android.graphics.Color.TRANSPARENT
        // Transparent bars with the dark style, which draws light icons over the content that now
        // runs under them.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(statusBarColor),
            statusBarStyle = SystemBarStyle.dark(statusBarColor)
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        setContent {
            SmartReadTheme {
                MainContent()
            }
        }
    }

    override fun onDestroy() {
        // textToSpeech is created only when MainContent first composes, so an activity destroyed
        // before that has no engine to shut down.
        if (::textToSpeech.isInitialized) {
            textToSpeech.shutdown()
        }
        super.onDestroy()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainContent() {
        // These assignments repeat on every recomposition, pointing the shared state at the view
        // model's flow, the channel and the grammar flag.
        appState = rememberSmartReadAppState()
        appState.homeUiState = viewmodel.homeUiState
        appState.mainChannel = mainChannel
        appState.isGrammar = isGrammar
        // remember keeps one engine per composition, and onDestroy shuts it down when the activity
        // is recreated.
        textToSpeech = remember { TextToSpeech(this@SmartReadActivity, textListener) }
        uiState = viewmodel.uiState.collectAsStateWithLifecycle()
        val homeUiState = appState.homeUiState.collectAsStateWithLifecycle()
        val showCompleteVR = remember { mutableStateOf(false) }
        val showWordSentenceDialog = remember { mutableStateOf(false) }

        // for submit dialog
        val rating = remember { mutableIntStateOf(0) }
        // The rating from the submit event is passed as the dialog's index, so the dialog reflects
        // the value last received.
        WordSentenceDialog(state = showWordSentenceDialog, index = rating.intValue)

        //OneTimeEvent
        ObserveAsEvents(viewmodel.mainOneOffEvent, remember(this) {
            { event ->
                when (event) {
                    is MainOneTimeEvent.CompleteVRFirstDialog -> {
                        showCompleteVR.value = true
                    }
                    is MainOneTimeEvent.NavigateToBuyPlan -> {
                        // Navigation runs on appState's scope, and the sheet is closed right away
                        // without waiting for it.
                        appState.scope.launch {
                            navigateToBuyPlanOneTime(event)
                        }
                        planBottomSheet.value = false
                    }
                    is MainOneTimeEvent.ShowToast -> {
                        applicationContext.toast(event.message)
                    }
                    is MainOneTimeEvent.ShowWordSentenceSubmitDialog -> {
                        rating.intValue = event.rating
                        showWordSentenceDialog.value = true
                    }

                }
            }
        })
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = appState.scaffoldState,
            bottomBar = { BottomNavigationBar(Modifier.navigationBarsPadding(), appState) },
            snackbarHost = { SmartReadSnackbar() },
        ) { paddingValue ->
            GeneralStatusDialog(uiState.value.status)
            // The vocab-revision completion dialog is composed only when grammar is not selected.
            if (!homeUiState.value.isGrammarSelected)
                VrFirstOutDialog(
                    showCompleteVR,
                    homeUiState.value.userName,
                    homeUiState.value.activeTest,
                    onClick = remember(homeUiState, this) {
                        {
                            // The combo check must come first because a combo test is also a
                            // VocabRevision. For example, a VocabRevision whose type equals
                            // Combo.apiValue goes to ComboRevision, any other VocabRevision goes
                            // to VocabRevision, and anything else goes to MasteryTest.
                            when {
                                homeUiState.value.activeTest is VocabRevision && (homeUiState.value.activeTest as VocabRevision).type == VocabRevisionType.Combo.apiValue -> appState.vocabRevisionTab =
                                    RevisionCategories.ComboRevision

                                homeUiState.value.activeTest is VocabRevision -> appState.vocabRevisionTab =
                                    RevisionCategories.VocabRevision

                                else -> appState.vocabRevisionTab =
                                    RevisionCategories.MasteryTest
                            }
                            // The tab is set before navigating, so the destination opens on the
                            // chosen category.
                            appState.navigateToBottomBar(ScreenNavBar.VocabRevision)
                        }
                    }
                )
            // Bound to planBottomSheet, so the channel and the event handler open and close it;
            // skipPartiallyExpanded makes it open straight to full height.
            BottomSheetLayout(
                openBottomSheet = planBottomSheet,
                skipPartiallyExpanded = true,
                containerColor = MaterialTheme.colors.background,
                content = {
                    mainContentBottomSheet()
                }
            )
            MainNavigation(appState)
        }
    }

    /**
     * The reading plans fetched for the sheet; choosing one adds it to the cart, which then opens
     * the payment screen.
     */
    @Composable
    private fun mainContentBottomSheet() {
        // The list is read from uiState, so the sheet recomposes when the fetched plans arrive.
        PriceBottomSheet(
            list = uiState.value.planList,
            onclick = { viewmodel.fetchAndAddPlanToCart(it.planId) }
        )
    }

    @Composable
    private fun SmartReadSnackbar() {
        // Uses the snackbar state held in appState, so snackbars shown through appState appear in
        // this Scaffold.
        SnackbarHost(hostState = appState.scaffoldState.snackbarHostState)
    }

    /**
     * Passes the event's data to the payment activity, with this activity as the launching
     * context.
     */
    private fun navigateToBuyPlanOneTime(event: MainOneTimeEvent.NavigateToBuyPlan) {
        navigateToPaymentActivity(this, event.data)
    }
}
