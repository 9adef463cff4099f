package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun BookHelpLayout() {
    // spacedBy puts halfGeneralPadding only between children, not before the first or after the
    // last. Adding or removing a Text changes the gaps but never the outer edges.
    Column(
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Headings pair h4 with the primary colour and paragraphs pair body1 with the secondary
        // colour. New sections should keep that pairing to match the rest.
        Text(
            text = "Variety and Depth of Questions",
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.getPrimaryTextColor()
        )
        Text(
            text = "One of the key strengths of this book is the vast variety of questions it includes. We have made a conscious effort to cover a wide range of question types and difficulty levels, ensuring that students are well-versed in all possible scenarios. Whether it's basic arithmetic-based data interpretation or complex multi-variable analysis, this book has it all.",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
        Text(
            text = "Effective Usage Tips",
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.getPrimaryTextColor()
        )
        Text(
            text = "To get the most out of this book, we recommend that students approach it with a systematic and disciplined study plan. Here are a few tips on how to use this book effectively:",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
        // These four entries are the list announced by the colon at the end of the previous
        // paragraph, so they need to stay directly after it.
        BookHelpAnnotatedText(
            inBold = "Start with Level 1: ",
            inNormal = "Begin with the easiest level to build a strong foundation. Even if you feel confident, it's important to reinforce your basics."
        )
        BookHelpAnnotatedText(
            inBold = "Progress Gradually: ",
            inNormal = "Move on to the next level only after you have thoroughly understood and mastered the previous one. This will ensure a steady and solid learning curve."
        )
        BookHelpAnnotatedText(
            inBold = "Practice Regularly: ",
            inNormal = "Consistency is key. Regular practice will help you retain concepts better and improve your problem-solving speed and accuracy."
        )
        BookHelpAnnotatedText(
            inBold = "Review and Revise: ",
            inNormal = "After completing all levels, revisit the questions and concepts periodically. This will help you keep your skills sharp and ready for the exam."
        )
        Text(
            text = "Benefit of Multiple Attempts",
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.getPrimaryTextColor()
        )
        Text(
            text = "Repetition is key to mastering any skill. By solving the questions in this book 2-3 times, students can significantly enhance their understanding and retention of data interpretation concepts, identifying and overcoming persistent weaknesses.",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
        Text(
            text = "Building a Strong Foundation for Mains",
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.getPrimaryTextColor()
        )
        Text(
            text = "This book uniquely focuses on both Prelims and some Mains exams. By working through it diligently, students can build a robust foundation for the Mains exams, mastering essential basics to tackle more challenging problems.",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
    }
}

// Leading part in the primary text colour, the rest in the secondary text colour.
@Composable
private fun BookHelpAnnotatedText(
    modifier: Modifier = Modifier,
    inBold: String,
    inNormal: String
) {
    Text(buildAnnotatedString {
        // The span colour overrides the Text-level secondary colour only over the characters of
        // inBold. Everything appended after this block falls back to the secondary colour passed
        // below.
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.getPrimaryTextColor()
            )
        ) {
            append(inBold)
        }
        // append inserts no separator, so the trailing space in each inBold value is what keeps
        // the two parts apart. An inBold without it would run straight into inNormal.
        append(inNormal)
    }, modifier = modifier, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.getSecondaryTextColor())
}

@Composable
fun BookStructureLayout() {
    // Children appear in declaration order, so the Level entries must stay in 1 to 4 order to
    // match the gradual progression the surrounding text describes.
    Column(
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // The intro promises four levels. Adding or removing a BookStructureAnnotatedText entry
        // means this sentence has to change with it.
        Text(
            text = "The book is divided into four levels, each designed to progressively enhance your skills and understanding of data interpretation:",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
        BookStructureAnnotatedText(
            inBold = "Level 1: ",
            inNormal = "This is the easiest level, intended for Clerk Pre exams. It provides a solid foundation by covering basic concepts and question types."
        )
        BookStructureAnnotatedText(
            inBold = "Level 2: ",
            inNormal = "Designed for moderate-level Clerk Pre questions and easy-level PO Pre questions, this level builds on the basics and introduces slightly more complex problems."
        )
        BookStructureAnnotatedText(
            inBold = "Level 3: ",
            inNormal = "Catering to moderate to difficult PO Pre questions, this level challenges students with more intricate and advanced data interpretation problems."
        )
        BookStructureAnnotatedText(
            inBold = "Level 4: ",
            inNormal = "Focused on Clerk Main questions, this level presents the most challenging and sophisticated questions, preparing students for the highest level of difficulty they may face in the exams."
        )
        Text(
            text = "Each level is thoughtfully crafted to ensure a smooth and gradual progression from basic to advanced concepts. By working through these levels, students can systematically build their skills and confidence.",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
        Text(
            text = "Variety and depth of questions:",
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.getPrimaryTextColor()
        )
        Text(
            text = "One of the key strengths of this book is the vast variety of questions it includes. We have made a conscious effort to cover a wide range of question types and difficulty levels, insuring that students are well-versed in all possible scenarios. Whether it's basic arithmetic-based data interpretation or complex multi-variable analysis, this book has it all.",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getSecondaryTextColor()
        )
    }
}

@Composable
private
/**
 * Works the same way as BookHelpAnnotatedText. Whatever the parameter name says, no font weight is
 * set, so the two parts differ only in colour.
 */
fun BookStructureAnnotatedText(modifier: Modifier = Modifier, inBold: String, inNormal: String) {
    // The colours are read from MaterialTheme during composition, so a theme change recomposes
    // this with the new primary and secondary colours.
    Text(buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.getPrimaryTextColor()
            )
        ) {
            append(inBold)
        }
        append(inNormal)
    }, modifier = modifier, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.getSecondaryTextColor())
}
