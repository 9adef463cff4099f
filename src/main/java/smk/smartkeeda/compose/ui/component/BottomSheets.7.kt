package smk.smartkeeda.compose.ui.component

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyButtonSize
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getColorButton
import smk.smartkeeda.ui.theme.getColorButtonDisabled
import smk.smartkeeda.ui.theme.getColorOnButton
import kotlin.math.abs

@Composable
fun keyboardAsState(): State<Boolean> {
    // The keyboard counts as open whenever the IME bottom inset is above zero, including partway
    // through its show or hide animation.
    val keyboardState =
        WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // rememberUpdatedState keeps one State instance and updates its value on each recomposition,
    // so remembered lambdas that read .value see the current keyboard visibility.
    return rememberUpdatedState(keyboardState)
}

@Composable
fun DoubtSheet(
    state: MutableState<Boolean>,
    context: Context,
    doubt: MutableState<String>,
    onClick: () -> Unit
) {
    val keyboardState = keyboardAsState()
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    val imePadding = ime.asPaddingValues(density)
    // Keyboard height above the system bars, used as extra bottom padding
    val keyboardHeightPadding = if(imePadding.calculateBottomPadding() > 0.dp) {
        val systemPadding = WindowInsets.systemBars.asPaddingValues(density)
        // The IME inset is measured from the screen bottom and includes the navigation bar, so the
        // bar is subtracted. For example, 300dp of IME with a 48dp bar gives 252dp.
        imePadding.calculateBottomPadding() - systemPadding.calculateBottomPadding()
    } else 0.dp

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    BottomSheetLayout(
        state = state,
        backgroundColor = getColorBackground(MaterialTheme.colors),
        onBottomSheetDismiss = remember(focusManager, keyboardController, keyboardState, context) {
            {
                focusManager.clearFocus()
                keyboardController?.hide()
                if (keyboardState.value) {
                    // The cast throws if the context passed in is not an Activity, so callers must
                    // pass an Activity context. This fallback runs only while the IME inset still
                    // reports the keyboard as open.
                    Utils.hideKeyboardWithActivity(context as Activity)
                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .background(color = getColorBackground(MaterialTheme.colors))
                .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                .padding(top = legacyGeneralPadding)
                .padding(bottom = abs(keyboardHeightPadding.value).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        ) {
            EditBox(
                (Modifier.wrapContentSize()),
                textState = doubt,
                hint = stringResource(R.string.write_your_doubt),
                keyboardType = KeyboardType.Text
            )

            TextButton(
                modifier = (Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth(1f)
                    .height(topBarHeight)),
                contentPadding = PaddingValues(legacyGeneralPadding),
                onClick = remember(onClick) { { onClick() } },
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getColorButton(MaterialTheme.colors),
                    contentColor = getColorOnButton(MaterialTheme.colors),
                    disabledBackgroundColor = getColorButtonDisabled(MaterialTheme.colors),
                    disabledContentColor = getColorOnButton(MaterialTheme.colors),
                )

            ) {
                Text(
                    text = "UPDATE DOUBT",
                    fontSize = legacyButtonSize,
                    style = MaterialTheme.typography.button
                )
            }

        }
    }
}
