/*
 * Shared Compose building blocks for the app's screens: top bars, shadow strips, a rotating search
 * hint, a collapsing category header, legend entries, quiz and mode cards, banner images, a text
 * field, a question pallet and a gradient bottom button. Most keep no state and take their data
 * and click callbacks from the caller; SearchLayout and ExposedInputField hold small remembered
 * state. CrossFadeLayout reads a caller-owned MutableState<Status> and fades between slots as its
 * progress changes, and GeneralTopBarLayout reuses ElevationLayout for its optional shadow. Sizes
 * come from theme dimensions and colours from MaterialTheme extensions.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.bottomGradientHeight
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneEndSet
import smk.smartkeeda.compose.ui.theme.constraintSubCategoryTestZoneStartSet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.fromStringHex
import smk.smartkeeda.ui.component.MotionLayout
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.ui.theme.colorElevationCenter
import smk.smartkeeda.ui.theme.colorElevationEnd
import smk.smartkeeda.ui.theme.colorElevationStart
import smk.smartkeeda.ui.theme.elevationHeight

/**
 * A shadow strip. Under a top bar (isTop) it is darkest at its top edge; above a bottom bar it is
 * darkest at its bottom edge.
 */
@Composable
fun ElevationLayout(modifier: Modifier = Modifier, isTop: Boolean = true) {
    // The three theme shades run top to bottom in this order; reversed() flips them for a strip
    // that sits above a bottom bar.
    val colors = listOf(
        MaterialTheme.colors.colorElevationStart,
        MaterialTheme.colors.colorElevationCenter,
        MaterialTheme.colors.colorElevationEnd
    )
    // A Spacer draws no content, so the vertical gradient background alone forms the shadow.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(elevationHeight)
            .background(Brush.verticalGradient(if (isTop) colors else colors.reversed()))
    )
}

/**
 * Fades between the slots of status.progress: idle, loading, the content on success and a retry
 * view on error.
 */
@Composable
fun CrossFadeLayout(
    modifier: Modifier = Modifier,
    status: MutableState<Status>,
    onRetryClick: () -> Unit,
    onLoading: @Composable () -> Unit = { CircularProgressIndicator() },
    onIdle: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Crossfade keys on progress only, so a Status change that keeps the same progress does not
    // fade. Each composed state builds a CrossFadeLayoutSlot from the same arguments and calls it
    // with its own progress, so both the old and the new slot are drawn while a fade runs.
    Crossfade(targetState = status.value.progress, label = "CrossFadeLayout") { progress ->
        CrossFadeLayoutSlot(modifier, onIdle, content, status, onRetryClick, onLoading)(progress)
    }
}

/**
 * A top bar: an optional back arrow, the title, optional actions at the end.
 */
@Composable
fun GeneralTopBarLayout(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Start,
    backArrow: Boolean = true,
    onBackClick: () -> Unit = {},
    showElevation: Boolean = false,
    textColor: Color = MaterialTheme.colors.primaryTextColor,
    background: Color = Color.Transparent,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // background comes after the caller's modifier, so padding in that modifier sits outside the
    // coloured area.
    Column(modifier = modifier.fillMaxWidth().background(background)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(topBarHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a back arrow, a legacyGeneralPadding spacer keeps the title off the start
            // edge.
            if (backArrow) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = textColor)
                }
            } else Spacer(Modifier.width(legacyGeneralPadding))
            // weight(1f) gives the title all the width that the arrow and actions leave; a long
            // title ends in an ellipsis on one line.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                textAlign = textAlign,
                color = textColor,
                style = MaterialTheme.typography.h6,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The actions sit at the end of the row, after the title.
            actions()
            // A centred title next to a back arrow gets a 48.dp end spacer, matching the arrow
            // button's width, so the title is centred on the bar and not only on the space after
            // the arrow.
            if (backArrow && textAlign == TextAlign.Center) Spacer(Modifier.width(48.dp))
        }
        // The shadow sits below the bar row, inside the same background column.
        if (showElevation) ElevationLayout(isTop = true)
    }
}

/**
 * A search field look-alike: a search icon and the hints of list, one after another.
 */
@Composable
fun SearchLayout(modifier: Modifier = Modifier, list: List<String>) {
    // index is remembered but not keyed on list, so a new list keeps the old index until the next
    // tick; getOrNull below covers an index past its end.
    var index by remember { mutableIntStateOf(0) }
    LaunchedEffect(list) {
        // With zero or one hint the loop never runs and the effect ends at once. With three hints,
        // index goes 0, 1, 2, 0 every 2500 ms until the list changes or the layout leaves
        // composition.
        while (list.size > 1) {
            delay(2500)
            // Modulo wraps back to the first hint after the last, e.g. (2 + 1) % 3 = 0.
            index = (index + 1) % list.size
        }
    }
    Row(modifier = modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = MaterialTheme.colors.secondaryTextColor)
        Spacer(Modifier.width(8.dp))
        // An empty list gives an empty hint, so the text shows Search followed by empty quotes.
        Crossfade(targetState = list.getOrNull(index).orEmpty(), label = "SearchLayout") { hint ->
            Text(
                text = "Search \"$hint\"",
                color = MaterialTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The collapsing header of a category: back arrow, title and the category's icon on its colour,
 * with the content under it.
 */
@Composable
fun SubCategorySKMotionLayout(
    appState: SmartKeedaAppState,
    title: String,
    icon: String,
    iconBackColor: String,
    content: @Composable () -> Unit
) {
    // Each child is placed through its layoutId in the start and end constraint sets; the three
    // lambda parameters are not used.
    MotionLayout(
        start = constraintSubCategoryTestZoneStartSet,
        end = constraintSubCategoryTestZoneEndSet,
    ) { _, _, _ ->
        Box(modifier = Modifier.layoutId("backIconRef").height(topBarHeight), contentAlignment = Alignment.Center) {
            // Back navigates up on the app state's nav controller itself instead of calling a
            // caller's callback.
            IconButton(onClick = { appState.navController.navigateUp() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
        Box(modifier = Modifier.layoutId("titleRef"), contentAlignment = Alignment.CenterStart) {
            Text(text = title, style = MaterialTheme.typography.h2)
        }
        // A 172.dp circle in the category colour; iconBackColor is read through fromStringHex, so
        // it is expected to be a hex colour string.
        Box(
            modifier = Modifier
                .layoutId("newTextBgRef")
                .size(172.dp)
                .background(iconBackColor.fromStringHex(), CircleShape)
        )
        // The icon URL is passed as a lambda and drawn square at topBarHeight.
        LoadGlideImage(modifier = Modifier.layoutId("newTextRef").size(topBarHeight), imageModel = { icon })
        // content is composed inside the motion layout, next to the header pieces.
        content()
    }
}

/**
 * A legend entry: an icon and its text.
 */
@Composable
fun Sheet(modifier: Modifier = Modifier, text: String, @DrawableRes resId: Int) {
    // The two Sheet overloads differ only in the marker: a 24.dp drawable here and a 20.dp
    // bordered box in the next one.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(resId), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.primaryTextColor)
    }
}

/**
 * A legend entry: a box in the given colours and its text.
 */
@Composable
fun Sheet(modifier: Modifier = Modifier, text: String, background: Color, stroke: Color) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Fill and border share the same 4.dp rounded shape, so the stroke follows the fill's
        // corners.
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(background, RoundedCornerShape(4.dp))
                .border(1.dp, stroke, RoundedCornerShape(4.dp))
        )
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.primaryTextColor)
    }
}

/**
 * One quiz: its title and chapter, two icon-and-text facts, and a coloured button; the whole card
 * is clickable.
 */
@Composable
fun QuizCardLayout(
    modifier: Modifier = Modifier,
    quizTitle: String,
    quizDescription: String,
    @DrawableRes firstIcon: Int,
    firstText: String,
    @DrawableRes seconedIcon: Int,
    secondText: String,
    buttonColor: Color,
    buttonText: String,
    onClick: () -> Unit
) {
    // Modifier order matters here: the first horizontal padding lies outside the rounded
    // background and outside the click area, and the second padding insets the content inside the
    // card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding)
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(legacyGeneralPadding)
    ) {
        Text(quizTitle, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primaryTextColor)
        Text(quizDescription, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryTextColor)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(firstIcon), contentDescription = null, modifier = Modifier.size(16.dp))
            // The 12.dp end padding separates the first fact from the second icon, and weight(1f)
            // on the second text pushes the button label to the row's end.
            Text(firstText, modifier = Modifier.padding(start = 4.dp, end = 12.dp), style = MaterialTheme.typography.caption)
            Image(painterResource(seconedIcon), contentDescription = null, modifier = Modifier.size(16.dp))
            Text(secondText, modifier = Modifier.padding(start = 4.dp).weight(1f), style = MaterialTheme.typography.caption)
            // The button is a plain Text on a 15% alpha tint of buttonColor in a pill shape; it
            // has no click handler of its own, so a tap on it reaches the card's onClick.
            Text(
                buttonText,
                modifier = Modifier
                    .background(buttonColor.copy(alpha = 0.15f), RoundedCornerShape(50))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = buttonColor,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * A selectable mode: a radio mark, the mode's title and its details.
 */
@Composable
fun ModeTypeLayout(isSelected: Boolean, title: String, details: String, onClick: () -> Unit) {
    // The row and the radio button call the same onClick, so tapping either one selects the mode;
    // the border turns primary when the mode is selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .border(
                1.dp,
                if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.dividerColor,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primaryTextColor)
            Text(details, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryTextColor)
        }
    }
}

/**
 * A banner image of the given size in dp.
 */
@Composable
fun BannerImageVideoFeeds(imageUrl: String, height: Int, width: Int) {
    // width and height are whole dp, and clip rounds the image to 12.dp corners.
    LoadGlideImage(
        modifier = Modifier
            .size(width = width.dp, height = height.dp)
            .clip(RoundedCornerShape(12.dp)),
        imageModel = { imageUrl }
    )
}

/**
 * A small outlined text field with a label and a placeholder.
 */
@Composable
fun ExposedInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    height: Dp = 56.dp,
    enabledBorder: Boolean = true,
    focusedBorder: Boolean = true,
    edges: Dp = 8.dp
) {
    // text is a local copy keyed on value. Typing updates it at once and reports it to
    // onValueChange, and a new value from the caller resets it.
    var text by remember(value) { mutableStateOf(value) }
    // A false border flag draws that border transparent instead of removing it, so the field keeps
    // the same size.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; onValueChange(it) },
        modifier = modifier.height(height),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
        shape = RoundedCornerShape(edges),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            unfocusedBorderColor = if (enabledBorder) MaterialTheme.colors.dividerColor else Color.Transparent,
            focusedBorderColor = if (focusedBorder) MaterialTheme.colors.primary else Color.Transparent
        )
    )
}

/**
 * A circular spinner in the theme's button colour; the caller's modifier sets its size and
 * position.
 */
@Composable
fun ProgressComponent(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = MaterialTheme.colors.colorButton)
}

/**
 * The questions of one section as a grid of numbered marks, shown while the pallet is open; a
 * click moves to that question.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DrawerPallet(
    showQuestionPallet: MutableState<Boolean>,
    drawerState: DrawerState,
    currentQuestionPosition: MutableState<Int>,
    index: Int,
    section: TestSection,
    changeQuestion: (Int) -> Unit
) {
    // While the pallet is closed nothing is composed, so the grid leaves the tree entirely.
    if (!showQuestionPallet.value) return
    // FlowRow wraps the question marks onto new lines as the width runs out, with 8.dp between
    // them both ways.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(legacyGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The tapped position goes straight to changeQuestion; drawerState and
        // currentQuestionPosition are passed on unchanged.
        DrawerPalletQuestionContent(section, drawerState, currentQuestionPosition) { position ->
            changeQuestion(position)
        }
    }
}

/**
 * The question's level and how the toppers did: a chip per fact.
 */
@Composable
fun SuggestionLayout(level: String, title: String, topperDone: String, time: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Empty facts are dropped: level "Easy", title "Avg", and time and topperDone both empty
        // give the chips "Easy" and "Avg: ". The middle chip always keeps its colon, so the filter
        // never removes it.
        listOf(level, "$title: $time", topperDone).filter { it.isNotEmpty() }.forEach { fact ->
            Text(
                fact,
                modifier = Modifier
                    .background(MaterialTheme.colors.colorFieldBackground, RoundedCornerShape(50))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.primaryTextColor
            )
        }
    }
}

/**
 * A bottom strip fading from transparent into the background, holding a full-width button.
 */
@Composable
fun SmartKeedaGradientBottomLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    buttonText: @Composable () -> Unit
) {
    // The gradient runs from transparent at the top to the background colour at the bottom, so
    // content drawn beneath the strip fades out toward the button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(bottomGradientHeight)
            .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colors.colorBackground))),
        contentAlignment = Alignment.Center
    ) {
        // The button fills the width less legacyGeneralPadding on each side, is buttonHeight tall
        // and is centred in the strip.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = legacyGeneralPadding).height(buttonHeight),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.colorButton)
        ) { buttonText() }
    }
}

/**
 * A banner image of the given width in dp whose height follows the aspect ratio.
 */
@Composable
fun BannerImageVideo(imageUrl: String, aspectRatio: Float, width: Int) {
    // Height is width divided by aspectRatio: width 320 with aspectRatio 1.6f gives a banner
    // 200.dp tall.
    LoadGlideImage(
        modifier = Modifier
            .width(width.dp)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(12.dp)),
        imageModel = { imageUrl }
    )
}

/**
 * Title row of a dialog: the title on the left and a close button that calls onDismissCallback.
 */
@Composable
fun DialogTopBarLayout(
    modifier: Modifier = Modifier,
    title: String,
    onDismissCallback: () -> Unit
) {
    // The end padding is 4.dp against 16.dp at the start, so the close button's larger touch area
    // sits close to the edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the width the close button leaves, which keeps the button
        // at the end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onBackground
        )
        // The close icon is the app's ic_cross drawable, tinted onBackground like the title.
        IconButton(onClick = onDismissCallback) {
            Icon(
                painter = painterResource(id = smk.smartkeeda.R.drawable.ic_cross),
                contentDescription = "Close",
                tint = MaterialTheme.colors.onBackground
            )
        }
    }
}
