package smk.smartkeeda.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.DividerColor
import smk.smartkeeda.ui.theme.PrimaryTextColor
import smk.smartkeeda.ui.theme.SecondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Composable screens that tell the user an account or a drill has been banned.

@Composable
fun AccountBanned(
    modifier: Modifier = Modifier
) {
    // The children stay halfGeneralPadding apart while the group as a whole sits in the vertical
    // centre.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = halfGeneralPadding,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {


        // A null contentDescription makes screen readers skip the icon, so the text below must
        // carry the whole message.
        Icon(
            modifier = Modifier.size(100.dp),
            painter = painterResource(id = R.drawable.baseline_do_not_disturb_24),
            contentDescription = null,
        )


        Text(
            text = "Your account has been banned",
            style = MaterialTheme.typography.h1

        )

        Text(
            text = "Kindly contact customer support for assistance",
            color = SecondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

    }
}

/**
 * The outer column centres the card; the inner column spaces its contents.
 */
@Composable
fun TemporaryAccountBanned(
    modifier: Modifier = Modifier,
    restartAttemptTime: String? = null
) {


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally


    ) {

        // Border comes before padding, so the padding sits inside the border and the content keeps
        // clear of the outline. The 400 dp cap stops the card stretching across wide screens.
        Column(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .border(
                    1.dp,
                    MaterialTheme.colors.DividerColor,
                    MaterialTheme.shapes.medium
                )
                .padding(halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(
                space = halfGeneralPadding,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Icon(
                modifier = Modifier.size(100.dp),
                painter = painterResource(id = R.drawable.baseline_do_not_disturb_24),
                contentDescription = null,
            )

            // The 30-minute figure is fixed text and does not come from restartAttemptTime.
            Text(
                text = "Notice: Your account has been suspended. Please try again in 30 minutes.",
                color = MaterialTheme.colors.PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )

            Text(
                text = "We noticed that multiple questions were skipped in a short amount of time, which violates our fair usage policy. As a result, this drill has been temporarily banned . After every alternative drill ban, an account freeze of 30 minutes will be applied to encourage fair use and ensure genuine results." ,
                color = MaterialTheme.colors.SecondaryTextColor,
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.body1
            )

            Text(
                text = "Note: To prevent this from happening again, we request that you do not skip more than 10 questions under 1 minute.",
                color = MaterialTheme.colors.PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )


            // A null restartAttemptTime leaves out the restart line entirely; the card still shows
            // the fixed notice text above.
            restartAttemptTime?.let {

                val convertedTime = TimeHelper.convertToSpeedDrillBanTime(restartAttemptTime)

               // An empty result from the conversion hides this line, so the card never shows a
               // sentence ending in a blank time.
               if (convertedTime.isNotEmpty()){
                   Text(
                       text = "You can restart attempting the drill from $convertedTime",
                       color = MaterialTheme.colors.PrimaryTextColor,
                       textAlign = TextAlign.Center,
                       style = MaterialTheme.typography.body1
                   )
               }

            }


        }


    }


}
