/*
 * Small extension helpers for the UI layer: they map failures, error kinds and statuses to UI
 * statuses, animations, colors and icons, copy lists and maps with one change, reshape strings,
 * and check the network transport. The largest, htmlToArray, parses question HTML with Jsoup and
 * splits it into an ordered list of HTML fragments, where each top-level table and each image is
 * its own entry. The helpers share no state and need no call order, and the collection helpers
 * return new collections without changing the receiver.
 */
package smk.smartkeeda.ui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.select.Elements
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.ListViewType
import smk.smartkeeda.shared.util.QuesStatus
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.incorrectColor
import smk.smartkeeda.ui.theme.srCardGreenColor

/**
 * Both conversions carry over only the failure's message and error.
 */
fun Resource.Failure.asStatus() = Status.Failure(message, error)
fun Resource.Failure.asGenericStatus() = GenericStatus.Failure(message, error)

/**
 * Float version of sumOf; an empty iterable gives 0f.
 */
fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

/**
 * Gives a raw animation resource id, or null for NONE, Banned and TemporaryBanned, which have no
 * animation here.
 */
fun Error.animRes() = when (this) {
    Error.NETWORK -> smk.smartkeeda.network.R.raw.lottie_no_internet
    Error.UNAUTHORIZED -> smk.smartkeeda.network.R.raw.lottie_error
    Error.TIMEOUT -> smk.smartkeeda.network.R.raw.lottie_no_internet
    Error.OTHER -> smk.smartkeeda.network.R.raw.lottie_error
    Error.TrialExhausted -> smk.smartkeeda.network.R.raw.lottie_error
    Error.NONE -> null
    Error.Banned -> null
    Error.TemporaryBanned -> null
}

fun String.correctUrl(): String {
    var url = replace(" ", "%20")
    url = url.replace("\n", "").replace("\r", "")
    return if (url.startsWith("http:")) {
        "https:" + url.removePrefix("http:")
    } else {
        url
    }
}

/**
 * Null or empty input returns an empty list without parsing; otherwise the caller blocks until the
 * parse on Dispatchers.Default finishes.
 */
fun String?.htmlToArray(): ArrayList<String> {
    if (!isNullOrEmpty()) {
        return runBlocking(Dispatchers.Default) {
            val questionText =
                replace("<strong>", "<b>").replace("</strong>", "</b>")
            val itemarray = ArrayList<String>()
            val doc = Jsoup.parse(questionText, StandardCharsets.UTF_8.name())
            val body: Element = doc.body()
            val superscripts: Elements = body.select("sup")
            // Each sup, and below each sub, is replaced by a new element wrapped in small tags
            // that keeps only its text, so inner markup is dropped.
            for (superscript in superscripts) {
                val text = superscript.text()
                superscript.before("<small><sup><small>$text</small></sup></small>")
                superscript.remove()
            }
            val subscripts: Elements = body.select("sub")
            for (subscript in subscripts) {
                val text1 = subscript.text()
                subscript.before("<small><sub><small>$text1</small></sub></small>")
                subscript.remove()
            }

            /**
             * Code for tables
             */
            val tableList: MutableList<Element> = body.select("table")
            // Holds the HTML of each top-level table in document order; the n-th table marker is
            // later replaced by the n-th entry.
            val tablehtmlList = ArrayList<String>()
            if (tableList.size > 0) {
                for (tableElement in tableList) {
                    if (tableElement.parent() != null) {
                        // A table inside another table stays inside its outer table's HTML and
                        // gets no marker of its own.
                        if (tableElement.parents().none { it.tagName() == "table" }) {
                            tablehtmlList.add(tableElement.toString())
                            tableElement.replaceWith(TextNode("%%%%%%~~~~%Table%%%%%%~~~~%"))
                        }
                    } else {
                        tablehtmlList.add(tableElement.toString())
                        tableElement.replaceWith(TextNode("%%%%%%~~~~%Table%%%%%%~~~~%"))
                    }
                }
            }

            /**
             * Code for Images
             */
            val imgList: MutableList<org.jsoup.nodes.Element> = body.select("img")
            // Tables were already taken out of the body, so images inside a table stay in that
            // table's HTML and are not collected here.
            val imghtmlList = ArrayList<String>()
            if (imgList.size > 0) {
                for (tableElement in imgList) {
                    if (tableElement.hasParent()) {
                        val tag = tableElement.parent()?.tagName().toString().lowercase()
                        // For an image directly inside a div, a text-align entry in the div's
                        // style is copied to the image's align attribute, e.g. "text-align:
                        // center" gives align="center".
                        if (tag == "div") {
                            val styleList = tableElement.parent()?.attr("style")?.split(";")
                            if (styleList != null)
                                for (value in styleList) {
                                    val mList = value.split(":")
                                    if (mList[0].trim().toString() == "text-align") {
                                        tableElement.attr("align", mList[1].trim().toString())
                                    }
                                }
                        }
                    }
                    imghtmlList.add(tableElement.toString())
                    tableElement.replaceWith(TextNode("~~~~~%%%%%%%IMG~~~~~%%%%%%%"))
                }
            }

            // Splitting on the image delimiter leaves each image marker as a piece equal to IMG,
            // which is swapped for the next saved image; e.g. "a<img>b" gives "a", the image HTML
            // and "b".
            var imgCount = 0
            for (item in body.html().split("~~~~~%%%%%%%")) {
                if (item == "IMG") {
                    itemarray.add(imghtmlList[imgCount])
                    imgCount++
                } else {
                    itemarray.add(item)
                }
            }

            // A second pass does the same for table markers, splitting only the pieces that
            // contain one, so the result mixes HTML text fragments with whole table and image
            // elements.
            val temparray = ArrayList<String>()
            var tableCount = 0
            for (item in itemarray) {
                if (item.contains("%%%%%%~~~~%Table%%%%%%~~~~%")) {
                    val kee = item.split("%%%%%%~~~~%")
                    for (ken in kee) {
                        if (ken == "Table") {
                            temparray.add(tablehtmlList[tableCount])
                            tableCount++
                        } else {
                            temparray.add(ken)
                        }
                    }
                } else {
                    temparray.add(item)
                }
            }
            return@runBlocking temparray
        }
    }
    return ArrayList()
}

/**
 * Adds s only when count is above 1, so ("day", 2) gives "days" and 0 or 1 give "day"; a non-empty
 * customText replaces the whole plural.
 */
fun String.toPlural(count: Int, customText: String = ""): String {
    return if (count > 1) {
        if (customText.isNotEmpty()) {
            return customText
        }
        this + "s"
    } else {
        this
    }
}

/**
 * Returns a copy with one slot replaced; an index outside the list throws
 * IndexOutOfBoundsException.
 */
fun <T> List<T>.update(index: Int, element: T): List<T> {
    val mutableList = this.toMutableList()
    mutableList[index] = element
    return mutableList.toList()
}

/**
 * Replaces the first match of updateWhere or appends when nothing matches, so the default
 * predicate always appends.
 */
fun <T> List<T>.update(element: T, updateWhere: (T) -> Boolean = { false }): List<T> {
    val mutableList = this.toMutableList()
    val index = mutableList.indexOfFirst(updateWhere)
    if (index >= 0) {
        mutableList[index] = element
    } else {
        mutableList.add(element)
    }
    return mutableList.toList()
}

fun <T> List<T>.addAll(elements: List<T>): List<T> {
    val mutableList = this.toMutableList()
    mutableList.addAll(elements)
    return mutableList.toList()
}

/**
 * Copy with key set to value, whether it is added or overwritten.
 */
fun <T, R> Map<T, R>.update(key: T, value: R): Map<T, R> {
    val mutableMap = this.toMutableMap()
    mutableMap[key] = value
    return mutableMap.toMap()
}

/**
 * No capabilities for the active network give false; otherwise only the transport type is checked,
 * with true for Wi-Fi, cellular or Ethernet.
 */
fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

    return when {
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ) -> true
        else -> false
    }
}

/**
 * Every state except Submit maps to the same green.
 */
fun VocabRevisionStatus.color(): Color {
    return when (this) {
        VocabRevisionStatus.Prepare -> srCardGreenColor
        VocabRevisionStatus.Start -> srCardGreenColor
        VocabRevisionStatus.Pause -> srCardGreenColor
        VocabRevisionStatus.Submit -> colorThemeRed
    }
}

/**
 * None has no color and gives null.
 */
fun QuesStatus.color(): Color? {
    return when (this) {
        QuesStatus.None -> null
        QuesStatus.Correct -> correctColor
        QuesStatus.Incorrect -> incorrectColor
        QuesStatus.Skipped -> Color.Gray
    }
}

fun ListViewType.drawable(): Int = when (this) {
    ListViewType.LargeThumbnail -> R.drawable.grid_2_horizontal_svgrepo_com
    ListViewType.Tiles -> R.drawable.list_svgrepo_com
}

/**
 * Uppercases only a lowercase first character, e.g. "abc" becomes "Abc"; empty strings come back
 * unchanged.
 */
fun String.capitalizeFirstLetter() = if (isNotEmpty()) run {
    get(index = 0).let { if (it.isLowerCase()) it.uppercaseChar() else it } + substring(1)
} else this

/**
 * Keeps the non-null results of transform in the receiver's order.
 */
inline fun <T, R : Any> Iterable<T>.filterMap(transform: (T) -> R?): List<R> {
    val destination = ArrayList<R>()
    for (element in this) {
        transform(element)?.let {
            destination.add(it)
        }
    }
    return destination
}
