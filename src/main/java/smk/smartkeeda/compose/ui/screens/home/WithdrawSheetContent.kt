/*
 * Renders a withdrawal form as a Compose column with a title, a numeric amount field bound to
 * uiState.points, a consent checkbox bound to uiState.checkBox, and a submit button. The
 * constructor captures the screen state, view model, coroutine scope, context and two toast
 * messages, so the composable body needs nothing beyond its ColumnScope receiver. The checkbox
 * gates the button through its enabled flag. On click, the typed amount is checked against
 * viewModel.points and then passed with the user id to viewModel.redeemPoints. A successful
 * submission clears both inputs and sets the shared redeemed flag.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.EditBox
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * bottom may be negative, and only its magnitude is used as padding. insufficientBalance and
 * enterAmount are the toast texts for the two kinds of rejected input.
 */
internal class WithdrawSheetContent(
    private val bottom: Float,
    private val uiState: WalletScreenUiState,
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val insufficientBalance: String,
    private val enterAmount: String,
    private val redeemed: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .padding(bottom = abs(bottom).dp)
                .background(color = MaterialTheme.colors.colorBackground)
                .padding(legacyGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
        ) {
            Text(
                text = stringResource(id = R.string.withdraw),
                style = MaterialTheme.typography.h5
            )
            EditBox(
                label = "Enter Amount",
                text = uiState.points,
                type = remember { mutableStateOf(EditBox.TYPE.NUMBER) },
                keyboardType = KeyboardType.Number
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = uiState.checkBox.value,
                    onCheckedChange = { uiState.checkBox.value = it },
                    colors = CheckboxDefaults.colors(checkedColor = colorThemeRed)
                )
                Text(text = "Your registered mobile number should having an active Paytm wallet a/c")
            }

            TextButton(
                onClick = {
                    // Redeem only a positive amount that does not exceed the available points
                    if (uiState.points.value != "") {
                        // A zero or negative amount falls through to the enterAmount toast, the
                        // same message shown for an empty field.
                        if (uiState.points.value.toInt() > 0) {
                            // The balance string is parsed as a float and truncated before
                            // comparing. With a balance of "150.7", the limit becomes 150, so
                            // entering 151 shows the insufficientBalance toast.
                            if (uiState.points.value.toInt() <= viewModel.points.value.toFloat()
                                    .toInt()
                            ) {
                                viewModel.redeemPoints(
                                    viewModel.userId.value.toInt(),
                                    uiState.points.value.toInt()
                                )
                                // Resetting the checkbox disables the button again and clearing
                                // points empties the field. Another withdrawal therefore needs a
                                // new amount and a fresh tick.
                                uiState.checkBox.value = false
                                uiState.points.value = ""
                                scope.launch {
                                    redeemed.value = true
                                }
                            } else
                                context.toast(insufficientBalance)
                        } else
                            context.toast(enterAmount)
                    } else
                        context.toast(enterAmount)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.checkBox.value,
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.colorButton,
                    contentColor = MaterialTheme.colors.colorOnButton,
                    disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
                    disabledContentColor = MaterialTheme.colors.colorOnButton
                ),
                contentPadding = PaddingValues(legacyGeneralPadding),
                content = {
                    Text("Withdraw", fontWeight = FontWeight.Bold, fontSize = 14.sp)
                }
            )
        }
    }
}
