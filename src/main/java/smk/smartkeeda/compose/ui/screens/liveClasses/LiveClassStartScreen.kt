/*
 * Renders the screen shown before a user joins a live drill and sends its two user actions to
 * navigation or to a launch of the drill. LiveClassStartRoot collects the view model's start state
 * and builds one remembered handler for LiveClassStartEvent. It passes that handler to the
 * stateless LiveClassStartScreen, which lays out a top bar, a scrolling middle section and a fixed
 * join button. The middle section stacks the drill name, ItemsCart, DetailsLayout, a divider and
 * IntroductionLayout. Only the drill name, question count and per-question duration come from
 * LiveDrill; all other text and icons are hard-coded here.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.component.DividerWithText
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.latoFontFamily
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Stateful entry point that connects the view model, the app's NavController and the given drill
 * to the stateless screen. The drill is a parameter, so the screen's title and numbers do not
 * depend on the collected start state.
 */
@Composable
fun LiveClassStartRoot(
    appState: SmartKeedaAppState,
    viewModel: LiveClassViewModel,
    drill: LiveDrill,
) {
    val state by viewModel.startUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The handler is remembered with these five keys, so it is rebuilt only when one of them
    // changes. Recompositions caused by the collected state therefore pass the same callback
    // instance to LiveClassStartScreen.
    val events: (LiveClassStartEvent) -> Unit = remember(appState, viewModel, drill, context, coroutineScope) { { event: LiveClassStartEvent ->
        when (event) {
            LiveClassStartEvent.Start -> {
                // Build.VERSION_CODES.N_MR1 is API 25. At that level or above, the drill opens in
                // LiveMainActivity inside the app; below it, the drill opens through an external
                // view intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val intent = Intent(context, LiveMainActivity::class.java)
                    // The drill id travels as an Intent extra under the key "id", so the receiving
                    // activity must read the same key.
                    intent.putExtra("id", drill.id)
                    context.startActivity(intent)
                    // Unlike the browser branch, which pops inline, this branch launches the pop
                    // from the composition's coroutine scope. That scope is cancelled if this
                    // composable leaves the composition first.
                    coroutineScope.launch {
                        appState.navController.navigateUp()
                    }
                } else {
                    // The view model receives a base address and calls back with a string. That
                    // string is parsed into a Uri and opened with ACTION_VIEW, which leaves the
                    // choice of app to the system, and then this screen is popped.
                    viewModel.generateLiveDrillUrl("https://www.brightdesk.example/livedrill/check") {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it)
                        context.startActivity(intent)
                        appState.navController.navigateUp()
                    }
                }
            }

            // Sent by the top bar's back action and only pops the back stack; nothing is launched.
            LiveClassStartEvent.NavigateUp -> {
                appState.navController.navigateUp()
            }
        }
    } }

    LiveClassStartScreen(
        liveDrill = drill,
        onEvent = events
    )
}

/**
 * Holds no state of its own: every user action leaves through onEvent. That lets the screen render
 * with any handler, for example a no-op in previews.
 */
@Composable
fun LiveClassStartScreen(
    liveDrill: LiveDrill,
    onEvent: (LiveClassStartEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        GeneralTopBar(onBack = {
            onEvent(LiveClassStartEvent.NavigateUp)
        })
        // The weight gives MidLayout all the height left between the top bar and the button. This
        // pins the button to the bottom and gives the scroll container a bounded height, which
        // verticalScroll needs to scroll at all.
        MidLayout(
            modifier = Modifier
                .weight(1f),
            liveDrill = liveDrill
        )
        // Sits outside the scrolling column, so it stays visible however long the guidelines list
        // grows.
        FilledButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            text = "Join Drill",
            onClick = { onEvent(LiveClassStartEvent.Start) }
        )
    }
}

/**
 * Stacks the drill's content in one scrolling column. The caller's modifier, which carries the
 * weight, is applied before verticalScroll so the scroll sees the bounded size.
 */
@Composable
private fun MidLayout(
    modifier: Modifier = Modifier,
    liveDrill: LiveDrill
) {
    val scrollState = rememberScrollState()
    // spacedBy adds halfGeneralPadding between every pair of children, and the Spacers below count
    // as children. The gap between the title and ItemsCart is therefore halfGeneralPadding +
    // legacyGeneralPadding + halfGeneralPadding.
    Column (
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(vertical = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = liveDrill.drillName,
            color = MaterialTheme.colors.primaryTextColor,
            fontSize = 26.sp,
            style = MaterialTheme.typography.h1,
            fontWeight = FontWeight.ExtraBold
        )
        Spacer(modifier = Modifier.height(legacyGeneralPadding))
        ItemsCart()
        Spacer(modifier = Modifier.height(legacyGeneralPadding))
        DetailsLayout(liveDrill)
        // The three chained paddings add up to legacyGeneralPadding on every side of the divider.
        DividerWithText(
            modifier = Modifier
                .padding(top = legacyGeneralPadding)
                .padding(horizontal = legacyGeneralPadding)
                .padding(bottom = legacyGeneralPadding),
            text = "Live Drill Guidelines"
        )
        IntroductionLayout()
    }
}

/**
 * Shows the ten chat guidelines as a numbered list inside a card. Each entry has a bold heading
 * followed by a plainer explanation in one text run.
 */
@Composable
fun IntroductionLayout(
    modifier: Modifier = Modifier,
) {
    // These colours are read here, in composable scope, because the buildAnnotatedString block
    // below is a plain lambda that cannot read MaterialTheme.colors itself.
    val primaryContentColor = MaterialTheme.colors.primaryTextColor
    val secondaryContentColor = MaterialTheme.colors.secondaryTextColor
    // With an unspecified content colour, the card gives its children no colour to inherit. Every
    // Text inside sets its colour explicitly, either directly or through its spans.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding),
        backgroundColor = MaterialTheme.colors.secondaryVariant,
        contentColor = Color.Unspecified
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Chat Terms & Guidelines for Live Drills:",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.height(generalPadding))
            // The range 0..9 yields exactly ten entries, numbered 1 to 10 on screen. The else
            // branch exists only so the compiler sees heading and details definitely assigned; it
            // is never reached in this range.
            for (index in 0..9) {
                val heading: String
                val details: String
                when (index) {
                    0 -> {
                        heading = "Respectful Communication"
                        details =
                            "Always maintain a respectful tone in all interactions. Abusive or inappropriate language will not be tolerated."
                    }

                    1 -> {
                        heading = "Stay on Topic"
                        details =
                            "Keep discussions focused on the Live Drill topics and exam-related content. Avoid off-topic conversations to ensure productive learning for all participants."
                    }

                    2 -> {
                        heading = "No Spamming"
                        details =
                            "Repeatedly sending the same message or excessive use of emojis and special characters is considered spamming and will be flagged."
                    }

                    3 -> {
                        heading = "Constructive Feedback"
                        details =
                            "When offering feedback on answers or solutions, ensure it is constructive and helpful. Avoid criticizing others without providing suggestions for improvement."
                    }

                    4 -> {
                        heading = "No Sharing of Personal Information"
                        details =
                            "Do not share personal contact details (e.g., phone numbers, emails) or request such information from other participants."
                    }

                    5 -> {
                        heading = "Academic Integrity"
                        details =
                            "Do not share or promote unauthorized materials or cheats. All content shared in the chat must comply with ethical standards."
                    }

                    6 -> {
                        heading = "Participation Encouraged"
                        details =
                            "While passive observation is allowed, active participation and engagement with the questions are encouraged to enhance learning."
                    }

                    7 -> {
                        heading = "Seek Clarifications"
                        details =
                            "If you don't understand a question or concept, feel free to ask for clarification. The Brightdesk team or other users can assist."
                    }

                    8 -> {
                        heading = "Follow Moderator Directions"
                        details =
                            "Moderators will guide the flow of the Live Drill. Follow their instructions and respect their authority in maintaining the chat environment."
                    }

                    9 -> {
                        heading = "Reporting Violations"
                        details =
                            "If you notice any rule violations or inappropriate behavior, report it to the moderators immediately for review."
                    }

                    else -> {
                        heading = ""
                        details = ""
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = halfGeneralPadding),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                ) {
                    // Prints the one-based number, so index 0 shows as "1." and index 9 as "10.".
                    Text(
                        text = "${index + 1}.",
                        color = MaterialTheme.colors.primaryTextColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.h4
                    )
                    // Both spans set their own colour, weight, size and font, and span styles take
                    // precedence over the Text-level colour, weight and style. The heading
                    // therefore draws in primary SemiBold and the details in secondary Normal,
                    // both at 15.sp.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = primaryContentColor,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = latoFontFamily
                                )
                            ) {
                                // The separator is appended here, so index 2 reads "No Spamming :
                                // Repeatedly sending the same message…".
                                append("$heading : ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = secondaryContentColor,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = latoFontFamily
                                )
                            ) {
                                append(details)
                            }
                        },
                        color = MaterialTheme.colors.secondaryTextColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.h4
                    )
                }
            }
        }
    }
}

/**
 * Shows the drill's numbers in a three-column card, followed by a bordered strip with two
 * highlights.
 */
@Composable
private fun DetailsLayout(
    liveDrill: LiveDrill
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        Card(backgroundColor = MaterialTheme.colors.secondaryVariant) {
            // The row clips to the medium shape and repaints the card's colour, so its rounded
            // corners match the card behind it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colors.secondaryVariant)
                    .padding(halfGeneralPadding),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These icons come from the com.quararo.smartread module's resources, not this
                // app's R. That module must stay a dependency.
                ItemsCard(
                    modifier = Modifier.weight(1f),
                    label = "Ques",
                    value = liveDrill.noOfQuestion.toString(),
                    icon = com.quararo.smartread.R.drawable.question_svgrepo_com
                )
                // The dividers have a fixed 50.dp height rather than matching the row, so they
                // stay that height whatever the ItemsCard columns measure.
                VerticalDivider(
                    modifier = Modifier.height(50.dp),
                    color = dividerColor
                )
                ItemsCard(
                    modifier = Modifier.weight(1f),
                    label = "Marks",
                    value = liveDrill.noOfQuestion.toString(),
                    icon = com.quararo.smartread.R.drawable.star_svgrepo_com
                )
                VerticalDivider(
                    modifier = Modifier.height(50.dp),
                    color = dividerColor
                )
                // durationPerQuestion is divided by 1000 and labelled in seconds, then rounded to
                // the nearest whole number. For example, 45000 shows "45 Sec/Ques" and 12500 gives
                // 12.5, which rounds up to "13 Sec/Ques".
                ItemsCard(
                    modifier = Modifier.weight(1f),
                    label = "Time",
                    value = "${safeDivide(liveDrill.durationPerQuestion, 1000L).roundToInt()} Sec/Ques",
                    icon = com.quararo.smartread.R.drawable.clock_svgrepo_com
                )
            }
        }
        Card(backgroundColor = MaterialTheme.colors.secondaryVariant) {
        }
        // The fill is colorBlue at 8% alpha, drawn inside a 1.dp border of the same colour at full
        // opacity.
        Surface(
            modifier = Modifier,
            shape = MaterialTheme.shapes.medium,
            color = colorBlue
                .copy(alpha = 0.08f),
            border = BorderStroke(1.dp, color = colorBlue)
        ) {
            Row(
                modifier = Modifier
                    .padding(halfGeneralPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Two passes, each a weight(1f) column, so the two highlights split the row's
                // width evenly. As above, the else branch only satisfies definite assignment.
                for (index in 0..1) {
                    val text: String
                    val icon: Int
                    when (index) {
                        0 -> {
                            text = "Score Instantly Upon Completion"
                            icon = R.drawable.byte00001
                        }

                        1 -> {
                            text = "Score The Maximum Among All"
                            icon = R.drawable.byte00004
                        }

                        else -> {
                            icon = 0
                            text = ""
                        }
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Icon recolours the drawable with primaryTextColor, so these glyphs
                        // follow the theme. ItemsCard uses Image instead, which keeps its
                        // drawables' own colours.
                        Icon(
                            modifier = Modifier
                                .size(30.dp)
                                .zIndex(2f),
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            tint = MaterialTheme.colors.primaryTextColor
                        )
                        Text(
                            text = text,
                            color = MaterialTheme.colors.primaryTextColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}

/**
 * One column of the stats card: an icon, a label in the secondary colour, then the value in the
 * primary colour, spaced by quarterGeneralPadding. The caller's modifier carries the weight that
 * splits the row into thirds.
 */
@Composable
private fun ItemsCard(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    icon: Int
) {
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // zIndex(2f) makes the icon draw above the two Text siblings in this column wherever they
        // overlap.
        Image(
            modifier = Modifier
                .zIndex(2f)
                .size(30.dp),
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Text(
            text = label,
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = value,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h6
        )
    }
}

/**
 * Shows two side-by-side tips, each with a 70.dp image, and then a third tip centred alone beneath
 * them.
 */
@Composable
private fun ItemsCart() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each pass builds a weight(1f) column, so the two tips share the row's width equally.
            // The else branch is unreachable in 0..1.
            for (index in 0..1) {
                val text: String
                val icon: Int
                when (index) {
                    0 -> {
                        text = "Be quicker than others."
                        icon = R.raw.clock
                    }
                    1 -> {
                        text = "Be more accurate than others."
                        icon = R.raw.light_bulb
                    }
                    else -> {
                        icon = 0
                        text = ""
                    }
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // At 70.dp these images are much larger than the 30.dp icons in DetailsLayout.
                    Image(
                        modifier = Modifier.size(70.dp),
                        painter = painterResource(id = icon),
                        contentDescription = null
                    )
                    Text(
                        text = text,
                        color = MaterialTheme.colors.primaryTextColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
        // This item sits outside the Row and its column has no weight, so it wraps its content and
        // is centred by the parent column's CenterHorizontally.
        val text: String = "Score the maximum among all."
        val icon: Int = R.raw.trophy
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.size(70.dp),
                painter = painterResource(id = icon),
                contentDescription = null
            )
            Text(
                text = text,
                color = MaterialTheme.colors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

    }
}

@ThemePreviews
@Composable
private fun LiveClassStartPreview() = SmartKeedaTheme {}
