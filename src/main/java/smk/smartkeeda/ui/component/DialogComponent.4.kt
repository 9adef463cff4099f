package smk.smartkeeda.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

// Confirmation dialog: a title, a description, an optional icon, and yes and no buttons
// inside the general dialog.
@Composable
fun GeneralConfirmationDialog(
    dialogState: MutableState<Boolean>,
    title: String = stringResource(R.string.confirmation),
    description: String,
    @DrawableRes icon: Int? = null,
    onCancelClick: (() -> Unit)? = null,
    onConfirmation: () -> Unit
) {
    // Back press and outside taps are disabled and onDismiss does nothing, so the dialog closes
    // only through the yes or no button, each of which sets dialogState to false.
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        onDismiss = {}
    ) {
        Column(Modifier.width(300.dp)) {
            Row(
                modifier = Modifier.padding(
                    horizontal = if (icon == null) {
                        generalPadding
                    } else {
                        halfGeneralPadding
                    }
                ),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon?.let {
                    // Color.Unspecified leaves the drawable's own colors untinted; the null
                    // content description marks the icon as decorative.
                    Icon(
                        painterResource(it), null,
                        Modifier.size(40.dp),
                        Color.Unspecified
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(vertical = generalPadding),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h2
                    )
                    Text(
                        text = description,
                        color = MaterialTheme.colors.secondaryTextColor,
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
            Divider(color = MaterialTheme.colors.onBackground.copy(alpha = .12f))
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceEvenly, Alignment.CenterVertically,
            ) {
                // Both boxes take weight 1f, so they split what is left after the 1dp spacer
                // equally: 300dp width gives 149.5dp each.
                Box(
                    Modifier
                        .weight(1f)
                        .clickable {
                            // The state is cleared before the callback runs, so the dialog closes
                            // even if onConfirmation reopens another dialog or throws.
                            dialogState.value = false
                            onConfirmation.invoke()
                        }
                        .minimumInteractiveComponentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.yes),
                        color = colorThemeRed,
                        style = MaterialTheme.typography.button
                    )
                }
                // This 1dp bar is the vertical divider between the buttons, using the same 12%
                // onBackground color as the horizontal divider.
                Spacer(
                    Modifier
                        .height(40.dp)
                        .width(1.dp)
                        .background(MaterialTheme.colors.onBackground.copy(alpha = .12f))
                )
                Box(
                    Modifier
                        .weight(1f)
                        .clickable {
                            dialogState.value = false
                            // The dialog still closes when onCancelClick is null; the callback is
                            // only an extra hook.
                            onCancelClick?.invoke()
                        }
                        .minimumInteractiveComponentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.no),
                        color = colorThemeRed,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}
