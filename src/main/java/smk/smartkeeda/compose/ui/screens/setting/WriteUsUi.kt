/*
 * Composables for the lower part of the settings screen: a support card whose e-mail span triggers
 * a write action, logout actions with a version label, and one row of a theme choice list. They
 * hold no state of their own and pass each user action to the SettingScreenInterface they receive.
 * The theme row reads the current choice from a MutableState the caller owns and compares it with
 * lowercased item names, so that state must hold lowercase values for any button to show as
 * selected.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.AppendAnnotatedString
import smk.smartkeeda.compose.ui.component.clickListener
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.SettingScreenInterface
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorButtonSolutionText
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.MutableState
import java.util.Locale
import smk.smartkeeda.ui.theme.getColorButton
import smk.smartkeeda.ui.theme.getColorButtonDisabled

/**
 * Shows the support text and a marked, clickable e-mail span as one centered text block inside a
 * shadowed, rounded card.
 */
@Composable
fun WriteUsUi(clicks: SettingScreenInterface) {

    val writeToUs = buildAnnotatedString {
        AppendAnnotatedString(
            stringResource(R.string.email_support_text)
        )
        // The same literal is passed to clickListener at click time, so keep the two strings equal
        // or taps on the span stop reaching write().
        AppendAnnotatedString(
            annotation = "help@mail.example",
            clickable = true,
            color = colorButtonSolutionText
        )
    }
    // Modifier order matters here: the first padding adds space above and outside the card, shadow
    // also clips to the 15dp rounded shape so the background gets rounded corners, and the last
    // padding insets the text inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = legacyGeneralPadding)
            .shadow(
                2.dp,
                RoundedCornerShape(15.dp)
            )
            .background(MaterialTheme.colors.colorBackground)
            .padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onClick receives the character offset of the tap within writeToUs, not a screen
        // position.
        ClickableText(
            text = writeToUs,
            style = MaterialTheme.typography.h4.copy(
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                // Only a click on the e-mail span opens the write action
                writeToUs.clickListener("help@mail.example", offset) {
                    clicks.write()
                }
            }
        )
    }
}


/**
 * Emits three Text items with no container of its own, so they are laid out by whatever layout the
 * caller places them in.
 */
@Composable
fun BottomUi(clicks: SettingScreenInterface) {
    // Padding placed after clickableSingle lies inside the tappable area, so the 20dp/10dp inset
    // responds to taps, while the top 10dp does not.
    Text(
        text = stringResource(id = R.string.logout),
        modifier = Modifier
            .padding(top = 10.dp)
            .wrapContentSize()
            .clip(shapes.medium)
            .clickableSingle { clicks.logOut() }
            .clip(shapes.medium)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = MaterialTheme.colors.primary, style = MaterialTheme.typography.h4
    )

    // Same styling as the logout item but without wrapContentSize, so its width follows the
    // parent's constraints.
    Text(
        text = stringResource(id = R.string.logout_all_devices),
        modifier = Modifier
            .padding(top = 10.dp)
            .clip(shapes.medium)
            .clickableSingle { clicks.logoutAllDevice() }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = MaterialTheme.colors.primary, style = MaterialTheme.typography.h4
    )

    // Not clickable; the two paddings add up, giving 20dp above (10 + 10) and 20dp on each side.
    Text(
        text = "version:- 270 (2.7.0)",
        modifier = Modifier
            .padding(top = 10.dp)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = MaterialTheme.colors.colorLightTextSecondary,
        style = MaterialTheme.typography.body2,
    )
}

// Theme option row: tapping the row or its radio button selects the lowercased theme name.
@Composable
fun RadioButton(selcted: MutableState<String>, item: String, clicks: SettingScreenInterface) {
    // The row and the radio button send the same value, so tapping either has the same effect;
    // Locale.ROOT keeps lowercasing the same on every device locale.
    Row(
        modifier = Modifier
            .clickable(
                onClick = {
                    clicks.onThemeSelected(item.lowercase(Locale.ROOT))
                })
            .padding(start = 50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically){

        // weight(1f) gives the label all remaining width, which pushes the radio button to the
        // row's end.
        Text(
            text = item,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = MaterialTheme.typography.body1
        )
        // The named arguments resolve to the Material RadioButton, not this function; for item
        // "Dark" it shows as selected only when the state holds "dark".
        RadioButton(
            selected = selcted.value == item.lowercase(Locale.ROOT),
            onClick = {
                clicks.onThemeSelected(item.lowercase(Locale.ROOT) )
            },
            enabled = true,
            colors = RadioButtonDefaults.colors(
                selectedColor = getColorButton(MaterialTheme.colors),
                unselectedColor = getColorButtonDisabled(MaterialTheme.colors)
            )
        )
    }
}
