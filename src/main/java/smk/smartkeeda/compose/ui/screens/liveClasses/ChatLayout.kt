/*
 * Builds a live chat screen with a fixed title bar, a message list and a message input bar.
 * ChatLayout shows the chats held in uiState.liveChats at the bottom of a bottom-anchored list,
 * with older paged chats from uiState.pagingChats above them, and scrolls back to the bottom
 * whenever the number of chats in uiState.liveChats changes. ChatBar keeps the draft text and an
 * over-limit flag in its own remembered state and passes the draft to onEvent as OnMessageSend
 * when the keyboard's Send action fires. ChatCards draws one message: the name, with a badge for
 * moderators, then the time, an optional image and the text.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.liveChatTextColor
import smk.smartkeeda.ui.theme.newBackground
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.tertiaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun ChatLayout(
    uiState: LiveClassMainUiState,
    onEvent: (LiveClassMainEvent) -> Unit
) {
    // Collects the paging flow into state that Compose observes, so the list recomposes as pages
    // arrive.
    val pagingItems = uiState.pagingChats.collectAsLazyPagingItems()
    val lazyState = rememberLazyListState()
    // Keyed on the count alone, so the effect restarts only when chats are added or removed, not
    // when an entry changes in place. Item 0 is the bottom row because the layout is reversed. The
    // empty check skips the scroll when there are no local chats yet.
    LaunchedEffect(uiState.liveChats.size) {
        if (uiState.liveChats.isNotEmpty()) {
            lazyState.animateScrollToItem(0)
        }
    }
    // TopBar is drawn first inside the Box, and the Column below is pushed down by topBarHeight,
    // so the list starts under the title bar instead of behind it.
    Box(modifier = Modifier.fillMaxSize()) {
        TopBar()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1f gives the list whatever height ChatBar leaves, which keeps the input bar
            // pinned to the bottom. With reverseLayout, index 0 is drawn at the bottom and higher
            // indexes stack upward.
            LazyColumn(
                modifier = Modifier
                    .weight(weight = 1f),
                state = lazyState,
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = halfGeneralPadding
                ),
                reverseLayout = true,
                verticalArrangement = Arrangement.Bottom
            ) {
                // Reversing puts the last local chat at index 0. For example, liveChats [a, b, c]
                // becomes [c, b, a]: c sits at the bottom next to the input bar, with b and then a
                // above it.
                val chats = uiState.liveChats.reversed()
                items(chats) { chat ->
                    ChatCards(chats = chat)
                }
                // Paged chats are indexed after all the local ones, so they appear above them.
                // Reading pagingItems[index] lets the paging library load further pages as the
                // user scrolls up. A null entry, which is a slot not yet loaded, renders nothing.
                items(pagingItems.itemCount) { index ->
                    pagingItems[index]?.let { ChatCards(chats = it) }
                }
            }
            ChatBar(uiState = uiState, onEvent = onEvent)
        }
    }
}

@Composable
private fun ChatBar(
    modifier: Modifier = Modifier,
    uiState: LiveClassMainUiState,
    onEvent: (LiveClassMainEvent) -> Unit
) {
    // The draft lives only in this composable's remembered state, so the parent never sees it
    // until Send is pressed.
    val messageState = remember { mutableStateOf("") }
    // Becomes true when an edit is rejected for length, and false again on the next accepted edit.
    val limitAttain = remember { mutableStateOf(false) }
    Surface(color = MaterialTheme.colors.newBackground) {
        // The bottom navigation height plus quarter padding is consumed first, so imePadding adds
        // only the part of the keyboard's height beyond that area. Without this, the bar would
        // rise by the full keyboard height and leave a gap above the keyboard.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .consumeWindowInsets(
                    PaddingValues(
                        bottom = bottomNavBarHeight + quarterGeneralPadding
                    )
                )
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            AnimatedVisibility(visible = limitAttain.value) {

            }
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            ) {
                MainProfileImage(
                    username = uiState.userName,
                    imageUrl = uiState.userImage,
                    fontSize = 14.sp,
                    size = 40.dp
                )
                // The field's background uses the same newBackground as the surrounding Surface,
                // so the field blends into the bar.
                val colors = TextFieldDefaults.textFieldColors(
                    textColor = MaterialTheme.colors.liveChatTextColor,
                    backgroundColor = MaterialTheme.colors.newBackground,
                )
                OutlinedTextField(
                    value = messageState.value,
                    // Input beyond 200 characters is rejected and shows the limit warning
                    onValueChange = {
                        if (it.length <= 200) {
                            messageState.value = it
                            limitAttain.value = false
                        } else {
                            // The rejected text is not stored, so the field keeps its previous
                            // value. For example, pasting 6 characters into a 199-character draft
                            // gives 205, and the field stays at the 199 characters.
                            limitAttain.value = true
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.body1,
                    placeholder = { },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            onEvent.invoke(LiveClassMainEvent.OnMessageSend(messageState.value))
                            messageState.value = ""
                        }
                    ),
                    maxLines = 3,
                    shape = MaterialTheme.shapes.medium,
                    colors = colors
                )
            }
        }
    }
}

/**
 * The title row's height is topBarHeight, the same value ChatLayout uses as top padding for its
 * content, so the two must change together.
 */
@Composable
private fun TopBar() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .height(topBarHeight)
                .padding(horizontal = halfGeneralPadding, vertical = 0.dp)
        ) {
            Text(
                text = "Live Chat",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2
            )
        }
        ElevationLayout(isTop = true)
    }
}

/**
 * Public and shared by both list sources in ChatLayout, so each message renders the same way
 * whether it came from the local list or from paging.
 */
@Composable
fun ChatCards(
    modifier: Modifier = Modifier,
    chats: LiveChats
) {
    val isModerator = chats.isModerator
    Row(
        modifier = modifier
            .padding(
                horizontal = halfGeneralPadding,
                vertical = quarterGeneralPadding
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.Top
    ) {
        MainProfileImage(
            username = chats.userName,
            imageUrl = chats.userImage,
            fontSize = 14.sp,
            size = 30.dp
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Moderators get their name in a filled pill with a white wrench icon, while other
                // users get plain primary-coloured text. This affects the name only, not the
                // message.
                if (isModerator) {
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(Color(76, 72, 187, 255))
                            .padding(
                                vertical = 1.dp
                            )
                            .padding(start = quarterGeneralPadding, end = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = chats.userName, color = Color.White,
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.body1
                        )
                        Icon(
                            painter = painterResource(R.drawable.wrench_svgrepo_com),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                } else {
                    Text(
                        text = chats.userName,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }

                // The timestamp is formatted by TimeHelper from chats.dateTime and shown in 10sp
                // tertiary text beside the name.
                Text(
                    text = TimeHelper.convertLiveChatTime(chats.dateTime),
                    color = MaterialTheme.colors.tertiaryTextColor,
                    fontSize = 10.sp,
                    style = MaterialTheme.typography.body1
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An image is drawn only when imageUrl is non-empty, at a fixed 80dp height and
                // placed above the message text.
                if (chats.imageUrl.isNotEmpty()) {
                    ImageFromUrl(
                        modifier = Modifier.height(80.dp),
                        imageUrl = chats.imageUrl,
                    )
                }
                Text(
                    text = chats.message,
                    color = MaterialTheme.colors.liveChatTextColor,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@ThemePreviews
@Composable
private fun ChatPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {

    }
}
