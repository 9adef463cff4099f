/*
 * Downloads a file with PRDownloader into a given folder, sending user, app-version, token and
 * app-type headers. It reports progress, errors and the finished path through callbacks rather
 * than a return value. A separate check tells whether that file already exists.
 */
package smk.smartkeeda.ui.component

import android.content.Context
import android.os.Build
import android.util.Log
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import java.io.File

fun downloadPdf(
    context: Context,
    fileName:String,
    url:String,
    userId:String,
    path:String,
    token:String = "",
    onProgressUpdate: (Float) -> Unit,
    onError: (String) -> Unit,
    onDownloadCompleted: (String) -> Unit
){
    // Number holds either the long code from API 28 on or the older int field, so both branches
    // feed one header.
    val versionCode:Number
    with(context.packageManager.getPackageInfo(context.packageName,0)){
        versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            longVersionCode
        }else{
            this.versionCode
        }
    }
    val config = PRDownloaderConfig.newBuilder()
        .setDatabaseEnabled(true)
        .setReadTimeout(30_000)
        .setConnectTimeout(30_000)
        .build()
    // The downloader is set up again on every call, before the request is built.
    PRDownloader.initialize(context,config)
    PRDownloader
        .download(url, path, fileName)
        .setTag(fileName)
        .setHeader("UserId",userId)
        .setHeader("AppVersion", versionCode.toString())
        .setHeader("Authorization",token)
        .setHeader("AppType","App")
        .build()
        .setOnStartOrResumeListener {}
        .setOnProgressListener {
            // A total of zero or less means the size is unknown, so no progress is sent and no
            // division by zero happens.
            if (it.totalBytes > 0) {
                // Long integer math: 512 of 2048 bytes gives 25, so progress moves in whole
                // percents.
                val progressPercent = it.currentBytes * 100 / it.totalBytes
                onProgressUpdate(progressPercent.toFloat())
            }
        }
        .start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                // The path is built the same way as in isPdfFileAvailable, so that check finds the
                // finished file.
                val finalPath = "$path/$fileName"
                onDownloadCompleted(finalPath)
            }

            override fun onError(error: Error?) {
                // The server message is used first, then the connection exception's message, then
                // a fixed fallback text.
                onError(error?.serverErrorMessage ?: (error?.connectionException?.message ?: "Something Went Wrong!"))
                Log.d("okhttpTag", """bind: on error: 
                | ${error!!.isConnectionError} :  ${error.connectionException}
                | ${error.isServerError}: ${error.serverErrorMessage}""".trimMargin())
            }
        })
}

fun isPdfFileAvailable(pdfPath:String, fileName: String): Boolean {
    val pathFile = "$pdfPath/$fileName"
    val file = File(pathFile)
    return file.exists()
}
