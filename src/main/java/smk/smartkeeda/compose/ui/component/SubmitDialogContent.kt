/*
 * Draws the body of a yes/no confirmation dialog: an icon, a message from a string resource, and
 * two equal-width text buttons split by a thin divider. The constructor fixes all inputs, and the
 * content is emitted by calling the ColumnScope extension operator invoke from inside a caller's
 * Column. The isQuiz flag switches both the icon drawable and the button text color. Tapping No
 * runs onClickNo and then sets dialogState to false, while tapping Yes only runs onClickYes, so
 * any closing on Yes is up to that callback.
 */
package smk.smartkeeda.compose.ui.component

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
 * stringId goes straight to stringResource, so it must name a string resource, and dialogState is
 * written only by the No button.
 */
class SubmitDialogContent(private val  isQuiz: Boolean,
                          private val  stringId: Int,
                          private val  onClickNo: () -> Unit,
                          private val  dialogState: MutableState<Boolean>,
                          private val  onClickYes: () -> Unit
                          ) {

    /**
     * Being an extension on ColumnScope, this can only be called where a ColumnScope receiver is
     * in scope, and it adds one nested Column to that parent.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The clip comes before the padding, so the medium shape covers the full area, including
        // the 32 dp top and 16 dp bottom padding.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(shape = shapes.medium)
                    .padding(top = 32.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val painter = painterResource(id = if (isQuiz) R.drawable.vec_submit_test_red else R.drawable.vec_submit_test)
            // Color.Unspecified applies no tint, so whichever drawable was chosen keeps its own
            // colors.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = Color.Unspecified
            )

            Text(
                text = stringResource(id = stringId),
                modifier =
                    Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 24.dp),
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )

            // Both buttons get weight 1f, so the width left after the 1 dp divider is split
            // equally, and each 48 dp button sits top-aligned in the 50 dp row.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(50.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,

            ) {

                // wrapContentSize comes after clickableSingle, so the whole 48 dp cell takes the
                // tap while the label sits centered in it.
                Text(
                    text = stringResource(id = R.string.no),
                    style = MaterialTheme.typography.h5,
                    color = if (isQuiz) MaterialTheme.colors.primary else MaterialTheme.colors.colorThemeBlueGrey,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .clickableSingle {
                            // "No" also dismisses the dialog
                            onClickNo()
                            // This runs after onClickNo, so that callback still sees dialogState
                            // as true.
                            dialogState.value = false
                        }
                        .wrapContentSize(Alignment.Center)
                )

                // Padding comes before fillMaxHeight, so in the 50 dp row the divider is 50 − 2 ×
                // 5 = 40 dp tall and 1 dp wide, centered vertically.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(color = MaterialTheme.colors.colorDivider)

                )

                Text(
                    text = stringResource(id = R.string.yes),
                    style = MaterialTheme.typography.h5,
                    color = if (isQuiz) MaterialTheme.colors.primary else MaterialTheme.colors.colorThemeBlueGrey,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .clickableSingle {
                            // Unlike No, this leaves dialogState untouched.
                            onClickYes()
                        }
                        .wrapContentSize(Alignment.Center)
                )

            }

        }
    }

}
