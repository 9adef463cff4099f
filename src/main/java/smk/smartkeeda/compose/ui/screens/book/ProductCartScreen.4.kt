package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Shows a location icon when no selection state is given, otherwise a radio button,
// followed by the name, phone and full address. The remove button only appears
// when the card is not selectable and a remove action is given.
@Composable
fun AddressCard(
    modifier: Modifier = Modifier,
    addressModel: AddressModel,
    selected: Boolean? = null,
    onSelect: (() -> Unit)? = null,
    onRemove: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Null means no selection mode, so the icon is shown; both true and false show the radio.
        if (selected == null) {
            Icon(
                imageVector = Icons.Default.LocationOn,
                contentDescription = null,
                tint = colorThemeRed
            )
        } else {
            // onClick is null, so the radio takes no clicks of its own and only mirrors the given
            // selected value; any tap handling has to come through the modifier passed in.
            RadioButton(
                selected = selected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorThemeRed,
                    unselectedColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f),
                    disabledColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)
                )
            )
        }
        // weight(1f) gives the text column the remaining width, so a long address wraps instead of
        // pushing the delete button off the row.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                Text(
                    text = addressModel.fullName,
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.h4
                )
                // The phone is wrapped with spaced parentheses, e.g. "12345" shows as "( 12345 )".
                Text(
                    text = "( ${addressModel.mobileNo} )",
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.body1
                )
            }
            Text(
                text = addressModel.fullAddress,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                style = MaterialTheme.typography.body2
            )
        }
        // A selectable card never shows the delete button, even when onRemove is given.
        if (onSelect == null && onRemove != null) {
            Box(
                modifier = Modifier.clip(MaterialTheme.shapes.medium).padding(quarterGeneralPadding)
            ) {
                // Keyed on onRemove, so IconButton gets the same lambda instance across
                // recompositions until a different onRemove is passed.
                val onRemoveClick = remember(onRemove) { { onRemove() } }
                IconButton(onClick = onRemoveClick) {
                    Icon(
                        imageVector = Icons.Rounded.DeleteForever,
                        contentDescription = null,
                        tint = colorThemeRed
                    )
                }
            }
        }
    }
}
