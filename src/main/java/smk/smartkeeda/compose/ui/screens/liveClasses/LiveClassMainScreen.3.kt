package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

// Top bar of the live class screen: a back button, the title and a live badge.
@Composable
fun MainTopBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: () -> Unit,
) {
    // The caller's modifier goes on the outer Column, while the Row keeps its own fixed
    // topBarHeight and padding.
    Column(modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .padding(horizontal = halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onBackClick() }, modifier = Modifier) {
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary,
                )
            }

            // An explicit fontSize wins over the size in the h2 style, so the title stays at 20sp
            // while keeping the rest of that style.
            Text(
                text = title,
                modifier = Modifier,
                fontSize = 20.sp,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2
            )

            // The weight takes all the width the button, title and badge leave over, so the badge
            // always sits at the trailing edge whatever the title length. Modifier.weight exists
            // only inside a RowScope, so this must stay a direct child of the Row.
            Spacer(modifier = Modifier.weight(1f))

            LiveBadge(Modifier.padding(horizontal = halfGeneralPadding), true)
        }
    }
}
