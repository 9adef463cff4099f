/*
 * Renders a paged quiz in Compose. QuizLayout hosts a horizontal pager whose pages are drawn by
 * QuizPagerContent, and it watches the current page through a snapshot flow that feeds
 * QuizSeenCollector, together with a shared set of master ids and the nullable id of the question
 * whose direction should open by itself. A question page is built by QuizQuesMainComponent, which
 * stacks an optional header, QuestionLayout (a collapsible direction and summary above the main
 * question) and OptionLayout. Every HTML fragment goes through ParseHtmlArray, which hands each
 * string to SetData. One MutableState<Boolean> called onDrag is passed from the pager down to
 * SetData, and while it is true, swiping between pages is turned off.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.ui.drills.QuizEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.delay

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.SetData
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The default pager starts at currentQuesIndex. Its pageCount lambda reads totalQuestion each time
 * it is asked, so the page count follows changes to uiState without rebuilding the pager state.
 */
@Composable
fun <T : IQuizUiState<T>> QuizLayout(
    modifier   : Modifier = Modifier,
    uiState    : T,
    pagerState: PagerState = rememberPagerState(
        initialPage = uiState.currentQuesIndex,
        pageCount = { uiState.totalQuestion }),
    onDrag: MutableState<Boolean> = remember { mutableStateOf(false) },
    event    : (QuizEvent) -> Unit
){
    // Both values are remembered, so they survive recompositions of QuizLayout. The set is a plain
    // mutable set and not snapshot state, so changing it never triggers recomposition. The
    // nullable id is state that QuizQuesMainComponent reads: a page opens its direction only when
    // this id equals its questionId.
    val autoSummaryMasterIds = remember { mutableSetOf<String>() }
    val autoSummaryExpandId  = remember { mutableStateOf<String?>(null) }
    
    // The effect is keyed on currentPage, so each page change cancels the running collection and
    // starts a new one. snapshotFlow emits the page on start and on every later change. Each value
    // goes to a QuizSeenCollector built from the uiState this composition held when the effect
    // launched.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow { pagerState.currentPage }.collect(QuizSeenCollector(uiState, autoSummaryMasterIds, autoSummaryExpandId, event))
    }

    // Sets only the snap spring stiffness, to 1500f. The spring's other parameters keep their
    // defaults.
    val flingBehaviour = PagerDefaults.flingBehavior(
        state = pagerState,
        snapAnimationSpec = spring(
            stiffness = 1500f
        )
    )

    // beyondViewportPageCount = 2 composes up to two pages on each side of the visible one, so
    // those pages also run their effects. userScrollEnabled reads onDrag.value during composition,
    // which blocks page swipes while a child holds the flag true. The key gives each page a stable
    // identity by index; for example, page 3 is "QuestionIndex3".
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = 2,
        pageSpacing = 0.dp,
        flingBehavior = flingBehaviour,
        userScrollEnabled = !onDrag.value,
        key = { "QuestionIndex$it" }
    ) {
        // Each page composition creates a new QuizPagerContent holding the same shared state
        // objects, then calls its Content with the page index.
        with(QuizPagerContent(uiState, pagerState, autoSummaryExpandId, onDrag, event)) { Content(it) }
    }
}

/**
 * Builds one scrollable question page. It opens the direction block once when the shared
 * auto-expand id names this question, and it writes the quiz context as Crashlytics custom keys.
 */
@Composable
fun QuizQuesMainComponent(
    modifier         : Modifier = Modifier,
    quizType         : QuizUiType,
    isEngLang        : Boolean,
    shouldExpandDirection: Boolean,
    autoSummaryExpandId  : MutableState<String?>,
    question          : QuizQuestionDetails,
    onDrag : MutableState<Boolean> = mutableStateOf(false),
    header : @Composable (() -> Unit)? = null,
    onOptionClick          : ((OptionIndex) -> Unit)? = null
){
    val scrollState = rememberScrollState()
    // Holds the expansion state for this page only, starting collapsed. DirectionLayout's toggle
    // button and the auto-expand effect below both write to it.
    val directionExpandState = remember { mutableStateOf(false) }

    if (shouldExpandDirection) {
        // The Unit key means this runs once each time the block enters composition with
        // shouldExpandDirection true. Example: the shared id is "q7" and this page is q7 with a
        // non-empty English direction, so the page expands; 300 ms later the id is cleared, so no
        // later composition expands it again.
        LaunchedEffect(Unit) {
            if (autoSummaryExpandId.value == question.questionId &&
                (question.questionInEng.direction.isNotEmpty() || question.questionInEng.summary.isNotEmpty())
            ) {
                directionExpandState.value = true
                delay(300)
                autoSummaryExpandId.value = null
            }
        }
    }

    // Runs on entry and again whenever shouldExpandDirection changes. Any composed page that runs
    // this effect overwrites the same four keys with its own values.
    LaunchedEffect(shouldExpandDirection){
        FirebaseCrashlytics.getInstance().setCustomKey("QuizType",quizType.name)
        FirebaseCrashlytics.getInstance().setCustomKey("isEngLang",isEngLang.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("Question ID",question.questionId)
        FirebaseCrashlytics.getInstance().setCustomKey("Master ID",question.masterId)
    }

    Column(
        modifier            = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = generalPadding)
    ){
        // When a header is given, it is drawn first, inside the scrolling column and above the
        // question.
        header?.invoke()

        // The pager's onDrag flag is passed in as directionExpanded, so the SetData calls inside
        // the direction block share the pager's drag flag.
        QuestionLayout(
            modifier          = Modifier.fillMaxWidth(),
            shouldExpanded    = directionExpandState,
            question          = question.getQuestion(isEngLang),
            directionExpanded = onDrag
        )

        Spacer(modifier = Modifier.height(generalPadding))
        // Receives the whole QuizQuestionDetails rather than only the text for one language,
        // because the click rules and option statuses are read from it.
        OptionLayout(
            isEngLang      = isEngLang,
            question       = question,
            quizType       = quizType,
            onOptionClick  = onOptionClick
        )

        Spacer(modifier = Modifier.height(generalPadding))
    }
}

/**
 * Shows a toggle labelled "Direction" that expands or collapses the direction and summary HTML.
 * The expanded state is passed in so that callers can open the block from outside.
 */
@Composable
fun DirectionLayout(
    modifier : Modifier = Modifier,
    expanded : MutableState<Boolean> = remember { mutableStateOf(false) },
    direction: ArrayList<String>,
    summary  : ArrayList<String>,
    onDrag   : MutableState<Boolean> = mutableStateOf(false)
){
    // The arrow turns from 0 to 180 degrees when the block expands. Its tween waits 300 ms before
    // it starts.
    val rotationAngle by animateFloatAsState(
        targetValue    = if (expanded.value) 180f else 0f,
        animationSpec  = tween(delayMillis = 300), label = ""
    )

    // Content fades and resizes over 1000 ms in both directions. The direction strings are drawn
    // before the summary strings in one column, spaced by a quarter of the general padding.
    AnimatedVisibility(
        modifier    = modifier ,
        visible     = expanded.value,
        enter       = fadeIn(animationSpec = tween(1000)) + expandVertically(tween(1000)),
        exit        = fadeOut(animationSpec = tween(1000)) + shrinkVertically(tween(1000))
    ) {
        Column(
            modifier = Modifier.padding(
                top = halfGeneralPadding
            ),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {
            ParseHtmlArray(htmlArray = direction, onDrag = onDrag)
            ParseHtmlArray(htmlArray = summary,   onDrag = onDrag)
        }
    }

    // With no direction and no summary there is nothing to toggle, so only a half-padding spacer
    // is drawn in place of the button.
    if (direction.isEmpty() && summary.isEmpty()) {
        Spacer(modifier = Modifier
            .height(halfGeneralPadding))
    } else {
        Box(
            modifier         = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The click lambda is remembered against the state object, so a new lambda is made
            // only when a different state is passed in. Toggling it also changes the state that
            // QuizQuesMainComponent auto-expands.
            TextButton(
                onClick = remember(expanded) { { expanded.value = !expanded.value } },
                contentPadding = PaddingValues(0.dp)
            ) {
                Row(
                    verticalAlignment    = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text  = "Direction",
                        style = MaterialTheme.typography.body1.copy(
                            color = colorThemeRed
                        )
                    )
                    Icon(
                        imageVector        = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier           = Modifier
                            .size(20.dp)
                            .rotate(rotationAngle),
                        tint               = colorThemeRed
                    )
                }
            }
        }
    }
}

/**
 * Draws the direction block above the main question. The incoming modifier is applied to the main
 * question's HTML column, not to the outer Column.
 */
@Composable
private fun QuestionLayout(
    modifier         : Modifier = Modifier,
    shouldExpanded        : MutableState<Boolean>,
    question         : QuizQuestion,
    directionExpanded: MutableState<Boolean>
){
    Column(
        modifier            = Modifier
    ){

        DirectionLayout(
            modifier        = Modifier,
            expanded        = shouldExpanded,
            direction       = question.direction,
            summary         = question.summary,
            onDrag          = directionExpanded
        )

        ParseHtmlArray(modifier = modifier, htmlArray = question.mainQuestion)
    }

}

@Composable
fun OptionLayout(
    modifier                  : Modifier = Modifier,
    isEngLang                 : Boolean,
    question                  : QuizQuestionDetails,
    quizType                  : QuizUiType,
    onOptionClick             : ((OptionIndex) -> Unit)? = null
){
    val lastQuestionStatus = question.status
    // Cached per status value: enableOptionClick(quizType) is evaluated again only when
    // question.status changes.
    val enableClick = remember(lastQuestionStatus) {
        question.enableOptionClick(quizType)
    }
    Column(
        verticalArrangement       = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
        modifier                  = modifier
    ){
        val quizQuestion = question.getQuestion(isEngLang)
        // Options are drawn in the order that getOptionList returns them.
        for (option in quizQuestion.getOptionList()){
            // A missing option ends the whole layout early
            if (option == null) return
            // The status chooses the background, border and result icon. A null status falls back
            // to the surface color for both background and border.
            val optionStatus = question.getOptionStatus(option,quizType)
            // clip comes before background and clickable so that the fill and the ripple follow
            // the rounded shape. padding comes after clickable, so the touch area includes the
            // padding. A click passes option.index, and it does nothing when onOptionClick is
            // null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        color = question.getOptionStatus(option,quizType)?.backgroundColor ?: MaterialTheme.colors.surface,
                        shape = MaterialTheme.shapes.medium
                    )
                    .border(
                        width  = 1.dp,
                        color  = question.getOptionStatus(option,quizType)?.borderColor ?: MaterialTheme.colors.surface,
                        shape  = MaterialTheme.shapes.medium
                    )
                    .clickable(enabled = enableClick, onClick = remember(onOptionClick, option) { { onOptionClick?.invoke(option.index) } })
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical   = halfGeneralPadding
                    ),
                verticalAlignment    = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                // Prefixes the option with its enum name, for example "A.".
                Text(text = "${option.index.name}.")
                // weight(1f) gives the HTML all the width left between the letter label and the
                // trailing icon. isHighlighted is passed on as SetData's plain flag.
                ParseHtmlArray(
                    modifier      = Modifier.weight(1f),
                    htmlArray     = option.option,
                    isHighlighted = true
                )

                // Solo result icon/animation
                if (quizType == QuizUiType.Solo) {
                    when{
                        optionStatus?.anim != null-> {
                            // Solo quizzes show the status's Lottie animation at 24 dp, and only
                            // when that status has one.
                            LottieLoader(Modifier.size(24.dp), true, resId = optionStatus.anim)
                        }
                    }
                }
                // Result icon for the other quiz types
                else{
                    when {
                        optionStatus?.icon != null -> {
                            // Color.Unspecified leaves the drawable's own colors untinted.
                            Icon(
                                painter            = painterResource(optionStatus.icon),
                                contentDescription = null,
                                tint               = Color.Unspecified
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws each HTML string with its own SetData call, top to bottom, in list order.
 */
@Composable
fun ParseHtmlArray(
    modifier                 : Modifier = Modifier,
    htmlArray                : ArrayList<String>,
    isHighlighted            : Boolean = false,
    onDrag                   : MutableState<Boolean>? = mutableStateOf(false),
    isEnabled                : Boolean = false
){
    Column(modifier = modifier) {
        for (html in htmlArray) {
            SetData(
                data          = remember(html) { { html } },
                clickable     = isEnabled,
                onDrag        = onDrag ?: remember { mutableStateOf(false) },
                plain         = isHighlighted
            )
        }
    }
}


/**
 * A sample question built from positional arguments: one HTML list, five options indexed A to E,
 * an empty list and a second HTML list.
 */
internal val demoQuestionForPreview = QuizQuestion(
    arrayListOf("<div style=\"text-align: justify;\">\r\t<strong> Directions: In each of the following questions, read the given statement and compare the Quantity I and Quantity II on its basis. (only quantity is to be considered)<br />\r\n\t<br />\r\n\tQuantity 1: </strong>A shopkeeper marked up an article by 60% and sold it after allowing two successive discounts of 10% and D% respectively. If the cost price of the article is Rs. 2439 and the profit is 8%, what is the value of 3D?<br />\r\n\t<br />\r\n\t<strong>Quantity 2: </strong>The places of the digits of a two digit number are exchanged. The new number is 63 less than the original number. If sum of both the digits is 11, what is the original number?</div>\r\n"),
    Options(index = OptionIndex.A, option = arrayListOf("Quantity 1 &gt; Quantity 2 ")),
    Options(index = OptionIndex.B, option = arrayListOf("Quantity 1 &lt; Quantity 2 ")),
    Options(index = OptionIndex.C, option = arrayListOf("Quantity 1 &ge; Quantity 2 ")),
    Options(index = OptionIndex.D, option = arrayListOf("Quantity 1 &le; Quantity 2 ")),
    Options(index = OptionIndex.E, option = arrayListOf("Either Quantity 1 = Quantity 2 or the relationship cannot be established")),
    arrayListOf(),
    arrayListOf("<div style=\"text-align: justify;\">\r\n\tThe data given is about 3 companies (A, B and C) from Monday to Friday in a week.<br />\r\n\t<br />\r\n\tA produced 30% and 20% of its total weekly production on Monday and Tuesday, respectively. The ratio of its production on Friday to Thursday is 3 : 2. Wednesday&#39;s production was 80 units less than that of Friday. Moreover, 2.4 times A&#39;s production on Wednesday constitutes 30% of its total production for the week.<br />\r\n\t<br />\r\n\tCompany B had a total production of 1200 units over the five days, while the total production of Company C was 50% of B&#39;s total production. B&#39;s production was evenly split on Thursday and Friday, each contributing to 12.50% of the week&#39;s total, with a production of 300 units on Wednesday. The ratio of the production on Monday to that on Tuesday by Company B was 1 : 4.<br />\r\n\t<br />\r\n\tC&#39;s production was evenly split on Tuesday and Wednesday, each contributing to 15% of the week&#39;s total. The ratio of the production on Thursday to that on Friday is 6 : 7 and the combined production for Thursday and Friday was 390 units.</div>\r\n")
)

/**
 * Shows only the app theme, with empty content.
 */
@FontScalePreviews
@Composable
private fun DefaultScreenPreview(){
    SpeedDrillsTheme{

    }
}
