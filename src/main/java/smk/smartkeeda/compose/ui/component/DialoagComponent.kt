/*
 * Compose dialogs for loading, lost connection, test pause, submit and time-up, mobile number
 * change, app update and quiz start. Most hand a caller-owned MutableState<Boolean> to
 * GeneralDialog as the visibility flag. Apart from MobileNumberUpdate, and whatever
 * PauseDialogContent and SubmitDialogContent do with the state they receive, the buttons here only
 * invoke callbacks, so the caller must write false to hide a dialog. The two loading dialogs
 * instead keep a private flag that a LaunchedEffect sets after 400 ms, so short loads show
 * nothing. UpdateDialog uses the platform Dialog directly with an enter animation.
 */
package smk.smartkeeda.compose.ui.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.delay

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescQuestionUiState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.progressIndicatorSize
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.LatestRelease
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.colorThemeBlueGrey
import smk.smartkeeda.ui.theme.getNewPrimaryTextColor
import smk.smartkeeda.ui.theme.getNewSecondaryTextColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.component.LottieLoader

/**
 * Spinner with a caption, shown only once status has reported loading for 400 ms. GeneralDialog
 * reads the private animationState, never status, so status sets the target and the effect sets
 * the timing.
 */
@Composable
fun StatusLoadingDialog(
    status: MutableState<Status>,
    @StringRes textId: Int = R.string.loading,
    color: Color = MaterialTheme.colors.primary,
) {
    // Remembered, so a dialog already on screen stays up across recompositions until the effect
    // writes false.
    val animationState = remember { mutableStateOf(false) }
    // Show the dialog only when loading lasts longer than 400 ms
    LaunchedEffect(status.value) {
        // LaunchedEffect restarts on each new status value and cancels a running delay. Example:
        // loading starts at 0 ms and ends at 250 ms; the first run is cancelled inside delay, the
        // second takes the else branch, and nothing appears. A 1 s load shows the dialog from 400
        // ms to 1000 ms. Both the display check and Progress.LOADING must hold.
        if (status.value.display.isLoadingDialog() && status.value.progress == Progress.LOADING) {
            delay(400)
            animationState.value = true
        } else {
            animationState.value = false
        }
    }

    // Back press and outside taps are passed as disabled, so the dialog closes only when status
    // leaves the loading case.
    GeneralDialog(
        dialogState = animationState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {

        Column(
            modifier = Modifier.padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(
                    progressIndicatorSize
                ),
                color = color
            )

            Text(
                text = stringResource(textId),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

/**
 * Boolean form of StatusLoadingDialog: true means loading, with the same 400 ms delay before the
 * spinner appears. The caption is centered here because it may wrap.
 */
@Composable
fun LoadingDialog(
    status: MutableState<Boolean>,
    @StringRes textId: Int = R.string.loading,
    color: Color = MaterialTheme.colors.primary,
) {
    val animationState = remember { mutableStateOf(false) }
    LaunchedEffect(status.value) {
        // Keyed on status.value, so turning false cancels a pending delay; a true lasting under
        // 400 ms never sets animationState.
        if (!status.value) {
            animationState.value = false
        } else {
            delay(400)
            animationState.value = true
        }
    }

    GeneralDialog(
        dialogState = animationState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {

        Column(
            modifier = Modifier.padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(
                    progressIndicatorSize
                ),
                color = color
            )

            Text(
                text = stringResource(textId),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * No-internet dialog whose visibility is status itself, with no delay. Try again only calls
 * oncheck; nothing here writes status. Back and outside taps are passed as disabled, so the caller
 * must set status to false once the connection returns.
 */
@Composable
fun NetworkCheck(
    status: MutableState<Boolean>,
    oncheck: () -> Unit
) {
    GeneralDialog(dialogState = status, dismissOnBackPress = false, dismissOnClickOutside = false) {
        Column(
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieLoader(
                modifier = Modifier.size(150.dp),
                shouldShow = true,
                tail = Int.MAX_VALUE,
                resId = R.raw.check_intenet
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = legacyGeneralPadding)
                    .padding(bottom = 8.dp),
                text = stringResource(id = R.string.no_internet_connection_new),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )
            ElevationLayout(isTop = true)
            // Full-width, square-cornered button of topBarHeight, placed under ElevationLayout at
            // the dialog's bottom edge.
            TextButton(
                modifier = Modifier
                    .padding(bottom = 0.dp)
                    .fillMaxWidth()
                    .height(topBarHeight),
                shape = RoundedCornerShape(0), onClick = { oncheck() }) {
                Text(
                    text = stringResource(id = R.string.try_again),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5,
                )

            }

        }
    }
}

/**
 * onClickNo is also passed as onDismiss, so an outside tap runs the same handler as choosing no.
 * The body is a PauseDialogContent used as receiver, and it is given dialogState. PauseDialog
 * takes id before isQuiz while SubmitDialog takes isQuiz first, so positional calls cannot be
 * copied between them.
 */
@Composable
fun PauseDialog(
    dialogState: MutableState<Boolean>,
    @StringRes id: Int,
    isQuiz: Boolean = false,
    onClickNo: () -> Unit,
    onClickYes: () -> Unit
) {
    GeneralDialog(
        dialogState = dialogState, dismissOnClickOutside = true, onDismiss = onClickNo
    ) {
        with(PauseDialogContent(isQuiz, id, onClickNo, dialogState, onClickYes)) { Content() }
    }
}

/**
 * Same wiring as PauseDialog, with SubmitDialogContent as body, drawn through its invoke operator
 * rather than Content().
 */
@Composable
fun SubmitDialog(
    dialogState: MutableState<Boolean>,
    isQuiz: Boolean = false,
    @StringRes id: Int,
    onClickNo: () -> Unit,
    onClickYes: () -> Unit
) {
    GeneralDialog(
        dialogState = dialogState, dismissOnClickOutside = true, onDismiss = onClickNo
    ) {
        with(SubmitDialogContent(isQuiz, id, onClickNo, dialogState, onClickYes)) { invoke() }
    }
}

/**
 * Summary shown before submitting a descriptive test: one block of counts per section, a scrolling
 * list and a YES button. The close icon and outside taps both call onClickNo, YES calls
 * onClickYes, and none of them writes dialogState.
 */
@Composable
fun DescriptiveSubmitDialog(
    dialogState: MutableState<Boolean>,
    quesStates: Map<String, DescQuestionUiState>,
    onClickNo: () -> Unit,
    onClickYes: () -> Unit
) {
    // groupBy keeps sections in the order their first question appears in quesStates.values and
    // merges questions sharing a section name. Example: states in sections A, B, A give A with two
    // questions, then B with one. An empty map gives no blocks, only the title, prompt and YES
    // button.
    val group = quesStates.values.groupBy { it.section.name }

    // isCloseable is passed as false and a close icon is drawn in the Box below instead; width is
    // capped at 400 dp.
    GeneralDialog(dialogState = dialogState,
                  dismissOnClickOutside = true,
                  isCloseable = false,
                  onDismiss = onClickNo,
                  modifier = Modifier
                      .padding(horizontal = generalPadding)
                      .widthIn(max = 400.dp)) {
        val scrollState = rememberScrollState()

        // The icon is declared first, at TopEnd; the Column's 32 dp top padding keeps the title
        // below it.
        Box(contentAlignment = Alignment.TopStart) {
            IconButton(onClick = onClickNo, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shapes.medium)
                    .padding(
                        start = halfGeneralPadding, top = 32.dp, end = halfGeneralPadding, bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Test Summary",
                    color = getPrimaryTextColor(colors = MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )

                Text(
                    modifier = Modifier.padding(
                        top = 12.dp, bottom = generalPadding
                    ),
                    text = "Do you want to submit the test?",
                    color = getPrimaryTextColor(colors = MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )

                // heightIn caps the section list at 400 dp and verticalScroll lets longer lists
                // scroll, keeping the title, prompt and YES button in view.
                Column(
                    modifier = Modifier
                        .heightIn(max = 400.dp)
                        .verticalScroll(scrollState)
                        .padding(bottom = halfGeneralPadding),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    group.forEach { (sectionName, list) ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                modifier = Modifier,
                                text = sectionName,
                                color = getNewPrimaryTextColor(colors = MaterialTheme.colors),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1,
                            )
                            DescriptiveSubmitDialogRowLayout(
                                list = list
                            )
                        }
                    }
                }

                // Surface with onClick makes the whole blue area the tap target; the text's fixed
                // 80 dp width sets the button width.
                Surface(
                    modifier = Modifier.padding(top = halfGeneralPadding),
                    onClick = onClickYes,
                    shape = MaterialTheme.shapes.medium,
                    color = clickableBlue,
                    contentColor = Color.White
                ) {
                    Text(
                        modifier = Modifier
                            .width(80.dp)
                            .padding(vertical = 12.dp), text = "YES", textAlign = TextAlign.Center, style = MaterialTheme.typography.button
                    )
                }
            }

        }

    }
}

/**
 * One bordered, faintly blue row of four label and count columns for the questions of a section.
 */
@Composable
private fun DescriptiveSubmitDialogRowLayout(
    modifier: Modifier = Modifier, list: List<DescQuestionUiState>
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp, color = MaterialTheme.colors.onBackground.copy(
                    0.18f
                ), MaterialTheme.shapes.medium
            )
            .background(
                colorBlue.copy(
                    alpha = 0.05f
                ), MaterialTheme.shapes.medium
            )
            .padding(
                horizontal = halfGeneralPadding,
                vertical = 4.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Answered and not answered both come from isAttempted, so they add up to the question
        // count; not visited counts !isSeen on its own and can overlap not answered. Example: five
        // questions, three attempted, one never seen gives 5, 3, 2, 1.
        val data = listOf(
            "No of Ques" to list.size,
            stringResource(id = R.string.answered) to list.count { it.isAttempted },
            stringResource(id = R.string.not_answered) to list.count { !it.isAttempted },
            stringResource(id = R.string.not_visited) to list.count { !it.isSeen })

        data.forEachIndexed { i, (title, count) ->
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier,
                    text = title,
                    color = getNewSecondaryTextColor(colors = MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2,
                )

                Text(
                    modifier = Modifier,
                    text = count.toString(),
                    color = getNewPrimaryTextColor(colors = MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }
            // data has four entries, so index 3 is the last column and dividers fall only between
            // columns. Changing the number of entries means changing this index.
            if (i != 3) VerticalDivider(
                modifier = Modifier.height(40.dp), color = MaterialTheme.colors.colorDivider
            )
        }
    }
}

/**
 * Time-up notice with back and outside taps passed as disabled; its one action, OK, calls
 * onClickYes without touching dialogState, so the caller must hide it. isQuiz picks both the icon
 * and the button color.
 */
@Composable
fun TimeUpDialog(
    dialogState: MutableState<Boolean>, isQuiz: Boolean = false,
    onClickYes: () -> Unit
) {
    GeneralDialog(dialogState = dialogState, dismissOnBackPress = false, dismissOnClickOutside = false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shapes.medium)
                .padding(top = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                modifier = Modifier.size(50.dp),
                painter =
                painterResource(
                    id = if (isQuiz) R.drawable.ic_time else R.drawable.ic_time_blue
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp),
                text = stringResource(id = R.string.time_up),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(50.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight fills the row, the fixed 48 dp height is the tap area, and
                // wrapContentSize, applied after clickableSingle, centers the text inside that
                // area rather than shrinking it.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .clickableSingle {
                            onClickYes()
                        }
                        .wrapContentSize(
                            Alignment.Center
                        ),
                    text = stringResource(id = R.string.okay),
                    color = if (isQuiz) MaterialTheme.colors.primary else MaterialTheme.colors.colorThemeBlueGrey,
                    style = MaterialTheme.typography.h5
                )
            }

        }
    }
}

/**
 * Asks whether to update the mobile number. Both buttons write false to dialogState themselves;
 * Update then calls onClickYes, so the callback runs with the dialog already marked hidden and may
 * reopen it by writing true.
 */
@Composable
fun MobileNumberUpdate(
    dialogState: MutableState<Boolean>,
    onClickYes: () -> Unit
) {
    GeneralDialog(dialogState = dialogState, dismissOnClickOutside = true) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shapes.medium)
                .padding(top = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier.size(50.dp),
                painter =
                painterResource(
                    id = R.drawable.ic_edit
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp),
                text = stringResource(id = R.string.mobile_no_update),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )

            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(50.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .clickableSingle {
                            dialogState.value = false
                        }
                        .wrapContentSize(
                            Alignment.Center
                        ),
                    text = stringResource(id = R.string.no),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5
                )
                // A 1 dp divider inset 5 dp top and bottom; fillMaxHeight takes the row's fixed 50
                // dp height.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(
                            MaterialTheme.colors.colorDivider
                        )
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .clickableSingle {
                            dialogState.value = false
                            onClickYes()
                        }
                        .wrapContentSize(
                            Alignment.Center
                        ),
                    text = stringResource(id = R.string.update),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5
                )
            }


        }
    }
}

/**
 * Update prompt built on the platform Dialog, with back press and outside taps off. A null
 * latestRelease composes nothing even while dialogState is true. Later calls onDismiss and Update
 * calls onUpdate; neither writes dialogState.
 */
@Composable
fun UpdateDialog(
    dialogState: MutableState<Boolean>, latestRelease: LatestRelease?, onDismiss: () -> Unit, onUpdate: () -> Unit
) {
    latestRelease ?: return
    if (dialogState.value) {
        // Remembered inside the if, so it is created anew each time dialogState turns true;
        // starting at false with target true makes AnimatedVisibility play its enter animation on
        // every opening.
        val boxVisible = remember {
            MutableTransitionState(false).apply {
                targetState = true
            }
        }
        rememberScrollState()
        AnimatedVisibility(
            visibleState = boxVisible, modifier = Modifier.wrapContentSize()
        ) {
            Dialog(
                onDismissRequest = onDismiss, properties = DialogProperties(
                    dismissOnBackPress = false, dismissOnClickOutside = false
                )
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 50.dp)
                        .clip(shapes.medium)
                        .background(
                            MaterialTheme.colors.surface
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A versionCode of 12 gives the text Version (12).
                    var version = buildString {
                        append("Version (")
                        append(latestRelease.versionCode)
                        append(")")
                    }
                    // A null releaseName gives empty notes. Each CRLF pair becomes an HTML line
                    // break and each "## " marker is removed, so "## Fixes\r\nFaster login"
                    // becomes "Fixes<br/>Faster login". A lone LF stays as is, and the HTML parser
                    // below treats it as whitespace.
                    val releaseNotes = latestRelease.releaseName.orEmpty().replace("\r\n", "<br/>").replace("## ", "")
                    // Puts a fixed heading before the notes; the whole string goes through
                    // HtmlCompat below, so any HTML tags in the notes are interpreted too.
                    val whatsNew = buildAnnotatedString {
                        append("\uD837\uDD2A What's New:")
                        append(releaseNotes)
                    }
                    Text(
                        modifier = Modifier
                            .padding(top = generalPadding)
                            .padding(horizontal = generalPadding),
                        text = "Update Available",
                        color = MaterialTheme.colors.onBackground,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.h5,
                        fontSize = 18.sp,
                        lineHeight = 26.sp
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = generalPadding)
                            .padding(horizontal = generalPadding),
                        text = version,
                        color = MaterialTheme.colors.onBackground,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.h5,
                    )
                    // FROM_HTML_MODE_COMPACT turns the line breaks into newlines and toString
                    // drops styling spans, leaving plain text. No maxLines is set, so long notes
                    // lengthen the scrolling Column.
                    Text(
                        modifier = Modifier
                            .padding(
                                top = legacyGeneralPadding, bottom = generalPadding
                            )
                            .padding(horizontal = generalPadding),
                        text = HtmlCompat.fromHtml(
                            (whatsNew.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toString(),
                        color = MaterialTheme.colors.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // IntrinsicSize.Min with fillMaxHeight on both buttons gives them one height,
                    // so if one label wraps the other tap area grows to match.
                    Row(
                        modifier = Modifier
                            .padding(top = legacyGeneralPadding)
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .background(MaterialTheme.colors.surface),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickableSingle { onDismiss() }
                                .padding(vertical = halfGeneralPadding, horizontal = 6.dp),
                            text = "Later",
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.overline
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickableSingle { onUpdate() }
                                .padding(vertical = halfGeneralPadding, horizontal = 6.dp),
                            text = "Update",
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.overline
                        )
                    }

                }
            }
        }
    }
}

/**
 * Quiz start sheet titled with the test name, listing question count, time, total marks and the
 * correct and incorrect answer values from selectedTest. Start passes the language switch value to
 * onStartClick; visibility stays with the caller.
 */
@Composable
fun QuizStartDialog(
    quizStartDialog: MutableState<Boolean>,
    selectedTest: MutableState<QuizExamModel>,
    onStartClick: (Boolean) -> Unit,
) {
    val switch = remember { mutableStateOf(false) }
    // Resets the switch whenever the dialog closes, so each opening starts at false. The switch
    // row appears only when isAvailHindi is true; otherwise the user cannot change the value.
    LaunchedEffect(quizStartDialog.value) { if (!quizStartDialog.value) switch.value = false }
    GeneralDialog(
        dialogState = quizStartDialog, title = selectedTest.value.testName
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            QuizDiloagDoubleText(
                title = stringResource(id = R.string.question), value = "${selectedTest.value.totalQuestion}"
            )
            // Time.parseTimeToMinutes converts totalTime, and its result fills the format argument
            // of chapter_total_time.
            QuizDiloagDoubleText(
                title = stringResource(id = R.string.time),
                value = stringResource(
                    id = R.string.chapter_total_time, Time.parseTimeToMinutes(selectedTest.value.totalTime)
                )
            )
            QuizDiloagDoubleText(
                title = stringResource(id = R.string.total_marks), value = "${selectedTest.value.totalMarks}"
            )
            QuizDiloagDoubleText(
                title = stringResource(id = R.string.correct_answer), value = "${selectedTest.value.correctAnswer}"
            )
            // space = false drops the bottom padding on the last row, directly above the language
            // row or ElevationLayout.
            QuizDiloagDoubleText(
                title = stringResource(id = R.string.incorrect_answer), value = "${selectedTest.value.wrongAnswer}",
                space = false
            )
            if (selectedTest.value.isAvailHindi) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = stringResource(id = R.string.language),
                        style = MaterialTheme.typography.h6,
                    )
                    SmartKeedaSwitch(checked = switch.value, onCheckChanged = { switch.value = it })
                }
            }
            ElevationLayout(isTop = true)
            // Its label comes from QuizStartDialogContent, which reads start or resume from the
            // same selectedTest state.
            TextButton(
                modifier = Modifier
                    .padding(bottom = 0.dp)
                    .fillMaxWidth()
                    .height(topBarHeight),
                shape = RoundedCornerShape(0),
                onClick = { onStartClick(switch.value) },
            ) {
                QuizStartDialogContent(test = selectedTest)
            }
        }
    }
}

/**
 * Label and value row: the weighted title takes all spare width, pushing the value to the right
 * edge at its natural width. space selects legacyGeneralPadding or no padding below the row.
 */
@Composable
private fun QuizDiloagDoubleText(
    title: String, value: String, space: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding)
            .padding(bottom = if (space) legacyGeneralPadding else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = title,
            style = MaterialTheme.typography.h6,
        )
        Text(
            modifier = Modifier,
            text = value,
            style = MaterialTheme.typography.h5,
        )
    }
}

@ThemePreviews
@Composable
fun DescriptiveSubmitDialogPreview() {
    SmartKeedaTheme {
    }
}

// The start button's label: resume for a quiz left pending, start otherwise.
@Composable
private fun QuizStartDialogContent(test: MutableState<QuizExamModel>) {
    // Kotlin's uppercase() uses the invariant locale, so the label is upper-cased the same way
    // whatever the device language.
    Text(
        text = stringResource(id = if (test.value.isPending) R.string.resume else R.string.start).uppercase(),
        color = MaterialTheme.colors.colorButton,
        style = MaterialTheme.typography.button
    )
}
