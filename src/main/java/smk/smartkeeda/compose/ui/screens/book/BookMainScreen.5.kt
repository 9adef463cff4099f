package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

// Product details layout: a heading followed by rows of publisher, publication date,
// pages and language, each label set against its value.
@Composable
private fun ProductDetailLayout(
    modifier: Modifier = Modifier
){
    // spacedBy puts halfGeneralPadding only between children, not before the heading or after the
    // last row.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        modifier = modifier
    ) {
        Text(
            text = "Product Details",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4,
        )
        // Key-Value List
        for (index in 0 until 4){
            // The range 0 until 4 yields only 0 to 3, so the else branch never runs. It exists
            // because a when used as a value must cover every Int. Adding a row means widening the
            // range too.
            val (key, value) = when (index) {
                0 -> "Publisher" to "Smartkeeda"
                1 -> "Publication Date" to "2024"
                2 -> "Pages" to "240"
                3 -> "Language" to "Bilingual"
                else -> "" to ""
            }
            // SpaceBetween over the full width pins the label to the start and the value to the
            // end. Top alignment keeps a wrapped value level with the label's first line.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ){
                // The colon is appended here, so the labels above are written without one.
                Text(
                    text = key+":",
                    style = MaterialTheme.typography.body1,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )

                Text(
                    text = value,
                    style = MaterialTheme.typography.body1,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
