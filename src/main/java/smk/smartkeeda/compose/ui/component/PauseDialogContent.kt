/*
 * Draws the body of a yes/no pause dialog inside a caller's Column: an icon, a centred message and
 * a row of two buttons. The isQuiz flag picks the icon drawable and the button text colour, and
 * text is a string resource id. Each button calls its own callback and also writes false into the
 * shared dialogState.
 */
package smk.smartkeeda.compose.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorThemeBlueGrey

/**
 * Holds the settings for one dialog. The UI comes from Content, which is an extension on
 * ColumnScope, so it must be called from inside a Column-like parent.
 */
internal class PauseDialogContent(
    private val isQuiz: Boolean,
    @StringRes
    private val text: Int,
    private val onClickNo: () -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val onClickYes: () -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // clip comes before padding, so the 32dp top and 16dp bottom padding lie inside the
        // clipped medium shape.
        val modifier = androidx.compose.ui.Modifier.fillMaxWidth()
            .clip(shapes.medium).padding(top = 32.dp, bottom = 16.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val painter = painterResource(
                if (isQuiz) R.drawable.vec_pause_test_red else R.drawable.vec_pause_test_blue
            )
            // Unspecified tint keeps the drawable's own colours. A null contentDescription makes
            // accessibility services skip the icon.
            Icon(
                painter = painter, contentDescription = null,
                modifier = Modifier.size(50.dp), tint = Color.Unspecified
            )
            Text(
                text = stringResource(id = text),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp)
            )
            // The row's fixed height is 50dp. The buttons are 48dp tall and top-aligned, which
            // leaves 2dp free below them.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(50.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons have equal weight, so they split the row width around the divider.
                // wrapContentSize comes after clickableSingle, so the whole 48dp cell is the touch
                // target and the label sits centred in it.
                val noButtonModifier = androidx.compose.ui.Modifier.fillMaxWidth().weight(1f)
                    .height(48.dp)
                    .clickableSingle {
                        // onClickNo runs before dialogState is cleared, which is the reverse of
                        // the Yes button's order.
                        onClickNo()
                        dialogState.value = false
                    }.wrapContentSize(Alignment.Center)
                Text(
                    text = stringResource(R.string.no),
                    color = if (isQuiz) MaterialTheme.colors.primary
                    else MaterialTheme.colors.colorThemeBlueGrey,
                    style = MaterialTheme.typography.h5,
                    modifier = noButtonModifier,
                )
                Spacer(
                    modifier = Modifier.padding(vertical = 5.dp)
                        .fillMaxHeight().width(1.dp).background(MaterialTheme.colors.colorDivider)
                )
                val yesButtonModifier = androidx.compose.ui.Modifier.fillMaxWidth().weight(1f)
                    .height(48.dp)
                    .clickableSingle {
                        // The dialog state is cleared first, and onClickYes runs after it.
                        dialogState.value = false
                        onClickYes()
                    }.wrapContentSize(Alignment.Center)
                Text(
                    text = stringResource(R.string.yes),
                    color = if (isQuiz) MaterialTheme.colors.primary
                    else MaterialTheme.colors.colorThemeBlueGrey,
                    style = MaterialTheme.typography.h5,
                    modifier = yesButtonModifier
                )
            }
        }
    }
}
