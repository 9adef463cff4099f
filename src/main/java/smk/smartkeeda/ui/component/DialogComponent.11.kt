package smk.smartkeeda.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.SmartReadTheme

@Composable
fun WordSentenceDialog(
    state: MutableState<Boolean>,
    index: Int
) {
    // Maps the score index to an emoji and a feedback message.
    val (emojiOrSign, message) = when (index) {
        // Scores 0 and 1 give the same feedback; any index outside 0..5 shows both texts empty.
        0 -> "❌" to "Incorrect!"
        1 -> "❌" to "Incorrect!"
        2 -> "⚠" to "Needs Improvement!"
        3 -> "🙂" to "Acceptable!"
        4 -> "👍" to "Good Job!"
        5 -> "😍" to "Excellent!"
        else -> "" to ""
    }

    // Dismisses the dialog automatically two seconds after it is shown.
    LaunchedEffect(state.value) {
        // The effect restarts whenever state.value changes, so this check stops the false-to-false
        // restart (caused by the dismissal below) from running the timer again.
        if (state.value) {
            // 2 * 1000 ms = two seconds.
            delay(2 * 1000)
            state.value = false
        }
    }

    GeneralDialog(
        state = state
    ) {
        // Padding is applied twice: generalPadding on every side, then generalPadding more
        // vertically, so the vertical inset is doubled while the horizontal one stays
        // generalPadding.
        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(generalPadding)
                .padding(vertical = generalPadding, horizontal = 0.dp),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = emojiOrSign,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h1,
                fontSize = 40.sp,
            )
            Text(
                text = message,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2,
            )
        }
    }
}


@Composable
@ExperimentalMaterialApi
fun WordSentenceDialogPreview() {
    // Starts true so the preview opens with the dialog visible, and it closes itself after two
    // seconds.
    val state = remember {
        mutableStateOf(true)
    }
    SmartReadTheme {
        Scaffold {
            WordSentenceDialog(state = state, index = 5)
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFFFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(backgroundColor = 0xFFFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_NO)
@ExperimentalFoundationApi
private fun FullScreenImageCarouselPreview() {
    val list = listOf(
        "https://www.bookstore.example/assets/book-images/data-interpretation-di.webp",
        "https://www.bookstore.example/assets/book-images/img1-min.webp",
        "https://www.bookstore.example/assets/book-images/img2-min.webp",
        "https://www.bookstore.example/assets/book-images/img3-min.webp",
        "https://www.bookstore.example/assets/book-images/backside-min.webp",
    )
    FullScreenImageCarousel(
        images = list,
        pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { list.size }
        )
    )
}
