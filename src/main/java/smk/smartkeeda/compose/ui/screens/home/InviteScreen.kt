/*
 * Builds the referral screen: a top bar with a back arrow, the user's referral history loaded
 * through Paging, and an optional share button pinned to the bottom. InviteScreen hands off to
 * MainUI, which stacks everything in one Box. MidContent writes the user id and transaction type
 * into HomeViewModel, then collects its referralHistory pager and shows a fixed ten rows. The
 * share button appears only while inviteScreenUiState.shareButton is true, and it opens the system
 * share sheet with a localized invite text.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.home.WalletTransactionModel
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.component.SmartKeedaGradientBottomLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.leaderboardItemHeight
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.typography
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.theme.colorSecondary
import smk.smartkeeda.ui.theme.colorSecondaryDark
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getColorTextSecondary
import smk.smartkeeda.ui.theme.getLeaderboardCard

val referralCoins = listOf(50, 60, 70, 80, 90, 100, 100, 100, 100, 100)

@Composable
fun InviteScreen(
    appState: SmartKeedaAppState,
    viewModel: HomeViewModel
) {
    MainUI(appState = appState, viewModel = viewModel)
}

@Composable
private fun MainUI(appState: SmartKeedaAppState, viewModel: HomeViewModel) {
    val uiState = viewModel.inviteScreenUiState
    Box(
        Modifier
            .background(MaterialTheme.colors.getColorBackground())
            .systemBarsPadding()
            .fillMaxSize()
    ) {
        GeneralTopBarLayout(
            title = stringResource(R.string.share_this_app),
            backArrow = true,
            onBackClick = { appState.navController.popBackStack() }
        )
        // The Box stacks children on top of each other, so MidContent sits under the top bar and
        // moves its own content down by topBarHeight.
        MidContent(viewModel)
        if (uiState.shareButton.value) {
            // Aligned to the bottom, this overlaps the list. The list's 100.dp bottom content
            // padding lets its last rows scroll clear of the button.
            BottomContent(Modifier.align(Alignment.BottomCenter), viewModel)
        }
    }
}

@Composable
private fun MidContent(viewModel: HomeViewModel) {
    // Both fields are reassigned on every recomposition, before referralHistory is collected on
    // the next lines.
    viewModel.userId.value = viewModel.getUserID(LocalContext.current)
    viewModel.txn_Type.value = "referral"
    val listData = viewModel.referralHistory.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topBarHeight),
        contentPadding = PaddingValues(bottom = 100.dp),
    ) {

        item {
            Text(
                text = "• Share your invite code with a friend.\n" +
                        "• Friend refers code on signing up .\n" +
                        "• Get coins on completing your \n" +
                        "   referrals transactions.",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 18.dp,
                        end = 18.dp,
                        bottom = 18.dp,
                        top = 24.dp
                    ),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground
            )
        }

        // Rows appear only when the refresh state is NotLoading. Both Loading and Error fall
        // through to the else branch.
        if (listData.loadState.refresh is LoadState.NotLoading) {
            // The row count is always ten, whatever the pager has loaded. With three items loaded,
            // rows 4 to 10 get a null user from getOrNull. Reading itemSnapshotList, rather than
            // indexing listData, does not ask the pager for further pages.
            items(10) { index ->
                val item = listData.itemSnapshotList.getOrNull(index)
                // The index is shifted by one, so rows are numbered 1 to 10.
                ReferralListItem(index = index + 1, user = item, onClick = {})
            }
        } else {
            // This message is shown during the initial load and after a load error, not only when
            // the history is empty.
            item {
                EmptyScreen(
                    title = stringResource(R.string.you_have_not_invite_any_friends),
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

// Draws a slightly tilted rounded rectangle behind a list item.
fun DrawScope.listItemBackground(
    size: Size,
    color: Color = colorSecondaryDark,
    cornerRadius: CornerRadius = CornerRadius(35f)
) {
    // The pivot is the centre of the whole drawing area, not of the size argument, so a smaller
    // size rotates around a point outside its own middle. At -2 degrees the shape tilts slightly
    // counterclockwise, and it is drawn from Offset.Zero.
    rotate(-2f, pivot = center) {
        drawRoundRect(
            color = color,
            topLeft = Offset.Zero,
            size = size,
            cornerRadius = cornerRadius
        )
    }
}

@Composable
private fun BottomContent(modifier: Modifier = Modifier, viewModel: HomeViewModel) {
    val context = LocalContext.current
    val uiState = viewModel.inviteScreenUiState
    // The text is resolved during composition because stringResource is composable and cannot be
    // called inside the onClick lambda.
    val inviteText = stringResource(R.string.invite_text_English)
    SmartKeedaGradientBottomLayout(
        modifier = modifier,
        onClick = {
            context.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, inviteText), null)
            )
        },
        buttonText = {
            Text(
                text = stringResource(R.string.share),
                style = typography.button,
                color = Color.White
            )
        }
    )
}

// The message shown when the list has no entries.
@Composable
private fun EmptyScreen(title: String, modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier, so with fillMaxSize it insets the text
    // within the full area rather than shrinking the area.
    Box(modifier = modifier.padding(legacyGeneralPadding), contentAlignment = Alignment.Center) {
        Text(text = title, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
    }
}
