package smk.smartkeeda.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// CA MockDrill Pro first-out dialog: shows a warning icon, a greeting and a revision note.
// "Let's Go" closes the dialog and runs onClick; the text button only closes it.
@Composable
fun CaProFirstOutDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    username: String,
    flag: Boolean,
    isComboAvailable: Boolean,
    onClick: () -> Unit
) {
    // Back press and outside taps both dismiss, and the dismiss action only sets state to false,
    // so onClick never runs on those paths.
    GeneralDialog(
        state = state,
        isDismissOnBackPress = true,
        isDismissOnTouchOutside = true,
        optionalOnDismissAction = {
            state.value = false
        },
        content = {
            Column(modifier = Modifier
                .width(300.dp)
                .padding(
                    horizontal = generalPadding,
                    vertical = generalPadding
                ),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon is decorative, so contentDescription is null and screen readers skip
                // it; FillHeight scales it to the 100 dp height.
                Image(painter = painterResource(id = R.drawable.global_warning_alt),
                    modifier = Modifier.size(100.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight)
                // This spacer adds to the column's halfGeneralPadding spacing, so the gap below
                // the icon is wider than the other gaps.
                Spacer(modifier = Modifier.size(quarterGeneralPadding))
                Text(text = "Hey $username!",
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis)
                // isComboAvailable picks which quiz the advice names: true names the Monthly
                // Revision Quiz, false the Weekly one.
                Text(text = if (isComboAvailable) "You are advised to attempt and complete the Monthly Revision Quiz before you attempt the next CA MockDrill Pro exercise."
                else "You are advised to attempt and complete the Weekly Revision Quiz before you attempt the next CA MockDrill Pro exercise.",
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.secondaryTextColor, textAlign = TextAlign.Center)
                // The buttons sit in their own column with the tighter quarterGeneralPadding
                // spacing, so they stay closer to each other than to the text above.
                Column(modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // The dialog is closed before onClick runs, so state is already false when
                    // onClick runs.
                    DrillFilledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = halfGeneralPadding
                            ),
                        text = "Let's Go",
                        height = 42.dp,
                        onClick = {
                            state.value = false
                            onClick()
                        })
                    // This only closes the dialog without calling onClick, the same result as a
                    // back press or outside tap.
                    TextButton(
                        onClick = {
                            state.value = false
                        },

                        ) {
                        Text(text = "Remind me later",
                            style = MaterialTheme.typography.subtitle1,
                            overflow = TextOverflow.Ellipsis,
                            color = MaterialTheme.colors.secondaryTextColor)
                    }
                }
            }
        }
    )
}
