/*
 * Turns HTML equation tables, parsed with jsoup, into Android view trees shown inside Compose.
 * QuestionTableEquation takes the row elements of the given element and fills a GridLayout in an
 * AndroidView with one SingleCell per cell. SingleCell builds the cell's layout and hands the
 * cell's child nodes to CellChildrens, which adds TextItem text views and, for a nested table,
 * calls childTable; childTable builds another grid of SingleCell cells, so nested tables recurse.
 * Class names on elements (divide, root, root3, large_root) switch on divider lines and root-sign
 * images. The remaining extensions are small helpers for classes, sizes and units.
 */
package smk.smartkeeda.ui.component

import android.content.Context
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
import androidx.compose.runtime.mutableIntStateOf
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
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

object EquationsView {

    @Composable
    fun QuestionTableEquation(onDraged: MutableState<Boolean>, data: () -> Element) {
        val configuration = LocalConfiguration.current
        val tablewidth = remember { mutableIntStateOf(0) }
        val context = LocalContext.current
        // Rows are the children of data()'s first child's first child. If data() lacks that
        // nesting, get(0) throws IndexOutOfBoundsException.
        val elemet = data().TableTr()
        val center = data().children().get(0).attr("align")
            .contains("center")
        val showhorizontalscroolbar = remember { mutableStateOf(false) }
        val scrollstate = rememberScrollState()
        // Keyed on the interaction source, so collection restarts only when the scroll state
        // changes. A press or drag start sets onDraged to true, and a release, cancel or stop sets
        // it to false after 50 ms. Because collect handles one interaction at a time, that delay
        // also holds back the next interaction.
        LaunchedEffect(scrollstate.interactionSource) {
            scrollstate.interactionSource.interactions.collect {
                when (it) {
                    is PressInteraction.Press -> {
                        onDraged.value = true
                    }

                    is PressInteraction.Release -> {
                        delay(50)
                        onDraged.value = false
                    }

                    is PressInteraction.Cancel -> {
                        delay(50)
                        onDraged.value = false
                    }

                    is DragInteraction.Start -> {
                        onDraged.value = true
                    }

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
        val scope = rememberCoroutineScope()
        Box(
            Modifier
                .padding(top = halfGeneralPadding)
                .fillMaxWidth()
                .wrapContentSize(if (center) Alignment.Center else Alignment.CenterStart)) {
            Column {
                // The GridLayout is created once by factory. Each run of update first clears it
                // with removeAllViews, so cells from an earlier run never pile up.
                AndroidView(
                    factory = { GridLayout(it) },
                    modifier = Modifier
                        .horizontalScroll(scrollstate, showhorizontalscroolbar.value)
                        .fillMaxWidth()
                        .onSizeChanged {
                            // tablewidth feeds the scrollbar. The bar shows once the measured
                            // width, turned into dp with this object's Int.toDp, reaches the
                            // screen width minus two generalPadding. For example, on a 360 dp
                            // screen with a generalPadding of 16 dp the bar appears from 328 dp.
                            tablewidth.intValue = it.width
                            showhorizontalscroolbar.value =
                                (configuration.screenWidthDp.dp - generalPadding * 2) <= it.width.toDp().dp
                        },
                    update = {
                        it.removeAllViews()
                        var colum = 0
                        val row = elemet.size
                        elemet.forEach { tr ->
                            val co = tr.children().size
                            // colum ends as the element count of the widest row, with spans not
                            // counted. The outer row is the number of rows. Both are set on the
                            // grid only after every cell has been added.
                            if (co > colum) colum = co
                            tr.children().forEach { Tchild ->
                                val rowspan = Tchild.attr("colspan")
                                // The names are crossed: rowspan holds the colspan attribute and
                                // colspan holds the rowspan attribute. Since col, built from the
                                // rowspan attribute, is later passed as the row spec, the grid
                                // still spans rows by rowspan and columns by colspan. An empty
                                // attribute means a span of 1, and non-numeric text makes toInt
                                // throw.
                                val colspan = Tchild.attr("rowspan")
                                val row = if (rowspan.isEmpty()) {
                                    GridLayout.spec(
                                        GridLayout.UNDEFINED, 1, GridLayout.FILL
                                    )
                                } else {
                                    GridLayout.spec(
                                        GridLayout.UNDEFINED, rowspan.toInt(), GridLayout.FILL
                                    )
                                }
                                val col = if (colspan.isEmpty()) {
                                    GridLayout.spec(
                                        GridLayout.UNDEFINED, 1, GridLayout.FILL
                                    )
                                } else {
                                    GridLayout.spec(
                                        GridLayout.UNDEFINED,
                                        colspan.toInt(),
                                        GridLayout.FILL
                                    )
                                }
                                // The rowspan attribute value, or 0 when it is absent, goes to
                                // SingleCell and is used there to scale bracket text.
                                val cell = SingleCell(
                                    Tchild,
                                    it.context,
                                    colspan.checkRowSpan(),
                                )
                                // GridLayout.LayoutParams takes the row spec first, so col serves
                                // as the row spec here.
                                val layout = GridLayout.LayoutParams(col, row)
                                it.addView(cell, layout)
                            }
                        }
                        it.columnCount = colum
                        it.rowCount = row
                    })
                // The custom scrollbar appears only after onSizeChanged has found the grid too
                // wide for the screen.
                if (showhorizontalscroolbar.value) Scrollbar(
                    Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .height(5.dp), scrollstate, tablewidth.intValue.toFloat(), context
                )
            }
        }
    }

    /**
     * Builds a vertical cell: a horizontal content row above a 3 px white divider line. Cells with
     * the large_root, root or root3 class wrap their content in the inflated root_view; its inner
     * view layout receives the content, next to a white line and an image filtered through
     * Utils.NEGATIVE. Other cells put their content straight into the row. checkRowSpan is passed
     * on unchanged and only sizes bracket text.
     */
    fun SingleCell(
        td: Element, context: Context, checkRowSpan: Int
    ): LinearLayout {
        val mainLayout: LinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        val compatchild = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        val divideLL = LinearLayout(context)
        // A single params object (wrap width, match height, weight 1) is set on both the cell and
        // its content row.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f
        )
        val dividelayouparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 3
        )
        mainLayout.layoutParams = params
        compatchild.layoutParams = params
        compatchild.setPadding(3, 0, 6, 0)
        divideLL.layoutParams = dividelayouparams
        //0 = View.VISIBLE 8 = View.GONE
        divideLL.visibility = if (td.divide()) View.VISIBLE else View.GONE
        compatchild.gravity = Gravity.CENTER
        mainLayout.gravity = Gravity.CENTER

        divideLL.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // The three class checks are tried in this order and only one branch runs, so a cell with
        // both root and root3 gets the square-root image. The large_root branch leaves the image
        // source and visibility as root_view defines them.
        if (td.islarge_root()) {
            val rootLayout = LayoutInflater.from(context).inflate(R.layout.root_view, null)
            val linearLayoutCompat = rootLayout.findViewById<LinearLayoutCompat>(R.id.Line)!!
            val img = rootLayout.findViewById<ImageView>(R.id.img)!!
            linearLayoutCompat.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
            val ll = rootLayout.findViewById<LinearLayout>(R.id.view)!!
            compatchild.addView(rootLayout)
            // Cell content goes into the root view's inner layout
            CellChildrens(ll, divideLL, td, context, checkRowSpan)
        } else if (td.isRoot()) {
            val rootLayout = LayoutInflater.from(context).inflate(R.layout.root_view, null)
            val ll = rootLayout.findViewById<LinearLayout>(R.id.view)!!
            val img = rootLayout.findViewById<ImageView>(R.id.img)!!
            val linearLayoutCompat = rootLayout.findViewById<LinearLayoutCompat>(R.id.Line)!!
            img.visibility = View.VISIBLE
            linearLayoutCompat.visibility = View.VISIBLE
            img.setImageResource(R.drawable.root)
            linearLayoutCompat.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
            compatchild.addView(rootLayout)
            // Cell content goes into the root view's inner layout
            CellChildrens(ll, divideLL, td, context, checkRowSpan)
        } else if (td.isCubeRoot()) {
            val rootLayout = LayoutInflater.from(context).inflate(R.layout.root_view, null)
            val ll = rootLayout.findViewById<LinearLayout>(R.id.view)!!
            val img = rootLayout.findViewById<ImageView>(R.id.img)!!
            val linearLayoutCompat = rootLayout.findViewById<LinearLayoutCompat>(R.id.Line)!!
            img.visibility = View.VISIBLE
            linearLayoutCompat.visibility = View.VISIBLE
            img.setImageResource(R.drawable.cuberoot)
            val color = ContextCompat.getColor(context, R.color.white)
            linearLayoutCompat.setBackgroundColor(color)
            img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
            compatchild.addView(rootLayout)
            // Cell content goes into the root view's inner layout
            CellChildrens(ll, divideLL, td, context, checkRowSpan)
        } else {
            // Plain cell: its content goes directly into the horizontal row.
            CellChildrens(compatchild, divideLL, td, context, checkRowSpan)
        }
        // The divider is added after the content, so it is drawn below it.
        mainLayout.addView(compatchild)
        mainLayout.addView(divideLL)
        return mainLayout
    }

    fun CellChildrens(
        mainLayout: LinearLayout, divideLL: LinearLayout, td: Element, context: Context, checkRowSpan: Int
    ) {
        /* Adds every child node of the cell to mainLayout: text, nested tables or root images.
        divideLL is shown when the cell or one of its child elements has the divide class.
         */
        var childadd = if (td.divide()) View.VISIBLE else View.GONE
        // index counts every child node, text nodes included, while the size passed on counts only
        // element children. TextItem uses both values to pad the first and last items.
        td.childNodes().forEachIndexed { index, node ->
            if (node is TextNode) {
                TextItem(
                    context,
                    node.toString(),
                    mainLayout,
                    index,
                    td.children().size,
                    checkRowSpan
                )
            } else if (node is Element) {
                // Only direct element children are checked, and once the divider is visible it
                // stays visible. For example, a cell whose second span has divide shows the line
                // even when its first span does not.
                if (childadd == View.GONE) childadd = if (node.divide()) View.VISIBLE else View.GONE
                // A nested table becomes its own grid inside this layout and recurses through
                // childTable and SingleCell.
                if (node.tagName() == "table") {
                    childTable(context, mainLayout, node)
                } else if (node.isRoot() || node.isCubeRoot()) {
                    // Root image with the element's text inside
                    val rootLayout = LayoutInflater.from(context).inflate(R.layout.root_view, null)
                    val child = rootLayout.findViewById<LinearLayout>(R.id.view)!!
                    val img = rootLayout.findViewById<ImageView>(R.id.img)!!
                    val compt = rootLayout.findViewById<LinearLayoutCompat>(R.id.Line)!!
                    img.visibility = View.VISIBLE
                    compt.visibility = View.VISIBLE
                    when {
                        node.hasClass("root") -> {
                            img.setImageResource(R.drawable.root)
                        }

                        node.hasClass("root3") -> {
                            img.setImageResource(R.drawable.cuberoot)
                        }

                        else -> {
                            img.visibility = View.GONE
                            compt.visibility = View.GONE
                        }
                    }
                    compt.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    img.colorFilter = ColorMatrixColorFilter(Utils.NEGATIVE)
                    // removeDiv keeps only the inner HTML of a div but the whole tag of any other
                    // element, so tags such as sup still reach HtmlCompat.
                    val text = node.removeDiv()
                    TextItem(context, text, child, index, td.children().size, checkRowSpan)
                    mainLayout.addView(rootLayout)
                } else {
                    val text = node.removeDiv()
                    TextItem(context, text, mainLayout, index, td.children().size, checkRowSpan)
                }
            }
        }
        // Replaces the visibility that SingleCell set from the cell's own class with the combined
        // result for the cell and its children.
        divideLL.visibility = childadd
    }

    /**
     * Builds a GridLayout for a nested table element, takes the rows from its first child's
     * children, and adds the grid to layout. Spans and the column and row counts follow the same
     * rules as the top-level grid, including the crossed names, which cancel out through the
     * LayoutParams argument order.
     */
    fun childTable(context: Context, layout: LinearLayout, element: Element) {
        val elment = element.children().get(0).children()
        val grid = GridLayout(context)
        var column = 0
        val rowc = elment.size
        elment.forEach {   //Row
            val co = it.children().size
            if (co > column) column = co
            it.children().forEach { Tchild ->
                val rowspan = Tchild.attr("colspan")
                val colspan = Tchild.attr("rowspan")
                Log.e("Sdsadada", Tchild.divide().toString() + " " + Tchild.tagName())
                val row = if (rowspan.isEmpty()) {
                    GridLayout.spec(
                        GridLayout.UNDEFINED, 1, GridLayout.FILL
                    )
                } else {
                    GridLayout.spec(
                        GridLayout.UNDEFINED, rowspan.toInt(), GridLayout.FILL
                    )
                }
                val col = if (colspan.isEmpty()) {
                    GridLayout.spec(
                        GridLayout.UNDEFINED, 1, GridLayout.FILL
                    )
                } else {
                    GridLayout.spec(
                        GridLayout.UNDEFINED, colspan.toInt(), GridLayout.FILL
                    )
                }
                val layoutParams = GridLayout.LayoutParams(col, row)
                val cell = SingleCell(Tchild, context, colspan.checkRowSpan())
                grid.addView(cell, layoutParams)
            }
        }
        grid.columnCount = column
        grid.rowCount = rowc
        layout.addView(grid)
    }

    /**
     * Adds one white, centered TextView in Subhead style, showing node parsed as legacy HTML.
     * Padding is 10 px at top and bottom. It adds 5 px on the left for the first item (index 0)
     * and 5 px on the right when index + 1 equals size.
     */
    fun TextItem(
        it: Context,
        node: String,
        layoutCompat: LinearLayout,
        index: Int,
        size: Int,
        rowspan: Int
    ) {
        val textview = TextView(it)
        textview.gravity = Gravity.CENTER
        val is_braket = node.isBraket()
        textview.setPadding(
            if (index == 0) 5 else 0, 10, if (size == index + 1) 5 else 0, 10
        )
        textview.setTextAppearance(android.R.style.TextAppearance_Material_Subhead)
        textview.setTextColor(ContextCompat.getColor(it, R.color.white))
        textview.gravity = Gravity.CENTER
        // A lone bracket is stretched to fill its parent and aligned to the top. With a nonzero
        // rowspan, its text size is multiplied by rowspan / 2 in integer math, with a minimum
        // factor of 1. A rowspan of 4 or 5 doubles the size, while 1 to 3 keeps it.
        if (is_braket) {
            textview.gravity = Gravity.TOP
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            )
            textview.setPadding(5, 0, 5, 0)
            textview.layoutParams = params
            if (rowspan != 0){
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textview.textSize * 1* maxOf(1, rowspan /2))
            }
        }
        textview.text = HtmlCompat.fromHtml(node, HtmlCompat.FROM_HTML_MODE_LEGACY)
        layoutCompat.addView(textview)
    }

    /**
     * getElementsByClass searches the element itself and all its descendants. Any nested divide,
     * root, root3 or large_root class therefore marks the whole element.
     */
    fun Element.isEquation(): Boolean {
        return getElementsByClass("divide").isNotEmpty() || getElementsByClass("root").isNotEmpty()
                || getElementsByClass("root3").isNotEmpty() || getElementsByClass("large_root")
            .isNotEmpty()
    }

    /**
     * Matches only a string that is exactly one bracket character; surrounding whitespace makes it
     * false.
     */
    fun String.isBraket(): Boolean {
        return this == "(" || this == ")" || this == "{" || this == "}" || this == "[" || this == "]"
    }


    /**
     * html() gives a div's inner HTML only, while toString() gives the full outer HTML of any
     * other element.
     */
    fun Element.removeDiv(): String {
        return if (tagName() == "div") html() else toString()
    }

    /**
     * An empty string means no span and gives 0. Any other text must parse as an Int, or toInt
     * throws.
     */
    fun String.checkRowSpan(): Int {
        return if (isEmpty()) 0 else toInt()
    }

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
     * True when the element itself or any of its descendants is a small tag.
     */
    fun Element.isSmall(): Boolean {
        return getElementsByTag("small").isNotEmpty()
    }

    /**
     * Walks two first-child levels down and returns the elements at the third level; an empty
     * level makes get(0) throw.
     */
    fun Element.TableTr(): Elements {
        return children().get(0).children().get(0).children()
    }

    /**
     * True only when the first child's border attribute is exactly "0". A missing attribute reads
     * as an empty string and gives false.
     */
    fun Element.boder(): Boolean {
        return children().get(0).attr("border") == "0"
    }

    /**
     * Uses the system display density rather than a context's, and truncates the result. At
     * density 2.75, 100 becomes 275.
     */
    fun Int.toPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Truncates as well. At density 2.75, 100 px gives 36 because 36.36 is cut down.
     */
    fun Int.toDp(): Int {
        return (this / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * -1 means the size is not given in px. hasAttr checks every element, while attr returns the
     * value from the first element that has the attribute. Attributes are read first and inline
     * style entries override them: width="120px" with style "width: 80px" gives 80, and
     * width="50%" on its own stays -1.
     */
    fun Elements.getImageSize(): IntSize {
        var height = -1
        var width = -1
        if (hasAttr("width")) {
            val w = attr("width")
            if (w.contains("px")) {
                width = w.trim().replace("px", "").trim().toInt()
            }
        }
        if (hasAttr("height")) {
            val h = attr("height")
            if (h.contains("px")) {
                height = h.trim().replace("px", "").trim().toInt()
            }
        }
        // A segment without a colon, such as the empty one after a trailing semicolon, fails the
        // name test, so res[1] is never read. A bare width or height with no colon would make
        // res[1] throw, and a value such as 12.5px makes toInt throw.
        attr("style").split(";").forEach {
            val res = it.split(":")
            if (res[0].trim() == "width" && res[1].contains("px") && res[1].replace(
                    " ", ""
                ).trim() != "px"
            ) {
                width = res[1].trim().replace("px", "").toInt()
            }
            if (res[0].trim() == "height" && res[1].contains("px") && res[1].replace(
                    " ", ""
                ).trim() != "px"
            ) {
                height = res[1].trim().replace("px", "").toInt()
            }
        }
        return IntSize(width, height)
    }

}
