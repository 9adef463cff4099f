/*
 * Collects app-wide helpers for the Compose screens: formatting of numbers, times, dates and
 * colours, size changes by screen size or density, URL and email checks, and keyboard dismissal.
 * Several functions only forward to helpers in the network and older UI packages under app-level
 * names, so Compose code can reach them from this one package. Every keyboard helper follows the
 * same order: clear focus through the FocusManager, then hide the software keyboard. The
 * composable helpers read configuration, focus manager and keyboard controller from composition
 * locals each time they run.
 */
package smk.smartkeeda.compose.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.ln
import kotlin.math.pow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.network.isConnected as networkIsConnected
import smk.smartkeeda.network.toEncodedJsonString as networkToEncodedJsonString
import smk.smartkeeda.network.toDecodedJsonClass as networkToDecodedJsonClass
import smk.smartkeeda.ui.component.clickableSingle as multiEventClickableSingle
import smk.smartkeeda.ui.util.htmlToArray as uiHtmlToArray
import smk.smartkeeda.ui.testzone.view.WebViewActivity

fun networkUrl(main: String): String = "https://" + main + ".$"

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()

}

fun JSONObject.toJsonRequestBody() =
    toString().toRequestBody("application/json".toMediaTypeOrNull())

fun JSONArray.toJsonRequestBody() =
    toString().toRequestBody("application/json".toMediaTypeOrNull())

/**
 * Picks the power of 1000 from the logarithm and prints one decimal with the matching letter, e.g.
 * 1500 gives exp 1 and "1.5K", and 2500000 gives "2.5M". Values below 1000, including negatives,
 * are returned unchanged. String.format uses the default locale, so the decimal separator can be a
 * comma.
 */
fun Int.withSuffix(): String {
    if (this < 1000) return "" + this
    val exp = (ln(this.toDouble()) / ln(1000.0)).toInt()
    return String.format("%.1f%c", this / 1000.0.pow(exp.toDouble()), "KMGTPE"[exp - 1])
}

/**
 * The `% 100` checks send 11, 12 and 13 (and 111, 212 and so on) to "th", while 22 gives "22nd"
 * and 101 gives "101st".
 */
fun Int.ordinalSuffix(): String {
    var ordinalSuffix: String?

    ordinalSuffix = if (this % 10 == 1 && this % 100 != 11) "st"
    else if (this % 10 == 2 && this % 100 != 12) "nd"

    else if (this % 10 == 3 && this % 100 != 13) "rd"
    else "th"


    ordinalSuffix = this.toString() + ordinalSuffix
    return ordinalSuffix
}

/**
 * The null-or-empty check runs first, so the matcher is never handed null.
 */
fun String?.isValidEmail() =
    !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Both parts are zero-padded to two digits and minutes are not wrapped at 60, e.g. 125 gives "02 :
 * 05" and 3725 gives "62 : 05".
 */
fun Int.timeMinuteSecondConvert(): String {
    val minutes = this / 60
    val seconds = this.mod(60)
    var output = ""
    output += if (minutes / 10 == 0) "0" + minutes
    else minutes.toString()
    output += " : "
    output += if (seconds / 10 == 0) "0" + seconds
    else seconds.toString()

    return output
}

fun Any.toEncodedJsonStringAppLevel(): String {
    return this.networkToEncodedJsonString()
}

fun <T> String.toDecodedJsonClassAppLevel(classOfT: Class<T>): T? {

    return networkToDecodedJsonClass(classOfT)
}


/**
 * Shifts the ARGB int to pull out the red, green and blue bytes and drops alpha, e.g. opaque red
 * gives "255, 0, 0".
 */
val Color.toRGB get() = "${(this.toArgb() shr 16) and 0xFF}, ${(this.toArgb() shr 8) and 0xFF}, ${this.toArgb() and 0xFF}"

@Composable
fun adaptiveHeight(height: Dp): Dp {
    // Screens 710dp tall or less get 55% of the height, e.g. 100.dp becomes 55.dp.
    return if (LocalConfiguration.current.screenHeightDp <= 710) height * 0.55f else height
}

/**
 * android.graphics.Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on anything it cannot parse.
 */
fun String.fromStringHex() = Color(android.graphics.Color.parseColor(this))

@Composable
fun adaptiveWidth(width: Dp): Dp {
    // Screens 710dp wide or less get 75% of the width.
    return if (LocalConfiguration.current.screenWidthDp <= 710) width * 0.75f else width
}

/**
 * Only Center, Start and End have a direct View counterpart; every other alignment, such as
 * Justify, maps to inherit.
 */
val TextAlign.toXmlView
    get() = when (this) {
        TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
        TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
        TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
        else -> View.TEXT_ALIGNMENT_INHERIT
    }

fun String.HtmlToArray(): ArrayList<String> = uiHtmlToArray()

fun String.parseAsJsoup(): Document = Jsoup.parse(this)

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    disableIndication: Boolean = false,
    onClick: () -> Unit
) = this.multiEventClickableSingle(
    enabled, onClickLabel, role, disableIndication, onClick
)

/**
 * The Today and Yesterday checks compare the raw input with freshly formatted strings, so an input
 * without zero padding ("5/3/2024") never matches and falls through to the long form. Other inputs
 * such as "01/02/2024" become "01 February 2024" in the default locale.
 */
fun String.toDisplayDate(): String {
    fun yesterday() = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time

    try {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val displayFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val date = dateFormat.parse(this)!!
        val today = dateFormat.format(Calendar.getInstance().time)
        val yesterday = dateFormat.format(yesterday())
        return when (this) {
            today -> "Today"
            yesterday -> "Yesterday"
            else -> displayFormat.format(date)
        }
    } catch (_: Exception) {

    }
    // Reached when parsing throws or yields null, so bad input comes back unchanged.
    return this
}


@Composable
fun adaptive(size: TextUnit): TextUnit {
    // On screens denser than 440 dpi, two sp are taken off the raw value, e.g. 14.sp becomes
    // 12.sp.
    return if (LocalConfiguration.current.densityDpi > 440) (size.value-2).sp else size
}

@Composable
fun adaptive(size: Dp): Dp {
    return if (LocalConfiguration.current.densityDpi > 440) size -2.dp else size
}


/**
 * Same check as isValidEmail, for callers that hold a non-null string.
 */
fun emailValidator(emailToText: String): Boolean {
    return emailToText.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailToText).matches()
}

fun openUrl(
    context: Context,
    url: String,
    isSol: Boolean = false
) {
    // Opens the in-app WebViewActivity and passes the address under the "url" extra, not an
    // external browser.
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("url", url)
    context.startActivity(intent)
}

/**
 * Zeroes each axis whose flag is false, e.g. Velocity(300f, -120f).consume(false, true) gives
 * Velocity(0f, -120f).
 */
fun Velocity.consume(consumeHorizontal: Boolean, consumeVertical: Boolean) = Velocity(
    if (consumeHorizontal) x else 0f, if (consumeVertical) y else 0f,
)


fun Offset.consume(consumeHorizontal: Boolean, consumeVertical: Boolean) = Offset(
    if (consumeHorizontal) x else 0f, if (consumeVertical) y else 0f,
)

fun versionBelow7(): Boolean {
    return true
}

fun String.CorrectUrl(): String {
    val temp = this.replace(" ", "%20").replace("\n", "").replace("\r", "")
    // URLs already starting with "https:" are kept; a leading "http:" scheme becomes "https:" and
    // the rest of the string is left as it is.
    if (temp.startsWith("https:")) return temp
    return if (temp.startsWith("http:")) "https:" + temp.removePrefix("http:") else temp
}

// Clears focus and hides the keyboard on any tap gesture over the modified element.
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.hideKeyboard(context: Activity): Modifier = composed {
    // IME visibility is read during composition and is also a remember key. A change rebuilds the
    // handler, and pointerInput, keyed on that handler, restarts gesture detection with the new
    // value.
    val isVisible = WindowInsets.isImeVisible
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusLocal = remember(focusManager, keyboardController, isVisible, context) {
        PointerInputEventHandler {
            detectTapGestures(
                onDoubleTap = {
                    Log.e("asdasdasdadada", "asdOD")
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    if (isVisible)
                        Utils.hideKeyboardWithActivity(context)
                },
                onLongPress = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    if (isVisible)
                        Utils.hideKeyboardWithActivity(context)
                },
                onPress = {
                    Log.e("asdasdasdadada", "asdOP")
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    if (isVisible)
                        Utils.hideKeyboardWithActivity(context)
                },
                onTap = {
                    Log.e("asdasdasdadada", "asdOT")
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    if (isVisible)
                        Utils.hideKeyboardWithActivity(context)
                },
            )
        }
    }
    pointerInput(Unit, focusLocal)
}

@Composable
fun DismissOnScroll(listState: LazyListState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // snapshotFlow emits each time isScrollInProgress changes, and only true values act, so the
    // keyboard is dismissed once at the start of each scroll. The effect restarts only for a new
    // listState.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect {
            if (it) {
                dismissKeyboard(focusManager, keyboardController)
            }
        }
    }
}

/**
 * Any exception from clearing focus or hiding is printed and swallowed, so callers never see a
 * failure.
 */
fun dismissKeyboard(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) {
    try {
        focusManager.clearFocus()
        keyboardController?.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * popBackStack with inclusive false leaves the named screen on top of the stack. Any origin other
 * than EXAM or HOME just goes up one level.
 */
fun back(appState: SmartKeedaAppState, from: StartTest) {
    if (from == StartTest.EXAM)
        appState.navController.popBackStack(Screen.ExamTestZone.route, false)
    else if (from == StartTest.HOME)
        appState.navController.popBackStack(Screen.Home.route, false)
    else appState.navController.navigateUp()
}

/**
 * Forwards to the network package's connectivity check under a Context extension.
 */
fun Context.isConnected() = networkIsConnected()
