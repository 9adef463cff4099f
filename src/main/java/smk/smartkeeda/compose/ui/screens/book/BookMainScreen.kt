/*
 * Builds the book product page: BookScreenRoot collects BookViewModel's state and turns each
 * BookMainUiEvent from the UI into a view-model call or a navigation step. One-off BookOneOffEvent
 * values also trigger navigation. BookMainScreen starts the first load while the status is Idle,
 * shows dialogs for the pin-code and add-to-cart statuses, and hands the main content to
 * CrossFadeLayout. MainUi stacks a top bar, a scrolling column of sections and a bottom Buy Now
 * bar in one Box. Page-local state, such as the open FAQ, the shown tab or image and the typed pin
 * code, lives in remember blocks inside the composables that own it.
 */
package smk.smartkeeda.compose.ui.screens.book

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.BookMainUiEvent
import smk.smartkeeda.compose.viewmodel.BookMainUiState
import smk.smartkeeda.compose.viewmodel.BookOneOffEvent
import smk.smartkeeda.compose.viewmodel.BookViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.StatusLoadingDialog
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.mutableIntStateOf
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.generalPadding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.component.VerticalDivider
import androidx.compose.ui.text.font.FontStyle
import smk.smartkeeda.ui.theme.primaryTextColor
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.rememberCoroutineScope
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.TabRowDefaults
import androidx.compose.ui.text.style.TextDecoration
import smk.smartkeeda.ui.theme.cardBorderColor
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.GeneralDialog
import smk.smartkeeda.ui.component.ImageFromUrl
import androidx.compose.ui.graphics.Brush
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.ui.debug.ThemePreviews

/**
 * Binds the stateless BookMainScreen to the view model and the app's nav controller. The screen
 * only raises BookMainUiEvent values, and this function decides which become view-model calls and
 * which become navigation.
 */
@Composable
fun BookScreenRoot(
    appState: SmartKeedaAppState,
    viewModel: BookViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
    // value it collects recomposes this function and BookMainScreen with the new state.
    val state by viewModel.mainUiState.collectAsStateWithLifecycle()

    // One-off events are read from oneOffEvent through ObserveAsEvents, apart from the state
    // collected above; NavigateToBuy opens the book order route.
    ObserveAsEvents(viewModel.oneOffEvent) { event ->
        when (event) {
            BookOneOffEvent.NavigateToBuy -> {
                appState.navController.navigate(Screen.BookOrderScreen.route)
            }
        }
    }
    // Every UI action reaches the view model or the nav controller through this single onEvent
    // lambda; BookMainScreen and its children never touch either directly.
    BookMainScreen(
        uiState = state,
        flow = viewModel.oneOffEvent,
        onEvent = { event ->
            when (event) {
                is BookMainUiEvent.AddToCart -> {
                    // addToCart takes no arguments, so nothing carried by the AddToCart event is
                    // read here.
                    viewModel.addToCart()
                }

                BookMainUiEvent.LoadInitialData -> {
                    // Raised both by BookMainScreen's first-composition check and by
                    // CrossFadeLayout's retry action, so a retry repeats the same details request.
                    viewModel.getBooksDetails()
                }

                BookMainUiEvent.NavigateUp -> {
                    // navigateUp leaves this destination through appState's nav controller.
                    appState.navController.navigateUp()
                }

                is BookMainUiEvent.CheckPinCode -> {
                    // The typed text goes to the view model unchanged; CheckPinCodeLayout then
                    // reacts to uiState.pinCodeStatus.
                    viewModel.checkPinCode(event.code)
                }

                BookMainUiEvent.NavigateToOrder -> {
                    // Reached from the order icon in the top bar. It opens the order-tracking
                    // route, which differs from the BookOrderScreen route used after
                    // NavigateToBuy.
                    appState.navController.navigate(Screen.OrderTrackScreen.route)
                }
            }
        }
    )
}

/**
 * Draws only from uiState and reports every action through onEvent, which lets the preview at the
 * end run it with a default state and a handler that does nothing.
 */
@Composable
fun BookMainScreen(
    uiState: BookMainUiState,
    flow: Flow<BookOneOffEvent>,
    onEvent: (BookMainUiEvent) -> Unit
) {
    // Keyed on Unit, the effect runs once when the screen enters composition, not on later
    // recompositions, and it checks the uiState of that first composition. Loading is requested
    // only when the status is Idle, so re-entering with a state that has already left Idle starts
    // no new request.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(BookMainUiEvent.LoadInitialData)
        }
    }
    // Loading dialog bound to the pin-code request status; what it shows for each Status value is
    // decided inside StatusLoadingDialog.
    StatusLoadingDialog(
        status = uiState.pinCodeStatus
    )
    // Shows the add-to-cart status in a dialog, separate from the page-level status that drives
    // CrossFadeLayout below.
    GeneralStatusDialog(
        status = uiState.addToCartStatus
    )
    // CrossFadeLayout gets the page status and a retry callback, and MainUi is passed as its
    // content block.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetryClick = remember(onEvent) {
            {
                onEvent(BookMainUiEvent.LoadInitialData)
            }
        },
    ) {
        MainUi(uiState, onEvent)
    }
}

/**
 * Box draws its children in order, so the top bar comes first, the scrolling content is offset
 * below it, and the Buy Now bar, drawn last, overlays the bottom of the content rather than taking
 * space from it.
 */
@Composable
private fun MainUi(
    state: BookMainUiState,
    onEvent: (BookMainUiEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The title is fixed text, not state.detail.title. The back action raises NavigateUp, and
        // the trailing slot holds the order-tracking button.
        GeneralTopBar(
            title = "Smart DI Book",
            onBack = remember(onEvent) {
                {
                    onEvent(BookMainUiEvent.NavigateUp)
                }
            }
        ) {
            IconButton(onClick = remember(onEvent) {
                {
                    onEvent(BookMainUiEvent.NavigateToOrder)
                }
            }) {
                // getIcon is given the drawable id with Icons.Default.Person as its default and
                // returns the ImageVector drawn here; contentDescription labels the button for
                // accessibility.
                Icon(
                    imageVector = smk.smartkeeda.ui.component.modifier.getIcon(
                        id = R.drawable.order_india_post,
                        defaultIcon = Icons.Default.Person
                    ),
                    contentDescription = "Order"
                )
            }
        }
        // Top padding equal to topBarHeight starts the column below the top bar, which shares this
        // Box and would otherwise cover the top of the image carousel.
        MainContent(
            modifier = Modifier.padding(top = topBarHeight),
            state = state,
            onEvent = onEvent
        )

        // Aligned to BottomCenter of a full-size Box, so the bar stays at the screen's bottom
        // while MainContent scrolls beneath it.
        BottomContent(
            modifier = Modifier.align(Alignment.BottomCenter),
            onClick = remember(onEvent) {
                {
                    onEvent(BookMainUiEvent.AddToCart)
                }
            }
        )
    }
}


/**
 * Lays out the product sections in one vertically scrolling Column: carousel, title, prices,
 * quantity, pin-code check, features, description tabs, product details, delivery benefits and
 * FAQs. Only the images, title, prices, maxQuantity and pinCodeStatus come from the state; the
 * other sections show fixed text.
 */
@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    state: BookMainUiState,
    onEvent: (BookMainUiEvent) -> Unit
) {
    // The scroll position is remembered across recompositions, so a state change such as a new
    // pin-code status does not reset the page to the top.
    val scrollState = rememberScrollState()
    // The padding follows verticalScroll in the chain, so it lies inside the scrolled content. The
    // extra bottom space, bottomNavBarHeight plus halfGeneralPadding, lets the last section be
    // scrolled up toward the overlaid Buy Now bar.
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
        // Spans the full width, unlike the later sections, which each pass halfGeneralPadding on
        // the sides.
        ImageLayout(
            images = state.images
        )
        // The Column's spacedBy gap is added on both sides of this Spacer, so the carousel and
        // title end up 3 × halfGeneralPadding apart.
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        Text(
            text = state.detail.title,
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            color = getPrimaryTextColor(colors = MaterialTheme.colors),
            style = MaterialTheme.typography.h1
        )
        // cuttingPrice is passed as mrp, the struck-through figure, and finalPrice as the price
        // shown in red.
        PriceLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            price = state.detail.finalPrice,
            mrp = state.detail.cuttingPrice,
        )

        // maxQuantity from the state is passed as count.
        QuantityLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding),
            count = state.detail.maxQuantity
        )
        // The two padding calls add up: halfGeneralPadding at the sides, and halfGeneralPadding +
        // quarterGeneralPadding on top, beyond the Column's own gap. The callback wraps the typed
        // text in CheckPinCode for BookScreenRoot.
        CheckPinCodeLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .padding(top = halfGeneralPadding + quarterGeneralPadding),
            status = state.pinCodeStatus,
            onClick = remember(onEvent) {
                { pinCode ->
                    onEvent(BookMainUiEvent.CheckPinCode(pinCode))
                }
            }
        )
        // With the Column gap on each side, this leaves 2 × halfGeneralPadding +
        // quarterGeneralPadding between the pin-code block and the features.
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        FeatureLayout(
            modifier = Modifier.padding(horizontal = halfGeneralPadding)
        )
        // Called with no modifier, so its tab row and pager span the full width; the tab row adds
        // its own edge padding.
        BookDescription()
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        ProductDetailLayout(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
        )
        // DeliveryLayout and FAQSLayout also take no modifier and set their horizontal padding
        // inside.
        DeliveryLayout()
        FAQSLayout()
    }
}

/**
 * Accordion of seven fixed question-and-answer pairs in which exactly one answer is open at a
 * time. A single MutableIntState holds the open entry's index. Each FAQSLayoutAnimatedBox compares
 * it with its own index to decide whether to expand.
 */
@Composable
private fun FAQSLayout(){
    // State shared by every FAQ entry below
    val state = remember {
        // Starting at 0 opens the first question on entry. Tapping an entry makes it the open one
        // and closes the previous one. Tapping the open entry leaves it open, since the value is
        // set, not toggled.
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
            // repeat(7) and the when below must agree: indexes 0 to 6 each have a pair, and
            // raising the count without a new branch would add entries built from the else case.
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

                // The state object itself is passed, not its value, so a tap inside any entry can
                // change which entry is open.
                FAQSLayoutAnimatedBox(
                    state = state,
                    index = index,
                    text = question,
                    answer = answer,
                )
            }
        }
    }
}


// Expandable FAQ entry: tapping the question makes this entry the open one,
// which rotates the arrow and shows the answer.
@Composable
private fun FAQSLayoutAnimatedBox(
    state: MutableIntState,
    modifier: Modifier = Modifier,
    index: Int,
    text: String,
    answer: String,
) {
    // Turns the arrow to 180 degrees for the open entry and back to 0 for the rest. When the
    // selection moves, one arrow turns up while the other turns down.
    val arrowRotation by animateFloatAsState(
        if (state.intValue == index) 180f else 0f,
        label = "",
    )
    Column(
        modifier = modifier,
    ) {
        // clip comes before clickable so the press ripple is cut to the medium shape, and padding
        // follows so the whole padded area responds to taps.
        Row(
            modifier = Modifier
                .clip(
                    shape = MaterialTheme.shapes.medium,
                )
                .clickable {
                    state.intValue = index
                }
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = generalPadding,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the question all width left after the arrow icon, so a long
            // question wraps instead of pushing the arrow out of the row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(
                    space = quarterGeneralPadding,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Q.",
                    modifier = Modifier,
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body1,
                )
            }
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .rotate(arrowRotation),
                tint = getPrimaryTextColor(MaterialTheme.colors),
            )
        }
        // Only the entry whose index equals the shared value is visible; AnimatedVisibility's
        // default transitions animate the answer in and out.
        AnimatedVisibility(visible = state.intValue == index) {
            // The outer padding sets the gap around the bordered box, the border is drawn at that
            // inset, and the last padding spaces the answer inside the border.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = (halfGeneralPadding),
                    )
                    .border(
                        width = 1.dp,
                        color = getDividerColor(MaterialTheme.colors),
                        shape = MaterialTheme.shapes.medium,
                    )
                    .padding(halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    space = quarterGeneralPadding,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "A.",
                    modifier = Modifier,
                    color = getPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body2,
                )
                // The answer uses the secondary text colour, while the "A." marker and the
                // question use the primary colour.
                Text(
                    text = answer,
                    modifier = Modifier,
                    color = getSecondaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}


// Draws the delivery benefits row: three icon-and-label columns
// separated by vertical dividers.
@Composable
private fun DeliveryLayout() {
    // Padding, border, padding: the first padding is the margin outside the border, and the second
    // is the space between the border and the three items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = halfGeneralPadding,
                horizontal = halfGeneralPadding
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.getDividerColor(),
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                vertical = halfGeneralPadding,
                horizontal = halfGeneralPadding
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the three passes draws one column, and index picks its icon, label and tint from
        // the when blocks below.
        repeat(3) { index ->

            val (iconId, text) = when (index) {
                0 -> R.drawable.shield_halved to "100% Safe & Secure Paymentsc"
                1 -> R.drawable.dolly to "Free Delivery"
                2 -> R.drawable.truck_fast to "Trusted Shipping"
                else -> 0 to ""
            }

            val iconTint = when (index) {
                // Color with three Int arguments takes red, green and blue in 0 to 255 at full
                // opacity, so each icon keeps a fixed tint that does not follow the light or dark
                // theme.
                0 -> Color(47, 179, 42)
                1 -> Color(140, 42, 179)
                2 -> Color(42, 79, 179)
                else -> Color.Unspecified
            }

            // weight(1f) splits the Row's width equally among the three columns; the dividers take
            // only their own width.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = iconTint
                )

                // fontSize = 10.sp overrides the caption style's size, and TextAlign.Center keeps
                // a wrapped label centred under its icon.
                Text(
                    text = text,
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )
            }

            // Dividers follow index 0 and 1 only, so three columns get two dividers and none sits
            // at the right edge.
            if (index < 2) {
                VerticalDivider(
                    modifier = Modifier
                        .height(60.dp)
                )
            }
        }
    }
}


// Product details layout: a heading followed by rows of publisher, publication date,
// pages and language, each label set against its value.
@Composable
private fun ProductDetailLayout(
    modifier: Modifier = Modifier
){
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
            // The loop's range 0 until 4 gives indexes 0 to 3, one per branch, so the else branch
            // is never reached from it.
            val (key, value) = when (index) {
                0 -> "Publisher" to "Smartkeeda"
                1 -> "Publication Date" to "2024"
                2 -> "Pages" to "240"
                3 -> "Language" to "Bilingual"
                else -> "" to ""
            }
            // SpaceBetween puts the label at the start and the value at the end of the full-width
            // row, e.g. "Pages:" at the left and "240" at the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ){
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


/**
 * Three-page section whose tab row and pager share one PagerState. The selected tab, the indicator
 * and each tab's colours all follow pagerState.currentPage, so a swipe in the pager moves the
 * selection as well. Tab's own onClick is empty. Each tab's content is drawn by
 * BookDescriptionTab, which receives the coroutine scope and the pager state.
 */
@Composable
private fun BookDescription(modifier: Modifier = Modifier) {
    // pageCount returns 3, matching the three tab titles and the three branches in the pager
    // below.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // The scope follows this composable's lifetime and is handed to each BookDescriptionTab along
    // with pagerState.
    val coroutineScope = rememberCoroutineScope()

    // Box stacks the tab row and the pager in one area. animateContentSize animates the height
    // change when pages of different length are shown.
    Box(modifier.animateContentSize()) {
        // The indicator is a bordered Box placed by tabIndicatorOffset under the tab at
        // currentPage. The index stays in range because three tabs exist for three pages. divider
        // = {} removes the default line beneath the row.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Unspecified,
            edgePadding = halfGeneralPadding,
            indicator = { tabPositions: List<TabPosition> ->
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .border(
                            width = 2.dp,
                            color = colorThemeRed,
                            shape = MaterialTheme.shapes.roundedCorner
                        )
                )
            },
            divider = {}
        ) {
            (0..2).forEach { page ->
                val title = when (page) {
                    0 -> "Book Description"
                    1 -> "Book Structure"
                    2 -> "How will this book help you?"
                    else -> ""
                }
                // Whether this tab is the current page sets both its background, red or
                // unspecified, and its text colour, white or the theme's primary text colour.
                val isCurrentPage = pagerState.currentPage == page
                val indicatorColor = if (isCurrentPage) colorThemeRed else Color.Unspecified
                val titleColor =
                    if (isCurrentPage) Color.White else MaterialTheme.colors.primaryTextColor
                Tab(
                    selected = isCurrentPage,
                    onClick = {},
                    modifier = Modifier.padding(
                        quarterGeneralPadding,
                        halfGeneralPadding
                    )
                ) {
                    // with(...) { Content() } calls Content with this tab's BookDescriptionTab as
                    // receiver, carrying the index, colours and title computed above.
                    with(
                        BookDescriptionTab(
                            scope = coroutineScope,
                            pagerState = pagerState,
                            index = page,
                            backgroundColor = indicatorColor,
                            text = title,
                            contentColor = titleColor
                        )
                    ) { Content() }
                }
            }
        }
        // The topBarHeight padding moves the pages below the tab row, which sits at the top of the
        // same Box. heightIn keeps the pager at least 300.dp tall.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topBarHeight)
                .heightIn(min = 300.dp),
            verticalAlignment = Alignment.Top
        ) { page ->
            when (page) {
                // Pages 0 to 2 follow the order of the tab titles above.
                0 -> {
                    BookDescriptionLayout()
                }

                1 -> {
                    BookStructureLayout()
                }

                2 -> {
                    BookHelpLayout()
                }
            }
        }
    }
}


/**
 * Fixed text for the third tab: h4 headings in the primary colour, body1 paragraphs in the
 * secondary colour, and four tips built by BookHelpAnnotatedText.
 */
@Composable
fun BookHelpLayout() {
    Column(
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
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
        // Each tip's lead part ends with a colon and a space, so it runs straight into its
        // description within one Text.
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
    // The colour argument to Text gives all the text the secondary colour, and the SpanStyle
    // overrides it for inBold alone. Both parts share body1, since the span sets colour only.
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

/**
 * Fixed text for the second tab: an intro line, one entry per level built by
 * BookStructureAnnotatedText, a closing paragraph, and a heading with its paragraph.
 */
@Composable
fun BookStructureLayout() {
    Column(
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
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
 * Draws like BookHelpAnnotatedText: a single Text whose SpanStyle gives inBold the primary colour
 * while the rest keeps the secondary colour passed to Text.
 */
fun BookStructureAnnotatedText(modifier: Modifier = Modifier, inBold: String, inNormal: String) {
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


// Shows the first text in the primary colour, followed by the second in the secondary colour.
@Composable
private fun AnnotatedText(modifier: Modifier = Modifier, string1: String, string2: String) {
    val titleStyle = MaterialTheme.typography.h4
    // The span sets colour only, so string1 and string2 share body1; the colours come from the
    // theme's primaryTextColor and secondaryTextColor properties.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primaryTextColor
                )
            ) {
                append(string1)
            }
            append(string2)
        },
        modifier = modifier,
        color = MaterialTheme.colors.secondaryTextColor,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Fixed text for the first tab: a welcome heading and paragraph, then an exams heading followed by
 * one bulleted line per entry of the list built here.
 */
@Composable
internal fun BookDescriptionLayout(modifier: Modifier = Modifier) {
    // The list is rebuilt on each recomposition and feeds only the bullets below, so its order is
    // the order shown.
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

        // Each entry becomes its own Text with a bullet prefix, so the Column's spacedBy gap also
        // separates the bullets.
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
 * A heading plus four bullet rows of fixed feature text. modifier has no default, so every caller
 * must pass one.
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

        // 0..3 is inclusive, giving four rows, one per branch of the when below.
        for (index in 0..3) {

            val text = when (index) {
                0 -> "Bilingual (Hindi and English)."
                1 -> "Variables based questions."
                2 -> "4 Levels (Covers Prelims to Clerk Mains)."
                3 -> "Great variety of questions."
                else -> ""
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(QuarterGeneralPadding)
            ) {
                // The bullet is a separate Text, so wrapped feature text stays in its own column
                // after the bullet. The bullet uses body1 and the feature text body2.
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


// Pin-code check layout: a text field with a trailing button, and animated
// success or error messages driven by the given status.
@Composable
private fun CheckPinCodeLayout(
    modifier: Modifier = Modifier,
    status: Status,
    onClick: (String) -> Unit
) {
    // The typed text and both message flags are remembered locally, so they survive recomposition.
    // The view model sees the pin code only when Check or the keyboard's Done action is used.
    val pinCode = remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }
    val showSuccess = remember { mutableStateOf(false) }
    // Keyed on status, the effect reruns only when the new status is not equal to the previous
    // one. It clears both flags, then sets the one that matches. A Success therefore hides an
    // earlier error, a Failure hides an earlier success, and any other status leaves both hidden.
    LaunchedEffect(key1 = status) {
        showSuccess.value = false
        showError.value = false
        when (status) {
            is Status.Success -> {
                showSuccess.value = true
            }

            is Status.Failure -> {
                showError.value = true
            }

            else -> {

            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Enter your Pin code To Check Delivery Availability",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
        // Each edit clears both flags, hiding a result that belonged to the earlier text, while
        // the status itself stays as it was. The Check button and the Done key both send the
        // current text to onClick. KeyboardType.Number only picks a numeric keyboard and does not
        // filter what is typed.
        OutlinedTextField(
            value = pinCode.value,
            onValueChange = {
                showSuccess.value = false;showError.value = false
                pinCode.value = it
            },
            textStyle = MaterialTheme.typography.body1,
            placeholder = {

            },
            leadingIcon = {

            },
            trailingIcon = {
                TextButton(onClick = { onClick.invoke(pinCode.value) }) {
                    Text(text = "Check", color = colorThemeRed)

                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { onClick.invoke(pinCode.value) }),
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.primaryTextColor,
                focusedBorderColor = MaterialTheme.colors.onBackground.copy(.25f),
                unfocusedBorderColor = MaterialTheme.colors.onBackground.copy(alpha = .28f),
                leadingIconColor = MaterialTheme.colors.onBackground,
                unfocusedLabelColor = MaterialTheme.colors.secondaryTextColor,
            )
        )

        // expandVertically and shrinkVertically animate the message's height, so content below
        // slides instead of jumping.
        AnimatedVisibility(
            visible = showSuccess.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Text(text = "Delivery available", color = MaterialTheme.colors.primaryTextColor)

        }
        AnimatedVisibility(
            visible = showError.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The message is read from the status on each composition. It is a Failure's message,
            // or an empty string when that message is null or the status is not a Failure.
            Text(text = (status as? Status.Failure)?.message.orEmpty(), color = colorThemeRed)

        }
    }

}


/**
 * A "Quantity" label beside a box outlined with the card border colour and the small shape,
 * holding the quantity text in h4.
 */
@Composable
private fun QuantityLayout(
    modifier: Modifier = Modifier,
    count: Int = 1
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Quantity",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    MaterialTheme.colors.cardBorderColor,
                    MaterialTheme.shapes.small
                )
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding
                ), contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "1",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

/**
 * Shows mrp struck through in the secondary colour, then price in red. Both Doubles go into the
 * text through Kotlin string templates, so 299.0 is shown as "₹ 299.0/-".
 */
@Composable
private fun PriceLayout(
    modifier: Modifier = Modifier,
    price: Double,
    mrp: Double
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "₹ $mrp/-",
            color = secondaryTextColor,
            textDecoration = TextDecoration.LineThrough,
            style = MaterialTheme.typography.h4
        )
        Text(
            text = "₹ $price/-",
            color = colorThemeRed,
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * Extension on TabRowDefaults that draws a full-width box with a 1.dp red border. Its position
 * comes from the modifier the caller passes, such as one built with tabIndicatorOffset.
 */
@Composable
fun TabRowDefaults.CustomIndicator(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorThemeRed)
    )
}


// Image carousel layout: a horizontal pager of images with a scrollable tab row beneath it.

@Composable
private fun ImageLayout(
    modifier: Modifier = Modifier,
    images: List<String>
) {
    // The page count is images.size, so there is one page per image URL, and an empty list gives
    // no pages and, below, no tabs.
    val pagerState = rememberPagerState(initialPage = 0) {
        images.size
    }

    // Dialog, hidden until isAlertVisible is set
    val isAlertVisible = remember { mutableStateOf(false) }

    // Used by the thumbnail tabs to run animateScrollToPage, a suspend call that cannot run
    // directly inside onClick.
    val coroutineScope = rememberCoroutineScope()

    GeneralDialog(
        dialogState = isAlertVisible
    ) {
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Swiping changes pagerState.currentPage, which the tab row below reads to move its
        // selection and indicator.
        HorizontalPager(
            state = pagerState, modifier = modifier
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                // Each page is a 300.dp full-width box. The image fills that height and is
                // centred, so images of different aspect ratios share one height.
                ImageFromUrl(
                    modifier = Modifier
                        .fillMaxHeight(),
                    imageUrl = images[page],
                    onClick = null,
                    scale = ContentScale.FillHeight,
                    backgroundColor = MaterialTheme.colors.background
                )
            }
        }


        // Thumbnail strip with one Tab per image, selected when its index equals the pager's
        // current page.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier,
            backgroundColor = Color.Unspecified,
            edgePadding = halfGeneralPadding,
            indicator = { tabPositions ->
                if (pagerState.currentPage < tabPositions.size) Box(
                    modifier = with(TabRowDefaults) {
                        // tabPositions holds one entry per tab, and there is one tab per image,
                        // the same count the pager uses for pages. With no images there is no
                        // indicator; otherwise the 100dp bordered box follows the selected thumbnail.
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    }
                        .height(100.dp)
                        .border(2.dp, colorThemeRed, MaterialTheme.shapes.small)
                )
            },
            divider = {}
        ) {
            images.forEachIndexed { index: Int, s: String ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends until the pager settles. As currentPage
                            // changes, the tab row recomposes and the indicator moves to the
                            // tapped thumbnail.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.padding(
                        horizontal = halfGeneralPadding
                    )
                ) {
                    // Thumbnails are 100.dp high, the same height as the indicator box drawn
                    // around the selected one.
                    ImageFromUrl(
                        modifier = Modifier.height(100.dp),
                        imageUrl = s,
                        onClick = null
                    )
                }
            }
        }

    }

}


// Bottom purchase bar, fading from the background colour into transparency
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The background follows the modifier passed in, so the gradient covers the whole bar, padding
    // included. It runs from the background colour at the top edge to transparent at the bottom,
    // and the padding then insets the button by halfGeneralPadding on every side.
    FilledButton(
        modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(MaterialTheme.colors.background, Color.Transparent)
                )
            )
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        "Buy Now",
        onClick = { onClick() }
    )
}

/**
 * Preview using a default BookMainUiState and a no-op handler, so the first-load effect calls a
 * handler that does nothing and no data is fetched.
 */
@ThemePreviews
@Composable
private fun BookMainScreenPreview() {
    SmartKeedaTheme {
        BookMainScreen(
            uiState = BookMainUiState(),
            onEvent = { /*Do nothing*/},
            flow = emptyFlow()
        )
    }
}
