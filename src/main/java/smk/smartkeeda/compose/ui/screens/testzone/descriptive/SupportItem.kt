/*
 * Shows a bordered support notice whose email address is a clickable link. The composable builds
 * an annotated string of a red asterisk, plain text and a link span. The span's listener calls
 * onSupportEmailClick with the current state and context, and that function builds a mailto intent
 * carrying the result id and starts it through the given context.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import android.net.Uri
import android.content.Intent
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
internal fun LazyItemScope.SupportItem(
    uiState: DescriptiveSummaryUiState,
    context: Context
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp, color = MaterialTheme.colors.getDividerColor(),
                shape = MaterialTheme.shapes.medium
            )
            .padding(halfGeneralPadding)
    ) {
        val linkStyles =  TextLinkStyles(
            style = SpanStyle(color = clickableBlue)
        )

        // Keyed on uiState and context, so the listener is rebuilt when either changes; otherwise
        // a click could send a stale result id or use an outdated context.
        val clickListener = remember(uiState, context) {

            LinkInteractionListener {
                onSupportEmailClick(
                    uiState = uiState,
                    context = context
                )
            }
        }
        val annotatedText = buildAnnotatedString {
            withStyle( style = SpanStyle(color = colorThemeRed) ){
                // The red asterisk ties this notice to the AI-generated results it footnotes.
                append("*")
            }
            append("If you encounter any issues with AI-generated descriptive test results, please contact our support team at ")
            // LinkAnnotation.Clickable runs the listener instead of opening a URL, so all mail
            // handling lives in onSupportEmailClick; the tag only labels the span.
            withLink(
                link = LinkAnnotation.Clickable(
                    tag = "ClickTag",
                    styles = linkStyles,
                    linkInteractionListener = clickListener
                )
            ){
                // This address is display text only. The intent's recipient is written separately
                // in onSupportEmailClick, so the two must be changed together.
                append("support@helpdesk.example")
            }
        }
        Text(
            text = annotatedText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
    }
}

/**
 * Opens an email app addressed to the support desk, the subject naming this test's result (its
 * id, utsr-testId).
 */
private fun onSupportEmailClick(uiState: DescriptiveSummaryUiState, context: Context) {
    // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme. For example, an
    // id of 42 gives the subject "Descriptive test result 42".
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@helpdesk.example")).apply {
        putExtra(Intent.EXTRA_SUBJECT, "Descriptive test result ${uiState.id}")
    }
    // Wrapping the intent in a chooser makes the user pick an app each time, even if a default
    // email app is set.
    context.startActivity(Intent.createChooser(intent, "Send email"))
}
