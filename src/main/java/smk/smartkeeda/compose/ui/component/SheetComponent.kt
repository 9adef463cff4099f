/*
 * Builds a support panel in Compose with a heading, a row of tappable cards to call, chat or mail,
 * and a red notice giving calling hours. No card runs its action directly: each passes a lambda to
 * the caller's closeSheet, and the host decides whether and when to invoke it. The call card is
 * always shown, while the chat and mail cards depend on the showChat and showMail flags. The
 * private card composable draws a gradient background with a label beside a small Lottie
 * animation.
 */
package smk.smartkeeda.compose.ui.component

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getAssistanceCardColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.callSupportTeam

/**
 * By default chat is shown and mail is hidden. closeSheet receives the card's action as a lambda
 * rather than a result.
 */
@Composable
fun SupportSheet(
    showChat: Boolean = true,
    showMail: Boolean = false,
    closeSheet: (action: () -> Unit) -> Unit
) {
    // The context is read once during composition and then captured by the click lambdas, which
    // use it to dial, start SettingActivity or send the mail intent.
    val context = LocalContext.current
    // The vertical padding and the extra bottom padding add up, so the bottom gets twice
    // legacyGeneralPadding and the top gets it once.
    Column(
        modifier = Modifier
            .padding(vertical = legacyGeneralPadding, horizontal = 0.dp)
            .padding(bottom = legacyGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = legacyGeneralPadding)
                .height(topBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Need any assistance?",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2
            )
        }
        // Every card uses weight(1f) with spacedBy gaps, so visible cards split the width equally:
        // half each for two cards, a third each for three.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = legacyGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
            verticalAlignment = Alignment.Top
        ) {
            // The call card has no flag guarding it, so it appears in every configuration.
            SupportSheetItem(
                modifier = Modifier.weight(1f),
                image = R.raw.lottie_call,
                text = "Call us",
                onClick = {
                    closeSheet {
                        context.callSupportTeam()
                    }
                }
            )
            if (showChat) {
                SupportSheetItem(
                    modifier = Modifier.weight(1f),
                    image = R.raw.lottie_support_chat,
                    text = "Chat with us",
                    onClick = {
                        closeSheet {
                            // The extras bundle carries the DESTINATION key with the value
                            // ChatSupport into the SettingActivity intent.
                            val bundle = bundleOf("DESTINATION" to "ChatSupport")
                            val intent = Intent(context, SettingActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                )
            }
            if (showMail) {
                SupportSheetItem(
                    modifier = Modifier.weight(1f),
                    image = smk.smartkeeda.ui.R.raw.mail_lottie,
                    text = "Send a mail",
                    onClick = {
                        closeSheet {
                            // ACTION_SENDTO with a bare mailto: URI limits matching activities to
                            // mail handlers, while the recipient array, subject and empty body
                            // travel as extras.
                            val emailIntent = Intent(Intent.ACTION_SENDTO)
                            emailIntent.data = Uri.parse("mailto:")
                            emailIntent.putExtra(
                                Intent.EXTRA_EMAIL
                                , arrayOf("help@support.example")
                            )

                            emailIntent.putExtra(
                                Intent.EXTRA_SUBJECT
                                , "Trouble in logging in"
                            )
                            emailIntent.putExtra(
                                Intent.EXTRA_TEXT
                                , ""
                            )
                            // startActivity throws ActivityNotFoundException when nothing resolves
                            // the intent, so the mail app is only launched after a handler is
                            // found. Otherwise the tap silently does nothing beyond what
                            // closeSheet does.
                            if (emailIntent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(emailIntent)
                            }
                        }
                    }
                )
            }
        }
        // Modifier order matters here. The first padding acts as an outer margin, the background
        // (colorThemeRed at 0.9 alpha) and border are drawn inside it, and the final quarter
        // padding keeps the icon and text off the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = legacyGeneralPadding,
                    top = legacyGeneralPadding,
                    end = legacyGeneralPadding,
                    bottom = 0.dp
                )
                .background(
                    color = colorThemeRed.copy(0.9f),
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.dp,
                    color = colorThemeRed,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(quarterGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                tint = Color.White
            )
            Text(
                text = "Calling hours: 10 am to 6 pm (Monday to Saturday)",
                color = Color.White,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * A single support card in which the image is a raw Lottie resource id and onClick fires when any
 * part of the card is tapped.
 */
@Composable
private fun SupportSheetItem(
    modifier: Modifier,
    image: Int,
    text: String,
    onClick: () -> Unit
) {
    // getAssistanceCardColor supplies the colour list that feeds the linear gradient below.
    val assistanceCardColor = MaterialTheme.colors.getAssistanceCardColor
    // clip comes before clickable so the ripple stays inside the rounded shape. clickable precedes
    // the padding so the padded area is tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable { onClick() }
            .background(
                brush = Brush.linearGradient(
                    colors = assistanceCardColor
                ),
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                start = legacyGeneralPadding,
                end = legacyGeneralPadding,
                top = legacyGeneralPadding,
                bottom = legacyGeneralPadding
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width left after the animation, so long text wraps
        // instead of pushing the animation out.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
        // The animation is fixed at 36dp and scaled to fill its height, and the resource comes
        // from the caller's image argument.
        LottieLoader(
            Modifier
                .size(36.dp),
            true,
            tail = Int.MAX_VALUE,
            resId = image,
            scale = ContentScale.FillHeight
        )
    }
}
