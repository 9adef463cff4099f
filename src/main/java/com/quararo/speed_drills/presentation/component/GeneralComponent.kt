/*
 * Reusable Compose widgets for the speed drill screens, mostly thin wrappers that apply the app
 * theme and forward callbacks to the caller. The search bar keeps its own query text, seeded from
 * the caller's `text`, and reports results through `onSearch`, `onClear` and the optional
 * `isSearched` flag. It can also hand a running flag and a step counter to `CountDownTimer`, so
 * that a search fires once that timer finishes. The tab widget binds a `TabRow` and a
 * `HorizontalPager` to one `PagerState`, and the warning row builds on `CustomCheckBox`.
 * `SmallIcon` provides the clear button inside the search field.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorFieldText
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.latoFontFamily
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quizCardGradientColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.searchBarBackgroundColor
import com.quararo.speed_drills.presentation.theme.primaryTabsHeight

/**
 * Forwards everything to `DrillFilledButton`: the icons become its leading and trailing content,
 * and `backgroundColor` becomes its container colour.
 */
@Composable
fun InverseFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    height: Dp = buttonHeight,
    backgroundColor: Color = MaterialTheme.colors.colorButton,
    contentColor: Color = MaterialTheme.colors.colorOnButton,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.roundedCorner,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    DrillFilledButton(
        modifier = modifier,
        text = text,
        leadingContent = leadingIcon,
        trailingContent = trailingIcon,
        height = height,
        containerColor = backgroundColor,
        contentColor = contentColor,
        textStyle = textStyle,
        enabled = enabled,
        shape = shape,
        contentPadding = contentPadding,
        onClick = onClick
    )
}

/**
 * Search field with three ways to search: on every change, after the timer finishes, or on the
 * keyboard search action. Because the default `isActive` is built inside the parameter list, only
 * a state owned by the caller can turn off focus.
 */
@Composable
fun GeneralSearchBar(
    modifier: Modifier = Modifier,
    text: String = "",
    placeholder: String,
    isSearched: MutableState<Boolean>? = null,
    hasTimer: Boolean = false,
    isActive: MutableState<Boolean> = mutableStateOf(true),
    searchOnChange: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    imeAction: ImeAction = ImeAction.Search,
    onClear: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null
) {

    val controller = LocalSoftwareKeyboardController.current
    // Shared with `CountDownTimer`: typing sets the running flag to true and the step back to 1,
    // so each keystroke restarts the wait.
    val isTimerActive = remember { mutableStateOf(false) }
    val timerStep = remember { mutableIntStateOf(1) }
    val focusManager = LocalFocusManager.current
    // The query lives here so the field can change without the caller; the caller's `text` only
    // replaces it through the effect below.
    val searchQueryState = remember { mutableStateOf("") }

    // Keyed on `text`, so the local query is overwritten only when the caller passes a new value,
    // not on every recomposition.
    LaunchedEffect(text) {
        searchQueryState.value = text
    }

    if (hasTimer) {
        // Kept in `remember` with `onSearch` and `isSearched` as keys, so the timer receives the
        // same lambda until one of them changes. An empty query at finish time runs nothing.
        val onTimerFinished = remember(onSearch, isSearched) {
            {
                if (searchQueryState.value.isNotEmpty()) {
                    onSearch?.invoke()
                    isSearched?.value = true
                }
            }
        }
        CountDownTimer(
            isTimerRunning = isTimerActive,
            currentTime = timerStep,
            onFinish = onTimerFinished
        )
    }

    // Once the query becomes empty, whether by typing or by the close icon, `isSearched` is reset
    // to false after recomposition.
    LaunchedEffect(searchQueryState.value) {
        if (searchQueryState.value.isEmpty()) {
            isSearched?.value = false
        }
    }

    TextField(
        value = searchQueryState.value,
        onValueChange = {
            searchQueryState.value = it
            if (onSearch != null && searchOnChange) {
                // Searching on change takes priority; the timer is started only when
                // `searchOnChange` is off or `onSearch` is null. For example, with `hasTimer` true
                // and `searchOnChange` false, typing "a" then "ab" starts the timer and then sets
                // its step back to 1.
                onSearch.invoke()
            } else if (hasTimer) {
                isTimerActive.value = true
                timerStep.intValue = 1
            }
        },
        modifier = modifier,
        readOnly = false,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder,
                color = colorFieldText,
                maxLines = 1,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 14.sp
                ),
            )
        },
        leadingIcon = {
        },
        trailingIcon = {

            if (searchQueryState.value.count() > 0) {
                // Shown only while the query has at least one character.
                SmallIcon(
                    painter = rememberVectorPainter(image = Icons.Default.Close),
                    color = Color.Black,
                    onClick = remember(onClear, searchOnChange, onSearch) {
                        {
                            // Clearing does not touch `isSearched` here; the effect keyed on the
                            // query does that.
                            searchQueryState.value = ""
                            onClear?.invoke()
                            if (searchOnChange) {
                                // In search-on-change mode, the now empty query is searched again
                                // so results follow the field. In timer mode nothing is searched
                                // on clear.
                                onSearch?.invoke()
                            }
                        }
                    }
                )
            }

        },
        keyboardOptions = KeyboardOptions(
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                controller?.hide()
            },
            onSearch = {
                controller?.hide()
                if (searchQueryState.value.isNotEmpty()) {
                    // The keyboard search action hides the keyboard and, as with the timer,
                    // searches only a non-empty query. `onDone` only hides the keyboard.
                    onSearch?.invoke()
                    isSearched?.value = true
                }
            }
        ),
        singleLine = true,
        maxLines = 1,
        shape = MaterialTheme.shapes.roundedCorner,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorFieldText,
            backgroundColor = searchBarBackgroundColor,
            cursorColor = colorFieldText,
            focusedIndicatorColor = Color.Unspecified,
            unfocusedIndicatorColor = Color.Unspecified,
            disabledIndicatorColor = Color.Unspecified,
        )
    )

    // Runs during composition, so focus is cleared on every recomposition while `isActive` is
    // false.
    if (!isActive.value) {
        focusManager.clearFocus()
    }

}

/**
 * Icon inside a fixed 36dp touch target. The padding centres the icon: the default 24dp gives (36
 * − 24) / 2 = 6dp on each side. `size` must stay at or below 36dp, because Compose padding cannot
 * be negative.
 */
@Composable
fun SmallIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 24.dp,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    contentDescription: String? = null,
    onClick: () -> Unit = {}
) {
    val iconSize = 36.dp
    val defaultPadding = (iconSize - size) / 2
    IconButton(
        onClick = { onClick.invoke() },
        modifier = modifier
            .size(iconSize)
            .padding(defaultPadding),
        enabled = enabled
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(size),
            tint = color
        )
    }

}

/**
 * Bordered square that reports taps through `onClick`; the caller owns the selected state and
 * passes it back in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomCheckBox(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    values: PaddingValues = PaddingValues(quarterGeneralPadding),
    color: Color = MaterialTheme.colors.onBackground,
    enabled: Boolean = true,
    size: Dp = 20.dp,
    onClick: () -> Unit
) {

    // A selected box always uses the red theme border, even when disabled. An unselected box uses
    // `color`, at half alpha when disabled.
    val borderColor = if (isSelected) {
        colorThemeRed
    } else {
        if (enabled) {
            color
        } else {
            color.copy(alpha = 0.5f)
        }
    }
    val stroke = BorderStroke(1.dp, borderColor)

    Surface(
        onClick = { onClick() },
        modifier = modifier
            .padding(values)
            .size(size),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        border = stroke,
        elevation = 0.dp
    ) {

        AnimatedVisibility(visible = isSelected, modifier = Modifier.fillMaxSize()) {

        }

    }

}

/**
 * Draws a white ring with a soft white glow around it, sized to `boxSize`.
 */
@Composable
fun GlowingBox(
    modifier: Modifier,
    boxSize: Dp,
    strokeWidth: Dp = 2.dp,
    glowWidth: Float = 30f,
) {
    // Created once because `remember` has no keys, so a later change to `glowWidth` does not
    // change the stroke.
    val paint = remember {
        Paint().apply {
            style = PaintingStyle.Stroke
            this.strokeWidth = glowWidth
        }
    }
    // The Android `Paint` behind the Compose paint. Settings made on it take effect when `paint`
    // is drawn below.
    val frameworkPaint = remember {
        paint.asFrameworkPaint()
    }

    // A fully transparent stroke colour, so only the shadow layer, a blur of radius 10 at
    // half-alpha white with no offset, is visible as the glow.
    frameworkPaint.color = Color.White.copy(0f).toArgb()

    frameworkPaint.setShadowLayer(
        /* radius = */ 10f,
        /* dx = */ 0f,
        /* dy = */ 0f,
        /* shadowColor = */  Color.White.copy(0.5f).toArgb()
    )

    Canvas(
        modifier = modifier
            .size(boxSize)
    ) {
        // Drawn on the underlying canvas with the framework-backed `paint`, because the shadow
        // layer exists only on that paint.
        drawContext.canvas.drawOval(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            paint = paint
        )

        // Drawn after the glow, so the sharp ring sits on top of it.
        drawOval(
            color = Color.White,
            style = Stroke(width = strokeWidth.toPx())
        )
    }

}

/**
 * By default the page count follows `tabTitles.count()`. If a `pagerState` is passed in, its
 * current page must be a valid index into `tabTitles`, because the indicator indexes
 * `tabPositions` by that page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SpeedDrillTab(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    initialPage: Int = 0,
    pagerState: PagerState = rememberPagerState(initialPage = initialPage, pageCount = {
        tabTitles.count()
    }),
    pageSpacing: Dp = 1.dp,
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    // Tab taps launch the page animation in this scope, because `animateScrollToPage` suspends.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier,
    ) {
        // The tab row is drawn over the pager with a higher z-index. Its selected tab and
        // indicator follow `pagerState.currentPage`, so swiping the pager also moves the
        // selection.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(5f)
                .clip(RoundedCornerShape(50))
                .width(300.dp)
                .height(42.dp)
                .background(brush = Brush.horizontalGradient(quizCardGradientColor)),
            backgroundColor = Color.Unspecified,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = primaryTabsHeight,
                    color = colorThemeRed
                )
            },
            divider = {},
            tabs = {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        modifier = Modifier
                            .fillMaxHeight()
                            .zIndex(4f),
                        text = {
                            Text(text = title)
                        }
                    )
                }
            }
        )

        // The 42dp top padding matches the tab row height, so pages start below the tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(top = 42.dp),
            pageSpacing = pageSpacing,
            pageContent = content
        )
    }

}

/**
 * A bold "Note : " label followed by a lighter body at 80% alpha, combined into one annotated
 * `Text`.
 */
@Composable
fun QuizNoteUi() {
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = latoFontFamily,
                ),
            ) {
                append("Note : ")
            }

            withStyle(
                style = SpanStyle(
                    color = primaryTextColor.copy(0.8f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = latoFontFamily,
                ),
            ) {
                append("Some of the features like drill history will not be accessible once you close the result screen.")
            }
        },
        modifier = Modifier
            .padding(horizontal = generalPadding)
    )
}

/**
 * A checkbox and a label in one row, and both use the same `onClick`. A null `checked` is shown as
 * unchecked.
 */
@Composable
fun ShowAgainWaringLayout(
    modifier: Modifier = Modifier,
    checked: Boolean?,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the checkbox is handled by its own `Surface`, and tapping elsewhere in the row
        // is handled by the row's `clickable`; both call the same `onClick`.
        CustomCheckBox(
            isSelected = checked ?: false,
            values = PaddingValues(end = quarterGeneralPadding),
            color = colorThemeRed,
            size = 18.dp,
            onClick = onClick
        )
        Text(
            text = "Do not show this window again",
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
