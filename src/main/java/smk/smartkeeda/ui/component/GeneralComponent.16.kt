package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.animRes

// Retry panel for paging errors: optional animation, the error message and a retry button.
// isLoading is accepted but not used by the layout.
@Composable
fun PagingRetryComponent(
    modifier: Modifier = Modifier,
    error: Error,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = generalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation appears only when animRes() returns a resource. Otherwise just the message
        // and button show.
        error.animRes()?.let { res ->
            LottieLoader(Modifier.size(100.dp), true, animationRes = res)
        }
        Text(
            text = error.message,
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.onBackground
        )
        DrillFilledButton(
            text = "Retry",
            onClick = { onClick() }
        )
    }
}

@Composable
fun TopRedBar(contentPadding : PaddingValues = PaddingValues(horizontal = halfGeneralPadding, vertical = 0.dp),height: Dp = 28.dp){
    // Padding comes before background, so only the 4dp-wide bar is red and the padding around it
    // stays transparent. With the defaults, the total width is 4dp plus halfGeneralPadding on each
    // side.
    Spacer(modifier = Modifier
        .padding(contentPadding)
        .background(colorThemeRed)
        .width(4.dp)
        .height(height))
}

@Composable
fun DividerWithText(modifier: Modifier = Modifier, text: String){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // Both dividers take weight 1f, so they split the width left after the text equally and
        // keep the text centred. The spacedBy gap separates the text from each line.
        Divider(modifier = Modifier.weight(1f), color = MaterialTheme.colors.dividerColor)
        Text(
            text = text,
            letterSpacing = 2.sp,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
        )
        Divider(modifier = Modifier.weight(1f), color = MaterialTheme.colors.dividerColor)
    }
}
