/*
 * Renders an HTML equation table, held as a jsoup Element, as Android views inside Compose.
 * QuestionTableEquation hosts a GridLayout through AndroidView and fills it with one cell per td.
 * SingleCell builds each cell: an optional inflated root-symbol layout and a thin divider line
 * below the content. CellChildrens walks the cell's child nodes and turns text into TextViews
 * through TextItem, and turns nested tables into inner grids through childTable, which calls
 * SingleCell again. While the user presses or drags the table sideways, onDraged is true; it
 * returns to false 50 ms after the gesture ends.
 */
package smk.smartkeeda.compose.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.ColorMatrixColorFilter
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.delay
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.select.Elements
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.Scrollbar
import smk.smartkeeda.shared.util.Utils

object EquationsView {
    /**
     * Expects data() to return an element whose first child carries the align attribute and whose
     * first grandchild's children are the rows; a missing level throws IndexOutOfBoundsException.
     * data is called twice per composition.
     */
    @Composable
    fun QuestionTableEquation(onDraged: MutableState<Boolean>, data: () -> Element) {
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        // Holds the grid's last measured width in pixels, which the scrollbar receives as its
        // content size.
        val contentWidth = remember { mutableStateOf(0) }
        // Read on every recomposition and captured by the update lambda below.
        val trS = data().TableTr()
        // An absent align attribute gives an empty string, so the table falls back to start
        // alignment.
        val position = data().children()[0].attr("align")
        val alignCenter = position.contains("center")

        // A single flag gates both horizontal scrolling and the scrollbar, so the two always
        // switch together.
        val isOverFlow = remember { mutableStateOf(false) }
        val verticalScrollState = rememberScrollState()

        val interactionSource = verticalScrollState.interactionSource
        // Keyed on the interaction source, so collection runs for as long as the composable stays
        // with the same scroll state. Press and drag start set the flag at once.
        LaunchedEffect(interactionSource) {
            verticalScrollState.interactionSource.interactions.collect {
                when (it) {
                    is PressInteraction.Press -> onDraged.value = true
                    is PressInteraction.Release -> {
                        // The collector suspends here, so onDraged stays true for 50 ms after the
                        // gesture ends before it is cleared.
                        delay(50)
                        onDraged.value = false
                    }
                    is PressInteraction.Cancel -> {
                        delay(50)
                        onDraged.value = false
                    }
                    is DragInteraction.Start -> onDraged.value = true
                    is DragInteraction.Stop -> {
                        delay(50)
                        onDraged.value = false
                    }
                    is DragInteraction.Cancel -> {
                        delay(50)
                        onDraged.value = false
                    }
                }
            }
        }

        val coroutineScope = rememberCoroutineScope()

        // wrapContentSize inside a full-width box places the grid either centered or at the start,
        // depending on alignCenter.
        Box(
            modifier = Modifier
                .padding(top = legacyGeneralPadding)
                .fillMaxWidth()
                .wrapContentSize(if (alignCenter) Alignment.Center else Alignment.CenterStart)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The factory creates an empty GridLayout once. update clears and refills it each
                // time it runs, so running it again never leaves duplicate cells.
                AndroidView(
                    factory = { GridLayout(it) },
                    modifier = Modifier
                        .horizontalScroll(verticalScrollState, isOverFlow.value)
                        .fillMaxWidth()
                        .onSizeChanged {
                            // The width is in pixels and feeds the scrollbar. The overflow test
                            // converts it to dp first.
                            contentWidth.value = it.width
                            // Scrolling and the scrollbar are only enabled when the table is wider than the screen
                            isOverFlow.value = configuration.screenWidthDp.dp - legacyGeneralPadding * 2 <= it.width.toDp().dp
                        },
                    update = { grid ->
                        grid.removeAllViews()

                        val rows = trS.size
                        var columns = 0

                        for (trElement in trS) {
                            // Each child of a row element is treated as a cell, whatever its tag.
                            val tdS = trElement.children()

                            // The column count is the largest spanned width of any row; colspan
                            // values are added in.
                            val spannedWidth = tdS.sumOf { td ->
                                td.attr("colspan").let { span -> if (span.isEmpty()) 1 else span.toInt() }
                            }
                            // Example: a row with one td colspan="2" and one plain td spans 3. If
                            // earlier rows spanned fewer, columns becomes 3.
                            if (spannedWidth > columns) {
                                columns = spannedWidth
                            }

                            for (tdElement in tdS) {
                                val columnSpan = tdElement.attr("colspan")
                                val rowSpan = tdElement.attr("rowspan")

                                // An UNDEFINED start lets GridLayout place cells in order. A
                                // non-numeric colspan makes toInt throw NumberFormatException.
                                val columnSpanr = if (columnSpan.isEmpty()) {
                                    GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL)
                                } else {
                                    GridLayout.spec(
                                        GridLayout.UNDEFINED,
                                        columnSpan.toInt(),
                                        GridLayout.FILL
                                    )
                                }
                                // The row spec follows the same rule as the column spec, taking
                                // its size from rowspan, with 1 when the attribute is absent.
                                val rowSpecR = if (rowSpan.isEmpty()) {
                                    GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL)
                                } else {
                                    GridLayout.spec(
                                        GridLayout.UNDEFINED,
                                        rowSpan.toInt(),
                                        GridLayout.FILL
                                    )
                                }

                                // rowspan is parsed a second time. checkRowSpan gives 0 when it is
                                // absent, and TextItem uses that number to enlarge bracket glyphs.
                                val view = SingleCell(tdElement, grid.context, rowSpan.checkRowSpan())

                                val layoutParams = GridLayout.LayoutParams(rowSpecR, columnSpanr)

                                grid.addView(view, layoutParams)
                            }
                        }
                        grid.columnCount = columns
                        grid.rowCount = rows
                    }
                )
                // The scrollbar only appears once onSizeChanged has reported a width at least as
                // wide as the screen minus both side paddings.
                if (isOverFlow.value) {
                    Scrollbar(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth()
                            .height(5.dp),
                        scroll = verticalScrollState,
                        f = contentWidth.value.toFloat(),
                        context = context
                    )
                }
            }
        }
    }

    /**
     * Returns a vertical LinearLayout: a horizontal content row, then a 3-pixel divider. The
     * classes are checked in the order large_root, root, root3, and the first match wins. In each
     * root case the content goes inside an inflated root_view layout; otherwise it goes straight
     * into the row. Night mode makes the divider and root line white and inverts the root image
     * with Utils.NEGATIVE.
     */
    @SuppressLint("ResourceType")
    fun SingleCell(td: Element, context: Context, checkRowSpan: Int): LinearLayout {
        val divideLL = LinearLayout(context)
        val view = LinearLayout(context)
        val baseLinearLayout = LinearLayout(context)
        baseLinearLayout.orientation = LinearLayout.VERTICAL
        view.orientation = LinearLayout.HORIZONTAL
        // One params object is shared by the base layout and the content row: wrap width, match
        // height, weight 1.
        val tableLayoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f
        )
        // The divider's height is 3 raw pixels, not dp.
        val divideLLlayoutParam =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3)
        baseLinearLayout.layoutParams = tableLayoutParam
        view.layoutParams = tableLayoutParam
        view.setPadding(3, 0, 6, 0)
        divideLL.layoutParams = divideLLlayoutParam
        // This is only the starting value. CellChildrens sets the final visibility after it has
        // also checked the child elements.
        divideLL.visibility = if (td.divide()) View.VISIBLE else View.GONE
        view.gravity = Gravity.CENTER
        baseLinearLayout.gravity = Gravity.CENTER

        // Reads the night bit of uiMode from the passed context's configuration. The same test
        // recurs for every colored view in this object.
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            divideLL.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            divideLL.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        }

        // Unlike the root and root3 branches, this one sets no image resource or visibility, so
        // the inflated layout's defaults apply.
        if (td.islarge_root()) {
            val inflatedLayout = LayoutInflater.from(context).inflate(smk.smartkeeda.ui.R.layout.root_view, null)
            val llini = inflatedLayout.findViewById<LinearLayoutCompat>(smk.smartkeeda.ui.R.id.Line)!!
            val img = inflatedLayout.findViewById<ImageView>(smk.smartkeeda.ui.R.id.img)!!
            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                llini.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
            }
            val viewinflate = inflatedLayout.findViewById<LinearLayout>(R.id.view)!!

            view.addView(inflatedLayout)

            CellChildrens(viewinflate, divideLL, td, context, checkRowSpan)
        } else if (td.isRoot()) {
            val inflatedLayout = LayoutInflater.from(context).inflate(smk.smartkeeda.ui.R.layout.root_view, null)
            /**Root 2 **/
            val view1 = inflatedLayout.findViewById<LinearLayout>(R.id.view)!!
            val img = inflatedLayout.findViewById<ImageView>(smk.smartkeeda.ui.R.id.img)!!
            val llini = inflatedLayout.findViewById<LinearLayoutCompat>(smk.smartkeeda.ui.R.id.Line)!!
            img.visibility = View.VISIBLE
            llini.visibility = View.VISIBLE
            img.setImageResource(R.drawable.root)
            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                llini.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
            }

            view.addView(inflatedLayout)
            CellChildrens(view1, divideLL, td, context, checkRowSpan)
        } else if (td.isCubeRoot()) {
            val inflatedLayout = LayoutInflater.from(context).inflate(smk.smartkeeda.ui.R.layout.root_view, null)
            val view1 = inflatedLayout.findViewById<LinearLayout>(R.id.view)!!
            val img = inflatedLayout.findViewById<ImageView>(smk.smartkeeda.ui.R.id.img)!!
            val llines = inflatedLayout.findViewById<LinearLayoutCompat>(smk.smartkeeda.ui.R.id.Line)!!
            img.visibility = View.VISIBLE
            llines.visibility = View.VISIBLE
            img.setImageResource(R.drawable.cuberoot)
            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                llines.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
            }
            view.addView(inflatedLayout)

            CellChildrens(view1, divideLL, td, context, checkRowSpan)
        } else {
            // A cell with none of the root classes puts its content straight into the horizontal
            // row.
            CellChildrens(view, divideLL, td, context, checkRowSpan)
        }
        // The content is added first, so the divider is drawn below it.
        baseLinearLayout.addView(view)
        baseLinearLayout.addView(divideLL)
        return baseLinearLayout
    }

    /**
     * Visits every child node of td in order, passing its index and the total node count so
     * TextItem can pad only the outer nodes. Text nodes become TextViews. Child table elements
     * become nested grids. Children with class root or root3 get their own inflated root layout.
     * Any other element becomes one TextView rendering its HTML.
     */
    @SuppressLint("ResourceType")
    fun CellChildrens(
        mainLayout: LinearLayout,
        divideLL: LinearLayout,
        td: Element,
        context: Context,
        checkRowSpan: Int
    ) {
        // Starts from the cell's own class. Once any child element has class divide, the flag
        // stays true.
        var divide = td.divide()
        td.childNodes().forEachIndexed { index, it ->
            if (it is TextNode) {
                TextItem(
                    context,
                    it.toString(),
                    mainLayout,
                    index,
                    td.childNodeSize(),
                    checkRowSpan
                )
            } else {
                if (it is Element) {
                    if (!divide) {
                        divide = it.divide()
                    }
                    // A nested table is handed to childTable, which goes through SingleCell and
                    // back here, so tables can nest to any depth.
                    if (it.tagName() == "table") {
                        childTable(context, mainLayout, it)
                    } else {
                        if (it.isRoot() || it.isCubeRoot()) {
                            val lay2 =
                                LayoutInflater.from(context).inflate(smk.smartkeeda.ui.R.layout.root_view, null)
                            val view1 = lay2.findViewById<LinearLayout>(smk.smartkeeda.ui.R.id.view)!!
                            val img = lay2.findViewById<ImageView>(smk.smartkeeda.ui.R.id.img)!!
                            val llim = lay2.findViewById<LinearLayoutCompat>(smk.smartkeeda.ui.R.id.Line)!!
                            img.visibility = View.VISIBLE
                            llim.visibility = View.VISIBLE
                            if (it.hasClass("root")) {
                                img.setImageResource(R.drawable.root)
                            } else if (it.hasClass("root3")) {
                                img.setImageResource(R.drawable.cuberoot)
                            } else {
                                img.visibility = View.GONE
                                llim.visibility = View.GONE
                            }
                            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                                llim.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
                            }

                            // The child's markup is rendered inside the inflated layout's view
                            // container, under the root symbol.
                            TextItem(
                                context,
                                it.removeDiv(),
                                view1,
                                index,
                                td.childNodeSize(),
                                checkRowSpan
                            )

                            mainLayout.addView(lay2)
                        } else {
                            // For a div only its inner HTML is passed, so the wrapper tag is
                            // dropped. Other elements keep their own tag, for HtmlCompat to
                            // interpret.
                            TextItem(
                                context,
                                it.removeDiv(),
                                mainLayout,
                                index,
                                td.childNodeSize(),
                                checkRowSpan
                            )
                        }
                    }
                }
            }
        }
        // The divider is visible when the cell or any of its direct child elements has class
        // divide.
        divideLL.visibility = if (divide) View.VISIBLE else View.GONE
    }

    /**
     * Builds a plain, non-scrolling grid from the element's first child's children, using the same
     * span logic as QuestionTableEquation, and appends it to layout. An element without children
     * throws IndexOutOfBoundsException.
     */
    fun childTable(context: Context, layout: LinearLayout, element: Element) {
        val trs = element.children()[0].children()

        val grid = GridLayout(context)
        var rows: Int = trs.size
        var columns: Int = 0

        for (trElement in trs) {
            val tdS = trElement.children()

            // Sums the colspan values in this row; the widest row sets the column count, as in the
            // top-level table.
            val spannedWidth = tdS.sumOf { td ->
                td.attr("colspan").let { span -> if (span.isEmpty()) 1 else span.toInt() }
            }
            if (spannedWidth > columns) {
                columns = spannedWidth
            }

            for (tdElement in tdS) {
                val columnSpan = tdElement.attr("colspan")
                val rowSpan = tdElement.attr("rowspan")
                Log.e("Sdsadada", "${tdElement.divide()} ${tdElement.tagName()}")
                val columnSpanr = if (columnSpan.isEmpty()) {
                    GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL)
                } else {
                    GridLayout.spec(GridLayout.UNDEFINED, columnSpan.toInt(), GridLayout.FILL)
                }
                val rowSpecR = if (rowSpan.isEmpty()) {
                    GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL)
                } else {
                    GridLayout.spec(GridLayout.UNDEFINED, rowSpan.toInt(), GridLayout.FILL)
                }

                // Each nested cell is built by SingleCell again, which is how deeper nesting
                // recurses.
                val view = SingleCell(tdElement, context, rowSpan.checkRowSpan())

                val layoutParams = GridLayout.LayoutParams(rowSpecR, columnSpanr)

                grid.addView(view, layoutParams)
            }
        }
        grid.columnCount = columns
        grid.rowCount = rows
        layout.addView(grid)
    }

    /**
     * Creates one centered TextView and appends it to layoutCompat. Horizontal padding is 5 pixels
     * only at the outer ends: index 0 of 3 gets left 5 and right 0; a single node of size 1 gets 5
     * on both sides. Vertical padding is 10 pixels.
     */
    @SuppressLint("ResourceType")
    fun TextItem(
        it: Context,
        node: String,
        layoutCompat: LinearLayout,
        index: Int,
        size: Int,
        rowspan: Int
    ) {
        val textView = TextView(it)
        textView.gravity = Gravity.CENTER
        textView.setPadding(
            if (index == 0) 5 else 0,
            10,
            if (size == index + 1) 5 else 0,
            10
        )
        if ((it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            textView.setTextColor(ContextCompat.getColor(it, R.color.white))
        } else {
            textView.setTextColor(ContextCompat.getColor(it, R.color.black))
        }
        textView.setTextAppearance(android.R.style.TextAppearance_Material_Subhead)
        textView.gravity = Gravity.CENTER
        // A lone bracket fills its parent, aligns to the top and drops the vertical padding, so it
        // can stand as tall as the row.
        if (node.isBraket()) {
            textView.gravity = Gravity.TOP
            val trp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            )
            textView.setPadding(5, 0, 5, 0)
            textView.layoutParams = trp
            // A rowspan of 0 means the cell had no rowspan attribute, so the text size is left as
            // it is.
            if (rowspan != 0) {
                val factor = 1
                // rowspan / 2 is integer division. Rowspan 4 doubles the size, and rowspan 1, 2 or 3
                // keeps it unchanged.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * factor * maxOf(1, rowspan / 2))
            }
        }
        // Both text nodes and element markup are parsed as HTML here, so entities and inline tags
        // are rendered.
        textView.text = HtmlCompat.fromHtml(node, HtmlCompat.FROM_HTML_MODE_LEGACY)
        layoutCompat.addView(textView)
    }

    /**
     * getElementsByClass also matches the element itself, so this is true when the element or any
     * descendant has one of the four classes. Each local variable holds the empty result, which is
     * why all four are negated.
     */
    fun Element.isEquation(): Boolean {
        val isDivide: Boolean = getElementsByClass("divide").isEmpty()
        val isroots: Boolean = getElementsByClass("root").isEmpty()
        val isroots3: Boolean = getElementsByClass("root3").isEmpty()
        val islargeroot: Boolean = getElementsByClass("large_root").isEmpty()
        return (!isDivide || !isroots || !isroots3 || !islargeroot)
    }

    /**
     * Only an exact single bracket character matches. Any surrounding whitespace or other text
     * gives false.
     */
    fun String.isBraket(): Boolean {
        return (this == "(" || this == ")") || (this == "{" || this == "}") || (this == "[" || this == "]")
    }

    /**
     * Returns inner HTML for a div and outer HTML for every other tag.
     */
    fun Element.removeDiv(): String {
        return if (tagName() == "div") {
            html()
        } else {
            toString()
        }
    }

    /**
     * Example: "" gives 0 and "3" gives 3. Non-numeric text throws NumberFormatException.
     */
    fun String.checkRowSpan(): Int {
        return if (this.isEmpty()) {
            0
        } else {
            this.toInt()
        }
    }

    /**
     * hasClass checks only this element's own class list, unlike isEquation, which also searches
     * descendants.
     */
    fun Element.isRoot(): Boolean {
        return hasClass("root")
    }

    fun Element.divide(): Boolean {
        return hasClass("divide")
    }

    fun Element.isCubeRoot(): Boolean {
        return hasClass("root3")
    }

    fun Element.islarge_root(): Boolean {
        return hasClass("large_root")
    }

    /**
     * True when this element or any descendant is a small tag.
     */
    fun Element.isSmall(): Boolean {
        return getElementsByTag("small").isNotEmpty()
    }

    /**
     * Returns the children of the first child's first child. Either level missing throws
     * IndexOutOfBoundsException.
     */
    fun Element.TableTr(): Elements {
        return children()[0].children()[0].children()
    }

    /**
     * True only when the first child's border attribute is exactly "0". An absent attribute reads
     * as "" and gives false.
     */
    fun Element.boder(): Boolean {
        return children()[0].attr("border") == "0"
    }

    /**
     * Uses the system display density and truncates. Example: 10 at density 2.75 gives 27.
     */
    fun Int.toPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * The reverse conversion, also truncated. Example: 1000 pixels at density 2.75 gives 363.
     */
    fun Int.toDp(): Int {
        return (this / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Returns -1 for a dimension that is not found. Attribute values count only when they contain
     * "px": "120px" gives 120, and "120" stays -1. The style entries are read afterwards and
     * override the attributes. Example: style "width: 80px; height:40px" gives (80, 40). A decimal
     * such as "12.5px" makes toInt throw NumberFormatException.
     */
    fun Elements.getImageSize(): IntSize {
        var width = -1
        var height = -1
        // Elements.attr takes the value from the first matched element that has the attribute.
        if (hasAttr("width")) {
            val widthAttr = attr("width")
            if (widthAttr.contains("px")) {
                width = widthAttr.trim().replace("px", "").toInt()
            }
        }
        if (hasAttr("height")) {
            val heightAttr = attr("height")
            if (heightAttr.contains("px")) {
                height = heightAttr.trim().replace("px", "").toInt()
            }
        }
        // Entries are split on ";" and then on ":". Names are trimmed, so spaces after a semicolon
        // still match.
        @SuppressLint("DefaultLocale") val style = attr("style")
        val listS = style.split(";")
        for (s in listS) {
            val nameAndValue = s.split(":")
            // A style entry with no colon and a non-empty name, such as "width", makes nameAndValue[1]
            // throw. Empty entries from a trailing ";" are skipped because the name check fails
            // first.
            if (nameAndValue[0].trim() == "width" && nameAndValue[1].contains("px") && nameAndValue[1].replace(" ", "")
                    .trim() != "px"
            ) {
                // The value is trimmed before "px" is removed, so " 80px" gives 80.
                width = nameAndValue[1].trim().replace("px", "").toInt()
            }
            if (nameAndValue[0].trim() == "height" && nameAndValue[1].contains("px") && nameAndValue[1].replace(" ", "")
                    .trim() != "px"
            ) {
                height = nameAndValue[1].trim().replace("px", "").toInt()
            }
        }
        return IntSize(width, height)
    }

}
