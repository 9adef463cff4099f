/*
 * Builds a wallet screen: a top bar over a lazy list that starts with a wallet header item and
 * then shows referral transaction rows, plus a bottom sheet used for withdrawal. WalletScreen sets
 * the user id and transaction type on HomeViewModel, collects its referral history as paged items,
 * and watches the wallet UI status so that on SUCCESS or ERROR it closes the loading dialog, shows
 * the message and refreshes the list. The click handler given to the header item runs the
 * sheet-opening call on the shared openWithdrawSheet state, and dismissing the sheet hides the
 * keyboard. ReferralListItem renders one row with an index, details and an amount pill.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.home.WalletTransactionModel
import smk.smartkeeda.compose.ui.component.LoadingDialog
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.leaderboardItemHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.typography
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.theme.colorSecondary
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getColorTestResult
import smk.smartkeeda.ui.theme.getColorTextSecondary
import smk.smartkeeda.ui.theme.getLeaderboardCard

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WalletScreen(
    appState: SmartKeedaAppState,
    viewModel: HomeViewModel,
) {
    val walletScreenUiState = viewModel.walletScreenUiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // These two writes run on every recomposition of WalletScreen and happen before
    // referralHistory is read on the next line.
    viewModel.userId.value = viewModel.getUserID(context)
    viewModel.txn_Type.value = "referral"

    // Observe the referral history as paged items
    val items = viewModel.referralHistory.collectAsLazyPagingItems()

    // Keyed on the status value, so this reruns on each status change and stays idle while
    // progress is neither SUCCESS nor ERROR. It reads the value it was keyed on, not the live one,
    // so the run for LOADING does not act on a SUCCESS that came before it started.
    val walletStatus = walletScreenUiState.status.value
    LaunchedEffect(walletStatus) {
        val status = walletStatus
        if (status.progress == Progress.SUCCESS || status.progress == Progress.ERROR) {
            walletScreenUiState.loadingDialog.value = false
            // The toast shows for both outcomes; the refresh that follows sends the paged list
            // back into loading, so MidContent shows its spinner row until the refresh is idle
            // again.
            context.toast(status.message)
            // Call refresh() on items to update the paged data
            items.refresh()
        }
    }
    // The dialog gets the loadingDialog state holder itself rather than its value, the same holder
    // the effect above sets to false.
    LoadingDialog(status = walletScreenUiState.loadingDialog, R.string.please_wait)

    // stringResource only works during composition, so both prompts are resolved here and passed
    // down as plain strings to the sheet content.
    val insufficientBalancePrompt = stringResource(id = R.string.insufficient_balance)
    val enterAmountPrompt = stringResource(id = R.string.enter_amount)
    // Starts closed; remember keeps it across recompositions but not across a configuration
    // change.
    val openWithdrawSheet = remember { mutableStateOf(false) }

    val imeVisible = WindowInsets.isImeVisible
    val density = LocalDensity.current
    val imePadding = WindowInsets.ime.asPaddingValues(density)
    // Keyboard height above the system bars, or zero while the keyboard is hidden
    val bottomPadding = if (imePadding.calculateBottomPadding() > 0.dp) {
        imePadding.calculateBottomPadding() - WindowInsets.systemBars.asPaddingValues(density).calculateBottomPadding()
    } else {
        0.dp
    }

    val softKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Keyed on imeVisible, so the lambda is rebuilt whenever the keyboard shows or hides and its
    // check below uses the visibility from the last composition.
    val hideKeyboard = remember(focusManager, softKeyboardController, imeVisible, context) {
        {
            focusManager.clearFocus()
            softKeyboardController?.hide()
            if (imeVisible) {
                // Requires the composition's context to be an Activity, otherwise this cast
                // throws.
                Utils.hideKeyboardWithActivity(context as Activity)
            }
        }
    }

    BottomSheetLayout(openBottomSheet = openWithdrawSheet, onDismiss = hideKeyboard) {
        // Calls invoke on the object returned by WithdrawSheetContent inside the sheet's content
        // block, handing it the same openWithdrawSheet state the sheet layout observes.
        with(WithdrawSheetContent(bottomPadding.value, walletScreenUiState, viewModel, scope, context, insufficientBalancePrompt, enterAmountPrompt, openWithdrawSheet)) { invoke() }
    }

    // Remembered on scope so the same lambda instance is passed down across recompositions; the
    // launched coroutine is cancelled when WalletScreen leaves composition.
    val onSheetClick: () -> Unit = remember(scope) {
        {
            scope.launch {
                // openWithdrawSheet is the same state passed to BottomSheetLayout as
                // isExpanded.
                OpenWithdrawSheet(openWithdrawSheet)(this)
            }
        }
    }
    MainUIa(appState, viewModel, items, onClick = onSheetClick)
}

/**
 * Layers the top bar and the list in one Box; the list is pushed down by topBarHeight in
 * MidContent so its first row starts below the bar.
 */
@Composable
private fun MainUIa(appState: SmartKeedaAppState, viewModel: HomeViewModel, items: LazyPagingItems<WalletTransactionModel>, onClick: () -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .background(getColorBackground(MaterialTheme.colors))
            .systemBarsPadding()
            .fillMaxSize()
    ) {
        GeneralTopBarLayout(
            title = stringResource(R.string.Wallet),
            backArrow = true,
            onBackClick = remember(appState) { { appState.navController.navigateUp() } },
            textColor = Color.White,
            background = getColorTestResult()
        )
        MidContent(viewModel, items, onClick)
    }
}

@Composable
private fun MidContent(
    viewModel: HomeViewModel,
    items: LazyPagingItems<WalletTransactionModel>,
    onClick: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topBarHeight),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // The header item is always first, whether the list is loading or not.
        item { WalletMidContentItem(viewModel, onClick) }
        // Only an idle refresh shows rows; both a running refresh and a failed one fall to the
        // else branch and show a single spinner row.
        if (items.loadState.refresh is LoadState.NotLoading) {
            // Always emits exactly ten rows with indexes 0 to 9, independent of items.itemCount;
            // each row reads its own entry from items.
            items(10) { index -> WalletReferralListItem(items, index) }
        } else {
            item {
                // The spinner row uses leaderboardItemHeight so it takes the height of one list
                // row.
                Box(Modifier.fillMaxWidth().height(leaderboardItemHeight), contentAlignment = Alignment.Center) {
                    androidx.compose.material.CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Draws one transaction row. When user is null it shows a placeholder text instead of details, and
 * the pill amount comes from a default-constructed WalletTransactionModel, whose CR and DR values
 * choose the branch.
 */
@Composable
fun ReferralListItem(
    modifier: Modifier = Modifier,
    index: Int,
    user: WalletTransactionModel?,
    onClick: () -> Unit
) {
    val walletTransactionModel = user ?: WalletTransactionModel()
    Card(
        modifier = Modifier
            .padding(legacyGeneralPadding, legacyGeneralPadding)
            .fillMaxWidth()
            .drawBehind { listItemBackground(size) },
        shape = RoundedCornerShape(25),
        backgroundColor = getLeaderboardCard(MaterialTheme.colors)
    ) {
        // The caller's modifier is applied to this inner Row, not to the Card.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(leaderboardItemHeight)
                .padding(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(25.dp),
                contentAlignment = Alignment.Center
            ) {
                // The index is shown exactly as given, with no offset added.
                Text(
                    text = index.toString(),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = typography.body1
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                if (user != null) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = user.description,
                        color = MaterialTheme.colors.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.body1,
                    )
                    Text(
                        text = user.transactionDate,
                        color = getColorTextSecondary(MaterialTheme.colors),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle2.copy(fontSize = 12.sp)
                    )
                } else {
                    Text(
                        text = stringResource(R.string.friend_yet_to_join),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            Box(contentAlignment = Alignment.Center) {
                Row(
                    modifier = Modifier
                        .background(colorSecondary, RoundedCornerShape(50))
                        .alpha(if (user != null) 0.8f else 1f)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (walletTransactionModel.CR == 0.0f) {
                            if (walletTransactionModel.DR == 0.0f)
                                stringResource(
                                    R.string.plan_price,
                                    referralCoins[index - 1].toInt().toFloat()
                                )
                            else
                                stringResource(R.string.minus_price, walletTransactionModel.DR)
                        } else stringResource(
                            R.string.plus_price,
                            walletTransactionModel.CR
                        ),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}
