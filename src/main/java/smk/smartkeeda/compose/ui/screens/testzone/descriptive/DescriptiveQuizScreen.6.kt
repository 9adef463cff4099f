package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.isTablet

@Composable
fun QuizLayout(
    modifier: Modifier = Modifier,
    data: DescriptiveQuesData,
    text: String,
    onTextUpdate: (String) -> Unit
) {

    // Responsive size
    val textMaxWidth = (if (isTablet()) 600 else 200).dp

    // imePadding keeps the answer field above the on-screen keyboard.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
        contentPadding = PaddingValues(
            start = quarterGeneralPadding,
            top = 0.dp,
            end = quarterGeneralPadding,
            bottom = halfGeneralPadding
        )
    ) {
        item {
            quizLayoutItem(data)
        }
        // Stays pinned at the top once the question card scrolls away, so the word count remains
        // visible while typing.
        stickyHeader { quizLayoutHeader(data, text) }
        item { quizLayoutField(textMaxWidth, text, data, onTextUpdate) }
    }
}

@Composable
private fun LazyItemScope.quizLayoutItem(
    data: DescriptiveQuesData
) {
    Card(
        backgroundColor = MaterialTheme.colors.onBackground,
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(halfGeneralPadding)
        ) {
            // questionIndex counts from zero, so index 0 is shown as "1. ". A null index prints
            // "null. ".
            Text(
                text = (data.questionIndex?.plus(1)).toString() + "." + " ",
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
            )
            // For "img" questions, question holds the image location. Line breaks are removed so
            // it loads as a single string.
            if (data.questionType == "img") {
                AsyncImage(
                    model = data.question?.replace("\n", ""),
                    contentDescription = "QuestionImage",
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // A null question shows as empty text.
                Text(
                    text = data.question ?: "",
                    style = MaterialTheme.typography.h6,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                )
            }
        }
    }
    // Gap between the question card and the sticky header.
    Spacer(modifier = Modifier.size(halfGeneralPadding))
}

// Sticky header showing how many words of the limit the answer uses
@Composable
private fun quizLayoutHeader(
    data: DescriptiveQuesData,
    text: String
) {
    val wordCount = textCount(text)
    // The background fill keeps scrolled content from showing through the pinned header.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(vertical = quarterGeneralPadding),
        text = "You've used ${wordCount}/${data.wordLimit} words.",
        style = MaterialTheme.typography.caption,
        fontSize = 14.sp,
        fontStyle = FontStyle.Italic
    )
}

@Composable
private fun quizLayoutField(
    textMaxWidth: Dp,
    text: String,
    data: DescriptiveQuesData,
    onTextUpdate: (String) -> Unit
) {
    // textMaxWidth sets this card's height: 600 dp on tablets, 200 dp otherwise.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(textMaxWidth),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 8.dp,
            bottomStart = 8.dp
        )
    ) {
        // Uses the same wordLimit the header shows, so the shown limit and the enforced limit
        // match.
        DescriptiveTextField(text = text, maxWords = data.wordLimit.toInt()) { newText ->
            onTextUpdate(newText)
        }
    }
}

@Composable
fun DescriptiveTextField(
    modifier: Modifier = Modifier,
    text: String,
    maxWords: Int,
    onTextUpdate: (String) -> Unit
) {
    // LocalTextToolbar is the toolbar a text field uses for its cut, copy and paste actions. Here
    // it is replaced with EmptyTextToolbar for this field only.
    CompositionLocalProvider(
        LocalTextToolbar provides EmptyTextToolbar,
    ) {
        // KeyboardType.Password only hints the keyboard. No visualTransformation is set, so the
        // typed answer stays visible.
        OutlinedTextField(
            modifier = modifier
                .fillMaxWidth(),
            value = text,
            onValueChange = { newText ->
                if (textCount(newText) <= maxWords) {
                    // Reached only when the edited text stays within maxWords. An edit that would
                    // pass the limit is dropped, and since value comes from the caller, the field
                    // keeps showing the previous text.
                    onTextUpdate(newText)
                }
            },
            textStyle = MaterialTheme.typography.body2,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Unspecified,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Default,
                platformImeOptions = PlatformImeOptions("nm"),
                showKeyboardOnFocus = true
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.newPrimaryTextColor,
                disabledTextColor = MaterialTheme.colors.primaryTextColor,
                backgroundColor = MaterialTheme.colors.background,
                cursorColor = colorThemeRed,
                focusedBorderColor = colorThemeRed.copy(alpha = 0.7f),
                unfocusedBorderColor = MaterialTheme.colors.colorLightTextSecondary.copy(alpha = 0.7f),
                disabledBorderColor = MaterialTheme.colors.colorLightTextSecondary,
            )
        )
    }
}
