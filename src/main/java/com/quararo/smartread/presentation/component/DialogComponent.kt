/*
 * Builds three modal dialogs on top of GeneralDialog, each driven by a MutableState<Boolean> that
 * the caller can pass in to show or hide it. Each button handler first sets that state to false
 * and then, where one is given, runs the caller's callback, so the dialog is already marked closed
 * when the caller reacts. Handlers are wrapped in remember and keyed on the state and the
 * callback, so the same lambda is reused across recompositions until either one changes. The three
 * previews at the end render each dialog inside SmartReadTheme.
 */
package com.quararo.smartread.presentation.component

import com.quararo.smartread.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralDialog
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * Asks the user to confirm moving from the passage to its questions, and isNewQuizLayout picks the
 * advice shown. Both dismiss flags are passed as false, and the two buttons each lead to a
 * different caller callback.
 */
@Composable
fun PassageQuizStartDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    isNewQuizLayout: Boolean,
    onCancel: () -> Unit,
    onConfirmation: () -> Unit
) {
    GeneralDialog(
        dialogState = state,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        onDismiss = remember(state) {
            {
                // Only hides the dialog and calls neither onCancel nor onConfirmation, so the
                // caller is not told about this kind of close.
                state.value = false
            }
        },
    ) {
        // Hides the dialog before calling onConfirmation. Keying on onConfirmation means that when
        // the parent passes a new callback, the cached lambda is rebuilt instead of calling the
        // old one.
        val onLetsMove = remember(state, onConfirmation) {
            {
                state.value = false
                onConfirmation()
            }
        }

        // Follows the same hide-then-notify order as onLetsMove, but leads to onCancel.
        val onGoBack = remember(state, onCancel) {
            {
                state.value = false
                onCancel()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
                .padding(top = generalPadding, bottom = halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // Always shows the caution animation at a fixed 150dp, from the shared UI module's raw
            // resources rather than this app's R.
            LottieLoader(
                modifier = Modifier.size(150.dp),
                shouldShow = true,
                resId = smk.smartkeeda.ui.R.raw.lottie_caution
            )

            Text(
                text = "You are being taken to the question part now",
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )

            // In the new layout the passage can be viewed again while answering, so the text gives
            // advice on that. The other branch warns that the passage will not come back.
            if (isNewQuizLayout) {
                Text(
                    text = buildAnnotatedString {
                        // Only the "Key advice: " prefix gets bold primary colour. The rest of the
                        // string uses the outer Text's secondaryTextColor.
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colors.primaryTextColor,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("Key advice: ")
                        }

                        append("Since you have an option to view the passage twice while solving the questions. Make use of this feature wisely.")
                    },
                    color = secondaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            } else {
                Text(
                    text = "Since you won't be able to see the passage again, kindly attempt the questions in one go.",
                    color = secondaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }

            // The top padding adds to the column's halfGeneralPadding spacing, so the button sits
            // two half-paddings below the text.
            DrillFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding),
                text = "Let's Move!",
                height = 42.dp,
                onClick = onLetsMove
            )

            // Clip comes before clickable so the press ripple is bounded by the rounded shape.
            // Padding comes after clickable, so the padded area around "Go Back" is also tappable.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .clickable(
                        onClick = onGoBack
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Go Back",
                    color = clickableBlue
                )
            }
        }

    }
}

/**
 * Shows caller-supplied text with a single Okay button. As in PassageQuizStartDialog, both dismiss
 * flags are false.
 */
@Composable
fun DrillTimeOutDialog(
    showState: MutableState<Boolean> = remember { mutableStateOf(false) },
    text: String,
    onClick: () -> Unit
) {
    GeneralDialog(
        dialogState = showState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        onDismiss = remember(showState) {
            {
                // Only hides the dialog, without calling onClick.
                showState.value = false
            }
        }
    ) {
        // Closes the dialog, then runs onClick. It is rebuilt when either showState or onClick
        // changes.
        val onOkay = remember(showState, onClick) {
            {
                showState.value = false
                onClick()
            }
        }

        // Uses a fixed 300dp width, unlike the fillMaxWidth column in PassageQuizStartDialog.
        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(horizontal = generalPadding)
                .padding(vertical = generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            LottieLoader(
                modifier = Modifier.size(150.dp),
                shouldShow = true,
                resId = smk.smartkeeda.ui.R.raw.lottie_caution
            )

            Text(
                text = text,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            DrillFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding),
                text = "Okay",
                height = 42.dp,
                onClick = onOkay
            )
        }
    }
}

/**
 * Greets the user and recommends finishing another test before the next drill. Unlike the other
 * two dialogs, it passes true for both dismiss flags. activeTest is typed Any? and defaults to
 * false, and only its runtime type decides the message.
 */
@Composable
fun VrFirstOutDialog(
    showState: MutableState<Boolean> = remember { mutableStateOf(false) },
    username: String,
    activeTest: Any? = false,
    onClick: () -> Unit
) {
    GeneralDialog(
        dialogState = showState,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        onDismiss = remember(showState) {
            {
                // Back press and outside taps go through this path, which hides the dialog without
                // calling onClick.
                showState.value = false
            }
        },
    ) {
        val onLetsGo = remember(showState, onClick) {
            {
                showState.value = false
                onClick()
            }
        }

        val onTextButton = remember(showState) {
            {
                showState.value = false
            }
        }

        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(horizontal = generalPadding)
                .padding(top = generalPadding, bottom = halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            Image(
                painter = painterResource(id = R.drawable.warning_alt_svgrepo_com),
                contentScale = ContentScale.FillHeight,
                modifier = Modifier.size(100.dp),
                contentDescription = null
            )

            // Because spacedBy also spaces around this Spacer, the gap from image to greeting is
            // half + quarter + half padding, not just one half.
            Spacer(Modifier.size(quarterGeneralPadding))

            Text(
                text = "Hey $username!",
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                minLines = 1,
                style = MaterialTheme.typography.h4
            )

            // Inside this branch activeTest is smart-cast to VocabRevision, so its type can be put
            // into the text. Anything else, including the default false or null, gives the Mastery
            // Test message.
            Text(
                text = if (activeTest is VocabRevision) {
                    "You are advised to attempt and complete the Revision Vocab ${activeTest.type} Quiz before you attempt the next SmartRead Drill."
                } else {
                    "You are advised to attempt the SmartRead Mastery Test before you attempt the next SmartRead Drill."
                },
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // The inner column uses quarter spacing, which keeps the two actions closer together
            // than the outer half spacing.
            Column(
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DrillFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = halfGeneralPadding),
                    text = "Let's Go",
                    height = 42.dp,
                    onClick = onLetsGo
                )

                TextButton(
                    onClick = onTextButton
                ) {
                    Text(text = "I already did it")
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun VrFirstDialogPreview() {
    SmartReadTheme {
        // Leaves showState and activeTest at their defaults, so the Mastery Test message branch is
        // the one rendered.
        VrFirstOutDialog(
            username = "Alex",
            onClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PassageQuesWarningDialogPreview() {
    SmartReadTheme {
        // Uses isNewQuizLayout = true, so the preview shows the Key advice text rather than the
        // one-go warning.
        PassageQuizStartDialog(
            isNewQuizLayout = true,
            onCancel = {},
            onConfirmation = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PassageReadTimeOutDialogPreview() {
    SmartReadTheme {
        // The trailing lambda is the onClick parameter, and it is left empty in the preview.
        DrillTimeOutDialog(text = "Your time for reading this passage has exceeded. It's time to attempt the questions now.") {

        }
    }
}
