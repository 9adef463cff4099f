package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.Question
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Skill summary card for a question, built from labelled items.
@Composable
fun SkillLayout(ques: Question) {

    // Local helper that lays out one label above its value.
    @Composable
    fun itemLayout(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        style: TextStyle = MaterialTheme.typography.body1,
        weight: FontWeight = FontWeight.Normal,
        color: Color = Color(0xFF363535)
    ) {
        // Label and value are centred and spaced by quarterGeneralPadding, so each item reads as
        // one stacked unit.
        Column(
            modifier = modifier.padding(vertical = quarterGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                color = Color.Black,
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Bold
            )
            // Only the value takes the caller's style, weight and colour. The label above it is
            // always bold black body1, so every item's heading looks the same.
            Text(
                text = value,
                color = color,
                fontWeight = weight,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }

    // Order matters: a question with no option selected shows "Skipped" whatever isAnswerCorrect
    // holds. isAnswerCorrect is nullable, so an answered question with a null result shows an
    // empty status.
    val status = if (ques.optSelected == OptionIndex.None) "Skipped" else if (ques.isAnswerCorrect == true) "Correct" else if (ques.isAnswerCorrect == false) "Incorrect" else ""
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding),
        backgroundColor = Color(0xfff4edcf)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The skill name gets its own full-width row with horizontal padding, keeping centred,
            // wrapped text off the card edges.
            itemLayout(
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
                label = "Skill Point",
                value = ques.skillName,
                style = MaterialTheme.typography.body1,
                weight = FontWeight.Bold
            )
            Divider()
            // SpaceEvenly spreads the four items and their dividers evenly across the full card
            // width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                itemLayout(
                    label = "Status",
                    value = status
                )
                // The dividers have a fixed 30dp height and do not grow with taller item text.
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                // Uses the same longFormatTime flags as Avg Time, so the two times display in one
                // format and can be compared side by side.
                itemLayout(
                    label = "Your Current Time",
                    value = Utils.longFormatTime(ques.spentTime,true,true)
                )
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                itemLayout(label = "Avg Time", value = Utils.longFormatTime(ques.avgTime,true,true))
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                itemLayout(label = "Level", value = ques.level)
            }
        }
    }
}
