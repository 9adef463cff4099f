/*
 * Launches other apps or web pages through ACTION_VIEW intents, and otherwise builds share and
 * audio URLs, formats timestamps, picks storage directories and checks screen width. Every helper
 * is a top-level function, and none of them keeps state between calls. Most launchers try a narrow
 * target first, such as one package or the Play Store app. They catch the failure and retry a
 * broader target, and end on a toast or clipboard copy. openAppIfInstalled calls isAppInstalled
 * and falls back to openPlayStore, while shareCourseLink builds a URL and hands it to the private
 * shareLink.
 */
package smk.smartkeeda.ui.util

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import smk.smartkeeda.ui.component.EquationsView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The first intent is pinned to pkg, so ActivityNotFoundException means no activity in that
 * package handles appLink. The fallback then views webLink, or appLink again without the package
 * pin if webLink is null. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start either intent.
 */
fun openSocialLinks(context: Context, appLink: String, pkg: String, webLink: String? = null) {
    try {
        val uri = Uri.parse(appLink)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            setPackage(pkg)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // App not installed → open browser link
        val uri = Uri.parse(webLink ?: appLink)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}

fun openPlayStore(context: Context, packageName: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = "market://details?id=$packageName".toUri()
            setPackage("com.android.vending")
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Cannot open the link", Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * The input is seconds since the epoch, so multiplying by 1000 gives the milliseconds Date
 * expects; 86400 becomes 86,400,000 ms. The month name and AM/PM marker follow the default locale.
 */
fun unixToReadableTime(unixTimestamp: Long): String {

    // Convert to milliseconds
    val date = Date(unixTimestamp * 1000)

    // Format: dd MMM yyyy, hh:mm a
    val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())

    return formatter.format(date)
}

/**
 * Returns `true` when the current display is considered to be a tablet
 * (width > 840dp in landscape, > 600dp otherwise).
 */
@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val windowInfo = LocalWindowInfo.current
    // The container width arrives in pixels and is converted with toDp inside EquationsView's
    // scope.
    val widthDp = EquationsView.run { windowInfo.containerSize.width.toDp() }
    // The thresholds are strict: a 700dp portrait width returns true, the same width in landscape
    // returns false, and exactly 600dp in portrait returns false.
    return widthDp > if (orientation == Configuration.ORIENTATION_LANDSCAPE) 840 else 600
}

/**
 * When the external storage state is "mounted", the first entry of the app-specific external dirs
 * is used; otherwise the internal filesDir is used. Only a path string is returned, and no
 * directory is created here.
 */
fun getRootDirPath(context: Context): String {
    return if ("mounted" == Environment.getExternalStorageState()) {
        val file: File = ContextCompat.getExternalFilesDirs(
            context.applicationContext,
            null
        )[0]
        file.absolutePath
    } else {
        context.applicationContext.filesDir.absolutePath
    }
}

/**
 * Picks the storage root the same way as getRootDirPath and appends "/MockDrill".
 */
fun getRootDirPathMock(context: Context): String {
    return if ("mounted" == Environment.getExternalStorageState()) {
        val file: File = ContextCompat.getExternalFilesDirs(
            context.applicationContext,
            null
        )[0]
        file.absolutePath + "/MockDrill"
    } else {
        context.applicationContext.filesDir.absolutePath + "/MockDrill"
    }
}

/**
 * Picks the storage root the same way as getRootDirPath and appends "/Descriptive".
 */
fun getRootDirPathDescriptive(context: Context): String {
    return if ("mounted" == Environment.getExternalStorageState()) {
        val file: File = ContextCompat.getExternalFilesDirs(
            context.applicationContext,
            null
        )[0]
        file.absolutePath + "/Descriptive"
    } else {
        context.applicationContext.filesDir.absolutePath + "/Descriptive"
    }
}

/**
 * Picks the storage root the same way as getRootDirPath and appends "/SmartCourse".
 */
fun getRootDirPathSmartCourse(context: Context): String {
    return if ("mounted" == Environment.getExternalStorageState()) {
        val file: File = ContextCompat.getExternalFilesDirs(
            context.applicationContext,
            null
        )[0]
        file.absolutePath + "/SmartCourse"
    } else {
        context.applicationContext.filesDir.absolutePath + "/SmartCourse"
    }
}

/**
 * Splitting on "course/" and taking the last part returns the text after the final occurrence.
 * "x/course/42" gives "42", and "a/course/b/course/c" gives "c". A URL without "course/" gives
 * null, and a trailing "course/" gives an empty string.
 */
fun extractCourseId(url: String): String? {
    val parts = url.split("course/")
    return if (parts.size > 1) parts.last() else null
}

fun shareCourseLink(context: Context, courseId: String) {
    val shareUrl = "https://www.studyhub.example/smartcourse/course/$courseId"
    shareLink(
        context = context,
        url = shareUrl,
        chooserText = "Share course using"
    )
}

/**
 * The ACTION_SEND plain-text intent is wrapped in a chooser, so the user picks the target app on
 * each share.
 */
private fun shareLink(
    context: Context,
    url: String,
    chooserText: String = " Share using"
) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, url)
    intent.type = "text/plain"

    val shareIntent = Intent.createChooser(intent, chooserText)
    ContextCompat.startActivity(context, shareIntent, null)
}

/**
 * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is the
 * only path to false.
 */
fun isAppInstalled(context: Context, packageName: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun openAppIfInstalled(context: Context, packageName: String) {
    if (isAppInstalled(context, packageName)) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.let { context.startActivity(it) }
    } else {
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW,
            "market://details?id=$packageName".toUri()
        )
        try {
            context.startActivity(playStoreIntent)
        } catch (e: ActivityNotFoundException) {
            openPlayStore(context, packageName)
        }
    }
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. A null
 * clipboard service skips the copy, but the toast still shows.
 */
fun Context.callSupportTeam() {
    try {
        // Try to open phone dialer
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", "+91 55555 01234", null)
            )
        )
    } catch (e: ActivityNotFoundException) {
        // If dialer not found → copy number to clipboard
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
        val clip = ClipData.newPlainText(
            "Studyhub's Support Number",
            "+91 55555 01234"
        )
        clipboard?.setPrimaryClip(clip)

        // Show toast
        toast("Phone app not found. Support number copied to clipboard: +91 55555 01234")
    }
}

/**
 * A null file name gives null; otherwise the name is appended to the fixed audio base path, so
 * "a.mp3" ends the URL.
 */
fun buildAudioUrl(meaningAudioFile: String?): String? {
    return meaningAudioFile?.let {
        "https://www.studyhub.example/myfiles/speeddrill-audio/$it"
    }
}
