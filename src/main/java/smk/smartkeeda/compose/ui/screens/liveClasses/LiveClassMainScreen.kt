/*
 * Builds the live class screen in Jetpack Compose: a top bar, a YouTube player and four tabs
 * (question, leaderboard, stats, chat) switched from a bottom tab bar. LiveClassMainScreen
 * receives the UI state, an optional socket-connection state and a flow of one-off events, and it
 * reports every user action as a LiveClassMainEvent through onEvent. handleLiveClassMainRootEvent
 * turns those events into view model calls, finishing the activity or binding the socket. Loading
 * starts while the status is Idle, and a refresh runs when the socket reports connected after a
 * successful load. The question tab draws a timer bar and HTML options whose colors and labels
 * change once results are shown.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.compose.ui.LiveDrillChannel
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillCompleted
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.SubText
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.quarterHorizontalPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import smk.smartkeeda.ui.component.YoutubePlayerComponent
import smk.smartkeeda.ui.theme.newBackground
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.material.Badge
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.ui.theme.legacyBackground
import androidx.compose.animation.Crossfade
import androidx.compose.ui.layout.ContentScale
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.MainProfileImage
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.hilt.navigation.compose.hiltViewModel
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.domain.entities.UserData
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.DangerColor
import smk.smartkeeda.ui.theme.SuccessColor
import smk.smartkeeda.ui.theme.cardBorderColor
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.dimensionResource
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.theme.colorBlue
import kotlin.math.roundToInt
import androidx.compose.material.Colors
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import com.quararo.speed_drills.presentation.component.ParseHtmlArray
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.srTextBlueColor
import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.util.isInternetAvailable

// Binds the live drill socket service, as on entry, only while the device is online.
private fun liveClassMainRootBindSocket(context: Context, channel: LiveDrillChannel) {
    // When the device is offline the bind is skipped with no message, and the retry button in
    // LiveClassMainScreen sends BindSocket again.
    if (context.isInternetAvailable()) channel.bindLiveDrillService()
}

// Routes live class screen events to the view model, the hosting activity or the socket binding.
internal fun handleLiveClassMainRootEvent(
    model: LiveClassViewModel,
    liveDrillId: String?,
    context: Context,
    channel: LiveDrillChannel,
    event: LiveClassMainEvent
) {
    when (event) {
        is LiveClassMainEvent.ChangeTab -> {
            model.onTabSelect(event.tab)
        }

        LiveClassMainEvent.LoadInitialData -> {
            // liveDrillId must be non-null here because the !! throws NullPointerException when it
            // is null; RefreshData below has the same precondition.
            model.loadInitialData(liveDrillId!!)
        }

        is LiveClassMainEvent.LoadLiveChat -> {
            model.loadLiveChat()
        }

        LiveClassMainEvent.OnNavigateUp -> {
            // The activity is found from the context; when findActivity returns null, the safe
            // call does nothing and the screen stays open.
            context.findActivity()?.finish()
        }

        is LiveClassMainEvent.OnOptionSelect -> {
            // The option index goes to the model unchanged; LiveQuestionLayout's enabled flag
            // decides in the UI whether an option can be clicked at all.
            model.onOptionSelected(event.optionIndex)
        }

        is LiveClassMainEvent.OnMessageSend -> {
            model.onLiveChatSend(event.message)
        }

        LiveClassMainEvent.RefreshData -> {
            model.refreshData(liveDrillId!!)
        }

        LiveClassMainEvent.BindSocket -> {
            // Routing through liveClassMainRootBindSocket makes the online check apply to every
            // BindSocket event, including the one sent by the retry button.
            liveClassMainRootBindSocket(context, channel)
        }

        LiveClassMainEvent.ToggleLanguage -> {
            model.toggleLanguage()
        }

        is LiveClassMainEvent.SendSingleMessage -> {
            model.onSingleMsgSend(event.message)
        }
    }
}

/**
 * Root of the live class screen: it holds the dialog flags, starts loading, reacts to changes in
 * socket connectivity and to one-off events, and passes the state to MainUi inside a cross-fade
 * driven by the status. isSockedConnected may be null; in that case the reconnect refresh never
 * fires and the unstable-connection banner stays hidden.
 */
@Composable
internal fun LiveClassMainScreen(
    state: LiveClassMainUiState,
    isSockedConnected: State<Boolean>? = null,
    oneOffEvents: Flow<LiveClassOneOffEvent> = flowOf(),
    onEvent: (LiveClassMainEvent) -> Unit
) {
    // screenState supplies the BackHandler below, so a back press opens the confirmation dialog
    // instead of leaving at once.
    val screenState = rememberScreenState()
    val context = LocalContext.current

    // The three flags are held in remember, so they survive recomposition but reset to false if
    // the screen leaves composition.
    val showBackNavigationDialog = remember {
        mutableStateOf(false)
    }

    val showLeaderboard = remember {
        mutableStateOf(false)
    }

    val showFinalDrillCompletedDialog = remember {
        mutableStateOf(false)
    }

    // Remembered without keys, so BackHandler gets the same lambda on every recomposition; it only
    // writes the flag that GeneralConfirmationDialog receives as its dialogState.
    val openBackNavigationDialog = remember {
        {
            showBackNavigationDialog.value = true
        }
    }

    screenState.BackHandler {
        openBackNavigationDialog()
    }

    // Confirming the exit dialog sends OnNavigateUp, which handleLiveClassMainRootEvent turns into
    // finishing the hosting activity.
    GeneralConfirmationDialog(
        dialogState = showBackNavigationDialog,
        description = "Are you sure you want to exit?",
    ) {
        onEvent(LiveClassMainEvent.OnNavigateUp)
    }

    // Shown once the ShowDrillCompletedDialog one-off event sets the flag; its callback also
    // navigates up.
    DrillCompleted(visible = showFinalDrillCompletedDialog.value) {
        onEvent(LiveClassMainEvent.OnNavigateUp)
    }

    // Because the connection value is a key, this effect runs on first composition and again on
    // every change of isSockedConnected. The Idle check stops it from reloading once loading has
    // begun; for example, a drop from true to false after Success sends nothing.
    LaunchedEffect(Unit, isSockedConnected?.value) {
        if (state.status == Status.Idle) {
            onEvent(LiveClassMainEvent.LoadInitialData)
        }
    }

    // Example: with status Success, a change of the value from false to true restarts this effect
    // and sends RefreshData. A change to false, a null state or any other status sends nothing. It
    // also fires on first composition if the socket is already connected and the status is
    // Success.
    LaunchedEffect(isSockedConnected?.value) {
        if (isSockedConnected?.value == true && (state.status == Status.Success)) {
            onEvent(LiveClassMainEvent.RefreshData)
        }
    }

    // Rebuilt only when onEvent or context changes, so ObserveAsEvents gets a stable handler. The
    // flags it writes are remembered state objects, so they need no key.
    val oneOffEventHandler = remember(onEvent, context) {
        { event: LiveClassOneOffEvent ->
            when (event) {
                LiveClassOneOffEvent.FinishDrill -> {
                    onEvent(LiveClassMainEvent.OnNavigateUp)
                }
                LiveClassOneOffEvent.ShowFinalLeaderboard -> {
                    showLeaderboard.value = true
                }
                LiveClassOneOffEvent.ShowDrillCompletedDialog -> {
                    showFinalDrillCompletedDialog.value = true
                }
                is LiveClassOneOffEvent.ShowToastMessage -> {
                    // The toast uses the context captured when the handler was remembered, which
                    // is why context is one of the keys.
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    ObserveAsEvents(oneOffEvents, oneOffEventHandler)
    
    // The outer cross-fade follows the overall load status and receives MainUi as its content.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = state.status,
        onRetryClick = remember(onEvent) {
            {
                // Retry reloads the data first and then rebinds the socket; the bind still passes
                // through the online check.
                onEvent(LiveClassMainEvent.LoadInitialData)
                onEvent(LiveClassMainEvent.BindSocket)
            }
        },
    ) {
        // The one-off event flow is passed down because LeaderBoardLayout takes it as a parameter.
        MainUi(
            uiState = state,
            oneOffEvent = oneOffEvents,
            isSockedConnected = isSockedConnected,
            onEvent = onEvent
        )
    }
}


// Lays out the top bar, the player, the cross-fading tab content and the
// overlays of the live class screen.
@Composable
private fun MainUi(
    uiState: LiveClassMainUiState,
    oneOffEvent: Flow<LiveClassOneOffEvent>,
    isSockedConnected: State<Boolean>?,
    onEvent: (LiveClassMainEvent) -> Unit,
) {
    // weight(1f) on the inner CrossFadeLayout gives it all the height left after the fixed-height
    // top bar and the 16:9 player.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This back button sends OnNavigateUp directly, without the confirmation dialog that the
        // system back gesture opens.
        MainTopBar(title = uiState.drillTitle, onBackClick = remember(onEvent) {
            { onEvent(LiveClassMainEvent.OnNavigateUp) }
        })
        YoutubePlayer(videoUrl = uiState.videoUrl)

        // This second cross-fade follows socketInitialStatus, separate from the outer one that
        // follows status; its retry callback does nothing.
        CrossFadeLayout(
            modifier = Modifier.weight(1f),
            status = uiState.socketInitialStatus,
            onRetryClick = { },
        ) {
            // The two children of this Box have explicit zIndex values, so the tab bar is drawn
            // over the bottom edge of the content Box.
            Box(contentAlignment = Alignment.TopStart) {
                // Starting at false with a target of true makes the tab bar play its expand
                // animation on first composition instead of appearing at once. The unkeyed
                // remember keeps this state across recompositions, so the animation runs only once
                // each time this content enters composition.
                val commentSectionVisibleState = remember {
                    MutableTransitionState(false).apply {
                        targetState = true
                    }
                }
                // zIndex 1 keeps the tab content and banner below the tab bar at zIndex 2. The
                // bottom padding (bottomNavBarHeight + quarterGeneralPadding + 2.dp) reserves that
                // strip, so tab content is not drawn under the bottom overlay.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1F)
                        .padding(
                            bottom = bottomNavBarHeight + quarterGeneralPadding + 2.dp
                        )
                ) {
                    // Keyed on tabState. A tab change plays expand plus fade-in for the new tab
                    // together with shrink plus fade-out for the old one.
                    AnimatedContent(
                        targetState = uiState.tabState,
                        label = "",
                        modifier = Modifier.fillMaxWidth(),
                        transitionSpec = {
                            (expandVertically() + fadeIn()) togetherWith shrinkVertically() + fadeOut()
                        }
                    ) { tab ->
                        when (tab) {
                            LiveClassTab.Question -> QuestionLayout(uiState, onEvent)
                            LiveClassTab.Chat -> ChatLayout(uiState, onEvent)
                            // LeaderBoard receives the one-off event flow, and Stats receives only
                            // the question list.
                            LiveClassTab.LeaderBoard -> LeaderBoardLayout(uiState, oneOffEvent)
                            LiveClassTab.Stats -> StatsLayout(uiState.question)
                        }
                    }

                    // The banner shows only when a connection state exists and holds false; a null
                    // state never shows it.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isSockedConnected?.value == false,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        SubText(
                            modifier = Modifier.fillMaxWidth(),
                            text = "Your Internet Connection Is Not Stable",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // BottomCenter anchors the tab bar to the bottom edge of the Box, inside
                // the strip the padding above leaves free.
                androidx.compose.animation.AnimatedVisibility(
                    visibleState = commentSectionVisibleState,
                    modifier = Modifier
                        .zIndex(2F)
                        .align(Alignment.BottomCenter),
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    // The bar's isVisible comes from isTimeUp, and its badge count from chatCount;
                    // a tap on a tab goes out as a ChangeTab event.
                    BottomLayout(
                        selectedTab = uiState.tabState,
                        isVisible = uiState.isTimeUp,
                        chatCount = uiState.chatCount,
                        updateTab = { tab -> onEvent(LiveClassMainEvent.ChangeTab(tab)) }
                    )
                }
            }
        }
    }
}


// Top bar of the live class screen: a back button, the title and a live badge.
@Composable
fun MainTopBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: () -> Unit,
) {
    Column(modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .padding(horizontal = halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button only forwards to onBackClick; the caller decides what back does.
            IconButton(onClick = { onBackClick() }, modifier = Modifier) {
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary,
                )
            }

            Text(
                text = title,
                modifier = Modifier,
                fontSize = 20.sp,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2
            )

            // The weighted spacer takes all the leftover width, which pushes the live badge to the
            // right end of the bar.
            Spacer(modifier = Modifier.weight(1f))

            LiveBadge(Modifier.padding(horizontal = halfGeneralPadding), true)
        }
    }
}


/**
 * Full-screen overlay dimmed with half-transparent black, with a centered card. The card's two
 * texts report that something went wrong and suggest exiting and retrying later.
 */
@Composable
private fun SocketErrorLayout(onEvent: (LiveClassMainEvent) -> Unit) {
    val enableButton = remember { mutableStateOf(true) }

    // Re-enables the button whenever it has been switched off
    LaunchedEffect(enableButton.value) {
        if (!enableButton.value) {
            enableButton.value = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        Card(
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.newBackground,
            contentColor = Color.Unspecified,
            elevation = 4.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        "Oops! Something went wrong.",
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.error
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        "In case if you get stuck, Kindly exit and retry later.",
                        style = MaterialTheme.typography.body2,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
private fun YoutubePlayer(
    modifier: Modifier = Modifier,
    videoUrl: String
) {
    // playerState is shared with YoutubePlayerComponent; it starts null, and the effect below acts
    // only once it holds a player.
    val playerState = remember {
        mutableStateOf<YouTubePlayer?>(null)
    }
    // Loads the video once the player is available
    LaunchedEffect(key1 = playerState.value) {
        // Only the player is a key, so a new videoUrl with the same player does not restart this
        // effect. The 0F argument starts playback at the beginning.
        playerState.value?.loadVideo(videoUrl, 0F)
    }
    // The 16:9 ratio derives the height from the width; for example, a width of 360dp gives a
    // height of 202.5dp.
    Column(
        modifier = modifier
            .aspectRatio(ratio = 16F / 9F)
            .background(MaterialTheme.colors.onBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        YoutubePlayerComponent(
            player = playerState
        )
    }
}


// Bottom tab bar: lays out the tab items in a row and a count badge on the chat tab.
@Composable
fun BottomLayout(
    selectedTab: LiveClassTab,
    isVisible: Boolean,
    chatCount: Int = 0,
    updateTab: (LiveClassTab) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row's top padding comes before height, so the two add up: the row takes
        // bottomNavBarHeight plus quarterGeneralPadding, which fills most of the strip MainUi
        // reserves at the bottom.
        ElevationLayout(isTop = false)
        AnimatedVisibility(
            visible = isVisible,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.legacyBackground)
                .padding(top = quarterGeneralPadding)
                .height(bottomNavBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Tabs are shown in a fixed order
            for (index in 0 until 4) {
                // The mapping sets the left-to-right order Question, LeaderBoard, Stats, Chat; the
                // else branch is not reached for indices 0 to 3.
                val tab: LiveClassTab = when (index) {
                    0 -> LiveClassTab.Question
                    1 -> LiveClassTab.LeaderBoard
                    2 -> LiveClassTab.Stats
                    3 -> LiveClassTab.Chat
                    else -> LiveClassTab.Question
                }
                // The loop always runs four times, so these animation states keep the same call
                // positions on every recomposition. The selected tab's icon animates to 1.2 times
                // its size, and the other icons animate back to 1.
                val scaleAnim = animateFloatAsState(
                    targetValue = if (tab == selectedTab) 1.2f else 1f,
                    label = "",
                )
                // The selected tab uses onBackground at 70% alpha and the others use 50%;
                // animateColorAsState eases between the two.
                val color = if (tab == selectedTab) {
                    MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
                } else {
                    MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                }
                val colorAnim = animateColorAsState(
                    targetValue = color,
                    label = ""
                )

                // A tab without an icon is skipped entirely, so it takes no weight slot and the
                // remaining tabs split the width equally; for example, three tabs with icons get a
                // third each.
                if (tab.icon != null) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // clip comes before clickable, so the ripple stays inside the rounded
                        // shape; padding comes after clickable, so the padded area also responds
                        // to taps.
                        Column(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.medium)
                                .clickable { updateTab(tab) }
                                .padding(
                                    horizontal = halfGeneralPadding,
                                    vertical = quarterGeneralPadding
                                ),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                painter = painterResource(id = tab.icon),
                                contentDescription = null,
                                tint = colorAnim.value,
                                modifier = Modifier.scale(scaleAnim.value)
                            )

                            Text(
                                text = tab.displayValue,
                                style = MaterialTheme.typography.subtitle1,
                                color = colorAnim.value,
                            )
                        }
                        // The badge appears only on the chat tab and only when chatCount is not
                        // zero. Counts above 9 show as 9+, so 12 shows 9+ and 5 shows 5.
                        if (tab == LiveClassTab.Chat && chatCount != 0) {
                            // TopCenter alignment plus 24dp of start padding shifts the badge
                            // right of the icon's center.
                            Badge(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(start = 24.dp)
                            ) {
                                Text(if (chatCount > 9) "9+" else chatCount.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}


// Lays out the question screen: the top bar, the animated question
// area and the waiting message shown when no question is active.
@Composable
private fun QuestionLayout(state: LiveClassMainUiState, onEvent: (LiveClassMainEvent) -> Unit) {

    // The top bar and the question area share this Box; the question area's top padding of
    // topBarHeight places it below the bar. QuesTopBar receives the timer flow, the current
    // question's duration (0 when there is none), the number of questions received as the page
    // number, noOfQuestions as the total, liveParticipants in the score slot, and isTimeUp to hide
    // the progress bar.
    Box(modifier = Modifier.fillMaxSize()) {

        //TopBar
        QuesTopBar(
            state.timerFlow,
            state.getQuestion()?.duration ?: 0L,
            state.question.size,
            state.noOfQuestions,
            state.liveParticipants,
            state.isTimeUp
        )

        //Question area
        AnimatedContent(
            targetState = state.currentQuestionId,
            label = "", modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight)
        ) { questionId ->

            if (questionId.isNotEmpty()) {

                // An empty currentQuestionId shows the waiting view instead. Otherwise
                // showCountDown drives a cross-fade. QuestionOrCountdownContent returns a
                // function, which is called with the cross-fade's current showCountDown value.
                Crossfade(targetState = state.showCountDown, label = "") {
                    QuestionOrCountdownContent(state, questionId, onEvent)(it)
                }

            } else {
                // Centered waiting view for a participant who arrives when no question is active:
                // a message, a looping animation and a prompt.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = legacyGeneralPadding),
                        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "You have joined the live drill midway. Kindly wait for the next question.",
                            color = MaterialTheme.colors.primaryTextColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h4
                        )
                        LottieLoader(
                            modifier = Modifier.height(150.dp),
                            shouldShow = true,
                            tail = Int.MAX_VALUE,
                            resId = R.raw.lottie_knight,
                            scale = ContentScale.FillHeight
                        )
                        Text(
                            "Get ready with your arsenal!",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.h4
                        )
                    }
                }

            }

        }
    }
}


/**
 * Shows the profile image with a verified icon and a small dot layered over it, followed by the
 * name and the phone number. A null userData, or a null field, falls back to Guest for the name
 * and N/A for the phone.
 */
@Composable
fun LiveUserHeader(userData: UserData?, modifier: Modifier = Modifier, viewModel: LiveClassViewModel = hiltViewModel()) {
    Row(modifier = modifier.fillMaxWidth()) {
        // A Box draws its children in order, so the dot is drawn above the icon and the icon above
        // the image.
        Box {
            MainProfileImage(imageUrl = null, username = userData?.name ?: "Guest")
            Icon(imageVector = Icons.Default.VerifiedUser, contentDescription = "", modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight())
                Box(modifier = Modifier.size(8.dp).background(SuccessColor, CircleShape))
        }
         Column() {
            Text(text = userData?.name ?: "Guest", style = MaterialTheme.typography.subtitle1, color = Color.Black,)
            Text(text = "Phone Number : " + (userData?.phone ?: "N/A"), style= MaterialTheme.typography.subtitle1, color = Color.Black,)
        }
    }

}
/**
 * Renders one live question: its HTML text, the options and, when visible is true, an explanation
 * card. visible also switches OptionLayout to result colors, and locked blocks answering.
 */
@Composable
fun LiveQuestionLayout(
        question: LiveQuestion,
        visible: Boolean,
        locked: Boolean,
        values: PaddingValues = PaddingValues(0.dp),
        onOptionSelected: ((OptionIndex) -> Unit)?
)
{
        // The scroll state is remembered here, so the scroll position survives recomposition of
        // this question.
        val rememberScrollState = androidx.compose.foundation.rememberScrollState()
        // The values padding is applied after the horizontal padding, so both surround the
        // scrolled content.
        Column(modifier = Modifier
            .fillMaxWidth()
                .verticalScroll(state = rememberScrollState)
                .padding(horizontal = halfGeneralPadding)
                .padding(values), verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)) {
                Column() {
                    ParseHtml(data = question.queInEnglish)
                    // The English text is always rendered; the Hindi text is added only when it is
                    // not empty.
                    if (question.queInHindi.isNotEmpty()) {
                        ParseHtml(data = question.queInHindi)
                    }
                }
                val correct = question.correctOption
                val selected = question.selectedOption
                // An option can be picked only while selectedOption is None and the question is
                // not locked. Once the selection holds another value, every option is disabled.
                val enabled  = question.selectedOption == OptionIndex.None && !locked
                val options = question.optionList
                // Remembered on onOptionSelected, so OptionLayout gets the same lambda until the
                // callback changes; with a null callback, a click does nothing.
                val callback: (OptionIndex) -> Unit = remember(onOptionSelected) {
                    {
                            op: OptionIndex ->
                        onOptionSelected?.invoke(op)
                    }
                }
                OptionLayout(
                        modifier = Modifier,
                        showResult = visible,
                        correctAnswer = correct,
                        selectedAnswer = selected,
                        options = options,
                        isAttemptable = enabled,
                        onSelect = callback
                )
                // The explanation card expands in with the same visible flag that reveals the
                // results.
                AnimatedVisibility(
                        visible = visible,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                )
                {
                        Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = legacyGeneralPadding),
                                shape = MaterialTheme.shapes.medium,
                                backgroundColor = MaterialTheme.colors.secondaryVariant,
                                contentColor = Color.Unspecified,
                                border = BorderStroke(
                                        width = 1.dp,
                                        color = MaterialTheme.colors.cardBorderColor
                                ),
                                elevation = 1.dp
                        ) {
                                LiveQuestionCardContent(question)
                        }
                }
        }
}


// Top bar of a question: page position, elapsed seconds and score, with a progress bar
// of the elapsed time against the maximum time below it.
@Composable
private fun QuesTopBar(
    elapsedTimeMillis: Flow<Long>,
    moxTimeInMillis: Long,
    reviewPageNo: Int,
    count: Int,
    score: Int,
    hideProgress:Boolean
) {
    // Starts at 0 before the flow emits; each emission recomposes the bar with the new elapsed
    // time.
    val millis = elapsedTimeMillis.collectAsState(initial = 0L)
    // Recomputed only when millis changes. moxTimeInMillis is not a key, so a new maximum takes
    // effect at the next tick of the timer.
    val progressFloat = remember(millis.value) {
        safeDivide(millis.value, moxTimeInMillis).toFloat()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .height(topBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The three pills share one Box and are aligned start, center and end. The first shows
            // the position as page/count, for example 3/10.
            QuesTopBarTopBarItem(
                modifier = Modifier.align(Alignment.CenterStart),
                flag = false,
                icon = com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com,
                s = "$reviewPageNo/$count"
            )
            // Elapsed time is rounded to the nearest second: 12499 ms shows 12 Sec, and 12500 ms
            // shows 13 Sec.
            QuesTopBarTopBarItem(
                modifier = Modifier.align(Alignment.Center),
                flag = false,
                icon = smk.smartkeeda.R.drawable.ic_time,
                s = "${(millis.value / 1000F).roundToInt()} Sec"
            )
            // flag true makes this item play lottie4 as an animation, beside the score printed as
            // a plain integer.
            QuesTopBarTopBarItem(
                modifier = Modifier.align(Alignment.CenterEnd),
                flag = true,
                icon = smk.smartkeeda.ui.R.raw.lottie4,
                s = score.toString()
            )
        }
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            ElevationLayout(isTop = true)
            // The progress bar is hidden, with animation, while hideProgress is true.
            androidx.compose.animation.AnimatedVisibility(visible = !hideProgress) {
                LinearProgressIndicator(
                    progress = progressFloat,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorBlue
                )
            }
        }
    }
}

@Composable
private fun QuesTopBarTopBarItem(
    modifier: Modifier,
    flag: Boolean,
    @RawRes @DrawableRes icon: Int,
    s: String
) {

    // CornerSize(50) means 50 percent, so the item is shaped as a pill or a circle whatever its
    // size.
    Surface(
        elevation = 1.dp,
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(50)),
        modifier = modifier,
        contentColor = MaterialTheme.colors.primary
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // flag marks an animated raw resource instead of a drawable icon
            if (flag)
                LottieLoader(
                    Modifier
                        .padding(start = 2.dp)
                        .size(dimensionResource(id = smk.smartkeeda.R.dimen.event_graphic_dimen)),
                    shouldShow = true,
                    tail = Int.MAX_VALUE,
                    resId = icon
                )
            else Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(dimensionResource(id = smk.smartkeeda.R.dimen.event_graphic_dimen)),
                tint = MaterialTheme.colors.primary
            )
            Text(
                text = s,
                modifier = Modifier.padding(horizontal = 0.dp),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}


// Top bar entry: a looping animation while selected, otherwise a static icon, followed by its label.
@Composable
private fun TopBarItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    animationRes: Int,
    text: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        // The same resource id goes to LottieLoader when selected and to painterResource
        // otherwise, so it must load in both forms.
        if (selected) {
            LottieLoader(
                Modifier.size(24.dp),
                true,
                tail = Int.MAX_VALUE,
                resId = animationRes
            )
        } else {
            Icon(
                painter = painterResource(id = animationRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.onBackground,
            )
        }
        Text(
            text = text,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
    }

}

/**
 * Background for options that are neither picked nor revealed: a fixed color in the light theme
 * and Color.DarkGray in the dark theme.
 */
val Colors.liveOptionNotSelectedColor: Color
    get() = if (isLight) Color(0xFFEBEDF4) else Color.DarkGray


// Lays out the answer options: each option gets a letter badge and its text; once results are
// shown, the correct option gets a label and every option shows the share of users who picked it.
@Composable
private fun OptionLayout(
    modifier: Modifier = Modifier,
    correctAnswer: OptionIndex? = OptionIndex.None,
    showResult: Boolean = false,
    selectedAnswer: OptionIndex,
    options: List<Options?>,
    isAttemptable: Boolean = false,
    onSelect: ((OptionIndex) -> Unit)?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // index is the position in the list and labels the letter badge; option.index is compared
        // with the answers and passed to onSelect.
        options.forEachIndexed { index, it ->
            // A missing option stops the whole layout
            val option = it ?: return
            val isExpanded = remember { mutableStateOf(false) }

            // Conditions are checked from top to bottom. Before results, only the picked option is
            // highlighted; after results, the correct option takes precedence over the picked one.
            // Example: correct B, picked C, results shown: B gets correctColor, C gets
            // colorThemeRed, and A and D get the neutral pair.
            val (bgColor, textColor) = when {
                !showResult && option.index == selectedAnswer -> srTextBlueColor to Color.White
                showResult && option.index == correctAnswer -> correctColor to Color.White
                showResult && option.index == selectedAnswer -> colorThemeRed to Color.White
                else -> MaterialTheme.colors.liveOptionNotSelectedColor to MaterialTheme.colors.primaryTextColor
            }

            // The check mark depends only on the pick matching correctAnswer; it does not depend
            // on showResult.
            val mark =
                if (selectedAnswer == option.index && option.index == correctAnswer) Icons.Default.Check else null
            Box(contentAlignment = Alignment.TopStart) {
                // The 8dp top padding sits before clip and border, which leaves a band above the
                // outline for the check mark and percentage labels that overlap it. Clicks are
                // enabled only when isAttemptable is true.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .padding(top = 8.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .border(1.dp, bgColor, MaterialTheme.shapes.medium)
                        .clickable(
                            enabled = isAttemptable
                        ) {
                            onSelect?.invoke(option.index)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = halfGeneralPadding)
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(bgColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // Adding index to 'A' shifts the letter by position: 0 gives A and 3 gives
                        // D.
                        Text(
                            text = ('A' + index).toString(),
                            color = textColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                    Row(
                        modifier = Modifier.padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding + quarterGeneralPadding
                        ),
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the HTML text the remaining width so that it wraps
                        // inside the row.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            //HTML Parser For Options
                            ParseHtmlArray(
                                htmlArray = option.option,
                                isEnabled = true
                            )
                            // Hindi option text is added only when its list is not empty.
                            if (option.optionHin.isNotEmpty()) {
                                ParseHtmlArray(
                                    htmlArray = option.optionHin,
                                    isEnabled = true
                                )
                            }
                        }
                    }
                }

                // On the correct option, once results are shown, a label is pinned to the
                // bottom-right with rounded top-start and bottom-end corners.
                if (showResult && option.index == correctAnswer) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 8.dp,
                                    bottomEnd = 8.dp
                                )
                            )
                            .background(bgColor)
                            .padding(
                                horizontal = halfGeneralPadding,
                                vertical = 2.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Correct Answer",
                            color = Color.White,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
                // translationY of -8 pixels lifts the box onto the outline, and the
                // legacyBackground fill hides the border line behind the icon.
                if (mark != null) {
                    Box(
                        modifier = Modifier
                            .graphicsLayer { translationY = -8f }
                            .align(Alignment.TopStart)
                            .padding(horizontal = quarterGeneralPadding + 4.dp)
                            .background(MaterialTheme.colors.legacyBackground, RectangleShape)
                            .padding(horizontal = quarterGeneralPadding, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            imageVector = mark,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = bgColor
                        )
                    }
                }
                // Once results show, the share of users who chose this option fades in at the
                // top-right, with a background that masks the border under the text. The value is
                // printed as given with a percent sign, for example 42 shows 42%.
                androidx.compose.animation.AnimatedVisibility(
                    visible = showResult,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = halfGeneralPadding),
                    enter = fadeIn()
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colors.legacyBackground,
                                shape = RectangleShape
                            )
                            .padding(horizontal = quarterGeneralPadding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "${option.selectedBy}%",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.h4
                        )
                    }
                }
            }
        }
    }

}


/* ------------------------------------------------------------------ */
/* HELPERS                                                              */
/* ------------------------------------------------------------------ */

/**
 * WebView composable that renders a raw HTML string with JavaScript enabled.
 * The view background is transparent.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebView(
    modifier: Modifier = Modifier,
    html: String,
    webViewClient: WebViewClient = WebViewClient()
) {
    // factory builds the WebView for this AndroidView, and update loads html into it as text/html
    // with a null encoding argument.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                this.webViewClient   = webViewClient
                webChromeClient      = WebChromeClient()

                // JavaScript, DOM storage and database storage are on, and automatic windows and
                // multiple windows are off. Text autosizing is on, and with wide viewport and
                // overview mode off, the page is laid out at the view's own width.
                settings.apply {
                    javaScriptEnabled                       = true
                    javaScriptCanOpenWindowsAutomatically   = false
                    allowFileAccess                         = true
                    @Suppress("DEPRECATION")
                    setGeolocationEnabled(false)
                    setSupportMultipleWindows(false)
                    databaseEnabled                         = true
                    mixedContentMode                        = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    domStorageEnabled                       = true
                    loadsImagesAutomatically                = true
                    layoutAlgorithm                         = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                    setSupportZoom(true)
                    useWideViewPort                         = false
                    loadWithOverviewMode                    = false
                }

                // Scrollbars and fading edges are turned off on both axes.
                isHorizontalScrollBarEnabled    = false
                isVerticalScrollBarEnabled      = false
                isHorizontalFadingEdgeEnabled   = false
                isVerticalFadingEdgeEnabled     = false
                setBackgroundColor(Color.Unspecified.toArgb())
            }
        },
        update  = { webView -> webView.loadData(html, "text/html", null) },
        modifier = modifier
    )
}

/* ================================================================= */
/* PREVIEW                                                              */
/* ================================================================= */

@ThemePreviews
@Composable
private fun LiveClassMainPreview() {
    // The preview wraps nothing but the theme, so it renders an empty themed surface.
    SmartKeedaTheme {
    }
}

// The revealed answer's explanation, in each language the question has.
@Composable
private fun LiveQuestionCardContent(question: LiveQuestion) {
    Column(
        modifier = Modifier.padding(halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        ParseHtml(data = question.explanation)
    }
}
