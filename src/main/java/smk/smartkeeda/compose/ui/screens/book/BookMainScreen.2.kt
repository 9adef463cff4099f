package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.viewmodel.BookMainUiEvent
import smk.smartkeeda.compose.viewmodel.BookMainUiState
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    state: BookMainUiState,
    function: (BookMainUiEvent) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(
                state = scrollState
            )
            .padding(
                top = halfGeneralPadding,
                bottom = bottomNavBarHeight + halfGeneralPadding
            ),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        ImageLayout(
            images = state.images
        )
        // spacedBy also adds a gap on each side of this Spacer, so the image-to-title gap is three
        // times halfGeneralPadding.
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        Text(
            text = state.detail.title,
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            color = getPrimaryTextColor(colors = MaterialTheme.colors),
            style = MaterialTheme.typography.h1
        )
        PriceLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            finalPrice = state.detail.finalPrice,
            cuttingPrice = state.detail.cuttingPrice,
        )

        QuantityLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            maxQuantity = state.detail.maxQuantity
        )
        CheckPinCodeLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .padding(top = halfGeneralPadding + quarterGeneralPadding),
            status = state.pinCodeStatus,
            onClick = remember(function) {
                { pinCode ->
                    function(BookMainUiEvent.CheckPinCode(pinCode))
                }
            }
        )
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        FeatureLayout(
            modifier = Modifier.padding(horizontal = halfGeneralPadding)
        )
        BookDescription()
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        ProductDetailLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
        )
        DeliveryLayout()
        FAQSLayout()
    }
}

@Composable
private fun FAQSLayout(){
    // State shared by every FAQ entry below
    val state = remember {
        // This is a single Int for the whole list, not one per entry.
        mutableIntStateOf(0)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "FAQs",
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            color = getPrimaryTextColor(
                MaterialTheme.colors
            ),
            style = MaterialTheme.typography.h4
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The count of 7 must match the when branches 0 to 6 below. Raising it without adding
            // a branch renders entries with empty question and answer text.
            repeat(7){ index ->

                val (question, answer) = remember {
                    when(index){
                        0 -> {
                            "What is the focus of this Data Interpretation book?" to
                                    "With a collection of well-crafted Data Interpretation sets and a wide variety of questions matching the latest exam patterns, this book aims to provide students with the best possible content for banking and other exams."
                        }
                        1 -> {
                            "Who is the book suitable for?" to
                                    "Students preparing for banking & Insurance exams as well as those studying for exams that include basic arithmetic and data interpretation."
                        }
                        2 -> {
                            "Is this book better than other data interpretation books?" to
                                    "We have designed this book to align with the latest patterns in banking exams, setting it apart from other data interpretation resources."
                        }
                        3 -> {
                            "What level of difficulty does the book cover?" to
                                    "The book offers a diverse range of questions, covering everything from basic Clerk Pre-level to PO Pre-level and Clerk Mains-level, ensuring comprehensive preparation."
                        }
                        4 -> {
                            "Can I get a preview of the book before purchasing it?" to
                                    "Yes, you can view a preview of the first few pages in the preview section. Just click on the images next to or below the book to see inside."
                        }
                        5 -> {
                            "What is the maximum delivery time?" to
                                    "The delivery time ranges from 5 to 8 days from the date of purchase, except in exceptional cases."
                        }
                        6 -> {
                            "Is delivery possible all over India?" to
                                    "Yes, we offer delivery services in all the major parts of India."
                        }
                        else -> {
                            "" to ""
                        }
                    }
                }

                // All seven boxes receive the same state object along with their own index, so any
                // change an entry makes to it is seen by every other entry.
                FAQSLayoutAnimatedBox(
                    state = state,
                    index = index,
                    question = question,
                    answer = answer,
                )
            }
        }
    }
}
