package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.theme.appName
import smk.smartkeeda.compose.ui.theme.topBarHeight

// Bottom navigation row with its previous, next and submit actions.

@Composable
private fun NextPrev(
    isEnabled: MutableState<Boolean>,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onSubmit: () -> Unit
) {
    Box(
        modifier = Modifier.height(topBarHeight),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both side rows take weight(1f), so they split the width left over after the
            // unweighted logo row is measured; equal shares keep the logo centred.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        // The whole left half is the tap target, and it calls onPrev whatever
                        // isEnabled holds.
                        onPrev()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the Prev text beside it carries the
                // meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
                // The fixed 48.dp height makes the row at least that tall, which gives the
                // clickable area its size.
                Text(
                    text = stringResource(id = R.string.prev),
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .wrapContentSize(Alignment.CenterStart),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.Start
                )
            }
            // Horizontal padding keeps the logo and name apart from the two tap areas.
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomIconButton(
                    icon = painterResource(id = R.drawable.ic_app_logo),
                    size = 30.dp,
                    iconSize = 25.dp
                )
                Text(
                    text = "SmartKeeda",
                    style = MaterialTheme.typography.appName.copy(fontSize = 16.sp)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        // Reads the same isEnabled state as the label below, so the text shown
                        // always matches the action taken: Submit calls onSubmit, Next calls
                        // onNext.
                        when (isEnabled.value) {
                            true -> onSubmit()
                            false -> onNext()
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = when (isEnabled.value) {
                        true -> stringResource(id = R.string.submit)
                        false -> stringResource(id = R.string.next)
                    },
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(48.dp)
                        .wrapContentSize(Alignment.CenterEnd),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.End
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }
    }
}
