package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

// Shows the first text in the primary colour, followed by the second in the secondary colour.
@Composable
private fun AnnotatedText(modifier: Modifier = Modifier, string1: String, string2: String) {
    val titleStyle = MaterialTheme.typography.h4
    Text(
        text = buildAnnotatedString {
            // The span only overrides colour. Both parts share the body1 style set on the Text.
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primaryTextColor
                )
            ) {
                append(string1)
            }
            // Appended outside the span, so this part takes the Text's secondary colour. No
            // separator is inserted, so any space between the two strings must be part of string1
            // or string2.
            append(string2)
        },
        modifier = modifier,
        color = MaterialTheme.colors.secondaryTextColor,
        style = MaterialTheme.typography.body1
    )
}

@Composable
internal fun BookDescriptionLayout(modifier: Modifier = Modifier) {
    val features = listOf(
        "SBI Clerk",
        "SBI PO",
        "IBPS Clerk",
        "IBPS PO",
        "RRB Clerk",
        "RRB PO"
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HalfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {

        // Header for Smart DI
        Text(
            text = "Welcome to \"Smart DI\"",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )

        Text(
            text = "\"Smart DI\" is your ultimate guide to mastering data interpretation for banking and insurance exams. " +
                    "This comprehensive resource is designed to help you excel in competitive exams. " +
                    "Smartkeeda is dedicated to empowering aspirants with top-notch test series and study materials.",
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.body1
        )

        // Exams Covered Section
        Text(
            text = "Exams Covered",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )

        Text(
            text = "This book caters to various banking and insurance exams, including:",
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.body1
        )

        // Each exam is its own Text, so the gap between list items is the Column's
        // HalfGeneralPadding.
        features.forEach { feature ->
            Text(
                text = "• $feature",
                color = MaterialTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.body1
            )
        }

        // Exam Coverage Explanation
        Text(
            text = "Tailored to meet the unique requirements of each exam, this book prepares students for any scenario they may encounter.",
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.body1
        )
    }
}


/**
 * Modifier has no default here, so every caller must pass one.
 */
@Composable
private fun FeatureLayout(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HalfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {

        // Header for Book Features
        Text(
            text = "Book Features",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )

        // The range must match the branches of the when below: a fifth feature needs both widened,
        // or extra indices fall to the else branch and render as a bullet with empty text.
        for (index in 0..3) {

            val text = when (index) {
                0 -> "Bilingual (Hindi and English)."
                1 -> "Variables based questions."
                2 -> "4 Levels (Covers Prelims to Clerk Mains)."
                3 -> "Great variety of questions."
                else -> ""
            }

            // Centred vertically because the bullet uses body1 and the item uses body2. If the
            // item wraps, the bullet centres on the whole block rather than its first line.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(QuarterGeneralPadding)
            ) {
                Text(
                    text = "•",
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = text,
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
