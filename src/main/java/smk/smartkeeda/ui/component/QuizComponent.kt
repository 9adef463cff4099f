/*
 * Renders one HTML quiz fragment in Compose, picking an image, a table or styled text from its
 * content. SetData parses the string with Jsoup and checks the first table, then the first image,
 * then non-empty text, handing off to QuestionImageView, QuestionTable, the EquationsView table or
 * QuestionTextView. Images and wide tables scroll horizontally and report drags through the
 * caller's onDrag state, so a parent can react while the user drags. Each scrollable view keeps a
 * canScroll flag and a measured content width, which Scrollbar turns into a thumb whose length and
 * position follow the visible part of the content.
 */
package smk.smartkeeda.ui.component

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.scrollBarColor
import smk.smartkeeda.ui.util.correctUrl
import smk.smartkeeda.compose.util.HtmlTagHandler

/**
 * Chooses a renderer for the HTML that data() returns: a table wins over a loose image, and text
 * is used only when neither exists.
 */
@Composable
fun SetData(
    data: () -> String,
    plain: Boolean,
    onDrag: MutableState<Boolean> = mutableStateOf(false),
    clickable: Boolean = false,
    level: Int = 1,
    textAppearance: Int = android.R.style.TextAppearance_Material_Subhead,
    type: HtmlQuizType = HtmlQuizType.General
) {
    val isLight = MaterialTheme.colors.isLight

    // The lambda is called and the HTML reparsed on every recomposition; the result is the body
    // element, not the whole document.
    val jsoup =
        Jsoup.parse(data()).body()

    val image =
        jsoup.select("img").first()

    // Only the first table is looked at; any later tables in the fragment are ignored.
    val tables = jsoup.select("table").first()

    if (tables != null) {
        // Jsoup's Elements.attr returns the src of the first matched img that has one, or an empty
        // string, so a table with images uses only its first image.
        val img =
            tables.getElementsByTag("img")
        val text = img.attr("src")
        // A table holding an image is shown as that image; only image-free tables reach the
        // equation or grid renderers.
        if (!text.isNullOrEmpty()) {
            QuestionImageView(
                image = { img.attr("src").trim() },
                onDraged = onDrag,
                plain = plain,
                imageSize = EquationsView.run { img.getImageSize() },
                align = tables.attr("align").trim(),
                quizType = type
            )
        } else {
            // EquationsView.isEquation decides between the equation renderer and the plain
            // GridLayout table.
            if (EquationsView.run { jsoup.isEquation() }) {
                EquationsView.QuestionTableEquation(onDrag, { jsoup })
            } else {
                QuestionTable(onDrag, { jsoup })
            }
        }
    } else if (image != null) {
        // getElementsByTag includes the element itself, so this selection holds at least the image
        // found above.
        val img =
            image.getElementsByTag("img")
        val text = img.attr("src")
        // An img without a src renders nothing at all, and the text branch is not tried.
        if (!text.isNullOrEmpty()) {
            QuestionImageView(
                image = { img.attr("src").trim() },
                onDraged = onDrag,
                plain = plain,
                imageSize = EquationsView.run { img.getImageSize() },
                align = img.attr("align").trim(),
                quizType = type
            )
        }
    } else if (jsoup.text() != "") {
        // Reached only when there is no table or img and the body's normalized text is non-empty,
        // so whitespace-only input renders nothing.
        QuestionTextView(
            { jsoup },
            plain,
            clickable,
            type,
            textAppearance
        )
    }
}

/**
 * Shows HTML in a platform TextView; the update block reapplies padding, colours and text each
 * time it runs.
 */
@Composable
fun QuestionTextView(
    text: () -> Element,
    plain: Boolean,
    clickable: Boolean = false,
    quizType: HtmlQuizType,
    textAppearance: Int
) {
    val context = LocalContext.current
    val isLight = MaterialTheme.colors.isLight
    AndroidView(
        factory = {
            TextView(it)
        },
        update = {
            it.apply {
                // Padding is in pixels: 1 above and 5 below the text.
                setPadding(0, 1, 0, 5)
                setTextAppearance(textAppearance)
                // Clickable mode makes anchors tappable by installing LinkMovementMethod.
                if (clickable) {
                    this.apply {
                        isClickable = true
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                // In plain mode the text colour from the text appearance is kept; otherwise grey
                // is chosen to suit the theme.
                if (!plain) {
                    if (isLight) {
                        it.setTextColor(android.graphics.Color.DKGRAY)
                    } else {
                        it.setTextColor(android.graphics.Color.LTGRAY)
                    }
                }

                val color = if (isLight) {
                    "#000000"
                } else {
                    "#ffffff"
                }

                // Bold runs are wrapped in a font tag so they stand out from the grey body text,
                // e.g. in light theme "<b>x</b>" becomes "<font
                // color=\"#000000\"><b>x</b></font>"; only the exact "<b>" tag matches, not one
                // with attributes.
                val updated = text().html().replace("<b>", "<font color=\"" + color + "\"><b>")
                    .replace("</b>", "</b></font>")

                setText(
                    HtmlCompat.fromHtml(
                        updated.trim(),
                        if (quizType != HtmlQuizType.SmartRead) {
                            // With these flags paragraphs and divs are separated by one line
                            // break; SmartRead keeps the default blank line between paragraphs.
                            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                        } else {
                            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                        },
                        null,
                        HtmlTagHandler()
                    ).trim(),
                    TextView.BufferType.SPANNABLE
                )

            }
        },
        modifier = Modifier
            .padding(top = if (!plain) halfGeneralPadding else 0.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    )
}

/**
 * Loads a remote image with Glide and lets QuestionImageContent lay it out, adding a scrollbar
 * when that content reports it can scroll.
 */
@Composable
fun QuestionImageView(
    image: () -> String,
    plain: Boolean,
    onDraged: MutableState<Boolean>,
    align: String = "left",
    imageSize: IntSize,
    quizType: HtmlQuizType
) {
    val context = LocalContext.current
    // Keyed by the raw src, so the corrected URL is recomputed only when the src string changes.
    val imageUrl = remember(image()) { mutableStateOf(image().correctUrl()) }
    // Passed to QuestionImageContent and read back here as the content width for the scrollbar.
    val imageWidth = remember { mutableIntStateOf(0) }
    val configuration = LocalConfiguration.current
    val canScroll = remember { mutableStateOf(false) }
    val scroll = rememberScrollState()
    val interactionState by scroll.interactionSource.collectIsDraggedAsState()

    // Relaunches each time the dragged state flips and forwards it only while the image can
    // scroll, so a fixed image never marks onDraged.
    LaunchedEffect(interactionState) {
        if (canScroll.value) {
            onDraged.value = interactionState
        }
    }

    // Any align value other than the three listed, including an empty one, falls back to start
    // alignment.
    val alignment = when (align) {
        "left" -> Alignment.CenterStart
        "center" -> Alignment.Center
        "right" -> Alignment.CenterEnd
        else -> Alignment.CenterStart
    }
    val size = ImageOptions(requestSize = imageSize)

    // Plain mode drops the top padding; both variants span the full width.
    val modifier = if (plain) {
        Modifier.fillMaxWidth()
    } else {
        Modifier
            .padding(top = halfGeneralPadding)
            .fillMaxWidth()
    }
    Box(modifier = modifier, contentAlignment = alignment) {
        Column {

            // Only the success slot is supplied, so this code shows nothing while loading or after
            // a failure.
            GlideImage(
                imageModel = {
                    imageUrl.value
                },
                requestBuilder = {
                    Glide.with(LocalContext.current).asDrawable()
                },
                imageOptions = size,
                success = { state, _ ->
                    with(QuestionImageContent(scroll, plain, canScroll, onDraged, image, configuration, quizType, imageWidth)) { Content(state) }
                }
            )
            // The scrollbar appears only after QuestionImageContent has set canScroll to true.
            if (canScroll.value) {
                Scrollbar(
                    modifier = Modifier
                        .padding(top = generalPadding)
                        .padding(horizontal = halfGeneralPadding)
                        .fillMaxWidth()
                        .height(10.dp),
                    scroll = scroll,
                    f = imageWidth.intValue.toFloat(),
                    context = context
                )
            }
        }
    }
}

/**
 * Draws an HTML table as a GridLayout of bordered text cells, scrolling horizontally once it is
 * wider than the screen.
 */
@Composable
fun QuestionTable(onDrag: MutableState<Boolean>, data: () -> Element) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val isLight = MaterialTheme.colors.isLight


    // Expects the body's first child to be the table and its first child to be the row container
    // (Jsoup inserts tbody around bare rows); get(0) throws if either is missing.
    val tableData =
        remember(data()) { mutableStateOf(data().children().get(0).children().get(0).children()) }
    val canScroll = remember { mutableStateOf(false) }
    val width = remember { mutableIntStateOf(0) }
    // Only an exact border="0" makes the table borderless, which removes the cell margins below.
    val tableBorderless =
        remember(data()) { mutableStateOf(data().children().get(0).attr("border") == "0") }
    // Any align value containing "center" centres the table; all others align it to the start.
    val alignment =
        remember(data()) { mutableStateOf(data().children().get(0).attr("align").contains("center")) }
    val scroll = rememberScrollState()

    // Collects drag interactions for as long as the table is composed: onDrag turns true on start
    // and false on stop or cancel.
    LaunchedEffect(scroll.interactionSource) {
        scroll.interactionSource.interactions.collect {
            when (it) {
                is DragInteraction.Start -> {
                    onDrag.value = true
                }

                is DragInteraction.Stop -> {
                    onDrag.value = false
                }

                is DragInteraction.Cancel -> {
                    onDrag.value = false
                }
            }
        }
    }
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .padding(top = halfGeneralPadding)
            .fillMaxWidth()
            .wrapContentSize(if (alignment.value) Alignment.Center else Alignment.CenterStart),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // The update block removes and rebuilds every cell each time it runs, so no views from
            // an earlier pass remain.
            AndroidView(
                factory = {
                    GridLayout(it)
                }, update = { v ->
                    v.removeAllViews()
                    val rows = tableData.value.size
                    var columns = 0
                    tableData.value.forEachIndexed { r, row ->
                        row.children().forEach { column ->
                            val colspan = column.attr("colspan")
                            val rowspan = column.attr("rowspan")

                            // Int.MIN_VALUE is GridLayout's undefined start, so cells are placed
                            // automatically; colspan="2" gives a span of two columns, and a
                            // non-numeric value throws NumberFormatException.
                            val columnSpec = if (colspan.isEmpty()) {
                                GridLayout.spec(Int.MIN_VALUE, 1, GridLayout.FILL)
                            } else {
                                GridLayout.spec(Int.MIN_VALUE, colspan.toInt(), GridLayout.FILL)
                            }
                            val rowSpec = if (rowspan.isEmpty()) {
                                GridLayout.spec(Int.MIN_VALUE, 1, GridLayout.FILL)
                            } else {
                                GridLayout.spec(Int.MIN_VALUE, rowspan.toInt(), GridLayout.FILL)
                            }
                            val cardView = TextView(v.context)
                            // -1 is MATCH_PARENT for width and height, so the cell text fills its
                            // wrapper.
                            val params = LinearLayout.LayoutParams(-1, -1)
                            cardView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            // The 1px margin lets the onBackground colour set on the grid show
                            // between the white or black cells as grid lines.
                            params.setMargins(
                                if (!tableBorderless.value) 1 else 0,
                                if (!tableBorderless.value) 1 else 0,
                                if (!tableBorderless.value) 1 else 0,
                                if (!tableBorderless.value) 1 else 0
                            )
                            cardView.layoutParams = params
                            cardView.setPadding(10, 10, 10, 10)
                            cardView.setBackgroundColor(
                                ContextCompat.getColor(
                                    v.context,
                                    if (isLight) R.color.white else R.color.black
                                )
                            )
                            cardView.setTextAppearance(android.R.style.TextAppearance_Material_Body2)
                            cardView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            // maxWidth is in pixels, so long cell text wraps instead of widening
                            // its column without limit.
                            cardView.maxWidth = 300
                            // Cells whose whole text is a check mark are coloured green and those
                            // that are a cross red; all other cells keep the text appearance
                            // colour.
                            if (column.text() == "✓") {
                                cardView.setTextColor(
                                    ContextCompat.getColor(
                                        v.context, R.color.colorMainButtonGreen
                                    )
                                )
                            } else if (column.text() == "×") {
                                cardView.setTextColor(
                                    ContextCompat.getColor(
                                        v.context, R.color.colorThemeRed
                                    )
                                )
                            }
                            cardView.text = HtmlCompat.fromHtml(
                                column.html(),
                                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                            )
                            val gridParam = GridLayout.LayoutParams(rowSpec, columnSpec)
                            val layout = LinearLayout(v.context)
                            layout.addView(cardView)
                            // Each cell sits in its own LinearLayout so the LinearLayout margins
                            // above take effect.
                            v.addView(layout, gridParam)
                        }
                        // The column count is the largest number of cells in any row; spans are
                        // not added, so rows of 3 and 2 cells give 3 columns.
                        if (row.children().size > columns) {
                            columns = row.children().size
                        }
                    }
                    v.columnCount = columns
                    v.rowCount = rows
                }, modifier = Modifier
                    .horizontalScroll(scroll, enabled = canScroll.value)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.onBackground)
                    .onSizeChanged {
                        // Measured width in pixels, later used by Scrollbar as the content length.
                        width.intValue = it.width

                        // Scrolling is enabled once the table's width in dp reaches the screen
                        // width minus two paddings; with a 360dp screen and 16dp padding, a table
                        // 328dp or wider scrolls.
                        canScroll.value =
                            configuration.screenWidthDp.dp - (generalPadding * 2) <= EquationsView.run { (it.width).toDp() }.dp
                    }
                )
            if (canScroll.value) {
                Scrollbar(
                    modifier = Modifier
                        .padding(top = generalPadding)
                        .padding(horizontal = halfGeneralPadding)
                        .fillMaxWidth()
                        .height(10.dp),
                    scroll = scroll,
                    f = width.intValue.toFloat(),
                    context = context
                )
            }

        }
    }
}

/**
 * Reserves a bar-sized space and draws the thumb behind it, so the thumb is redrawn in the draw
 * phase as the scroll value changes.
 */
@Composable
fun Scrollbar(
    modifier: Modifier = Modifier,
    scroll : ScrollState,
    f : Float,
    context: Context
) {
    // Holds the bar width written during the last draw.
    val canvas = remember { mutableStateOf(0f) }
   val color = MaterialTheme.colors.scrollBarColor
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()

    Spacer(
        modifier
            .padding(0.dp)
            .drawBehind {
                // f is the content width in pixels; zero draws nothing.
                drawContent(this,f,scroll,color,canvas)
            }
    )
}

// Draws the thumb along the horizontal centre line, scaled from the content width to the bar width
private fun drawContent(
    scope: DrawScope,
    f: Float,
    state: ScrollState,
    color: Color,
    canvas: MutableState<Float>
) {
    // A zero content width would divide by zero below, so nothing is drawn until a width is known.
    if (f == 0f) return
    canvas.value = scope.size.width
    // Content width minus the maximum scroll is the viewport width.
    val diffrence = (f - state.maxValue)
    // Bar width as a percentage of content width; each use multiplies it by 0.01 to get back to a
    // ratio.
    val bluredBlit = (canvas.value / f) * 100
    // Example: content 1000px, maxValue 600 (viewport 400), bar 200px gives a ratio of 0.2; at
    // scroll 300 the thumb runs from 60 to 60 + 200 × 0.4 = 140, and at scroll 600 it ends at 200,
    // the bar's end.
    val startValue = state.value.toFloat() * (bluredBlit * 0.01f)
    val endValue = state.value.toFloat() * (bluredBlit * 0.01f) +
            canvas.value * (((diffrence / f) * 100) * 0.01f)


    val start = Offset(startValue, scope.size.height / 2)
    val end = Offset(endValue, scope.size.height / 2)

    // Stroke width equals the bar height, and the square cap extends each end by half that width.
    scope.drawLine(
        color ,
        start, end, scope.size.height, StrokeCap.Square
    )
}
