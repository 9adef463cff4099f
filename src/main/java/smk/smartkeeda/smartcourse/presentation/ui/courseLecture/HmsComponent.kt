/*
 * Builds a live chat panel in Compose: a scrolling message history topped by a community guideline
 * card, a jump-to-newest button with a badge of unseen updates, and a bottom area that is either a
 * block notice, a paused notice or an input bar with a raise-hand button. ScLiveChatLayout owns
 * the scroll state and badge counter. It feeds messages into a reverse-layout list in reverse
 * order, so index 0 is always the newest message at the bottom. Typed text flows from
 * HMSTextEditField through ChatBar to the caller's onMessage, and hand taps go to hmsHandToggle,
 * so the caller owns the chat data and the hand state. Small HMSMessage helpers supply the
 * moderator flag and display name used by ChatCards.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.hms.video.sdk.models.HMSMessage
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.theme.colorError
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.liveChatTextColor
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.tertiaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * The caller supplies the messages and the raised, paused and blocked flags, and receives outgoing
 * text and hand toggles through the two callbacks. Local state covers only scrolling, the
 * unseen-update badge and the guideline highlight.
 */
@Composable
fun ScLiveChatLayout(
    modifier: Modifier = Modifier,
    chatMessages: List<SCLiveChat>,
    isRaisedHand: Boolean,
    isChatPaused: Boolean,
    isBlocked: Boolean,
    hmsHandToggle: () -> Unit,
    onMessage: (String) -> Unit
) {
    // Shared by the list, both effects and both buttons. Index 0 of this state is the newest
    // message because the list is fed in reverse into a reverse layout.
    val lazyState = rememberLazyListState()
    // Badge count on the floating button. It counts changes to chatMessages.size that happen while
    // the reader is scrolled away, not individual messages, so three messages arriving in one
    // update add 1.
    val updateCount = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // Written only by the scroll collector below and read by the floating button's
    // AnimatedVisibility.
    val showFloatingAction by remember { derivedStateOf { mutableStateOf(false) } }
    // Drives the highlighted border on the guideline card. scrollToLatest sets it to true when
    // there are no messages, and the effect below clears it.
    val showGuideLine = remember { mutableStateOf(false) }

    // Keyed on the flag, so each switch to true starts a 2000 ms timer that switches it back,
    // giving a brief flash. When the flag turns false the effect reruns but does nothing.
    LaunchedEffect(key1 = showGuideLine.value) {
        if (showGuideLine.value) {
            delay(2000)
            showGuideLine.value = false
        }
    }

    // Target index chatMessages.size is the guideline item, which comes after all messages; for
    // example, with 5 messages, items 0 to 4 are messages and 5 is the card. With no messages the
    // card is the only item, so instead of scrolling it is highlighted.
    suspend fun scrollToLatest() {
        if (chatMessages.isNotEmpty()) lazyState.animateScrollToItem(chatMessages.size) else showGuideLine.value =
            true
    }

    // Runs on first composition and whenever the message count changes, whether it grows or
    // shrinks. Within the first five items (index 0 to 4) the list follows to the newest message.
    // Further up, the position is kept and the badge grows; for example, reading at index 7 when a
    // message arrives leaves the view still and moves the badge from 0 to 1.
    LaunchedEffect(key1 = chatMessages.size) {
        if (lazyState.firstVisibleItemIndex <= 4) {
            lazyState.animateScrollToItem(0)
        } else {
            updateCount.intValue++
        }
    }

    // check if the user scroll there list
    LaunchedEffect(key1 = lazyState) {
        // The badge resets once the first visible index is back at the newest message, including
        // scrolls started by this code. The button shows from index 4 upward, so at index 4 the
        // button is visible but new messages still auto-scroll.
        snapshotFlow { lazyState.firstVisibleItemIndex }.collect {
            // snapshotFlow emits only when the index actually changes, so this runs once per new
            // position rather than on every frame.
            if (it == 0) updateCount.intValue = 0
            showFloatingAction.value = it > 3
        }
    }


    // Vertical stack: top bar, divider, the message area taking all remaining height, then the
    // bottom input or notice.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.newBackgroundColor)
    ) {
        Column {
            val showMenu = remember { mutableStateOf(false) }
            ChatTopBar {
                // Scrolls up to the guideline card at the top of the history, or highlights the
                // card when the chat is empty.
                IconButton(
                    onClick = {
                        scope.launch {
                            scrollToLatest()
                        }
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { showMenu.value = false }
            ) {
            }
        }

        Divider(color = MaterialTheme.colors.dividerColor)
        // weight(1f) gives the scaffold the height left over after the top bar and the bottom
        // area, so the list shrinks as the input bar grows.
        Scaffold(modifier = Modifier.weight(1f),
            floatingActionButton = {
                AnimatedVisibility(
                    visible = showFloatingAction.value,
                    enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
                    exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
                ) {
                    // Jumps to the newest message. The badge is cleared before the scroll starts,
                    // and the collector clears it again once index 0 is reached.
                    FloatingActionButton(
                        onClick = {
                            scope.launch {
                                updateCount.intValue = 0
                                lazyState.animateScrollToItem(0)
                            }
                        }
                    ) {
                        Text(text = updateCount.intValue.toString())
                    }
                }
            }) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.newBackgroundColor),
                state = lazyState,
                contentPadding = PaddingValues(vertical = halfGeneralPadding),
                reverseLayout = true,
                verticalArrangement = Arrangement.Bottom
            ) {
                // Reversing plus reverseLayout shows messages in chronological order with the
                // newest at the bottom and at index 0. Keys are messageId, so ids must be unique
                // within the list, because LazyColumn rejects duplicate keys. Stable keys also let
                // the list keep its place when new items are inserted at index 0.
                val list = chatMessages.reversed()
                items(list.size, key = { list[it].messageId }) { index ->
                    ScLiveChatItemContent(list)(this, index)
                }
                // Declared after the messages, so it gets index chatMessages.size and, in the
                // reversed layout, sits above the oldest message.
                item {
                    SystemMessageLayout(isHighlighted = showGuideLine.value)
                }
            }
        }

        // Blocked is checked first, so a blocked user sees the block notice even while chat is
        // paused. The input bar appears only when neither flag is set.
        AnimatedContent(targetState = isBlocked, transitionSpec = {
            expandVertically { -it } togetherWith shrinkVertically { -it }
        }) { state ->
            if (state) {
                ChatPaused(text = "You have been blocked from chatting")
            } else {
                AnimatedContent(targetState = isChatPaused, transitionSpec = {
                    expandVertically { -it } togetherWith shrinkVertically { -it }
                }) { paused ->
                    if (paused) {
                        ChatPaused()
                    } else {
                        ChatBar(
                            isRaisedHand = isRaisedHand,
                            hmsHandToggle = hmsHandToggle,
                            onMessage = onMessage
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixed-height bar with a "Live Chat" title. A non-null totalUser adds a bordered count chip, and
 * the weighted spacer pushes the action slot to the right edge.
 */
@Composable
fun ChatTopBar(
    totalUser: Int? = null,
    action: @Composable RowScope.() -> Unit = {}
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(topBarHeight),
        color = MaterialTheme.colors.newColorSurfaceColor,
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Live Chat",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2
            )
            // Null hides the chip entirely, while zero still shows "0".
            totalUser?.let {
                Surface(
                    modifier = Modifier.padding(start = halfGeneralPadding),
                    shape = MaterialTheme.shapes.roundedCorner,
                    color = MaterialTheme.colors.newBackgroundColor,
                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
                    )
                ) {
                    Text(
                        text = it.toString(),
                        modifier = Modifier.padding(horizontal = quarterGeneralPadding)
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))
            action()
        }
    }
}

/**
 * Chooses the light or dark value from the active Material palette's isLight flag, so it follows
 * the theme without extra parameters.
 */
val Colors.liveChatSystemBGColor: Color
    get() = if (isLight) Color(0xFFEFF1FF) else Color(0xFF47474B)

/**
 * Uses the same light/dark switch; it tints both the guideline icon and its title.
 */
val Colors.liveChatSystemTitleColor
    get() = if (isLight) Color(0xFF3F51B5) else Color(0xFF7589FC)

@Composable
fun SystemMessageLayout(
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false
) {
    // The border colour animates over 600 ms toward the highlight colour or the resting colour
    // each time isHighlighted flips, so a short spell of true reads as a fading flash.
    val animatedColor by animateColorAsState(
        targetValue = when {
            isHighlighted -> Color(0xFF697BFF)
            else -> Color(0x007589FC)
        },
        animationSpec = tween(durationMillis = 600)
    )
    
    // Clip comes before background so the background gets rounded corners. The border uses the
    // same 8 dp shape so it lines up with them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.liveChatSystemBGColor)
            .border(2.dp, animatedColor, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = "Info",
            modifier = Modifier
                .padding(start = halfGeneralPadding)
                .size(24.dp),
            tint = MaterialTheme.colors.liveChatSystemTitleColor
        )
        Column(
            modifier = Modifier
                .padding(horizontal = quarterGeneralPadding, vertical = halfGeneralPadding)
                .fillMaxWidth(),
        ) {
            Text(
                text = "Community Guidelines",
                color =MaterialTheme.colors.liveChatSystemTitleColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = "Welcome to our live chat! To keep things positive and productive, we ask that you please follow these guidelines:",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = "• Be respectful to others. No hate speech, harassment, or discrimination.",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = "• Keep the conversation relevant to the chat topic.",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = "• No spam or self-promotion.",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = "• Do not share private information.",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = "• If present, follow the instructions of our moderators.",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = "If you need any help, please contact support.",
                color = MaterialTheme.colors.tertiaryTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * True only when the sender, its role and the role's permission are all present and removeOthers
 * is true. Any missing link yields false, so a message with no sender is shown as an ordinary
 * user.
 */
fun HMSMessage.isModerator() =
    sender?.hmsRole?.permission?.removeOthers ?: false

/**
 * Falls back to "N/A" when the sender or its name is null. The same text feeds both the avatar and
 * the name label.
 */
fun HMSMessage.userName() = this.sender?.name ?: "N/A"

/**
 * Renders one message as an avatar, a name line and the body text. The name line shows either a
 * filled badge with a star for moderators, as decided by isModerator, or plain text, followed by
 * the server receive time passed through TimeHelper.
 */
@Composable
internal fun ChatCards(modifier: Modifier = Modifier, message: HMSMessage) {
    Row(
        modifier = modifier
            .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.Top
    ) {
        MainProfileImage(
            imageUrl = "",
            username = message.userName(),
            clickable = false,
            size = 30.dp,
            fontSize = 14.sp
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // name of the user and its background color
                if (message.isModerator()) {
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(Color(0xFF4C48BB))
                            .padding(vertical = 1.dp)
                            .padding(start = quarterGeneralPadding, end = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = message.userName(),
                            color = Color.White,
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.body1
                        )
                        Icon(
                            imageVector = Icons.Default.Stars,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                } else {
                    Text(
                        text = message.userName(),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
                // time of the comment
                Text(
                    text = TimeHelper.convertUnixTimeToGmt530(message.serverReceiveTime),
                    color = MaterialTheme.colors.tertiaryTextColor,
                    fontSize = 10.sp,
                    style = MaterialTheme.typography.body1
                )
            }
            Column {
                Text(
                    text = message.message,
                    style = MaterialTheme.typography.body2,
                    color = MaterialTheme.colors.liveChatTextColor
                )
            }
        }
    }
}

/**
 * Input row holding the text field and the raise-hand button. The interaction source is created
 * here and passed into the field, so focusing the field hides the hand button to leave room for
 * typing, and the button slides back when focus leaves.
 */
@Composable
internal fun ChatBar(
    modifier: Modifier = Modifier,
    isRaisedHand: Boolean = false,
    hmsHandToggle: () -> Unit = {},
    onMessage: (String) -> Unit
) {
    val source = remember { MutableInteractionSource() }
    val isFocused by source.collectIsFocusedAsState()

    Column {
        Divider(color = MaterialTheme.colors.dividerColor)
        Surface(
            modifier = modifier,
            color = MaterialTheme.colors.newColorSurfaceColor
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = 4.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forwards each sent text unchanged to onMessage. Length checks and clearing
                // happen inside the field.
                HMSTextEditField(
                    modifier = Modifier.weight(1f),
                    source = source,
                    sendMessage = { onMessage(it) }
                )
                AnimatedVisibility(
                    visible = !isFocused,
                    enter = expandHorizontally(),
                    exit = shrinkHorizontally()
                ) {
                    IconButton(onClick = hmsHandToggle) {
                        // The tint is the only visible sign of the raised state. A tap only calls
                        // hmsHandToggle, so the caller must feed the new state back through
                        // isRaisedHand.
                        Icon(
                            imageVector = Icons.Filled.PanTool,
                            contentDescription = null,
                            tint = if (isRaisedHand) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        }
    }
}

/**
 * Notice card used for both the paused and blocked states. color drives the border, the icon and
 * the text through contentColor, plus a faint fill of the same colour behind the row.
 */
@Composable
internal fun ChatPaused(
    modifier: Modifier = Modifier,
    color: Color = colorError,
    text: String = "Chat has been paused"
) {
    Surface(
        modifier = modifier.padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.newColorSurfaceColor,
        contentColor = color,
        border = BorderStroke(width = 1.dp, color = color),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .background(color.copy(alpha = 0.018f))
                .fillMaxWidth()
                .padding(halfGeneralPadding),
            horizontalArrangement =
            Arrangement.spacedBy(halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = Icons.Default.Warning, contentDescription = null)
            Text(
                text = text,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

/**
 * Keeps the draft text in local state, hands it to sendMessage on send, then clears it. Focus is
 * read from the interaction source, which a caller can share to react to the same focus, as
 * ChatBar does.
 */
@Composable
fun HMSTextEditField(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = MutableInteractionSource(),
    sendMessage: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val showLimitWarning = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }

    val isFocused = source.collectIsFocusedAsState().value

    // Corner size animates from 100 when idle, which rounds the ends fully on a field this short,
    // down to 10 when focused.
    val corner by animateFloatAsState(targetValue = if (isFocused) 10f else 100f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // Appears after an over-long edit is rejected and disappears with the next accepted edit.
        AnimatedVisibility(visible = showLimitWarning.value) {
            Text(
                text = "Message cannot exceed 1500 characters",
                color = colorError,
                style = MaterialTheme.typography.caption
            )
        }

        OutlinedTextField(
            value = message.value,
            onValueChange = {
                when {
                    // Edits over 1500 characters are rejected whole, not truncated. With 1495
                    // characters stored, pasting 10 more gives 1505, so the field keeps the 1495
                    // and the warning shows. An edit of exactly 1500 is accepted.
                    it.length <= 1500 -> {
                        message.value = it
                        showLimitWarning.value = false
                    }

                    else -> showLimitWarning.value = true
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = {
                Text(text = "Type a message", style = MaterialTheme.typography.body2)
            },
            trailingIcon = {
                AnimatedVisibility(
                    visible = message.value.isNotEmpty(),
                    enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
                    exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
                ) {
                    // The button exists only while the draft is non-empty, so this path never
                    // sends an empty string. Text made only of spaces is still sent.
                    IconButton(
                        onClick = {
                            sendMessage(message.value)
                            message.value = ""
                        }
                    ) {
                        Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                    }
                }
            },
            isError = false,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    if (message.value.isNotEmpty()) {
                        // Same non-empty guard as the button, needed here because the keyboard's
                        // send action is available even when the field is empty.
                        sendMessage(message.value)
                        message.value = ""
                    }
                }
            ),
            maxLines = 3,
            interactionSource = source,
            shape = RoundedCornerShape(corner),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.liveChatTextColor,
                backgroundColor = MaterialTheme.colors.newBackgroundColor,
            )
        )
    }
}
