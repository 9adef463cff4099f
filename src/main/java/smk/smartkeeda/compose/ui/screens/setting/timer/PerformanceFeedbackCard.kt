/*
 * Renders a performance summary as a card: a tier icon and title, an overall message, optional
 * insight lines and an optional suggestion. PerformanceFeedbackCard reads one PerformanceFeedback
 * value and takes all tier-specific styling from its tier through tierColor, tierBackgroundColor
 * and tierIcon, so the header and the tinted background stay consistent. Each bullet line is drawn
 * by InsightRow, which the insights list and the suggestion share with different icons and tints.
 * The preview functions feed fixed sample data into the card for four of the tiers.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.SentimentVeryDissatisfied
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.screens.setting.timer.PerformanceTier.AVERAGE
import smk.smartkeeda.compose.ui.screens.setting.timer.PerformanceTier.EXCELLENT
import smk.smartkeeda.compose.ui.screens.setting.timer.PerformanceTier.EXCEPTIONAL
import smk.smartkeeda.compose.ui.screens.setting.timer.PerformanceTier.GOOD
import smk.smartkeeda.compose.ui.screens.setting.timer.PerformanceTier.NEEDS_IMPROVEMENT
import smk.smartkeeda.compose.ui.screens.setting.timer.PerformanceTier.POOR

@Composable
fun PerformanceFeedbackCard(feedback: PerformanceFeedback) {
    // The white Surface sits under the Column's translucent tier tint, so the tint is always
    // blended over white rather than over whatever lies behind the card.
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = Color.White,
        contentColor = Color.Black
    ) {
        // Modifier order matters here: background comes first so the tint also covers the 16dp
        // padding, and verticalScroll comes after padding so the inset stays fixed while only the
        // inner content scrolls.
        Column(
            modifier = Modifier
                .background(tierBackgroundColor(feedback.tier).copy(alpha = 0.10f))
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description is the raw enum name, for example NEEDS_IMPROVEMENT, not
                // the title text shown beside the icon.
                Icon(
                    imageVector = tierIcon(feedback.tier),
                    contentDescription = feedback.tier.name,
                    modifier = Modifier.size(40.dp),
                    tint = tierColor(feedback.tier)
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = feedback.title,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                    color = tierColor(feedback.tier)
                )
            }

            Divider(modifier = Modifier.padding(vertical = 12.dp))

            // Overall Message
            Text(
                text = feedback.overallMessage,
                style = MaterialTheme.typography.body1,
                fontSize = 22.sp,
                modifier = Modifier.padding(bottom = 12.dp)
            )

            // Detailed Insights
            if (feedback.detailedInsights.isNotEmpty()) {
                // The heading, the rows and the trailing spacer are emitted only for a non-empty
                // list, so an empty insights list leaves no bare heading or extra gap.
                Text(
                    text = "Key Insights:",
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier.padding(bottom = 6.dp)
                )
                feedback.detailedInsights.forEach { insight ->
                    InsightRow(text = insight)
                }
                // Separates the insights block from the suggestion below it, and is skipped along
                // with the insights when there are none.
                Spacer(Modifier.height(12.dp))
            }

            // Improvement Suggestion
            feedback.suggestion?.let { suggestion ->
                Text(
                    text = "Suggestion for Next Time:",
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier.padding(bottom = 6.dp)
                )
                // The suggestion row always uses a lightbulb and the same amber value that
                // tierColor gives NEEDS_IMPROVEMENT, whatever the card's tier; a null suggestion
                // drops this whole section, heading included.
                InsightRow(text = suggestion, icon = Icons.Default.Lightbulb, color = Color(0xFFFFA000))
            }
        }
    }
}

/**
 * Draws one icon-prefixed line of text. The default tint is read from MaterialTheme.colors during
 * composition, so it follows the enclosing theme's onSurface at 70 percent alpha.
 */
@Composable
fun InsightRow(
    text: String,
    icon: ImageVector = Icons.Default.ChevronRight,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(bottom = 6.dp)
    ) {
        // size is applied before padding, so the 20dp box includes the padding and the glyph is
        // drawn in a 12dp by 18dp area; the 8dp end padding doubles as the gap before the text.
        // With top alignment and the 2dp offset, the icon stays beside the first line when the
        // text wraps.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = color,
            modifier = Modifier
                .size(20.dp)
                .padding(top = 2.dp, end = 8.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.typography.body2,
            fontSize = 20.sp
        )
    }
}

/**
 * Maps each tier to its accent colour, used for the header icon, the title and, through
 * tierBackgroundColor, the card tint. The when has no else branch, so adding a tier fails to
 * compile until it gets a colour here and an icon in tierIcon.
 */
@Composable
fun tierColor(tier: PerformanceTier): Color = when (tier) {
    EXCEPTIONAL -> Color(0xFFD4AF37)
    EXCELLENT -> Color(0xFF4CAF50)
    GOOD -> Color(0xFF8BC34A)
    AVERAGE -> Color(0xFFFFC107)
    NEEDS_IMPROVEMENT -> Color(0xFFFFA000)
    POOR -> Color(0xFFF44336)
}

/**
 * Returns the accent colour unchanged; the card applies the 0.10 alpha itself, so a different
 * mapping here would still be drawn at that transparency.
 */
@Composable
fun tierBackgroundColor(tier: PerformanceTier): Color = tierColor(tier)

/**
 * Unlike tierColor this is not composable, so it can be called outside composition; the icons are
 * fixed vectors that do not depend on the theme.
 */
fun tierIcon(tier: PerformanceTier): ImageVector = when (tier) {
    EXCEPTIONAL -> Icons.Filled.WorkspacePremium
    EXCELLENT -> Icons.Filled.ThumbUp
    GOOD -> Icons.Filled.CheckCircle
    AVERAGE -> Icons.AutoMirrored.Filled.TrendingUp
    NEEDS_IMPROVEMENT -> Icons.Filled.Warning
    POOR -> Icons.Filled.SentimentVeryDissatisfied
}

// ───────── Preview ─────────
@Preview(showBackground = true)
@Composable
fun PerformanceFeedbackCardPreview_Excellent() {
    // Wrapping in MaterialTheme provides the shapes, typography and colours that the card and
    // InsightRow read.
    MaterialTheme {
        PerformanceFeedbackCard(
            feedback = PerformanceFeedback(
                tier = EXCELLENT,
                title = "Excellent Performance!",
                overallMessage = "Great work! You're performing well with room for polish.",
                detailedInsights = listOf(
                    "Accuracy: **90%** is solid.",
                    "Efficiency: **350s per correct** shows good pace.",
                    "Attempted: **18 questions** – decent coverage."
                ),
                suggestion = "Focus on top numerical-category questions for +10 gains."
            )
        )
    }
}

/**
 * In this sample the header and the suggestion lightbulb are drawn in the same amber, since
 * tierColor maps NEEDS_IMPROVEMENT to the suggestion's colour.
 */
@Preview(showBackground = true)
@Composable
fun PerformanceFeedbackCardPreview_NeedsImprovement() {
    MaterialTheme {
        PerformanceFeedbackCard(
            feedback = PerformanceFeedback(
                tier = NEEDS_IMPROVEMENT,
                title = "Needs Improvement",
                overallMessage = "Decent attempt! Let's refine strategy to boost marks.",
                detailedInsights = listOf(
                    "Accuracy: **45%** needs work.",
                    "Efficiency: **200s per correct** can be faster.",
                    "Attempted: **12 questions** – try more coverage."
                ),
                suggestion = "Target medium-difficulty questions for accurate wins."
            )
        )
    }
}

/**
 * The title differs from the tier name here, which shows that the header text comes from
 * feedback.title while the icon and colour come from tier.
 */
@Preview(showBackground = true)
@Composable
fun PerformanceFeedbackCardPreview_Poor() {
    MaterialTheme {
        PerformanceFeedbackCard(
            feedback = PerformanceFeedback(
                tier = POOR,
                title = "Scope for Growth",
                overallMessage = "You showed persistence—now let's convert effort into results.",
                detailedInsights = listOf(
                    "Accuracy: **30%** needs major improvement.",
                    "Efficiency: **120s per correct** – slow down & verify.",
                    "Attempted: **7 questions** – broaden scope."
                ),
                suggestion = "Revisit fundamentals and solve easier sets first."
            )
        )
    }
}

/**
 * With this fourth sample the previews cover EXCEPTIONAL, EXCELLENT, NEEDS_IMPROVEMENT and POOR,
 * leaving GOOD and AVERAGE without one.
 */
@Preview(showBackground = true)
@Composable
fun PerformanceFeedbackCardPreview_Exceptional() {
    MaterialTheme {
        PerformanceFeedbackCard(
            feedback = PerformanceFeedback(
                tier = EXCEPTIONAL,
                title = "You’re on Absolute Fire!",
                overallMessage = "Near-perfect accuracy and lightning speed. Just mock-test for endurance.",
                detailedInsights = listOf(
                    "Accuracy: **95%**!",
                    "Efficiency: **240s per correct**.",
                    "Attempted: **19 questions** – comprehensive."
                ),
                suggestion = "Push higher with mixed mocks."
            )
        )
    }
}
