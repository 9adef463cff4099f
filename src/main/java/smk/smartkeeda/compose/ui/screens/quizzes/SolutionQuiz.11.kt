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

// Previous and next navigation bar, with the app logo and name between them.
@Composable
fun NextPrev(
    onPrev: () -> Unit,
    onNext: () -> Unit,
) {
    Box(modifier = Modifier.height(topBarHeight), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both outer rows take weight 1f, so after the logo row gets its natural width, the
            // previous and next areas split the rest equally and the logo stays centred.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { onPrev() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The arrow has no content description because the label next to it already names
                // the action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )

                // The label fills the space left after the arrow and is 48dp tall. wrapContentSize
                // then pins the text to the start, so it sits right beside the arrow.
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

            Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                CustomIconButton(icon = painterResource(id = R.drawable.ic_app_logo), buttonSize = 30.dp, height = 25.dp)
                Text(text = "SmartKeeda", style = MaterialTheme.typography.appName.copy(fontSize = 16.sp))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { onNext() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // This mirrors the previous label: the text comes before the arrow and is pinned
                // to the end, so it lands next to the right arrow.
                Text(
                    text = stringResource(id = R.string.next),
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
